/*
 * Fills a user panel from the app-wide login state and forwards every click on its controls to a
 * listener supplied from outside. The layout is inflated into this view itself. A non-empty login
 * id decides between showing the account's data and showing a login prompt with zero counts. All
 * content is read once, during construction.
 */
package com.teldalia.play0974.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseView;

public class UserView extends BaseView {
    private TextView tvUser, tvLikes, tvCollect;
    private CornerImageView heardImg;
    private ImageView imgVip;
    private ImageView imgSetting;
    private RelativeLayout relAboutUs,relMore;
    private RelativeLayout relativeLayout;
    private LinearLayout llLikes, llCollect, llDownload;
    private Context mContext;

    public UserView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // With attachToRoot set to true, the inflated layout becomes a child of this view and the
        // returned root is this view, so findViewById searches the new children.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_user, this, true);
        initFindViewById(inflate);
        initListener();
        // Turns off clickability on the panel itself; clicks come only from the child views
        // registered in initListener.
        setClickable(false);
    }

    private void initFindViewById(View inflate) {
        tvUser = inflate.findViewById(R.id.tv_user);
        tvLikes = inflate.findViewById(R.id.tv_likes);
        tvCollect = inflate.findViewById(R.id.tv_collect);
        heardImg = inflate.findViewById(R.id.imageView4);
        imgVip = inflate.findViewById(R.id.img_vip);
        imgSetting = inflate.findViewById(R.id.img_setting);
        relAboutUs = inflate.findViewById(R.id.rel_about_us);
        relativeLayout = inflate.findViewById(R.id.relativeLayout);
        llLikes = inflate.findViewById(R.id.ll_likes);
        llCollect = inflate.findViewById(R.id.ll_collect);
        llDownload = inflate.findViewById(R.id.ll_download);
        relMore = inflate.findViewById(R.id.rel_more);
        // A non-empty getLoginUserId() counts as logged in. Only then are name, counts, avatar and
        // VIP icon read from getUserInfo().
        if (!App.getInstance().getLoginUserId().isEmpty()) {
            tvUser.setText(App.getInstance().getUserInfo().getUserName());
            // The counts are joined to "" so that setText gets text and not a number, which
            // TextView would read as a resource id.
            tvLikes.setText("" + App.getInstance().getUserInfo().getLikesNum());
            tvCollect.setText("" + App.getInstance().getUserInfo().getCollectionNum());
            //设置头像
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.header)
                    .error(R.mipmap.header)
                    .priority(Priority.HIGH);
            Glide.with(getContext()).load(App.getInstance().getUserInfo().getImageUrl()).apply(options).into(heardImg);
            if (!App.getInstance().getLoginUserId().isEmpty()) {
                // "0" shows imgVip with its layout image, and "2" shows it and loads
                // R.mipmap.vipno into it with the avatar's options. Any other value hides the
                // icon.
                if (App.getInstance().getUserInfo().getIsVip().equals("0")) {
                    imgVip.setVisibility(VISIBLE);
                } else if (App.getInstance().getUserInfo().getIsVip().equals("2")) {
                    imgVip.setVisibility(VISIBLE);
                    Glide.with(getContext()).load(R.mipmap.vipno).apply(options).into(imgVip);
                } else {
                    imgVip.setVisibility(GONE);
                }
            }
        } else {
            // Logged out: a login-or-register prompt and counts of "0". The avatar and VIP icon
            // keep their layout defaults.
            tvUser.setText(mContext.getString(R.string.loginOrRegister));
            tvLikes.setText("0");
            tvCollect.setText("0");
        }
    }


    /**
     * All nine controls share this view's onClick, so a single outside listener tells them apart
     * by view id.
     */
    private void initListener() {
        imgSetting.setOnClickListener(this);
        relAboutUs.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        llLikes.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        heardImg.setOnClickListener(this);
        relMore.setOnClickListener(this);
    }


    /**
     * The caller sets this through setOnClickListeners before the panel gets clicks, since onClick
     * calls it directly.
     */
    private OnClickListeners onClickListeners;

    @Override
    public void onClick(View view) {
        // The clicked child view is passed through unchanged, so the receiver can switch on its
        // id.
        onClickListeners.onClick(view);
    }

    public interface OnClickListeners {
        void onClick(View view);
    }

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.onClickListeners = onClickListeners;
    }
}
