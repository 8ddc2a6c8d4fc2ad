/*
 * Shows a two-column grid of videos fetched page by page from the likes endpoint, with the extra
 * type sent as the request's type parameter. initView sets the title from that type, wires
 * pull-to-refresh and load-more to the same doWork request, and loads page 1. Each successful
 * reply appends its list to recommendBeans, advances page, and turns load-more off when the server
 * reports no next page. Refresh resets page and the list first.
 */
package com.teldalia.play0974.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.AcMoreBinding;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.MoreBeans;
import com.teldalia.play0974.ui.bean.RecommendBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.view.CornerImageView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's liked (extra type 0) or collected (type 1) videos in a paged grid; a tap opens the
 * video.
 */
public class LikesActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private AcMoreBinding binding;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> adapter;
    /**
     * Holds every item loaded so far across pages; the adapter is given this whole list after each
     * page.
     */
    private List<RecommendBean> recommendBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    private int type;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        if (binding == null) {
            binding = AcMoreBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Any value other than 0 shows the collections title, and the same value is sent as the
        // request type.
        type = getIntent().getIntExtra("type", 0);
        // The title bar comes from ac_more's title include.
        ((TextView) findViewById(R.id.tv_title)).setText(getString(type == 0 ? R.string.likes : R.string.collections));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.srlMoreItem.setOnRefreshListener(this);
        binding.srlMoreItem.setOnLoadMoreListener(this);
        binding.recycleMoreItem.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_rec) {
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
                Glide.with(LikesActivity.this).load(item.getCoverUrl()).apply(options).into(imgUrl);
                // Only isCharge equal to 1 shows the VIP badge. The badge is set GONE otherwise,
                // so recycled cells don't keep an old one.
                helper.getView(R.id.tv_vip).setVisibility(item.getIsCharge() == 1 ? View.VISIBLE : View.GONE);
                // The language is read again for every bound cell, so after a switch each cell
                // shows the Z name while bo is chosen.
                if (MultiLanguage.getPrefAppLocaleLanguage(LikesActivity.this).equals("bo")) {
                    helper.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    helper.setText(R.id.tv_title, item.getVideoGroupName());
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner", "no");
                        InputActivity(VideoPlayerActivity.class, bundle);
                    }
                });
            }
        };
        binding.recycleMoreItem.setAdapter(adapter);
        // Only this first load passes true to the request builder; the gesture-driven loads pass
        // false.
        doWork(true);
    }

    private void doWork(boolean isLoading) {
        HttpParams params = new HttpParams();
        params.put("userId", App.getInstance().getLoginUserId(), false);
        params.put("type", type, false);
        // Sends the current page, which a successful reply increments; onRefresh sets it back to 1.
        params.put("page", page, false);
        // Fourteen items per page, so page 3 covers items 29 to 42 of the full list.
        params.put("limit", 14, false);
        OkGoBuilder.getInstance().Builder(this, isLoading)
                .url(getString(R.string.url) + "/likes")
                .method(1)
                .params(params)
                .cls(MoreBeans.class)
                .callback(new Callback<MoreBeans>() {
                    @Override
                    public void onSuccess(MoreBeans moreBeans, int requestCode) {
                        // Both are ended whichever gesture started the request, so neither
                        // indicator is left running.
                        binding.srlMoreItem.finishRefresh();
                        binding.srlMoreItem.finishLoadMore();
                        // With any other code, page stays the same, so the next load-more asks for
                        // the same page again.
                        if (moreBeans.getCode() == 0) {
                            page++;
                            // Example: page 1 answered with hasNext true moves page to 2 and keeps
                            // load-more on. A reply with hasNext false switches load-more off
                            // until a later reply says otherwise.
                            binding.srlMoreItem.setEnableLoadMore(moreBeans.getData().getHasNext());
                            recommendBeans.addAll(moreBeans.getData().getList());
                            adapter.setList(recommendBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int requestCode) {
                        // The page and the list stay as they were, so repeating the gesture sends
                        // the same request.
                        binding.srlMoreItem.finishRefresh();
                        binding.srlMoreItem.finishLoadMore();
                    }
                })
                .build();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        doWork(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // A fresh list drops the loaded items; the grid is redrawn from it once the page 1 reply
        // calls setList.
        recommendBeans = new ArrayList<>();
        doWork(false);
    }
}
