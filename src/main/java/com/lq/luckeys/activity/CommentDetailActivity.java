/*
 * Shows the comment page for one activity and lets the user post a new comment. The activity id
 * comes from the "ActivityUuid" extra in afterInitView, and both the page query and the add call
 * use it. Posting sends URL-encoded text; a successful post resets to page 1 and reloads, so the
 * list then includes the new comment. Responses reach MyActivityCbk only while it is registered
 * between onResume and onPause.
 */
package com.lq.luckeys.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.CommentListAdapter;
import com.lq.luckeys.bean.CommentBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryCommentPageResp;
import com.lq.luckeys.util.KeyBoardUtils;
import com.lq.luckeys.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class CommentDetailActivity extends BaseActivity {

    /**
     * Starts empty and is handed to the adapter; rows later arrive through setData.
     */
    private List<CommentBean> mData;
    private CommentListAdapter mAdapter;
    private ListView mListView;
    private ActivityEngine mEngine;
    private MyActivityCbk mCallBack;
    /**
     * Only refresh sets this, back to 1, so every query asks for the first page.
     */
    private int mPage = 1;
    private String mActivityUuid;
    private EditText mEtComment;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    public void beforeInitView() {
        mData = new ArrayList<>();
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
    }

    @Override
    public void initView() {
        setTitle("评论");
        mListView = (ListView) findViewById(R.id.lv_comment);
        mAdapter = new CommentListAdapter(this, mData);
        mListView.setAdapter(mAdapter);
        mEtComment = (EditText) findViewById(R.id.et_comment);
        findViewById(R.id.btn_comment_send).setOnClickListener(this);

    }

    @Override
    public void afterInitView() {
        // Read before requestData so the first query carries the id; a missing extra leaves it
        // null.
        mActivityUuid = getIntent().getStringExtra("ActivityUuid");
        requestData();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment_send:
                doComment();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mEngine.register(mCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEngine.unregister(mCallBack);
    }

    private void refresh() {
        mPage = 1;
        requestData();
    }

    private void requestData() {
        mEngine.queryCommentPage(mPage, mActivityUuid);
    }


    private void doComment() {
        String commentContent = mEtComment.getText().toString();
        // Only empty text is refused; text made only of spaces still passes.
        if (!TextUtils.isEmpty(commentContent)){
            try {
                // Example: "a b" becomes "a+b", and each non-ASCII character becomes %XX escapes
                // of its UTF-8 bytes. Every Java platform must support UTF-8, so the catch keeps
                // the raw text only in theory.
                commentContent = URLEncoder.encode(commentContent,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            KeyBoardUtils.closeKeybord(this);
            // The box is cleared at send time, before the server answers, so after addCommentFail
            // the text is no longer in it.
            mEtComment.getEditableText().clear();
            mEngine.addComment(mActivityUuid,commentContent);
        }else {
            ToastUtils.show(this,"评论不能为空");
        }
    }



    public class MyActivityCbk extends ActivityCallback.Stub {

        @Override
        public void queryCommentSuccess(int errCode, BaseResp rsp) {
            QueryCommentPageResp queryCommentPageResp = (QueryCommentPageResp) rsp;
            // The rows sit two levels down: response, then page, then the page's list.
            List<CommentBean> data = queryCommentPageResp.getData().getData();
            mAdapter.setData(data);
        }

        @Override
        public void queryCommentFail(int errCode, BaseResp rsp) {
            ToastUtils.show(CommentDetailActivity.this,"查询失败");
        }

        @Override
        public void addCommentSuccess(int errCode, BaseResp rsp) {
            ToastUtils.show(CommentDetailActivity.this,"评论成功");
            refresh();
        }

        @Override
        public void addCommentFail(int errCode, BaseResp rsp) {
            ToastUtils.show(CommentDetailActivity.this,"评论失败");
        }
    }


}
