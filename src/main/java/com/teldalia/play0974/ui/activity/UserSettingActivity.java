/*
 * Shows the logged-in user's avatar, nickname, phone and sex from App's user info, and reloads
 * them on every resume. Tapping the avatar row goes through
 * UserSettingActivityPermissionsDispatcher, which calls takePhotoPermission only when camera and
 * storage permissions are held. That opens a one-image, square-crop gallery whose result comes
 * back to onActivityResult under PHOTO_REQUEST. The cropped file is uploaded; on a zero response
 * code the returned network URL is drawn and then passed to updateUser to save it on the user
 * record. The other rows open UpdateUserInfoActivity with a title and the current value in a
 * Bundle.
 */
package com.teldalia.play0974.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.UploadData;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class UserSettingActivity extends BaseActivity {


    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Request code shared by the forResult call in takePhotoPermission and the check in
     * onActivityResult; the two must stay equal or the picked image is ignored.
     */
    private static final int PHOTO_REQUEST = 100;
    /**
     * Path of the cropped image from the latest pick, set in onActivityResult just before the
     * upload; it starts empty.
     */
    public String filePath = "";

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_setting;
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void initView() {

    }

    /**
     * Fields are filled here rather than in initView so that any change to App's user info made
     * while another screen was on top shows when this one comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(getString(R.string.myMsg));

        // Glide fetches the stored avatar URL, and CircleCrop trims the bitmap to a circle before
        // it is set on imgHeader.
        Glide.with(this)
                .load(App.getInstance().getUserInfo().getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgHeader);

        tvNick.setText(App.getInstance().getUserInfo().getUserName());
        tvPhone.setText(App.getInstance().getUserInfo().getUserPhone());
        tvSex.setText(App.getInstance().getUserInfo().getUserSex());
        tvNick.setText(App.getInstance().getUserInfo().getUserName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker's result is handled; results for other request codes go to the
        // superclass alone.
        if (requestCode == PHOTO_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            // Only the first item is used, since the picker allows exactly one selection;
            // getCutPath gives the cropped copy, which exists because cropping is enabled.
            if (selectList.size() > 0) {
                filePath = selectList.get(0).getCutPath();
                // The image file is added under the form key "file".
                HttpParams httpParams = new HttpParams();
                httpParams.put("file", new File(filePath));

                // Sends the file to the attachment endpoint under the base address from the url
                // string resource and parses the reply as UploadData.
                OkGoBuilder.getInstance()
                        .Builder(this, true)
                        .url(getString(R.string.url) + "/attachment/upload")
                        .method(2)
                        .params(httpParams)
                        .cls(UploadData.class)
                        .callback(new Callback<UploadData>() {
                            @Override
                            public void onSuccess(UploadData data, int mRequestCode) {

                                // Only code 0 counts as success. The avatar is then redrawn from
                                // the uploaded copy's network URL, and that same URL goes to
                                // updateUser, so the user record changes only after the upload
                                // succeeded.
                                if (data.getCode() == 0) {
                                    //更新服务器
                                    Glide.with(UserSettingActivity.this)
                                            .load(data.getData().getNetwork())
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into(imgHeader);
                                    updateUser(data.getData().getNetwork());
                                }
                            }

                            @Override
                            public void onError(Throwable e, int mRequestCode) {

                            }
                        })
                        .build();
            }


        }
    }

    /**
     * Stores a new avatar URL on the user record by sending it, with the logged-in user's id, to
     * the editForApp endpoint; the reply is parsed as UploadData.
     */
    private void updateUser(String imageUrl) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("imageUrl", imageUrl, false);
        httpParams.put("id", App.getInstance().getLoginUserId(), false);
        OkGoBuilder.getInstance()
                .Builder(this, true)
                .url(getString(R.string.url) + "/user/editForApp")
                .method(2)
                .params(httpParams)
                .cls(UploadData.class)
                .callback(new Callback<UploadData>() {
                    @Override
                    public void onSuccess(UploadData data, int mRequestCode) {

                    }

                    @Override
                    public void onError(Throwable e, int mRequestCode) {

                    }
                })
                .build();
    }

    /**
     * Opens the image gallery for exactly one picture, saved as PNG and cropped to a 1:1 square,
     * with Glide drawing the thumbnails. The pick returns to onActivityResult under PHOTO_REQUEST.
     * Reach it through the dispatcher's permission check rather than calling it directly.
     */
    void takePhotoPermission() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageFormat(PictureMimeType.ofPNG())
                .enableCrop(true)
                .minSelectNum(1)
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PHOTO_REQUEST);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant result goes to the dispatcher, which either opens the gallery or shows the
        // settings dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        UserSettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showWhy(final PermissionRequest request) {
        // Called by the dispatcher when a rationale would normally be shown; here it asks again at
        // once, with no explanation.
        request.proceed();
    }


    void showDenied() {
        // Called after a denial when the system would still allow asking again.
        showRationaleDialog("拍照时需要开启访问相机权限,请前往设置中开启相机权限！");
    }

    //当存储权限勾选了不在询问
    void showAskAgain() {
        // Reached when the system will no longer show the request, so only the settings screen can
        // grant the permissions.
        showRationaleDialog("拍照时需要开启访问相机权限,请前往设置中开启相机权限！");
    }

    //弹出设置中授权dialog
    private void showRationaleDialog(String message) {
        // The dialog can't be dismissed by tapping outside it or pressing back. The positive
        // button opens this app's page in system settings, where permissions can be turned on; the
        // negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settingsIntent = new Intent();
                        // The settings screen is launched in its own task.
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The package URI picks this app's entry on the application details
                            // screen.
                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            settingsIntent.setAction(Intent.ACTION_VIEW);
                            settingsIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            settingsIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(settingsIntent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }


    @OnClick({R.id.ll_back, R.id.rel_header, R.id.rel_nick, R.id.rel_phone, R.id.rel_pwd, R.id.rel_sex})
    public void onViewClicked(View view) {
        // A fresh Bundle is built for each click. The row id picks the title and current value
        // passed as "title" and "info" to InputActivity together with UpdateUserInfoActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rel_header:
                //更换头像
                UserSettingActivityPermissionsDispatcher.takePhotoPermissionWithPermissionCheck(this);
                break;
            case R.id.rel_nick:
                bundle.putString("title", "昵称");
                bundle.putString("info", App.getInstance().getUserInfo().getUserName());
                InputActivity(UpdateUserInfoActivity.class, bundle);
                break;
            case R.id.rel_phone:
                bundle.putString("title", "电话");
                bundle.putString("info", App.getInstance().getUserInfo().getUserPhone());
                InputActivity(UpdateUserInfoActivity.class, bundle);
                break;
            case R.id.rel_pwd:
                bundle.putString("title", "密码");
                // The password row passes an empty value rather than any stored one.
                bundle.putString("info", "");
                InputActivity(UpdateUserInfoActivity.class, bundle);
                break;
            case R.id.rel_sex:

                bundle.putString("title", "性别");
                bundle.putString("info", App.getInstance().getUserInfo().getUserSex());

                InputActivity(UpdateUserInfoActivity.class, bundle);
                break;
        }
    }
}
