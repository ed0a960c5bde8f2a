/*
 * Holds one shared Qiniu UploadManager, built once with fixed chunking, timeout and zone settings
 * and handed out through getManager.
 */
package com.lq.luckeys.support.app;

import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class QiniuUploadManager {
	
	private static QiniuUploadManager mInstance;
	
	private UploadManager mUploadManager;
	
	private QiniuUploadManager() {
		// Files over 512 KiB are uploaded in 256 KiB chunks, e.g. a 1 MiB file as four chunks;
		// smaller files go in a single request.
		Configuration config = new Configuration.Builder()
		        .chunkSize(256 * 1024)  //分片上传时，每片的大小
		        .putThreshhold(512 * 1024)  // 启用分片上传阀值
		        .connectTimeout(10) // 链接超时，单位秒
		        .responseTimeout(60) // 服务器响应超时，单位秒
		        .recorder(null)  // 不记录已上传的分片
		        .zone(Zone.zone0) // 设置上传区域
		        .build();
		
		// 重用uploadManager
		mUploadManager = new UploadManager(config);
	}
	
	/**
	 * Builds the instance on the first call and returns the same one afterwards.
	 */
	public static QiniuUploadManager getInstance() {
		if (mInstance == null) {
			synchronized (QiniuUploadManager.class) {
				if (mInstance == null) 
					mInstance = new QiniuUploadManager();
			}
		}
		return mInstance;
	}
	
	public UploadManager getManager() {
		return mUploadManager;
	}
	
}
