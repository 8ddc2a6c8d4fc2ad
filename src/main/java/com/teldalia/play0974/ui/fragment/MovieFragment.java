/*
 * Shows a pull-to-refresh, paged grid of recommended videos for one video type, under a header
 * view of banners, newest, hot and billboard sections. The type id comes from the fragment
 * arguments and is sent as videoTypeId with each request. initData and onRefresh reset the page
 * counter and the accumulated list, and onLoadMore requests the next page with them unchanged.
 * Every request goes to the same endpoint, and a successful reply appends its recommendations to
 * the list while replacing all four header sections.
 */
package com.teldalia.play0974.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.FragmentMovieBinding;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.BannerBean;
import com.teldalia.play0974.ui.bean.BannerListBean;
import com.teldalia.play0974.ui.bean.RecommendBean;
import com.teldalia.play0974.ui.listener.GlideRoundTransform;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.view.MovieView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MovieFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recycleMoreItem;
    FragmentMovieBinding binding;
    private SmartRefreshLayout srlMoreItem;
    /**
     * Page size sent as "limit"; each successful reply adds up to this many items.
     */
    private int limit = 5;
    private int page = 1;
    /**
     * Filled from the "id" argument in initView and used both as the request filter and by the
     * header view.
     */
    private String id = "";
    private List<BannerBean> bannerBeans;
    private List<RecommendBean> newestBeans;
    private List<RecommendBean> hots;
    private List<RecommendBean> billboard;
    private MovieView movieView;
    /**
     * Accumulates every page loaded since the last reset; the adapter is handed this whole list
     * after each reply.
     */
    private List<RecommendBean> recommends;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> adapter;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMovieBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        // The fragment must be created with an arguments bundle.
        id = getArguments().getString("id");
        recycleMoreItem = binding.recycleMoreItem;
        srlMoreItem = binding.srlMoreItem;
        bannerBeans = new ArrayList<>();
        newestBeans = new ArrayList<>();
        hots = new ArrayList<>();
        billboard = new ArrayList<>();
        // Built with the same type id and attached below as the adapter header, so it scrolls with
        // the grid.
        movieView = new MovieView(getContext(), id);
        recommends = new ArrayList<>();
        srlMoreItem.setOnRefreshListener(this);
        srlMoreItem.setOnLoadMoreListener(this);
        (adapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_rec) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendBean item) {
                ImageView imgUrl = helper.getView(R.id.img_url);
                // The placeholder image is used both while loading and on error; disk caching is
                // off, so covers are fetched again each time.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(5));
                Glide.with(getContext()).load(item.getCoverUrl()).apply(requestOptions).into(imgUrl);
                // Both branches are needed because recycled holders keep the previous item's
                // visibility; only an isCharge of 1 shows the VIP label.
                if (item.getIsCharge() == 1) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                }
                // When the stored app language is "bo" the title comes from getVideoGroupNameZ,
                // otherwise from getVideoGroupName.
                if (MultiLanguage.getPrefAppLocaleLanguage(getActivity()).equals("bo")) {
                    helper.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    helper.setText(R.id.tv_title, item.getVideoGroupName());
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The player receives the item id plus an isBanner flag of "no".
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner","no");
                        InputActivity(VideoPlayerActivity.class, bundle);
                    }
                });
            }
        }).addHeaderView(movieView);
        // Two columns of recommendation items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleMoreItem.setLayoutManager(gridLayoutManager);
        recycleMoreItem.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Same reset as onRefresh, but this first load passes true to the request builder, while
        // the refresh and load-more gestures pass false.
        page = 1;
        recommends = new ArrayList<>();
        doWork(true);
    }

    private void doWork(boolean isLoading) {
        HttpParams params = new HttpParams();
        // Sends the current page; only a successful reply advances the counter. A refresh sends 1,
        // and the next load-more sends 2.
        params.put("page", page, false);
        params.put("limit", limit, false);
        params.put("videoTypeId", id, false);
        OkGoBuilder.getInstance()
                .Builder(mContext, isLoading)
                .url(getString(R.string.url) + "/banner/forApp")
                .method(1)
                .params(params)
                .cls(BannerListBean.class)
                .callback(new Callback<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean data, int code) {
                        // Both spinners are stopped on every reply, so one callback serves refresh
                        // and load-more alike.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        if (data.getCode() == 0) {
                            // For example, a successful page 1 leaves page at 2, which the next
                            // load-more sends.
                            page++;
                            // When the server reports no further page, load-more is switched off;
                            // only onRefresh turns it back on.
                            if (!data.getData().getRecommends().getHasNext()) {
                                srlMoreItem.setEnableLoadMore(false);
                            }
                            // Appending and then replacing the adapter data with the full list
                            // grows the grid: two successful pages of 5 give 10 items.
                            recommends.addAll(data.getData().getRecommends().getList());
                            // Header sections are replaced, not merged, so after a load-more they
                            // show the latest reply's values.
                            bannerBeans = data.getData().getBanners();
                            newestBeans = data.getData().getNewest();
                            hots = data.getData().getHots();
                            billboard = data.getData().getBillboards();

                            movieView.setData(bannerBeans, newestBeans, hots, billboard);
                            adapter.replaceData(recommends);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        // Only the spinners stop; the list and the page counter keep their current
                        // values, so the next load asks for the same page again.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                    }
                })
                .build();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current page and list unchanged, so the reply is appended to what is already
        // shown.
        doWork(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is swapped for a new one rather than kept, so the refreshed reply starts the
        // grid from empty.
        page = 1;
        recommends = new ArrayList<>();
        // Re-enabled here because a reply without a next page may have switched load-more off.
        srlMoreItem.setEnableLoadMore(true);
        doWork(false);
    }
}
