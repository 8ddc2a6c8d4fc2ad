/*
 * Shows one video type's page: a MovieView header above a two-column grid of recommended items,
 * loaded page by page from /banner/forApp. initView builds the header, the adapter and the refresh
 * listeners from the "id" argument. initData, onRefresh and onLoadMore all call doWork, which
 * shares page and recommends with them. Each successful reply appends to recommends and replaces
 * the header lists, and load-more turns off once the server reports no further pages.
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

public class DramaFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    FragmentMovieBinding binding;
    private RecyclerView recycleMoreItem;
    private SmartRefreshLayout srlMoreItem;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> adapter;
    /**
     * Page size sent as limit; with 5, two successful loads leave up to ten items in the grid.
     */
    private int limit = 5;
    private int page = 1;
    /**
     * Used both as MovieView's type and as the videoTypeId request parameter.
     */
    private String id = "";
    private MovieView movieView;
    private List<BannerBean> bannerBeans;
    private List<RecommendBean> newestBeans;
    private List<RecommendBean> hots;
    /**
     * Accumulates every page fetched since the last reset, and the adapter is given this whole
     * list on each reply.
     */
    private List<RecommendBean> recommends;
    private List<RecommendBean> billboard;

    /**
     * Returns 0 together with a non-null getContentView, the reverse of LanguageFragment, which
     * returns a layout id and a null view.
     */
    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentMovieBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        id = getArguments().getString("id");
        recycleMoreItem = binding.recycleMoreItem;
        srlMoreItem = binding.srlMoreItem;

        bannerBeans = new ArrayList<>();
        newestBeans = new ArrayList<>();
        hots = new ArrayList<>();
        billboard = new ArrayList<>();
        movieView = new MovieView(getContext(), id);
        recommends = new ArrayList<>();

        srlMoreItem.setOnRefreshListener(this);
        srlMoreItem.setOnLoadMoreListener(this);
        adapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_rec) {
            @Override
            protected void convert(BaseViewHolder helper, final RecommendBean item) {
                ImageView img = helper.getView(R.id.img_url);

                // Covers are centre-cropped, rounded by GlideRoundTransform(5) and kept out of the
                // disk cache; the placeholder shows while loading and on failure.
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(5));
                Glide.with(getContext()).load(item.getCoverUrl()).apply(options).into(img);

                // Both branches are needed because rows are recycled: a badge shown for a charged
                // item (isCharge 1) must be hidden again when the row is rebound to any other
                // value.
                if (item.getIsCharge() == 1) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                }

                // The saved language is read on every bind; "bo" selects getVideoGroupNameZ, and
                // any other value selects getVideoGroupName.
                String prefAppLocaleLanguage = MultiLanguage.getPrefAppLocaleLanguage(getActivity());
                if (prefAppLocaleLanguage.equals("bo")) {
                    helper.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    helper.setText(R.id.tv_title, item.getVideoGroupName());
                }
                // The listener captures the final item, so each row opens the item it was last
                // bound to.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner", "no");
                        InputActivity(VideoPlayerActivity.class, bundle);
                    }
                });
            }
        };
        // The header takes adapter position 0, so grid items follow it.
        adapter.addHeaderView(movieView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleMoreItem.setLayoutManager(gridLayoutManager);
        recycleMoreItem.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Passes true to doWork, while the refresh and load-more paths pass false.
        page = 1;
        recommends = new ArrayList<>();
        doWork(true);
    }

    private void doWork(boolean isLoading) {
        HttpParams httpParams = new HttpParams();
        // A successful reply increments page. The first call sends page 1 and leaves page at 2 for
        // the next load-more.
        httpParams.put("page", page, false);
        httpParams.put("limit", limit, false);
        httpParams.put("videoTypeId", id, false);
        OkGoBuilder.getInstance()
                .Builder(mContext, isLoading)
                .url(getString(R.string.url) + "/banner/forApp")
                .method(1)
                .params(httpParams)
                .cls(BannerListBean.class)
                .callback(new Callback<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean bean, int index) {
                        // One callback serves both gestures, so both indicators stop on every
                        // reply, including one with a non-zero code.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        // Only code 0 advances page; any other code leaves it unchanged, so the
                        // next load-more asks for the same page again.
                        if (bean.getCode() == 0) {
                            page++;
                            boolean hasNext = bean.getData().getRecommends().getHasNext();
                            // Once hasNext is false, load-more stays off until onRefresh turns it
                            // back on.
                            if (!hasNext) {
                                srlMoreItem.setEnableLoadMore(false);
                            }
                            // After page 1 and page 2 with limit 5, recommends holds up to 10
                            // items, and replaceData shows all of them.
                            recommends.addAll(bean.getData().getRecommends().getList());

                            // The header lists are overwritten, not merged, so they match the
                            // latest reply whichever page it was.
                            bannerBeans = bean.getData().getBanners();
                            newestBeans = bean.getData().getNewest();
                            hots = bean.getData().getHots();
                            billboard = bean.getData().getBillboards();

                            movieView.setData(bannerBeans, newestBeans, hots, billboard);
                            adapter.replaceData(recommends);
                        }
                    }

                    @Override
                    public void onError(Throwable error, int index) {
                        // page and recommends stay as they were, so a retry repeats the same page.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                    }
                }).build();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        doWork(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new list is assigned rather than cleared, so the grid keeps its old items until the
        // reply replaces them. Load-more is re-enabled in case an earlier hasNext of false turned
        // it off.
        page = 1;
        recommends = new ArrayList<>();
        srlMoreItem.setEnableLoadMore(true);
        doWork(false);
    }
}
