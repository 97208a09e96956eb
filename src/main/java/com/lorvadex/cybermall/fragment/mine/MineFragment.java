/*
 * Shows the account page: a login header, four counters, order shortcuts with two badge dots, and
 * links to other account screens. On initData and on every onResume it reads the persisted isLogin
 * flag. When the user is logged in, it asks MinePresenter for customer info and two order checks,
 * whose results come back through the IMine methods to fill the nickname, level, avatar and
 * badges. Every tap goes through one onClick: logged-out users are sent to LoginActivity whatever
 * they tapped, while logged-in users get the screen for that view, with order shortcuts opening
 * AllOrderActivity filtered by an orderStat string.
 */
package com.lorvadex.cybermall.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.card_eat.CardEatActivity;
import com.lorvadex.cybermall.activity.card_oil.CardOilActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_mine.ExchangeMineActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.mineCrowdFunding.MineCrowdFundingActivity;
import com.lorvadex.cybermall.activity.my_jf.MyJfActivity;
import com.lorvadex.cybermall.activity.my_money.MyMoneyActivity;
import com.lorvadex.cybermall.activity.my_yhj.MyYhjActivity;
import com.lorvadex.cybermall.activity.my_yy.MyYyActivity;
import com.lorvadex.cybermall.activity.order.AllOrderActivity;
import com.lorvadex.cybermall.activity.setting.SettingActivity;
import com.lorvadex.cybermall.activity.user.UserActivity;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.bean.GetCustInfoBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements View.OnClickListener, IMine{
    @InjectView(R.id.ll_login_head)
    LinearLayout llLoginHead;
    @InjectView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @InjectView(R.id.ll_dzf)
    LinearLayout llDzf;
    @InjectView(R.id.rl_dzf)
    RelativeLayout rlDzf;
    @InjectView(R.id.ll_dzt)
    LinearLayout llDzt;
    @InjectView(R.id.ll_dpj)
    LinearLayout llDpj;
    @InjectView(R.id.ll_tkz)
    LinearLayout llTkz;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.ll_jf)
    LinearLayout llJf;
    @InjectView(R.id.ll_yhj)
    LinearLayout llYhj;
    @InjectView(R.id.ll_jyk)
    LinearLayout llJyk;
    @InjectView(R.id.ll_fk)
    LinearLayout llFk;
    @InjectView(R.id.ll_zc)
    LinearLayout llZc;
    @InjectView(R.id.ll_seeting)
    LinearLayout llSeeting;
    @InjectView(R.id.ll_login)
    LinearLayout llLogin;
    @InjectView(R.id.tv_no_login)
    TextView tvNoLogin;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.tv_authLevel)
    TextView tvAuthLevel;
    @InjectView(R.id.iv_head)
    CircleImageView ivHead;
    @InjectView(R.id.ll_yy)
    LinearLayout llYy;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_oil_num)
    TextView tvOilNum;
    @InjectView(R.id.tv_jf_num)
    TextView tvJfNum;
    @InjectView(R.id.tv_dzf_redpoint)
    TextView tvDzfRedpoint;
    @InjectView(R.id.tv_yhj_num)
    TextView tvYhjNum;
    @InjectView(R.id.ll_exchange)
    LinearLayout llExchange;
    @InjectView(R.id.tv_dzt_redpoint)
    TextView tvDztRedpoint;
    @InjectView(R.id.rl_dzt)
    RelativeLayout rlDzt;

    /**
     * Cached copy of the "isLogin" SharedPreferences flag, refreshed in initData and onResume and
     * read by setLogin and onClick, so a login stored elsewhere takes effect once this fragment
     * resumes.
     */
    private boolean isLogin;
    /**
     * Created once in initData with this fragment as its IMine; setLogin calls it, so it must
     * exist before setLogin runs.
     */
    private MinePresenter presenter;
    /**
     * Inflates fragment_mine with no parent, keeps it in the inherited view field and also returns
     * it.
     */
    @Override
    public View initView() {
        view = View.inflate(UIUtils.getContext(),R.layout.fragment_mine,null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Order matters here. The presenter is built before setLogin uses it, and setClick
     * dereferences the injected fields, so they must already be bound.
     */
    @Override
    public void initData() {
        isLogin = SharePreferHelper.getBooleanValues("isLogin",false);
        presenter = new MinePresenter(this);
        setClick();
        setLogin();
    }
    /**
     * Switches the header and counters between the two states. When logged in, it fires three
     * independent requests whose results arrive later through showCustInfo, isHaveDzfOeder and
     * isHaveDztOrder, then shows zero placeholders; showCustInfo does not touch the four counters,
     * so they keep these zeros. When logged out, it hides the user block, shows the no-login text
     * and puts "--" in every counter. The badge dots are not changed here.
     */
    private void setLogin() {
        if (isLogin){
            presenter.getUserMsg();
            presenter.getMyOrder();
            presenter.getMyOrderDzt();
            llLogin.setVisibility(View.VISIBLE);
            tvNoLogin.setVisibility(View.GONE);
            tvMoney.setText("¥0.00");
            tvOilNum.setText("0");
            tvJfNum.setText("0");
            tvYhjNum.setText("0");
        }else{
            llLogin.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
            tvMoney.setText("--");
            tvOilNum.setText("--");
            tvJfNum.setText("--");
            tvYhjNum.setText("--");
        }
    }
    /**
     * Re-reads the flag and runs setLogin again, so the three requests are repeated each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLogin = SharePreferHelper.getBooleanValues("isLogin",false);
        setLogin();
    }

    /**
     * Registers this fragment as the listener for fifteen views; rlDzf and rlDzt are registered
     * instead of llDzf and llDzt.
     */
    private void setClick() {
        llLoginHead.setOnClickListener(this);
        llAllOrder.setOnClickListener(this);
        rlDzf.setOnClickListener(this);
        rlDzt.setOnClickListener(this);
        llDpj.setOnClickListener(this);
        llTkz.setOnClickListener(this);
        llMoney.setOnClickListener(this);
        llJf.setOnClickListener(this);
        llYhj.setOnClickListener(this);
        llJyk.setOnClickListener(this);
        llFk.setOnClickListener(this);
        llZc.setOnClickListener(this);
        llSeeting.setOnClickListener(this);
        llYy.setOnClickListener(this);
        llExchange.setOnClickListener(this);
    }

    @Override
    public View getRootView() {
        return null;
    }

    /**
     * The login check comes first, so while isLogin is false every registered view opens
     * LoginActivity. IDs not listed in the switch do nothing.
     */
    @Override
    public void onClick(View view) {
        if (!isLogin){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else{
            // One AllOrderActivity intent and bundle are built up front but only launched by the
            // order cases. Those cases differ only in the orderStat extra: "ALL" for the full
            // list, or a status code string. For example, tapping rl_dzf sends "0", the same value
            // getMyOrder queries to decide tvDzfRedpoint.
            Intent intent = new Intent(getActivity(),AllOrderActivity.class);
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.ll_yhj:
                    startActivity(new Intent(getActivity(), MyYhjActivity.class));
                    break;
                case R.id.ll_login_head:
                    startActivity(new Intent(getActivity(), UserActivity.class));
                    break;
                case R.id.ll_all_order:
                    bundle.clear();
                    bundle.putString("orderStat","ALL");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.rl_dzf:
                    bundle.clear();
                    bundle.putString("orderStat","0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.rl_dzt:
                    bundle.clear();
                    bundle.putString("orderStat","1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.ll_dpj:
                    bundle.clear();
                    bundle.putString("orderStat","3");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.ll_tkz:
                    bundle.clear();
                    bundle.putString("orderStat","5");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.ll_money:
                    startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                    break;
                case R.id.ll_yy:
                    startActivity(new Intent(getActivity(), MyYyActivity.class));
                    break;
                case R.id.ll_jf:
                    startActivity(new Intent(getActivity(), MyJfActivity.class));
                    break;
                case R.id.ll_jyk:
                    startActivity(new Intent(getActivity(), CardOilActivity.class));
                    break;
                case R.id.ll_fk:
                    startActivity(new Intent(getActivity(),CardEatActivity.class));
                    break;
                case R.id.ll_zc:
                    Intent intentcf = new Intent(getActivity(),MineCrowdFundingActivity.class);
                    startActivity(intentcf);
                    break;
                case R.id.ll_exchange:
                    Intent intentex = new Intent(getActivity(),ExchangeMineActivity.class);
                    startActivity(intentex);
                    break;
                case R.id.ll_seeting:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        }
    }

    /**
     * Expects a non-null data bean, since every field is read from it without a check. A null
     * nickname falls back to a generic member greeting. authLevel "1", "2" and "3" map to the
     * ordinary, silver and gold member labels, and null maps to ordinary. Any other value leaves
     * tvAuthLevel with its previous text.
     */
    @Override
    public void showCustInfo(GetCustInfoBean.DataBean data) {
        if (data.getNickName()!=null) {
            tvNickname.setText(data.getNickName());
        }else{
            tvNickname.setText("尊敬的会员");
        }
        if (data.getAuthLevel()!=null) {
            switch (data.getAuthLevel()) {
                case "1":
                    tvAuthLevel.setText("普通会员");
                    break;
                case "2":
                    tvAuthLevel.setText("银卡会员");
                    break;
                case "3":
                    tvAuthLevel.setText("金卡会员");
                    break;
            }
        }else{
            tvAuthLevel.setText("普通会员");
        }
        // With no image path the avatar is left unchanged; otherwise Glide loads the URL built by
        // MyUtils.getImageUrl and shows R.mipmap.head if loading fails.
        if (data.getAmPath() != null){
            Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(data.getAmPath()))
                    .error(R.mipmap.head).into(ivHead);
        }
    }

    /**
     * Shows the tvDzfRedpoint dot when an order with orderStat "0" was found; otherwise it hides
     * it with GONE, so it takes no layout space.
     */
    @Override
    public void isHaveDzfOeder(boolean isHave) {
        tvDzfRedpoint.setVisibility(isHave? View.VISIBLE:View.GONE);
    }

    /**
     * Same as isHaveDzfOeder for tvDztRedpoint, driven by the orderStat "1" query.
     */
    @Override
    public void isHaveDztOrder(boolean isHave) {
        tvDztRedpoint.setVisibility(isHave? View.VISIBLE:View.GONE);
    }
}
