// Stand-in for the SmartRefreshLayout library's OnRefreshLoadmoreListener: both pulls in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
