/*
 * Static helpers for the app's file layout and local images. getCommonRootDir chooses external
 * storage when it is mounted and writable, otherwise the app's internal files directory, and
 * creates that folder; getCommonCacheDir builds on it. The path constants are slash-prefixed
 * suffixes. getQiNiuPicKey combines getFileName and getPicSize into one image key string.
 */
package com.lq.luckeys.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.lq.luckeys.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 类FileUtils.java的实现描述：文件处理工具类
 */
public class FileUtils {
	/** SD卡根路径 **/
	public static final String APP_SDCARD_AMOUNT_ROOT_PATH = "/lq/luckeys";
	public static final String APP_SDCARD_AMOUNT_TMP_ROOT_PATH = "/tmp";
	public static final String APP_SDCARD_UNAMOUNT_ROOT_PATH = "/luckeys";

	/**  apk缓存路径 **/
	public static final String APK_TMP_CACHE_PATH = "/apk/tmp";

	public static final String APK_DIT_PATH = "/apk";

	public static final String IMAGE_PATH = "/image";

	public static final String SYSTEM_IMAGE_PATH = "/DCIM";

	public static final String WIFI_DIR_PATH = "/wifi";

	/** 图片路径 **/
	public static final String PIC_DIR_PATH = "/pic";

	/** 视频的缓存 **/
	public static final String VIDEO_DIR_PATH = "/video";

	public static final String PEAK_CACHE_DIR_PATH = "/cache/peak";

	public static final String CACHE_DIR_PATH = "/cache";

	public static final String URL_DRAWABLE_CACHE_PATH = "/cache/urldrawable";

	public static final String WEBVIEW_CACHE_PATH = "/webview_cache";

	public static final String GIF_DIR_PATH = "/gif";

	public static final String LOG_DIR_PATH = "/log";

	public static final String WCS_CONFIG_DIR_PATH = "/wcsconfig";

	/** 插件路径 **/
	public static final String PLUGIN_DIR_PATH = "/plugin";
	public static final String PLUGIN_DIR_NAME = "plugin";

	/** 权限文件夹 **/
	public static final String PERMISSION_DIR_PATH = "/permission";

	public static final String SID_FILE_NAME = "/.sid";

	/**
	 * Creates missing directories before returning the absolute path, and the mkdirs result is not
	 * checked. It returns null only when MyApplication.getInstance() or getFilesDir() throws on
	 * the internal-storage branch.
	 */
	public static String getCommonRootDir() {
		String path = null;
		if (isSDCardExistAndCanWrite()) {
			path = Environment.getExternalStorageDirectory().getPath()
					+ APP_SDCARD_AMOUNT_ROOT_PATH;
		} else {
			try {
				path = MyApplication.getInstance().getFilesDir()
						.getAbsolutePath() + APP_SDCARD_UNAMOUNT_ROOT_PATH;
			} catch (Exception e) {
				return null;
			}
		}

		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	public static String getCommonCacheDir() {
		// If getCommonRootDir returns null, string concatenation gives the text "null/cache".
		return getCommonRootDir() + CACHE_DIR_PATH;
	}

	public static boolean isSDCardExistAndCanWrite() {
		boolean exist = false;
		// Any exception from the environment queries is printed and counts as not writable, so
		// getCommonRootDir falls back to internal storage.
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())
					&& Environment.getExternalStorageDirectory().canWrite()) {
				exist = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return exist;
	}

	/**
	 * Gives "" when the file is missing or an IOException occurs, and null for an empty file
	 * because readLine returns null at end of stream. Lines after the first are ignored.
	 */
	public static String read(String path) {
		String sid = "";
		File file = new File(path);
		if (!file.exists()) {
			return sid;
		}
		FileReader fr = null;
		BufferedReader reader = null;
		try {
			fr = new FileReader(file);
			reader = new BufferedReader(fr);

			sid = reader.readLine();

		} catch (IOException e) {
			return "";
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sid;
	}

	public static String getDownloadSavePath(Context context) {
		return context.getExternalFilesDir(null).getAbsolutePath();
	}

	public static String getFileName(String filePath) {
		String fileName = "";
		if (!TextUtils.isEmpty(filePath)) {
			// split drops trailing empty strings, so "/a/b/c.jpg" gives "c.jpg" and "/a/b/" gives
			// "b". A name with no slash comes back whole.
			String[] temp = filePath.split("/");
			return temp[temp.length - 1];
		}
		return fileName;
	}
	
	public static String getPicSize(String filePath) {
		String fileSize = "";
		File file;
		if (filePath.startsWith("file:///")) {
			file = new File(filePath.substring(7, filePath.length()));
		} else {
			file = new File(filePath);
		}
		if (file.exists()) {
			// Decodes the whole bitmap into memory only to read its dimensions; a 640x480 image
			// yields "640*480".
			Bitmap bm = BitmapFactory.decodeFile(file.toString());
			// 文件无法解码为图片时返回空串
			if (bm != null) {
				fileSize = bm.getWidth() + "*" + bm.getHeight();
			}
		}
		return fileSize;
	}

	public static String getQiNiuPicKey(String domain, String filePath) {
		String fileName = getFileName(filePath);
		String fileSize = getPicSize(filePath);
		String picKey = "";

		// Both parts must be non-empty. With domain "img", file "/sd/a.jpg" and a 640x480 image
		// the key is "img/a.jpg,640*480;"; otherwise it is "".
		if (!(TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileSize))) {
			picKey = domain + "/" + fileName + "," + fileSize + ";";
		}
		
		return picKey;
	}
}
