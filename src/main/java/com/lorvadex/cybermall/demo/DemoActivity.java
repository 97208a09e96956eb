/*
 * Screen that shows a MyListView filled by a DemoAdapter. initView looks up the list, turns off
 * its focusability and attaches the adapter, while the data, presenter and network callbacks do
 * nothing.
 */
package com.lorvadex.cybermall.demo;

import android.view.View;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.view.MyListView;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class DemoActivity extends BaseActivity {

    private MyListView lv;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_demo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        lv = (MyListView) findViewById(R.id.lv);
        // Stops the list from taking focus, so it does not grab focus when the screen opens.
        lv.setFocusable(false);
        DemoAdapter adapter = new DemoAdapter();
        lv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
