/*
 * Shows the paged comment list for one video and lets a logged-in user post top-level comments or
 * replies. initData wires pull-to-refresh and load-more on the SmartRefreshLayout, builds the
 * outer adapter, then fetches page 1. Each successful fetch appends its rows to commentDataBeans
 * and pushes the whole list into the adapter. The compose button and each row's reply link open a
 * bottom-sheet dialog that calls commitComment. A successful post clears the list and reloads from
 * page 1. Every list and post request reads id, so setData needs to run before initData's first
 * fetch.
 */
package com.teldalia.play0974.ui.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.CollectBean;
import com.teldalia.play0974.ui.bean.CommentDataBean;
import com.teldalia.play0974.ui.bean.CommentListBean;
import com.teldalia.play0974.ui.bean.ReplyVO;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.detail_page_do_comment)
    TextView detailPageDoComment;
    @BindView(R.id.recycle_comment)
    RecyclerView recycleComment;
    @BindView(R.id.srl_more_item)
    SmartRefreshLayout srlMoreItem;
    /**
     * Stays empty until setData is called; it is sent as "id" when listing comments and as
     * "videoId" when posting.
     */
    private String id = "";
    /**
     * Next page number to request; getComment resets it to 1 on a reload and increments it after
     * each successful response.
     */
    private int page = 1;

    /**
     * Only stores the id and starts no fetch, so a call after initData affects only later
     * requests.
     */
    public void setData(String id) {
        this.id = id;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fg_comment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list has to exist before getComment's success callback calls addAll on it.
        commentDataBeans = new ArrayList<>();

        srlMoreItem.setOnRefreshListener(this);
        srlMoreItem.setOnLoadMoreListener(this);

        // The adapter is created before the first fetch because the success callback calls
        // adapter.setList.
        setAdapter();
        getComment(true, 0);
    }

    private void setAdapter() {
        // A one-column grid lays the rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recycleComment.setLayoutManager(layoutManager);
        // Each row binds one top-level comment and a nested RecyclerView holding its replies.
        adapter = new BaseQuickAdapter<CommentDataBean, BaseViewHolder>(R.layout.item_comment) {
            @Override
            protected void convert(BaseViewHolder helper, CommentDataBean item) {
                helper.setText(R.id.tv_user_name, item.getUserName())
                        .setText(R.id.tv_msg, item.getContent())
                        .setText(R.id.tv_time, item.getCreateTime());

                ImageView img_header = helper.getView(R.id.img_header);
                // The avatar is center-cropped into a circle, falls back to the default header
                // image while loading or on error, and skips Glide's disk cache.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.header)//图片加载出来前，显示的图片
                        .error(R.mipmap.header) //图片加载失败后，显示的图片
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new CircleCrop());
                Glide.with(mContext).load(item.getUserHeaderUrl()).apply(options).into(img_header);

                // Replying to a top-level comment passes its id and user id as the parent and
                // empty strings as the reply target.
                helper.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReplyDialog(item.getUserName(), item.getId(), item.getUserId(), "", "");
                    }
                });

                RecyclerView recycle_chile = helper.getView(R.id.recycle_chile);
                // The reply list is read without a null check, so getSecondCommentVos must return
                // a non-null list here.
                if (item.getSecondCommentVos().size() > 0) {
                    recycle_chile.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    // Each bind builds a new child adapter, replacing whatever the recycled row
                    // held before.
                    BaseQuickAdapter<ReplyVO, BaseViewHolder> adapter = new BaseQuickAdapter<ReplyVO, BaseViewHolder>(R.layout.item_child_comment) {
                        @Override
                        protected void convert(BaseViewHolder helper, ReplyVO childItem) {
                            ImageView img_header = helper.getView(R.id.img_header);
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.header)//图片加载出来前，显示的图片
                                    .error(R.mipmap.header) //图片加载失败后，显示的图片
                                    .priority(Priority.HIGH)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .transform(new CircleCrop());
                            Glide.with(mContext).load(childItem.getUserHeaderUrl()).apply(options).into(img_header);
                            // An empty replyCommentUserId marks a reply to the top-level comment,
                            // shown as plain text. Otherwise the message gets "回复", the target's
                            // name and a full-width colon in front, so target X with content "ok"
                            // shows "回复X：ok".
                            if ("".equals(childItem.getReplyCommentUserId())) {
                                helper.setText(R.id.tv_user_name, childItem.getUserName())
                                        .setText(R.id.tv_msg, childItem.getContent())
                                        .setText(R.id.tv_time, childItem.getCreateTime());
                            } else {
                                helper.setText(R.id.tv_user_name, childItem.getUserName())
                                        .setText(R.id.tv_msg, "回复" + childItem.getReplyCommentUserName() + "：" + childItem.getContent())
                                        .setText(R.id.tv_time, childItem.getCreateTime());
                            }

                            helper.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Replying to a nested reply keeps the outer comment as the
                                    // parent and passes the child's id and user id as the reply
                                    // target.
                                    showReplyDialog(childItem.getUserName(), item.getId(), item.getUserId(), childItem.getId(), childItem.getUserId());
                                }
                            });
                        }
                    };
                    recycle_chile.setAdapter(adapter);
                    adapter.setList(item.getSecondCommentVos());
                } else {
                    // Clearing the adapter stops a recycled row from still showing another
                    // comment's replies.
                    recycle_chile.setAdapter(null);
                }

            }
        };
        recycleComment.setAdapter(adapter);
    }

    private BottomSheetDialog dialog;

    /**
     * toUserName only fills the hint. commentId and userId become the parent fields, and the last
     * two are the reply target. A guest gets the login prompt and no dialog.
     */
    private void showReplyDialog(String toUserName, String commentId, String userId, String replyCommentId, String replyCommentUserId) {
        if (!isLogin()) {
            showLoginPop();
            return;
        }
        // Each call builds a new dialog and overwrites the shared field, which the send button
        // reads when it dismisses.
        dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetEdit);
        View commentView =  LayoutInflater.from(getContext()).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        commentText.setHint("回复 " + toUserName + " 的评论:");
        dialog.setContentView(commentView);
        // The behavior comes from the container that setContentView placed the view in, so this
        // has to run after setContentView.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // measure(0,0) passes UNSPECIFIED specs, so the view reports its natural height. That
        // height becomes the peek height and shows the whole input on open.
        commentView.measure(0,0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = commentText.getText().toString().trim();
                // Blank or whitespace-only input is ignored and the dialog stays open. Level 2
                // marks the post as a reply.
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    commitComment(content, 2, commentId, userId, replyCommentId, replyCommentUserId);
                }
            }
        });

        //评论输入框监听
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only colours the button: red when the field holds any text, grey when it is
                // empty. Sending still depends on the trimmed check in the click handler.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.RED);
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * Level 1 sends only content, user, video and level. The four parent and reply fields are
     * added only for level 2, so the values passed with a top-level comment are not sent.
     */
    private void commitComment(String content, int level, String parentCommentId, String parentCommentUserId, String replyCommentId, String replyCommentUserId) {
        HttpParams params = new HttpParams();
        params.put("content", content, false);
        params.put("userId", App.getInstance().getLoginUserId(), false);
        params.put("videoId", id, false);
        params.put("commentLevel", level, false);

        if (level == 2) {
            params.put("parentCommentId", parentCommentId, false);
            params.put("parentCommentUserId", parentCommentUserId, false);

            params.put("replyCommentId", replyCommentId, false);
            params.put("replyCommentUserId", replyCommentUserId, false);
        }

        OkGoBuilder.getInstance().Builder(getContext(), true)
                .url(getString(R.string.url) + "/commentInfo")
                .method(2)
                .params(params)
                .cls(CollectBean.class)
                .callback(new Callback<CollectBean>() {
                    @Override
                    public void onSuccess(CollectBean data, int requestId) {
                        // Code 0 means success. The list is replaced before the reload because
                        // getComment appends to it. A non-zero code and a network error show the
                        // same failure toast.
                        if (data.getCode() == 0) {
                            commentDataBeans = new ArrayList<>();
                            getComment(true, 0);
                            showToast(getString(R.string.comment_success));
                        } else {
                            showToast(getString(R.string.comment_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t, int requestId) {
                        showToast(getString(R.string.comment_error));
                    }
                }).build();
    }

    /**
     * type 0 reloads from page 1 and turns load-more back on. Any other type continues from the
     * current page. Results are appended, so callers clear commentDataBeans before a type 0 call,
     * as onRefresh and commitComment do.
     */
    private void getComment(boolean isLoading, int type) {
        if (type == 0) {
            page = 1;
            srlMoreItem.setEnableLoadMore(true);
        }
        HttpParams params = new HttpParams();
        // Sends the current page, which a successful reply advances. For example, a refresh sends
        // 1, and the following load-more sends 2.
        params.put("page", page, false);
        // Ten comments per page.
        params.put("limit", 10, false);
        params.put("id", id, false);

        OkGoBuilder.getInstance().Builder(getContext(), isLoading)
                .url(getString(R.string.url) + "/commentInfo")
                .method(1)
                .params(params)
                .cls(CommentListBean.class)
                .callback(new Callback<CommentListBean>() {
                    @Override
                    public void onSuccess(CommentListBean data, int requestId) {
                        // Both indicators are finished on every response, whichever gesture
                        // started it, so neither keeps spinning. With a non-zero code, page and
                        // the list stay unchanged.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        if (data.getCode() == 0) {
                            page++;
                            // Load-more is switched off once the server reports no further page,
                            // until a reload from page 1 turns it back on.
                            if (!data.getData().getHasNext()) {
                                srlMoreItem.setEnableLoadMore(false);
                            }
                            List<CommentDataBean> list = data.getData().getList();
                            // Hands the full accumulated list to the adapter, so after pages 1 and
                            // 2 it holds 20 rows.
                            commentDataBeans.addAll(list);
                            adapter.setList(commentDataBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t, int requestId) {
                        // page is not advanced on failure, so the next load-more asks for the same
                        // page again.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                    }
                }).build();
    }

    /**
     * Compose button for a top-level comment; guests get the login prompt instead.
     */
    @OnClick(R.id.detail_page_do_comment)
    public void onViewClicked() {
        if (isLogin()) {
            showCommentDialog();
        } else {
            showLoginPop();
        }
    }

    //发表评论框
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetEdit);
        View commentView =  LayoutInflater.from(getContext()).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0,0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // Unlike the reply dialog, empty input here shows a toast rather than being
                    // silently ignored.
                    commitComment(content, 1, "", ",", "", "");
                    dialog.dismiss();
                } else {
                    showToast(getString(R.string.comment_not_null));
                }
            }
        });

        //评论输入框监听
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.RED);
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // type 1 keeps the current page and list and appends the next page, with isLoading passed
        // as false.
        getComment(false, 1);
    }

    /**
     * Rows gathered across all loaded pages; replaced by a new list on each reload.
     */
    private List<CommentDataBean> commentDataBeans;
    private BaseQuickAdapter<CommentDataBean, BaseViewHolder> adapter;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A fresh list keeps page 1 from being appended to the old rows.
        commentDataBeans = new ArrayList<>();
        getComment(false, 0);
    }
}
