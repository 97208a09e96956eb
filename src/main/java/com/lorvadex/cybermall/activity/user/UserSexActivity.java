/*
 * Screen that lets the user choose man or woman and returns the choice to the caller. Tapping a
 * row calls setManIsSelect, which stores the code and moves the checked icon. The title bar's
 * confirm text sends the stored code back under the "SexSelect" extra with RESULT_OK, and the back
 * area just finishes.
 */
package com.lorvadex.cybermall.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class UserSexActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.iv_man)
    ImageView ivMan;
    @InjectView(R.id.ll_man)
    LinearLayout llMan;
    @InjectView(R.id.iv_woman)
    ImageView ivWoman;
    @InjectView(R.id.ll_woman)
    LinearLayout llWoman;
    /**
     * Starts at "1", so confirming without tapping a row returns "1".
     */
    private String sex = "1";   //1男0女
    private int SET_SEX = 2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_sex;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("性别");
        tvRight.setText("确定");
    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        llMan.setOnClickListener(this);
        llWoman.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                // No result is set here, so the caller receives Android's default cancelled
                // result.
                finish();
                break;
            case R.id.ll_man:
                setManIsSelect(true);
                break;
            case R.id.ll_woman:
                setManIsSelect(false);
                break;
            case R.id.tv_right:
                // The caller must read the extra named "SexSelect", which holds "1" or "0".
                Intent mIntent = new Intent();
                mIntent.putExtra("SexSelect", sex);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            default:
                break;
        }
    }

    //设置性别
    private void setManIsSelect(boolean isSelect) {
        // Both icons are cleared before one is checked, so after any tap a single icon shows, and
        // it matches sex. true gives "1" and the man icon; false gives "0" and the woman icon.
        ivMan.setImageResource(R.mipmap.check);
        ivWoman.setImageResource(R.mipmap.check);
        if (isSelect) {
            sex = "1";
            ivMan.setImageResource(R.mipmap.check_pre);
        } else {
            sex = "0";
            ivWoman.setImageResource(R.mipmap.check_pre);
        }
    }
}
