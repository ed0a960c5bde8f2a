/*
 * Lazily creates three process-wide Volley request queues: a general one, an upload one and an
 * image one. Each queue is built from the application context on its getter's first call and
 * reused afterwards. Every getter is static synchronized on the class, so concurrent first calls
 * build just one queue of each kind.
 */
package com.lq.luckeys.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;

import com.lq.luckeys.MyApplication;
import com.lq.volley.RequestQueue;
import com.lq.volley.toolbox.Volley;
import com.lq.volley.toolbox.multipart.MultipartClientStack;

public class RequestManager {
    private static RequestQueue mRequestQueue;
    private static RequestQueue mUploadQueue;
    private static RequestQueue mImageQueue;
    private static String YUA;

    /**
     * Passed as the thread-pool size when the upload queue is created.
     */
    private static final int UPLOAD_THREAD_POOL_SIZE = 1;

    /**
     * The private constructor prevents instances, so only the static getters are used.
     */
    private RequestManager() {

    }

    /**
     * 请求的Request队列
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(MyApplication.getInstance());
        }
        return mRequestQueue;
    }
    
    public static synchronized RequestQueue getUploadRequestQueue() {
        if (mUploadQueue == null) {
            Context context = MyApplication.getInstance();
            // This fallback user agent stays when the package lookup fails. Otherwise the agent is
            // the package name, a slash and the versionCode; for example, package "p" with
            // versionCode 7 gives "p/7".
            String userAgent = "volley/upload";
            try {
                String packageName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                userAgent = packageName + "/" + info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // The upload queue sends requests through a MultipartClientStack wrapped around an
            // AndroidHttpClient that carries the user agent above.
            mUploadQueue = Volley.newRequestQueue(context, new MultipartClientStack(AndroidHttpClient.newInstance(userAgent)), UPLOAD_THREAD_POOL_SIZE);
        }

        return mUploadQueue;
    }

    public static synchronized RequestQueue getImageRequestQueue() {
        if (mImageQueue == null) {
            mImageQueue = Volley.newImageRequestQueue(MyApplication.getInstance());
        }
        return mImageQueue;
    }

}
