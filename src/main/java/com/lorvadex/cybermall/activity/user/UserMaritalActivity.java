/*
 * Screen that lets the user pick married or unmarried and returns the choice to the caller.
 * Tapping either option row calls setMarital, which stores the code and moves the checked icon.
 * Tapping the title bar's confirm text sends the stored code back under the "Marital" extra with
 * RESULT_OK, while the back area just finishes.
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

public class UserMaritalActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.iv_yh)
    ImageView ivYh;
    @InjectView(R.id.ll_yh)
    LinearLayout llYh;
    @InjectView(R.id.iv_wh)
    ImageView ivWh;
    @InjectView(R.id.ll_wh)
    LinearLayout llWh;
    /**
     * Starts at "1", so confirming without tapping either row still returns "1".
     */
    private String maritalStutas = "1";
    private int SET_mARITAL = 4;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_marital;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The confirm action lives in the title bar's right-hand text, which is set here and wired
        // up in initData.
        tvTitle.setText("婚姻状态");
        tvRight.setText("确定");
    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        llYh.setOnClickListener(this);
        llWh.setOnClickListener(this);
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
                // Finishing here sets no result, so the caller gets Android's default cancelled
                // result and the stored choice is dropped.
                finish();
                break;
            case R.id.ll_yh:
                setMarital("1");
                break;
            case R.id.ll_wh:
                setMarital("0");
                break;
            case R.id.tv_right:
                Intent mIntent = new Intent();
                mIntent.putExtra("Marital", maritalStutas);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            default:
                break;
        }
    }

    //婚姻状态：1:已婚， 0未婚
    private void setMarital(String marital) {
        maritalStutas = marital;
        // Both icons are reset to the unchecked image first, so for "0" or "1" exactly one ends up
        // checked. Any other code would be stored with neither icon checked.
        ivWh.setImageResource(R.mipmap.check);
        ivYh.setImageResource(R.mipmap.check);
        switch (marital) {
            case "0":
                ivWh.setImageResource(R.mipmap.check_pre);
                break;
            case "1":
                ivYh.setImageResource(R.mipmap.check_pre);
                break;
            default:
        }
    }
}
