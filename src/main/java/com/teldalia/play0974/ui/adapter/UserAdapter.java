/*
 * Binds the profile header row of a user page from the logged-in user data held in App, not from
 * the list item's own fields. convert fills the name, likes and collection counts, avatar and VIP
 * badge when a user id is stored, or a login prompt with zero counts otherwise, then click wires
 * each tappable view to one shared listener. setOnItemClickListener must be called before the user
 * taps, since every handler calls that listener directly and the receiver tells the views apart
 * only by the View it is given.
 */
package com.teldalia.play0974.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.bean.UserEntity;
import com.teldalia.play0974.ui.view.CornerImageView;

import java.util.List;

public class UserAdapter extends BaseMultiItemQuickAdapter<UserEntity, BaseViewHolder> {

    private OnItemClickListener clickListener;
    private Context context;

    public UserAdapter(List<UserEntity> data, Context context) {
        super(data);
        this.context = context;
        // Only item type 0 is registered, bound to the item_likes layout; convert does nothing for
        // items of any other type.
        addItemType(0, R.layout.item_likes);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        if (item.getItemType() == 0) {
            // An empty stored user id means logged out; getLoginUserId re-reads preferences on
            // each call.
            if (!App.getInstance().getLoginUserId().isEmpty()) {
                helper.setText(R.id.tv_user, App.getInstance().getUserInfo().getUserName())
                        .setText(R.id.tv_likes, App.getInstance().getUserInfo().getLikesNum() + "")
                        .setText(R.id.tv_collect, App.getInstance().getUserInfo().getCollectionNum() + "");

                CornerImageView imageView = helper.getView(R.id.imageView4);
                ImageView imgVip = helper.getView(R.id.img_vip);

                // These options, with the header image as both placeholder and error fallback,
                // serve both the avatar load and the VIP badge load below.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.header)
                        .error(R.mipmap.header)
                        .priority(Priority.HIGH);


                Glide.with(getContext()).load(App.getInstance().getUserInfo().getImageUrl()).apply(options).into(imageView);


                if (!App.getInstance().getLoginUserId().isEmpty()) {
                    // isVip "0" shows the badge view with whatever image it already holds, "2"
                    // shows it and loads the vipno image, and any other value hides it.
                    if (App.getInstance().getUserInfo().getIsVip().equals("0")) {
                        imgVip.setVisibility(View.VISIBLE);
                    } else if (App.getInstance().getUserInfo().getIsVip().equals("2")) {
                        imgVip.setVisibility(View.VISIBLE);
                        Glide.with(getContext())
                                .load(R.mipmap.vipno)
                                .apply(options)
                                .into(imgVip);
                    } else {
                        imgVip.setVisibility(View.GONE);
                    }
                }
            } else {
                // The logged-out branch leaves the avatar and VIP badge untouched, so they keep
                // what the layout or an earlier bind set.
                helper.setText(R.id.tv_user, context.getString(R.string.loginOrRegister))
                        .setText(R.id.tv_likes, "0")
                        .setText(R.id.tv_collect, "0");
            }


            // Listeners are attached on every bind in both states, so the header reacts to taps
            // whether or not a user is logged in.
            click(helper);
        }
    }

    /**
     * Each of the eight handlers forwards the tapped view to clickListener; a tap before a
     * listener is set throws NullPointerException.
     */
    private void click(BaseViewHolder helper) {
        helper.getView(R.id.tv_user).setOnClickListener(new View.OnClickListener() {//登录
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });

        helper.getView(R.id.rel_about_us).setOnClickListener(new View.OnClickListener() {//关于我们
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
        helper.getView(R.id.img_setting).setOnClickListener(new View.OnClickListener() {//设置
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
        helper.getView(R.id.ll_likes).setOnClickListener(new View.OnClickListener() {//我喜欢
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
        helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {//我的收藏
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
        helper.getView(R.id.ll_download).setOnClickListener(new View.OnClickListener() {//我的下载
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
        helper.getView(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.click(v);
            }
        });
    }

    public interface OnItemClickListener {
        void click(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
