/*
 * A screen with two share buttons that call WXApiHelper's image share, one for friends and one for
 * the timeline. initData shows the login popup to users who are not logged in. The click handler
 * itself does not check login.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.utils.WXApiHelper;

public class ShareFragment extends BaseFragment {
    public ShareFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_share;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void initData() {
        super.initData();
        if (!isLogin()) {
            showLoginPop();
        }
    }

    @OnClick({R.id.ll_share_friends, R.id.ll_share_moments})
    public void onClick(View v) {
        // The binding class sends both rows here. Any other view id does nothing.
        switch (v.getId()) {
            case R.id.ll_share_friends:
                WXApiHelper.get().doShareImageToWeChat();
                break;
            case R.id.ll_share_moments:
                WXApiHelper.get().doShareImageToTimeline();
                break;
            default:
                break;
        }
    }
}
