/*
 * Builds and fills one page of the MZBanner carousel. The library calls createView first, which
 * inflates the layout and keeps its binding, then onBind with that page's BannerBean, which loads
 * the cover with Glide, shows or hides the VIP tag and sets the tap that starts
 * VideoPlayerActivity.
 */
package com.teldalia.play0974.ui.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.BannerItemBinding;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.bean.BannerBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One carousel page: the banner's cover with a VIP tag for charged content. A tap opens the
 * banner's video with isBanner "yes", so the player asks the banner endpoints.
 */
public class BannerViewHolder implements MZViewHolder<BannerBean> {

    /**
     * Set in createView and read in onBind, so onBind must not run before createView on the same
     * holder.
     */
    private BannerItemBinding binding;

    @Override
    public View createView(Context context) {
        binding = BannerItemBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        // Type 1 makes CornerImageView clip to a rounded rectangle instead of its default circle;
        // the radius of 20 is in pixels, not dp.
        binding.bannerImage.setType(1);
        binding.bannerImage.setRoundRadius(20);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder);
        // Placeholder and error use the same image, so a missing or failed cover looks the same as
        // one still loading.
        Glide.with(context).load(data.getCoverUrl()).apply(options).into(binding.bannerImage);
        // Only an isCharge of exactly 1 shows the tag; GONE hides it without leaving its space.
        binding.tvVip.setVisibility(data.getIsCharge() == 1 ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("isBanner", "yes");
                context.startActivity(intent);
            }
        });
    }
}
