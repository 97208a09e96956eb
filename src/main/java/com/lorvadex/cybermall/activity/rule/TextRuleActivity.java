/*
 * Lists the rule entries of a crowdfunding project, which arrive as a JSON string, or shows an
 * empty notice when there are none. initData reads the projRuleList extra and parses it with Gson
 * into ProjRuleListBean objects. It then hands them to a TextRuleAdapter on a vertical
 * RecyclerView. llContainer is given to the base class as its loading target view.
 */
package com.lorvadex.cybermall.activity.rule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.CrowdFundingDetailBean;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

import java.util.List;

/**
 * 文字图文规则界面
 */
public class TextRuleActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_text_rule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("众筹规则");
    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        // The caller must pass the list as a JSON array string under projRuleList; getExtras()
        // must be non-null or this line throws.
        String projRuleList=getIntent().getExtras().getString("projRuleList","");
        Gson gson=new Gson();
        // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
        // ProjRuleListBean objects rather than generic maps.
        List<CrowdFundingDetailBean.DataBean.ProjRuleListBean> list =gson.fromJson(projRuleList,
                new TypeToken<List<CrowdFundingDetailBean.DataBean.ProjRuleListBean>>(){}.getType());
        // A null result and an empty array both reach the empty notice; for example, "[]" parses
        // to a list of size 0.
        if(list!=null&&list.size()>0){
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            TextRuleAdapter adapter=new TextRuleAdapter(list);
            recyclerView.setAdapter(adapter);
        }else{
            showEmpty("亲，没有特殊规则！",R.mipmap.empty_message,"",null);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // llContainer, not the whole window, is the view the base class gets for its loading
        // display.
        return llContainer;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
