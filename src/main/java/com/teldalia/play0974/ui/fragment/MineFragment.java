/*
 * Shows the user's "mine" page as a one-row list and refreshes the logged-in user's record from
 * the server. Each onResume runs initData, which starts a user fetch only when isLogin() is true
 * and then always rebuilds the list adapter. The adapter's click callback routes by view id to
 * other screens, and some routes call showLoginPop instead when no user is logged in. A successful
 * fetch clears the "userId" and "userInfo" keys in SPUtils and hands the returned id and user
 * object to the App singleton.
 */
package com.teldalia.play0974.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.FragmentMineBinding;
import com.teldalia.play0974.ui.activity.AboutUsActivity;
import com.teldalia.play0974.ui.activity.LikesActivity;
import com.teldalia.play0974.ui.activity.SettingActivity;
import com.teldalia.play0974.ui.activity.UserSettingActivity;
import com.teldalia.play0974.ui.activity.VipActivity;
import com.teldalia.play0974.ui.adapter.UserAdapter;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.bean.UserEntity;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    private RecyclerView recycleUser;
    FragmentMineBinding binding;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // initView reads fields from this binding, so it depends on this method having run first.
        binding = FragmentMineBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        recycleUser = binding.recycleUser;
        binding.tvTitle.setText(getString(R.string.mine));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Running initData here means every return to this fragment refetches the user and
        // rebuilds the list, not only the first creation.
        initData();
    }
    @Override
    protected void initData() {
        super.initData();
        // The request is asynchronous, so setUserInfo below runs right after it starts, not after
        // its reply arrives.
        if (isLogin()){
            doWork();
        }
        setUserInfo();
    }

    private void setUserInfo() {
        // The list holds exactly one entity with item type 0, so the adapter shows a single row.
        List<UserEntity> list = new ArrayList<>();
        UserEntity userEntity = new UserEntity();
        userEntity.setItemType(0);
        list.add(userEntity);
        UserAdapter userAdapter = new UserAdapter(list, mContext);
        // One column plus a span-size lookup that returns 1 gives each item the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycleUser.setLayoutManager(gridLayoutManager);
        userAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return 1;
            }
        });
        userAdapter.setOnItemClickListener(new UserAdapter.OnItemClickListener() {
            @Override
            public void click(View view) {
                // A fresh bundle is made per click; only the likes and collect routes put anything
                // in it.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.ll_likes:
                        // Login-gated routes show the login popup and return without opening a
                        // screen.
                        if (!isLogin()) {
                            showLoginPop();
                            return;
                        }
                        // LikesActivity is shared: type 0 opens it for likes, and the collect
                        // route below sends type 1.
                        bundle.putInt("type", 0);
                        InputActivity(LikesActivity.class, bundle);
                        break;
                    case R.id.img_setting:
                        // Settings, about-us and VIP routes open with no login check and a null
                        // bundle.
                        InputActivity(SettingActivity.class, null);
                        break;
                    case R.id.rel_about_us:
                        InputActivity(AboutUsActivity.class, null);
                        break;
                    case R.id.tv_user:
                        // For this view a logged-in click only passes the check and then leaves
                        // the switch.
                        if (!isLogin()) {
                            showLoginPop();
                            return;
                        }
                        break;
                    case R.id.ll_collect:
                        if (!isLogin()) {
                            showLoginPop();
                            return;
                        } else {
                            bundle.putInt("type", 1);
                            InputActivity(LikesActivity.class, bundle);
                        }
                        break;
                    case R.id.relativeLayout:
                        InputActivity(VipActivity.class,null);
                        break;
                    case R.id.imageView4:
                        if (!isLogin()) {
                            showLoginPop();
                            return;
                        }else {
                            InputActivity(UserSettingActivity.class,null);
                        }
                        break;
                }

            }
        });
        // A new adapter is attached on every call, replacing the previous one.
        recycleUser.setAdapter(userAdapter);
    }
    private void doWork(){
        HttpParams params=new HttpParams();
        // The request is keyed by the id currently held by the App singleton.
        params.put("id", App.getInstance().getLoginUserId(),false);
        OkGoBuilder.getInstance()
                .Builder(mContext,false)
                .url( getString(R.string.url)+"/user/getUserByIdForApp")
                .method(2)
                .params(params)
                .cls(LoginBean.class)
                .callback(new Callback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data, int code) {
                        // Only a reply code of 0 updates the stored user; any other code leaves it
                        // as it was.
                        if (data.getCode()==0){

                            // Both keys are removed before the App setters receive the new id and
                            // user object.
                            SPUtils.remove(mContext,"userId");
                            SPUtils.remove(mContext,"userInfo");
                            App.getInstance().setUserId(data.getData().getId());
                            App.getInstance().setUserInfo(data.getData());
                        }
                    }

                    // Request failures are ignored, so the previously stored user stays in place.
                    @Override
                    public void onError(Throwable throwable, int code) {

                    }
                })
                .build();
    }

}
