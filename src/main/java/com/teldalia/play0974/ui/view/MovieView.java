/*
 * Builds one home-page section for a single video type: a rotating banner above three lists of
 * RecommendBean items, a horizontal newest strip, a vertical hot list and a horizontal billboard
 * strip. The constructor sets the layout, binds the views and creates the three adapters in a
 * fixed order. Data reaches the lists either from a caller through setData or from doWork's
 * request to the banner endpoint. setData reveals a section only when its list has items. Tapping
 * an item opens VideoPlayerActivity with that item's id, and the three "more" labels open
 * MoreVideoActivity with the type id and an index of 0, 1 or 2.
 */
package com.teldalia.play0974.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.activity.MoreVideoActivity;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.base.BannerViewHolder;
import com.teldalia.play0974.ui.base.BaseView;
import com.teldalia.play0974.ui.bean.BannerBean;
import com.teldalia.play0974.ui.bean.BannerListBean;
import com.teldalia.play0974.ui.bean.RecommendBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.lzy.okgo.model.HttpParams;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class MovieView extends BaseView {

    /**
     * Used for layout managers, Glide loads, the language lookup and starting activities from item
     * clicks.
     */
    private Context context;
    private MZBannerView banner;
    private TextView tvMoreNewest, tvMoreHot, tvMoreBillboard;
    private RecyclerView recycleNewest, recycleHot, recycleBillboard;
    /**
     * These start as empty lists in initView and are then replaced by the references handed to
     * setData or read from the response.
     */
    private List<BannerBean> banners;
    private List<RecommendBean> hots, newest, billboards;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> newestAdapter, hotAdapter, billboardAdapter;
    private LinearLayout llNewest, llHot, llBillboard;
    /**
     * Sent as the request parameter in doWork and copied into every "more" bundle in onClick.
     */
    private String videoTypeId = "";

    public MovieView(Context context, String videoTypeId) {
        super(context);
        // initView finds every child through contentView, so the layout has to be set before it
        // runs.
        contentView(R.layout.view_movie);
        this.context = context;
        this.videoTypeId = videoTypeId;
        initView();
    }

    private void initView() {
        banner = contentView.findViewById(R.id.banner);
        tvMoreNewest = contentView.findViewById(R.id.tv_more_newest);
        recycleNewest = contentView.findViewById(R.id.recycle_newest);
        tvMoreHot = contentView.findViewById(R.id.tv_more_hot);
        recycleHot = contentView.findViewById(R.id.recycle_hot);
        tvMoreBillboard = contentView.findViewById(R.id.tv_more_billboard);
        recycleBillboard = contentView.findViewById(R.id.recycle_billboard);
        llNewest = contentView.findViewById(R.id.ll_newest);
        llHot = contentView.findViewById(R.id.ll_hot);
        llBillboard = contentView.findViewById(R.id.ll_billboard);

        // The view itself is the listener, so these clicks reach onClick below, which switches on
        // the view id.
        tvMoreNewest.setOnClickListener(this);
        tvMoreHot.setOnClickListener(this);
        tvMoreBillboard.setOnClickListener(this);

        // Empty lists keep the fields non-null until data arrives.
        banners = new ArrayList<>();
        hots = new ArrayList<>();
        newest = new ArrayList<>();
        billboards = new ArrayList<>();
        // The order matters because setHotsAdapter attaches newestAdapter to recycleNewest.
        // Running setNewestAdapter first makes sure that adapter already exists at that point.
        setNewestAdapter();
        setHotsAdapter();
        setBillboardAdapter();
    }

    /**
     * Stores the caller's lists as given and fills only the sections whose list is non-null and
     * non-empty. A null or empty list leaves that section's visibility and contents as they were,
     * so a later empty call does not hide it again. For example, 3 banners and an empty hots list
     * show and start the banner, while llHot keeps its layout visibility.
     */
    public void setData(List<BannerBean> banners, List<RecommendBean> newest, List<RecommendBean> hots, List<RecommendBean> billboards) {
        this.banners = banners;
        this.newest = newest;
        this.hots = hots;
        this.billboards = billboards;

        if (banners != null && banners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Each banner page gets a fresh BannerViewHolder from this creator.
            banner.setPages(this.banners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Called after setPages so that cycling starts with the new pages in place.
            banner.start();
        }
        if (this.newest != null && this.newest.size() > 0) {
            llNewest.setVisibility(View.VISIBLE);
            newestAdapter.replaceData(this.newest);
        }
        if (this.hots != null && this.hots.size() > 0) {
            llHot.setVisibility(View.VISIBLE);
            hotAdapter.setList(this.hots);
        }
        if (this.billboards != null && this.billboards.size() > 0) {
            llBillboard.setVisibility(View.VISIBLE);
            billboardAdapter.setList(this.billboards);
        }
    }


    /**
     * 巨幕
     */
    private void setBillboardAdapter() {
        //设置manager
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal, so billboard items scroll sideways in a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleBillboard.setLayoutManager(manager);
        // Each row binds a cover, a VIP marker, a localized title and a click that opens the
        // player.
        billboardAdapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_bil) {
            @Override
            protected void convert(BaseViewHolder holder, RecommendBean item) {
                CornerImageView imgUrl = holder.getView(R.id.img_url);
                // Type 1 and a radius of 20 are passed to CornerImageView as they stand.
                imgUrl.setType(1);
                imgUrl.setRoundRadius(20);
                // The placeholder shows while the cover loads and also replaces it when the load
                // fails. The image is center-cropped and requested at high priority.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(MovieView.this.context).load(item.getCoverUrl()).apply(options).into(imgUrl);
                // Only getIsCharge() == 1 shows tv_vip, and every other value hides it. Both
                // branches are needed because recycled rows keep the previous item's visibility.
                if (item.getIsCharge() == 1) {
                    holder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                }
                // The stored app language is read on every bind. When it equals "bo" the title
                // comes from getVideoGroupNameZ, and otherwise from getVideoGroupName.
                if (MultiLanguage.getPrefAppLocaleLanguage(MovieView.this.context).equals("bo")) {
                    holder.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    holder.setText(R.id.tv_title, item.getVideoGroupName());
                }
                // The listener captures this row's item, so the bundle carries that item's id
                // along with isBanner set to "no".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转详情
                        Intent intent = new Intent(MovieView.this.context, VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner", "no");
                        intent.putExtras(bundle);
                        MovieView.this.context.startActivity(intent);
                    }
                });
            }
        };
        recycleBillboard.setAdapter(billboardAdapter);
    }

    /**
     * 最热
     */
    private void setHotsAdapter() {
        //设置最新Adapter已经初始化
        recycleNewest.setAdapter(newestAdapter);
        //设置热播
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // No orientation is set, so the hot list uses LinearLayoutManager's default vertical
        // layout.
        recycleHot.setLayoutManager(manager);
        // Binds exactly as the billboard adapter does, but inflates item_hots for each row.
        hotAdapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_hots) {
            @Override
            protected void convert(BaseViewHolder holder, RecommendBean item) {
                CornerImageView imgUrl = holder.getView(R.id.img_url);
                imgUrl.setType(1);
                imgUrl.setRoundRadius(20);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(MovieView.this.context).load(item.getCoverUrl()).apply(options).into(imgUrl);
                if (item.getIsCharge() == 1) {
                    holder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                }
                if (MultiLanguage.getPrefAppLocaleLanguage(MovieView.this.context).equals("bo")) {
                    holder.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    holder.setText(R.id.tv_title, item.getVideoGroupName());

                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转详情
                        Intent intent = new Intent(MovieView.this.context, VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner", "no");
                        intent.putExtras(bundle);
                        MovieView.this.context.startActivity(intent);
                    }
                });
            }
        };
        recycleHot.setAdapter(hotAdapter);
    }

    /**
     * 最新
     */
    private void setNewestAdapter() {
        //设置最新
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleNewest.setLayoutManager(manager);
        // Uses the item_new row layout. The adapter is not attached here, because setHotsAdapter
        // attaches it to recycleNewest.
        newestAdapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_new) {
            @Override
            protected void convert(BaseViewHolder holder, RecommendBean item) {
                CornerImageView imgUrl = holder.getView(R.id.img_url);
                imgUrl.setType(1);
                imgUrl.setRoundRadius(20);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(MovieView.this.context).load(item.getCoverUrl()).apply(options).into(imgUrl);
                if (item.getIsCharge() == 1) {
                    holder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                }
                if (MultiLanguage.getPrefAppLocaleLanguage(MovieView.this.context).equals("bo")) {
                    holder.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    holder.setText(R.id.tv_title, item.getVideoGroupName());

                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转详情
                        Intent intent = new Intent(MovieView.this.context, VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("isBanner", "no");
                        intent.putExtras(bundle);
                        MovieView.this.context.startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * 获取数据
     */
    private void doWork() {
        // Asks for page 1 with limit 1 for this view's videoTypeId.
        HttpParams params = new HttpParams();
        params.put("videoTypeId", videoTypeId, false);
        params.put("limit", 1, false);
        params.put("page", 1, false);
        // The address is the R.string.url resource with "/banner/forApp" appended, and the
        // response is parsed into BannerListBean before onSuccess receives it.
        OkGoBuilder.getInstance().Builder(context, false)
                .url(context.getString(R.string.url)+"/banner/forApp")
                .method(1).params(params)
                .cls(BannerListBean.class)
                .callback(new Callback<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean bean, int messageId) {
                        // Only a response code of 0 updates the view. Any other code leaves every
                        // section as it was.
                        if (bean.getCode() == 0) {
                            // The response lists overwrite the fields that setData also writes, so
                            // whichever call finishes last decides what the fields hold.
                            banners = bean.getData().getBanners();
                            newest = bean.getData().getNewest();
                            hots = bean.getData().getHots();
                            billboards = bean.getData().getBillboards();
                            if (banners != null && banners.size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                banner.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                                    @Override
                                    public BannerViewHolder createViewHolder() {
                                        return new BannerViewHolder();
                                    }
                                });
                                banner.start();
                            }
                            if (newest != null && newest.size() > 0) {
                                llNewest.setVisibility(View.VISIBLE);
                                newestAdapter.replaceData(newest);
                            }
                            if (hots != null && hots.size() > 0) {
                                llHot.setVisibility(View.VISIBLE);
                                hotAdapter.replaceData(hots);
                            }
                            if (billboards != null && billboards.size() > 0) {
                                // This branch replaces the billboard rows but leaves llBillboard's
                                // visibility as it is.
                                billboardAdapter.replaceData(billboards);
                            }
                        }
                    }

                    // Errors are dropped, so the sections keep whatever they showed before the
                    // request.
                    @Override
                    public void onError(Throwable throwable, int id) {
                    }
                })
                .build();
    }

    /**
     * Runs BaseView's handling first and then maps each "more" label to a list index: newest 0,
     * hot 1, billboard 2. Ids other than these three do nothing beyond super.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_more_newest:
                // Every branch sends the same videoTypeId, so the opened list stays within this
                // section's video type.
                bundle.putString("videoTypeId", videoTypeId);
                bundle.putInt("type", 0);
                InputActivity(MoreVideoActivity.class, bundle);
                break;
            case R.id.tv_more_hot:
                bundle.putString("videoTypeId", videoTypeId);
                bundle.putInt("type", 1);
                InputActivity(MoreVideoActivity.class, bundle);
                break;
            case R.id.tv_more_billboard:
                bundle.putString("videoTypeId", videoTypeId);
                bundle.putInt("type", 2);
                InputActivity(MoreVideoActivity.class, bundle);
                break;
        }
    }
}
