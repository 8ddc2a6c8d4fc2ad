// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener): told when the user pulls
// the content down from its top.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
