/*
 * Sends JSON request bodies through the shared request queue and routes each reply back to
 * subclass hooks by sequence id. The one-id `send` gets a fresh id from getUniqueId. `sent` queues
 * an LQNetworkRequest that calls back into this engine, then records the request text and response
 * class in seqMap under that id. onNetworkRequestFinish takes the context out of the map and
 * parses the reply into the recorded class. It then calls onRequestSuccessed for code 0, posts a
 * relogin event for code 99102, and calls onRequestFailed otherwise.
 */
package com.lq.luckeys.network;

import com.lq.luckeys.app.RequestManager;
import com.lq.luckeys.network.impl.INetworkEngine;
import com.lq.luckeys.network.parser.BaseParser;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.support.eventbus.EventBusBean;
import com.lq.luckeys.util.CommonUtil;
import com.lq.luckeys.util.Global;
import com.lq.luckeys.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 充当业务接口知道与网络接口的关系
 */
public abstract class BaseModuleEngine implements INetworkEngine {
    private static final String TAG = "BaseModuleEngine";

    /**
     * Pending requests keyed by seq id. An entry lives from sent until onNetworkRequestFinish
     * removes it, so a finish for an unknown or already handled id does nothing.
     */
    private Map<Integer, RequestContext> seqMap = new ConcurrentHashMap<Integer, BaseModuleEngine.RequestContext>();

    /**
     * Keeps what the reply handler needs that the network layer does not pass back: the original
     * request text, the class to parse into, and the id.
     */
    private class RequestContext {
        public String mRequests;
        public Class<?> clazz;
        public int seq;
    }

    /**
     * 默认seqid
     */
    protected int send(String url, String request, Class<?> clazz) {
        // A null request is never queued, and the caller gets -1 instead of an id.
        if (request == null)
            return -1;
        int seqId = getUniqueId();
        return send(seqId, url, request, clazz);
    }

    protected int send(int seqId, String url, String request, Class<?> clazz) {
        return sent(seqId, url, request, clazz);
    }

    protected int sent(int seqId, String url, String request, Class<?> clazz) {
        // A non-positive id such as 0 or -1 is replaced by a fresh unique id, so the value
        // returned may differ from the one passed in.
        if (seqId <= 0) {
            seqId = CommonUtil.getUniqueId();
        }
        LogUtil.log(TAG, url);
        LogUtil.log(TAG, "request:\n" + request);
        LQNetworkRequest jsonRequest = new LQNetworkRequest(
                Global.getCommonUrl(url), this, request, seqId);
        RequestManager.getRequestQueue().add(jsonRequest);
        RequestContext context = new RequestContext();
        context.seq = seqId;
        context.mRequests = request;
        context.clazz = clazz;
        this.seqMap.put(seqId, context);
        return seqId;
    }

    protected int getUniqueId() {
        return CommonUtil.getUniqueId();
    }

    @Override
    public void onNetworkRequestFinish(final int requestId, final int code,
                                       final String response) {
        LogUtil.log(TAG, "resp:" + response);
        // Removing rather than reading the entry ensures each id reaches a hook at most once.
        RequestContext context = this.seqMap.remove(requestId);
        if (context != null) {
            BaseParser parser = new BaseParser<>();
            BaseResp resp = parser.parse(response, context.clazz);

            // When parsing yields null, onRequestFailed gets a null resp, so overrides must allow
            // for it.
            if (resp != null) {
                if (resp.getCode() == 0) {
                    onRequestSuccessed(context.seq, code, context.mRequests, resp);
                } else if (resp.getCode() == 99102) {
                    EventBusBean eventBusBean = new EventBusBean("com.lq.luckeys.relogin");
                    EventBus.getDefault().post(eventBusBean);
                } else

                {
                    onRequestFailed(context.seq, code, context.mRequests, resp);
                }
            } else {
                onRequestFailed(context.seq, code, context.mRequests, resp);
            }


        }

    }

    /**
     * Empty by default; subclasses override this to handle a parsed reply whose code is 0.
     */
    protected void onRequestSuccessed(int seq, int code, String request,
                                      BaseResp resp) {
    }

    protected void onRequestFailed(int seq, int code, String request,
                                   BaseResp resp) {
    }

}
