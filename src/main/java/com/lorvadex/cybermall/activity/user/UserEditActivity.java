/*
 * Screen that edits one text profile value, chosen by the "editType" extra, and hands it back to
 * the calling screen as a result. initPresenter fills the title, rule text and hint for type "1"
 * (nickname), "2" (real name) and "3" (email). initView recolours the confirm button as the text
 * changes, and initData wires the back area and the confirm button to onClick. On confirm, the
 * trimmed text and the same editType go back with RESULT_OK, so the caller can tell which field
 * the value belongs to.
 */
package com.lorvadex.cybermall.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class UserEditActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.et)
    EditText et;
    @InjectView(R.id.tv_rule)
    TextView tvRule;
    @InjectView(R.id.tv_sure)
    TextView tvSure;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Kept from the launching intent so it can be returned together with the edited value.
     */
    private String editType;
    private int SET_STR = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_edit;
    }

    @Override
    public void initPresenter() {
        // A missing key yields "", which falls to the default case and leaves the layout's own
        // texts in place. This method writes to the injected views, so they must be bound before
        // it runs.
        editType = getIntent().getExtras().getString("editType", "");
        switch (editType) {
            case "1":
                tvTitle.setText("修改昵称");
                tvRule.setText("用户昵称规则：可使用中文、大写字母、小写字母、数字、下划线及其组合");
                et.setHint("请填写您的昵称");
                break;
            case "2":
                tvTitle.setText("真实姓名");
                tvRule.setText("真实姓名规则：可使用中文、大写字母、小写字母，不包含数字或字符");
                et.setHint("请填写您的真实姓名");
                break;
            case "3":
                tvTitle.setText("邮箱");
                tvRule.setText("提示：请填写正确的邮箱地址，邮箱设置后可修改");
                et.setHint("请填写您的邮箱地址");
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Because of the trim, whitespace-only input such as "   " counts as empty and
                // gets the #999999 background, while any other text gets #f26c18. The colour is
                // only visual, since onClick checks for emptiness again.
                String s = charSequence.toString().trim();
                if (TextUtils.isEmpty(s)) {
                    tvSure.setBackgroundColor(Color.parseColor("#999999"));
                } else {
                    tvSure.setBackgroundColor(Color.parseColor("#f26c18"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        tvSure.setOnClickListener(this);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Finishing without setResult leaves the caller with Android's default cancelled
                // result.
                finish();
                break;
            case R.id.tv_sure:
                String s = et.getText().toString().trim();
                // Empty or whitespace-only input keeps the screen open and sets no result.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("editType", editType);
                bundle.putString("editMsg", s);
                Intent mIntent = new Intent();
                mIntent.putExtras(bundle);
                setResult(RESULT_OK, mIntent);
                finish();
                break;

            default:
                break;
        }
    }
}
