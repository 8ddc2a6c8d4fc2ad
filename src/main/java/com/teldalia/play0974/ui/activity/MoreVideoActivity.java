/*
 * Lists videos of one type in a grid with pull-to-refresh and paging, and opens the player for a
 * tapped entry. initView reads videoTypeId and type from the intent, picks title, grid width and
 * item layout from type, builds the adapter and loads the first page through doWork. Load-more and
 * refresh both go back through doWork, which appends each successful page to recommendBeans and
 * advances the page counter; refresh first resets the counter and the list.
 */
package com.teldalia.play0974.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.MoreBeans;
import com.teldalia.play0974.ui.bean.RecommendBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.view.CornerImageView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recycle_more_item)
    RecyclerView recycleMoreItem;
    @BindView(R.id.srl_more_item)
    SmartRefreshLayout srlMoreItem;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<RecommendBean> recommendBeans;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> adapter;
    private int page = 1;
    private String videoTypeId;
    /**
     * List kind read from the intent extra "type", 0 when absent; it chooses title and layout and
     * is sent with every request.
     */
    private int type;

    @Override
    public void initView() {
        srlMoreItem.setOnRefreshListener(this);
        srlMoreItem.setOnLoadMoreListener(this);
        videoTypeId = getIntent().getStringExtra("videoTypeId");
        type = getIntent().getIntExtra("type", 0);
        // 0 gives the newest title, 1 the hot title, and any other value the billboard title.
        if (type == 0) {
            tvTitle.setText(getString(R.string.newest));
        } else if (type == 1) {
            tvTitle.setText(getString(R.string.hot));
        } else {
            tvTitle.setText(getString(R.string.billboard));
        }

        recommendBeans = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        int l = R.layout.item_rec;
        // Only type 2 switches to item_rec_h in three columns; every other type uses item_rec in
        // two columns.
        if (type == 2) {
            l = R.layout.item_rec_h;
            manager = new GridLayoutManager(this, 3);
        }

        recycleMoreItem.setLayoutManager(manager);

        adapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(l) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendBean item) {
                CornerImageView imgUrl = helper.getView(R.id.img_url);
                imgUrl.setType(1);
                imgUrl.setRoundRadius(20);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                // Covers load through Glide, with the placeholder shown while loading and on
                // error.
                Glide.with(MoreVideoActivity.this).load(item.getCoverUrl()).apply(options).into(imgUrl);
                // The badge shows only for isCharge 1; every other value hides it.
                if (item.getIsCharge() == 1) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                }
                // App language "bo" selects the Z variant of the group name.
                if (MultiLanguage.getPrefAppLocaleLanguage(MoreVideoActivity.this).equals("bo")) {
                    helper.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    helper.setText(R.id.tv_title, item.getVideoGroupName());
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap sends the item id with isBanner fixed to "no" to
                        // VideoPlayerActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner", "no");
                        InputActivity(VideoPlayerActivity.class, bundle);
                    }
                });
            }
        };
        recycleMoreItem.setAdapter(adapter);
        doWork(true);
    }

    private void doWork(boolean isLoading) {
        HttpParams params = new HttpParams();
        // Sends the current page, which a successful reply increments; onRefresh sets it back to 1.
        params.put("page", page, false);
        // Each page asks for 14 items, filtered by the intent's videoTypeId and type.
        params.put("limit", 14, false);
        params.put("videoTypeId", videoTypeId, false);
        params.put("type", type, false);
        OkGoBuilder.getInstance().Builder(this, isLoading)
                .url(getString(R.string.url) + "/video/getMoreVideo")
                .method(1)
                .params(params)
                .cls(MoreBeans.class)
                .callback(new Callback<MoreBeans>() {
                    @Override
                    public void onSuccess(MoreBeans moreBeans, int requestCode) {
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        // Only code 0 advances the page and appends; replaceData then receives the
                        // whole accumulated list, and load-more turns off when the reply says
                        // there is no next page.
                        if (moreBeans.getCode() == 0) {
                            page++;
                            if (!moreBeans.getData().getHasNext()) {
                                srlMoreItem.setEnableLoadMore(false);
                            }
                            recommendBeans.addAll(moreBeans.getData().getList());
                            adapter.replaceData(recommendBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int requestCode) {
                        // A failure only stops the indicators, leaving page and rows unchanged, so
                        // the next load-more asks for the same page again.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                    }
                })
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_more;
    }

    @Override
    public View getLayoutView() {
        return null;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        doWork(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A new list object makes the next reply replace the rows instead of adding to the old
        // ones; load-more is enabled again in case a last page turned it off.
        page = 1;
        recommendBeans = new ArrayList<>();
        srlMoreItem.setEnableLoadMore(true);
        doWork(false);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
