/*
 * Hosts the home screen: a ViewPager of pages with matching tabs, plus header and share buttons.
 * initView connects the adapter and tabs. initData then fetches the video types from
 * /videoType/forApp and passes them to the adapter, which supplies the pages. The header button
 * opens UserActivity. The share button shows the share popup to logged-in users and the login
 * popup to everyone else.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.FragmentHomeBinding;
import com.teldalia.play0974.ui.activity.UserActivity;
import com.teldalia.play0974.ui.adapter.HomeFragmentAdapter;
import com.teldalia.play0974.ui.base.BaseEntity;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.VideoTListBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    FragmentHomeBinding binding;
    private HomeFragmentAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView imgHeader;
    private ImageView imgShare;

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentHomeBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The child fragment manager is used because the pages are nested inside this fragment.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and
        // the others stop at STARTED.
        adapter = new HomeFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mContext);
        viewPager = binding.viewPager;
        tabLayout = binding.tabs;
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // The tabs follow the adapter's pages and titles, so they fill in once setList gives the
        // adapter its data.
        tabLayout.setupWithViewPager(viewPager);

        imgHeader = binding.imgHeader;
        imgShare = binding.ivShare;
        imgHeader.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        HttpParams httpParams = new HttpParams();
        // Sends an empty parameter set and passes true to Builder.
        OkGoBuilder.getInstance()
                .Builder(mContext, true)
                .url(getString(R.string.url) + "/videoType/forApp")
                .method(1)
                .params(httpParams)
                .cls(VideoTListBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity bean, int index) {
                        // The callback is typed BaseEntity, so the instanceof check guards the
                        // cast. Only code 0 updates the adapter, and a failure leaves the pager as
                        // it was.
                        if (bean instanceof VideoTListBean) {
                            if (bean.getCode() == 0) {
                                adapter.setList(((VideoTListBean) bean).getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error, int index) {
                    }
                }).build();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header:
                InputActivity(UserActivity.class, null);
                break;
            case R.id.iv_share:
                if (isLogin()) {
                    showSharePop();
                } else {
                    showLoginPop();
                }
                break;
        }
    }
}
