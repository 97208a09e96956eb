/*
 * Lets the user pick one of six options and return the chosen code to the calling screen. initData
 * registers this activity as the click listener for each row container and both header controls.
 * onClick sends a row tap to setDegree, which stores the code in myDegree and redraws the six
 * check icons so only the chosen row shows the selected image. The right-hand text returns
 * myDegree as the "Degree" extra with RESULT_OK, and the left container closes the screen without
 * a result. initView and initData rely on the injected view fields already being set.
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

public class UserStudyActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.iv_gz)
    ImageView ivGz;
    @InjectView(R.id.ll_gz)
    LinearLayout llGz;
    @InjectView(R.id.iv_dz)
    ImageView ivDz;
    @InjectView(R.id.ll_dz)
    LinearLayout llDz;
    @InjectView(R.id.iv_bk)
    ImageView ivBk;
    @InjectView(R.id.ll_bk)
    LinearLayout llBk;
    @InjectView(R.id.iv_ss)
    ImageView ivSs;
    @InjectView(R.id.ll_ss)
    LinearLayout llSs;
    @InjectView(R.id.iv_bs)
    ImageView ivBs;
    @InjectView(R.id.ll_bs)
    LinearLayout llBs;
    @InjectView(R.id.iv_other)
    ImageView ivOther;
    @InjectView(R.id.ll_other)
    LinearLayout llOther;

    /**
     * This is the code returned on confirm. It starts as "4", so confirming without tapping a row
     * returns the same code the ll_bk row sets. setDegree is not called at start, so the icons
     * keep their layout state until the first tap.
     */
    private String myDegree="4";
    private int SET_DEGREE=3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_study;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Sets the header title and the confirm label on the right-hand text view.
        tvTitle.setText("学历");
        tvRight.setText("确定");
    }

    @Override
    public void initData() {
        // All these views share one listener, and onClick tells them apart by view id.
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        llGz.setOnClickListener(this);
        llDz.setOnClickListener(this);
        llBk.setOnClickListener(this);
        llSs.setOnClickListener(this);
        llBs.setOnClickListener(this);
        llOther.setOnClickListener(this);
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

    /**
     * A click from any view id not listed falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                // setResult comes before finish so the result is attached when this activity
                // closes.
                mIntent = new Intent();
                mIntent.putExtra("Degree", myDegree);
                setResult(RESULT_OK,mIntent);
                finish();
                break;
            case R.id.ll_gz:
                setDegree("2");
                break;
            case R.id.ll_dz:
                setDegree("3");
                break;
            case R.id.ll_bk:
                setDegree("4");
                break;
            case R.id.ll_ss:
                setDegree("5");
                break;
            case R.id.ll_bs:
                setDegree("6");
                break;
            case R.id.ll_other:
                setDegree("9");
                break;
        }
    }

    /**
     * Resets all six icons to the unchecked image first, then marks one. Example: setDegree("5")
     * stores "5", clears every icon, and then sets ivSs to check_pre. A code outside the six cases
     * would be stored but leave every icon unchecked.
     */
    private void setDegree(String degree) {
        myDegree=degree;
        ivGz.setImageResource(R.mipmap.check);
        ivDz.setImageResource(R.mipmap.check);
        ivBk.setImageResource(R.mipmap.check);
        ivSs.setImageResource(R.mipmap.check);
        ivBs.setImageResource(R.mipmap.check);
        ivOther.setImageResource(R.mipmap.check);
        switch (degree) {
            case "2":
                ivGz.setImageResource(R.mipmap.check_pre);
                break;
            case "3":
                ivDz.setImageResource(R.mipmap.check_pre);
                break;
            case "4":
                ivBk.setImageResource(R.mipmap.check_pre);
                break;
            case "5":
                ivSs.setImageResource(R.mipmap.check_pre);
                break;
            case "6":
                ivBs.setImageResource(R.mipmap.check_pre);
                break;
            case "9":
                ivOther.setImageResource(R.mipmap.check_pre);
                break;
        }
    }
}
