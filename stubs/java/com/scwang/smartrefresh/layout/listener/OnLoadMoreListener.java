// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener): told when the user pulls
// the content up past its end.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
