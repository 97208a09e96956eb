/*
 * Points screen that sets its header texts, shows an empty-record message and closes when the left
 * header area is tapped. It has no presenter and loads no data, so initData shows the empty state
 * every time.
 */
package com.lorvadex.cybermall.activity.my_jf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class MyJfActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_jf)
    TextView tvJf;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Both header texts are set in code; the layout supplies only the views.
        tvTitle.setText("我的积分");
        tvRight.setText("积分规则");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_jf;
    }

    @Override
    protected View getLoadingTargetView() {
        // llContainer is the view handed to BaseActivity as its loading target.
        return llContainer;
    }

    @Override
    public void initData() {
        // The empty state is shown before the listeners are registered. Both header views then
        // route taps to onClick below.
        showEmpty("亲，没有交易记录哦",R.mipmap.empty_order,"",null);
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View view) {
        // Only ll_left is matched, and it finishes the screen. Any other id, including the right
        // text's, falls through with no action.
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
