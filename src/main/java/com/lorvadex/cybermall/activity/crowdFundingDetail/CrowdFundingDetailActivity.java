/*
 * Shows one crowd-funding project and lets a logged-in user choose a quantity and join it. The
 * presenter, created in initPresenter, fetches the detail and the participation list and calls
 * back into showDetail and showCfAttentionPeople. showDetail fills the texts, progress bar, banner
 * and countdown and then lifts the loading overlay. All clicks go through one onClick switch: plus
 * and minus edit the quantity field, clamped to the presenter's minimum. The confirm button is
 * throttled to one accepted tap per three seconds and sends the bet; a successful bet opens the
 * payment screen. The countdown timer is kept in a field so onDestroy can cancel it.
 */
package com.lorvadex.cybermall.activity.crowdFundingDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.CrowdFundingPay.CrowdFundingPayActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.rule.TextRuleActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.CrowdFundingDetailBean;
import com.lorvadex.cybermall.bean.ProjBetListBean;
import com.lorvadex.cybermall.utils.CustomCountDownTimer;
import com.lorvadex.cybermall.utils.GlideImageLoader;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.utils.Utils;
import com.lorvadex.cybermall.view.MyListView;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrowdFundingDetailActivity extends BaseActivity implements ICrowdFunding, View.OnClickListener {

    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.tv_cf_name)
    TextView tvCfName;
    @InjectView(R.id.tv_cf_num)
    TextView tvCfNum;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.tv_cf_price)
    TextView tvCfPrice;
    @InjectView(R.id.tv_cf_already_num)
    TextView tvCfAlreadyNum;
    @InjectView(R.id.tv_cf_already_person_num)
    TextView tvCfAlreadyPersonNum;
    @InjectView(R.id.ll_cf_rule)
    LinearLayout llCfRule;
    @InjectView(R.id.tv_take_park_in)
    TextView tvTakeParkIn;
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
    @InjectView(R.id.lv)
    MyListView lv;
    @InjectView(R.id.ScrollView)
    ScrollView ScrollView;
    @InjectView(R.id.tv_remove)
    TextView tvRemove;
    @InjectView(R.id.et_num)
    EditText etNum;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.tv_sure)
    TextView tvSure;
    @InjectView(R.id.ll_cf_cubmit)
    LinearLayout llCfCubmit;
    @InjectView(R.id.tv_min_take)
    TextView tvMinTake;

    /**
     * Replaced by a new adapter each time the participation list arrives.
     */
    private CrowdFundingParticipationRecordAdapter adapter;
    private CrowdFundingDetailPresenter presenter;
    private List<String> imgList = new ArrayList<>();
    /**
     * Scratch copies of the quantity field's text and its parsed, clamped value, shared by the
     * plus, minus and confirm branches of onClick; nothing reads them between clicks.
     */
    private String cfNum;
    private int newNum;
    @InjectView(R.id.tv_time_day)
    TextView tvTimeDay;
    @InjectView(R.id.tv_time_hour)
    TextView tvTimeHour;
    @InjectView(R.id.tv_time_minute)
    TextView tvTimeMinute;
    @InjectView(R.id.tv_time_second)
    TextView tvTimeSecond;
    @InjectView(R.id.ll_countdown_time)
    LinearLayout llCountdownTime;
    /**
     * Time of the last confirm tap that passed the throttle, in epoch milliseconds. Starting at 0
     * lets the first tap through, since the current time is far more than 3000 ms past it.
     */
    private long startClickDate = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cf_detail;
    }


    /**
     * getBundle stores the project id and starts the detail request; only then does
     * getAttentionPeopleList post that id for the participation list. Swapping these two calls
     * would post the list request before the id is set.
     */
    @Override
    public void initPresenter() {
        presenter = new CrowdFundingDetailPresenter(this);
        presenter.getBundle(getIntent().getExtras());
        presenter.getAttentionPeopleList();
    }

    @Override
    public void initView() {
        // Only showDetail hides this overlay; a failed load puts the error layout in its place.
        showLoading("");
        llRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("项目详情");
        // ScrollView here is the injected field, not the widget class: a variable takes precedence
        // over a type of the same name. This call scrolls the page content to its top.
        ScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void initData() {
        // One listener, this activity, serves every clickable view and tells them apart by id in
        // onClick.
        llLeft.setOnClickListener(this);
        tvTakeParkIn.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvRemove.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        llCfRule.setOnClickListener(this);
    }

    /**
     * Hands the scroll view holding the page content to the base class as the target of its
     * loading and error states.
     */
    @Override
    protected View getLoadingTargetView() {
        return ScrollView;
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
                finish();
                break;
            case R.id.ll_cf_rule:
                readyGo(TextRuleActivity.class, presenter.getRuleBundle());
                break;
            case R.id.tv_take_park_in:
                // Login state comes from the isLogin preference flag, read on each tap. If the
                // flag is absent the user counts as logged out and is sent to the login screen,
                // and the quantity panel stays hidden.
                boolean isLogin = SharePreferHelper.getBooleanValues("isLogin", false);
                if (isLogin) {
                    // When logged in, the join button gives way to the quantity panel; nothing in
                    // this class shows the join button again.
                    tvTakeParkIn.setVisibility(View.GONE);
                    llCfCubmit.setVisibility(View.VISIBLE);
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            case R.id.tv_remove:
                cfNum = etNum.getText().toString().trim();
                // Example with a minimum of 3: a field of 5 becomes 4. A field of 3 becomes 2,
                // which fixNum raises back to 3 with a toast. An empty field parses as 0, becomes
                // -1 and is also raised to 3.
                newNum = toNum(cfNum) - 1;
                newNum = fixNum(newNum);
                etNum.setText(String.valueOf(newNum));
                break;
            case R.id.tv_add:
                cfNum = etNum.getText().toString().trim();
                // There is no upper bound. Example with a minimum of 3: a field of 4 becomes 5,
                // while an empty field gives 1, which fixNum raises to 3.
                newNum = toNum(cfNum) + 1;
                newNum = fixNum(newNum);
                etNum.setText(String.valueOf(newNum));
                break;
            case R.id.tv_sure:
                // A tap within 3000 ms of the last accepted one only shows a toast and leaves
                // startClickDate unchanged, so rapid taps cannot stretch the wait.
                if (System.currentTimeMillis() - startClickDate < 3000) {
                    ToastUtils.showToast("亲，您的操作太频繁了哦~");
                    return;
                }
                // The time is recorded before the minimum check, so a tap rejected for being under
                // the minimum also starts a new three-second window.
                startClickDate = System.currentTimeMillis();
                cfNum = etNum.getText().toString().trim();
                int minNum = presenter.getCFMinNum();
                int sureNum = toNum(cfNum);
                // Example: with a minimum of 5 and a field of 2, the field is set to 5 and the
                // minimum is shown, and no request is sent. Before the detail has loaded the
                // minimum is 0, so only a negative entry is caught.
                if (sureNum < minNum) {
                    etNum.setText(String.valueOf(minNum));
                    ToastUtils.showToast("该项目最低参与次数为：" + minNum);
                    return;
                }
                // The trimmed text is sent as typed, not the parsed number.
                presenter.takeProjBet(cfNum);
                break;
        }
    }

    /** The field's quantity; an empty field, or text that is no int, counts as 0. */
    private int toNum(String cfNum) {
        try {
            // Text outside the int range also throws NumberFormatException and so gives 0.
            return Integer.valueOf(cfNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Raises a value below the presenter's minimum to that minimum and shows a toast; values at or
     * above it pass unchanged. The minimum is read on each call, so it is 0 until the detail has
     * loaded.
     */
    private int fixNum(int newNum) {
        int minNum = presenter.getCFMinNum();
        if (newNum < minNum) {
            newNum = minNum;
            ToastUtils.showToast("参与众筹数量不能小于" + minNum);
        }
        return newNum;
    }

    @Override
    public void showDetail(CrowdFundingDetailBean.DataBean data) {
        tvCfName.setText(data.getProjName());
        tvCfNum.setText(data.getProjTotalAmt() + "升");
        // Both values are cast to int, dropping any fraction. Example: 250 taken of a 1000 total
        // fills a quarter of the bar.
        progressbar.setMax((int) data.getProjTotalAmt());
        progressbar.setProgress((int) data.getAllProjBet());
        tvCfPrice.setText(data.getPrice() + "元/升");
        tvCfAlreadyNum.setText(data.getAllProjBet() + "升");
        tvCfAlreadyPersonNum.setText(data.getAllProjBetNum() + "人次");
        // The quantity field starts at the project's minimum, which plus and minus never go below
        // once the detail is loaded.
        etNum.setText(String.valueOf((int) data.getProjMinQuantity()));
        tvMinTake.setText(Utils.killling(data.getProjMinQuantity()) + "升");
        setBanner(data);
        // The surplus value is passed straight through as the countdown length in milliseconds.
        setCountDown(data.getSurplusDate());
        // Runs last, after the banner and the timer have been started.
        hideLoading();
    }

    /**
     * The current time is only logged; the argument is used as the countdown length, not as a
     * point in time. Above one day (86,400,000 ms) the timer ticks each minute, while showData
     * shows only whole days. At one day or less it ticks every 10 ms.
     */
    private void setCountDown(long projEnddate) {
        Date dt = new Date();
        long time = dt.getTime();
        LogUtils.e("当前时间：" + time);
        LogUtils.e("结束时间：" + projEnddate);
        long countDownTime = projEnddate;
        long countDownInterval = 0;
        if (countDownTime > 1000 * 60 * 60 * 24) {
            countDownInterval = 1000 * 60;
        } else {
            countDownInterval = 10;
        }
        mCustomCountDownTimer = new CustomCountDownTimer(countDownTime, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                showData(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showCountDownFinish();
            }
        };
        mCustomCountDownTimer.start();

    }

    /**
     * The day text view doubles as the ended label, so it is shown while the hour-minute-second
     * block is hidden.
     */
    private void showCountDownFinish() {
        llCountdownTime.setVisibility(View.GONE);
        tvTimeDay.setVisibility(View.VISIBLE);
        tvTimeDay.setText("已结束");
    }

    private void showData(long ms) {
        // Example: 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds, but with a whole
        // day left only the day count is shown. 3,723,000 ms gives 0 days and shows 01, 02 and 03.
        int day = (int) (ms / (1000 * 60 * 60 * 24));
        int hour = (int) (ms % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int minute = (int) (ms % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (ms % (1000 * 60) / (1000));
        if (day > 0) {
            llCountdownTime.setVisibility(View.GONE);
            tvTimeDay.setVisibility(View.VISIBLE);
            tvTimeDay.setText(day + "天");
        } else {
            llCountdownTime.setVisibility(View.VISIBLE);
            tvTimeDay.setVisibility(View.GONE);
            // Values 0 to 9 get a leading zero so each part shows two digits; hour is at most 23
            // because of the modulo above.
            String hourStr = hour / 10 == 0 ? "0" + String.valueOf(hour) : String.valueOf(hour);
            String minuteStr = minute / 10 == 0 ? "0" + String.valueOf(minute) : String.valueOf(minute);
            String secondStr = second / 10 == 0 ? "0" + String.valueOf(second) : String.valueOf(second);
            tvTimeHour.setText(hourStr);
            tvTimeMinute.setText(minuteStr);
            tvTimeSecond.setText(secondStr);
        }
    }

    /**
     * Kept so onDestroy can cancel it; each setCountDown call replaces it with a new timer.
     */
    private CustomCountDownTimer mCustomCountDownTimer;

    @Override
    protected void onDestroy() {
        // Null when the detail never arrived, since only showDetail starts a timer.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showCfAttentionPeople(List<ProjBetListBean.DataBean> data) {
        // A new adapter per result replaces the whole list rather than appending to it.
        adapter = new CrowdFundingParticipationRecordAdapter(data);
        lv.setAdapter(adapter);
    }

    private void setBanner(CrowdFundingDetailBean.DataBean data) {
        // Cleared first so a repeated showDetail does not add the images twice.
        imgList.clear();
        if (data.getImagePathList() != null) {
            for (CrowdFundingDetailBean.DataBean.ImagePathListBean imagePathListBean : data.getImagePathList()) {
                String path = MyUtils.getImageUrl(imagePathListBean.getAmPath());
                imgList.add(path);
                LogUtils.e("banner图：" + MyUtils.getImageUrl(imagePathListBean.getAmPath()));
            }
        } else {
            // With no image list the banner still gets one entry, so it has one page. An empty but
            // non-null list leaves imgList empty.
            imgList.add("");
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play advances every 1500 ms.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    public void takeProjSuccess(String projBetId, double projBetPrice) {
        // The price goes into the bundle as text, e.g. 12.5 becomes "12.5", beside the bet id
        // under projBetId.
        Bundle bundle = new Bundle();
        bundle.putString("projBetId", projBetId);
        bundle.putString("projBetPrice", String.valueOf(projBetPrice));
        readyGo(CrowdFundingPayActivity.class,bundle);
    }
}
