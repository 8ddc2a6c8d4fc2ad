/*
 * Same flow as DramaFragment but with a page size of 10: a MovieView header plus a two-column grid
 * of recommendations for the type in the "id" argument, loaded page by page from /banner/forApp.
 * initData, onRefresh and onLoadMore all call doWork. On success it appends the page to
 * recommends, replaces the header lists and stops both indicators. A reply is used only if it is a
 * BannerListBean with code 0, and load-more turns off once hasNext is false.
 */
package com.teldalia.play0974.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.FragmentMovieBinding;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.base.BaseEntity;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.BannerBean;
import com.teldalia.play0974.ui.bean.BannerListBean;
import com.teldalia.play0974.ui.bean.BannerRec;
import com.teldalia.play0974.ui.bean.DataBean;
import com.teldalia.play0974.ui.bean.RecommendBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.view.CornerImageView;
import com.teldalia.play0974.ui.view.MovieView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MVFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    FragmentMovieBinding binding;
    private RecyclerView recycleMoreItem;
    private SmartRefreshLayout srlMoreItem;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> adapter;
    /**
     * With limit 10, two successful loads show up to 20 items.
     */
    private int limit = 10;
    private int page = 1;
    /**
     * Both are read from the fragment arguments in initView. id serves as the MovieView type and
     * as the videoTypeId parameter.
     */
    private String id = "", name = "";
    private MovieView movieView;
    private List<BannerBean> bannerBeans;
    private List<RecommendBean> newestBeans;
    private List<RecommendBean> hots;
    /**
     * Holds every page fetched since the last reset, and setList receives this whole list.
     */
    private List<RecommendBean> recommends;
    private List<RecommendBean> billboard;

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
        name = getArguments().getString("name");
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
                // Corner settings are applied to the view before each load, and no Glide transform
                // or disk-cache strategy is set.
                CornerImageView img = helper.getView(R.id.img_url);
                img.setType(1);
                img.setRoundRadius(20);

                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(getContext()).load(item.getCoverUrl()).apply(options).into(img);

                // Both branches are needed because rows are recycled: the badge shows only for
                // isCharge 1 and must be hidden for any other value.
                if (item.getIsCharge() == 1) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                }

                // "bo" selects getVideoGroupNameZ for the title, and any other saved language
                // selects getVideoGroupName.
                String prefAppLocaleLanguage = MultiLanguage.getPrefAppLocaleLanguage(getActivity());
                if (prefAppLocaleLanguage.equals("bo")) {
                    helper.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    helper.setText(R.id.tv_title, item.getVideoGroupName());
                }
                // The listener captures the final item, so the row opens the item it was last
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
        // The header takes adapter position 0, ahead of the grid items.
        adapter.addHeaderView(movieView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleMoreItem.setLayoutManager(gridLayoutManager);
        recycleMoreItem.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load passes true to doWork, and refresh and load-more pass false.
        page = 1;
        recommends = new ArrayList<>();
        doWork(true);
    }

    /**
     * The request reads page and recommends from the fields, so callers must set them first.
     */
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
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity bean, int index) {
                        // One callback serves refresh and load-more, so both indicators stop on
                        // every reply.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        // The callback is typed BaseEntity, so this check guards the cast. A reply
                        // of any other type is dropped after the indicators stop.
                        if (bean instanceof BannerListBean) {
                            // Only code 0 advances page; any other code leaves it, so the next
                            // load-more repeats the same page.
                            if (bean.getCode() == 0) {
                                page++;
                                BannerRec data = ((BannerListBean) bean).getData();

                                DataBean recommendsData = data.getRecommends();
                                boolean hasNext = recommendsData.getHasNext();
                                // Load-more stays off until onRefresh re-enables it.
                                if (!hasNext) {
                                    srlMoreItem.setEnableLoadMore(false);
                                }
                                recommends.addAll(recommendsData.getList());
                                // The header lists are replaced, not merged, so the header shows
                                // the latest reply's data.
                                bannerBeans = data.getBanners();
                                newestBeans = data.getNewest();
                                hots = data.getHots();
                                billboard = data.getBillboards();

                                movieView.setData(bannerBeans, newestBeans, hots, billboard);
                                adapter.setList(recommends);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error, int index) {
                        // page and recommends stay unchanged, so a retry asks for the same page.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                    }
                }).build();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests whatever page the last successful reply left in page.
        doWork(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new list is assigned, so the grid keeps its old items until the reply arrives.
        // Load-more is re-enabled in case an earlier hasNext of false disabled it.
        page = 1;
        recommends = new ArrayList<>();
        srlMoreItem.setEnableLoadMore(true);
        doWork(false);
    }
}
