/*
 * Runs a product review screen where the user taps one of five stars, types a comment and
 * publishes both. initPresenter creates a DiscussPresenter and hands it the intent extras. The
 * presenter immediately calls back showGoodsData, which loads the product image. Star taps go
 * through setShopDiscuss, which records the rating and repaints the stars. Publishing passes the
 * trimmed text and the rating to the presenter, which calls publishFinish once the server accepts
 * the review.
 */
package com.lorvadex.cybermall.activity.discuss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

public class DiscussActivity extends BaseActivity implements View.OnClickListener, IDiscuss {

    /**
     * Created in initPresenter. The publish click dereferences it, so initPresenter must have run
     * before any click arrives.
     */
    private DiscussPresenter presenter;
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
    @InjectView(R.id.et_discuss)
    EditText etDiscuss;
    @InjectView(R.id.iv_shop_discuss_1)
    ImageView ivShopDiscuss1;
    @InjectView(R.id.iv_shop_discuss_2)
    ImageView ivShopDiscuss2;
    @InjectView(R.id.iv_shop_discuss_3)
    ImageView ivShopDiscuss3;
    @InjectView(R.id.iv_shop_discuss_4)
    ImageView ivShopDiscuss4;
    @InjectView(R.id.iv_shop_discuss_5)
    ImageView ivShopDiscuss5;
    @InjectView(R.id.tv_shop_discuss)
    TextView tvShopDiscuss;
    @InjectView(R.id.tv_shop_discuss_publish)
    TextView tvShopDiscussPublish;
    @InjectView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    /**
     * The current rating as a string from "1" to "5". It starts at "5", so publishing without
     * tapping a star sends a score of five.
     */
    private String starNum = "5";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_discuss;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscussPresenter(this);

        // getBundle calls showGoodsData synchronously, so ivGoodsPic must already be injected when
        // this line runs.
        presenter.getBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("商品评价");
        ivShopDiscuss1.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Listeners for back, the five stars and publish are all routed to onClick below.
        llLeft.setOnClickListener(this);

        ivShopDiscuss1.setOnClickListener(this);
        ivShopDiscuss2.setOnClickListener(this);
        ivShopDiscuss3.setOnClickListener(this);
        ivShopDiscuss4.setOnClickListener(this);
        ivShopDiscuss5.setOnClickListener(this);

        tvShopDiscussPublish.setOnClickListener(this);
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
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_shop_discuss_1:
                setShopDiscuss("1");
                break;
            case R.id.iv_shop_discuss_2:
                setShopDiscuss("2");
                break;
            case R.id.iv_shop_discuss_3:
                setShopDiscuss("3");
                break;
            case R.id.iv_shop_discuss_4:
                setShopDiscuss("4");
                break;
            case R.id.iv_shop_discuss_5:
                setShopDiscuss("5");
                break;
            case R.id.tv_shop_discuss_publish:
                // Trimming makes whitespace-only input count as empty, so the presenter rejects it
                // the same way as no input.
                String discuss = etDiscuss.getText().toString().trim();
                // Sends the rating last chosen through setShopDiscuss, or the default "5".
                presenter.publishDiscuss(discuss, starNum);
                break;
        }
    }

    /**
     * The parameter shadows the field, hence this.starNum. For rating n, the first n stars turn
     * orange and the rest grey, and the label text is set to match. For example, "3" makes stars 1
     * to 3 orange and stars 4 and 5 grey. A value outside "1" to "5" would be stored but change
     * nothing on screen; onClick only passes those five values.
     */
    private void setShopDiscuss(String starNum) {
        this.starNum = starNum;
        switch (starNum) {
            case "1":
                ivShopDiscuss1.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss2.setImageResource(R.mipmap.star_grey);
                ivShopDiscuss3.setImageResource(R.mipmap.star_grey);
                ivShopDiscuss4.setImageResource(R.mipmap.star_grey);
                ivShopDiscuss5.setImageResource(R.mipmap.star_grey);
                tvShopDiscuss.setText("非常差");
                break;
            case "2":
                ivShopDiscuss1.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss2.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss3.setImageResource(R.mipmap.star_grey);
                ivShopDiscuss4.setImageResource(R.mipmap.star_grey);
                ivShopDiscuss5.setImageResource(R.mipmap.star_grey);
                tvShopDiscuss.setText("差");
                break;
            case "3":
                ivShopDiscuss1.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss2.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss3.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss4.setImageResource(R.mipmap.star_grey);
                ivShopDiscuss5.setImageResource(R.mipmap.star_grey);
                tvShopDiscuss.setText("一般");
                break;
            case "4":
                ivShopDiscuss1.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss2.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss3.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss4.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss5.setImageResource(R.mipmap.star_grey);
                tvShopDiscuss.setText("好");
                break;
            case "5":
                ivShopDiscuss1.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss2.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss3.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss4.setImageResource(R.mipmap.star_orange);
                ivShopDiscuss5.setImageResource(R.mipmap.star_orange);
                tvShopDiscuss.setText("非常好");
                break;
        }
    }

    @Override
    public void publishFinish() {
        ToastUtils.showToast("评论发布成功");
        finish();
    }

    @Override
    public void showGoodsData(String mainImageUrl) {
        // The stored path is first turned into a full URL by MyUtils.getImageUrl. Glide tied to
        // this activity stops the load when the activity is destroyed, and the loading image is
        // shown if the request fails.
        Glide.with(this).load(MyUtils.getImageUrl(mainImageUrl)).error(R.mipmap.loading).into(ivGoodsPic);
    }
}
