/*
 * Uploads files plus text fields as one multipart POST with Apache HttpClient, and returns the
 * response body as a string. Both methods build the same entity: each file becomes a part named
 * "myfiles" and each map entry becomes a UTF-8 text part. They differ only in taking an array or a
 * single file.
 */
package com.lq.luckeys.network;

import android.util.Log;

import com.lq.luckeys.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * Multiple-file-upload
 * 多文件上传
 */
public class ClientMultipartFormPost {
    /*
     * 多文件上傳
     */
    public static String filePost(String actionUrl,
                                  Map<String, String> paramsMap, File[] files) {
        // Returns the response body as text, or null on I/O failure or when the response has no
        // entity.
        final DefaultHttpClient httpclient = new DefaultHttpClient();
        try {
            LogUtil.log(actionUrl);
            // In HttpClient a connection timeout of 0 means no limit, so a host that never answers
            // blocks this call indefinitely.
            httpclient.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 0);
            HttpPost httppost = new HttpPost(actionUrl);

            MultipartEntity multiEntity = new MultipartEntity();

            // Every file is added under the same part name, so the server sees repeated "myfiles"
            // parts; a null array sends only the text fields.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    FileBody binaryContent = new FileBody(files[i]);
                    multiEntity.addPart("myfiles", binaryContent);
                }
            }

            // paramsMap is dereferenced without a check, so null here throws a
            // NullPointerException that the IOException catch does not handle.
            Iterator<String> keyIter = paramsMap.keySet().iterator();
            String key;
            String value;
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = paramsMap.get(key);
                multiEntity.addPart(key,
                        new StringBody(value, Charset.forName("UTF-8")));
            }

            httppost.setEntity(multiEntity);

            // Blocks the calling thread until the whole reply arrives.
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            StatusLine stateLine = response.getStatusLine();
            // The status is only logged, so a body is returned for any status; for example, a 500
            // error page comes back as the result.
            Log.i("-------", stateLine + "");// 此处会显示返回状态码
            if (resEntity != null) {
                String result = EntityUtils.toString(resEntity);
                // The finally block also shuts the connection manager down on every path,
                // including this early return.
                httpclient.getConnectionManager().shutdown();
                return result;
            }
        } catch (IOException e) {
            // Only I/O errors become null here; other runtime exceptions propagate to the caller
            // after the finally block runs.
            e.printStackTrace();
            return null;
        } finally {
            // 关闭连接,释放资源
            httpclient.getConnectionManager().shutdown();
        }
        // Reached when the response carries no entity.
        return null;
    }

    /*
     * 单文件上傳
     */
    public static String signlefilePost(String actionUrl,
                                        Map<String, String> paramsMap, File file) {
        // Same as filePost but for one file. Returns the body, or null.
        final DefaultHttpClient httpclient = new DefaultHttpClient();
        try {
            LogUtil.log(actionUrl);
            httpclient.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 0);
            HttpPost httppost = new HttpPost(actionUrl);

            MultipartEntity multiEntity = new MultipartEntity();

            // With a null file only the text fields are sent.
            if (file != null) {
                FileBody binaryContent = new FileBody(file);
                multiEntity.addPart("myfiles", binaryContent);
            }

            // As in filePost, a null paramsMap throws an uncaught NullPointerException.
            Iterator<String> keyIter = paramsMap.keySet().iterator();
            String key;
            String value;
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = paramsMap.get(key);
                multiEntity.addPart(key,
                        new StringBody(value, Charset.forName("UTF-8")));
            }

            httppost.setEntity(multiEntity);

            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            StatusLine stateLine = response.getStatusLine();
            // The status is not checked here either, so any body is returned regardless of the
            // status code.
            Log.i("-------", stateLine + "");// 此处会显示返回状态码
            if (resEntity != null) {
                String result = EntityUtils.toString(resEntity);
                httpclient.getConnectionManager().shutdown();
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 关闭连接,释放资源
            httpclient.getConnectionManager().shutdown();
        }
        return null;

    }
}
