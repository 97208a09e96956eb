/*
 * Shows one product: its name, price, image banner, a list of description images and a list of
 * attributes, with a cart badge and buttons for reviews, adding to the cart and opening the cart.
 * initPresenter builds a GoodsDetailPresenter and passes it the intent extras. The IGoodsDetail
 * methods (showGoodsDetail, showGoodsDescribe, showGoodsDetailAttribute, setShopNum) fill the
 * screen with what they are given. showGoodsDetail fills imgList through setBanner, and a banner
 * tap sends that same list to GoodsPicActivity. The cart badge is recomputed from BaseMothod's
 * goods count at setup and on every resume.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.goods_discuss.GoodsDiscussActivity;
import com.lorvadex.cybermall.activity.shop_car.ShopCarActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsDetailAttributeBean;
import com.lorvadex.cybermall.bean.GoodsDetailBean;
import com.lorvadex.cybermall.bean.GoodsDetailPicBean;
import com.lorvadex.cybermall.utils.GlideImageLoader;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.utils.Utils;
import com.lorvadex.cybermall.view.MyListView;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 *   商品详情界面
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener,IGoodsDetail,OnBannerListener {
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.ll_share)
    LinearLayout llShare;
    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.ll_goods_evaluate)
    LinearLayout llGoodsEvaluate;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @InjectView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @InjectView(R.id.lv_goods_describe)
    MyListView lvGoodsDescribe;
    @InjectView(R.id.lv_goods_attribute)
    MyListView lvGoodsAttribute;
    @InjectView(R.id.tv_point_num)
    TextView tvPointNum;
    @InjectView(R.id.ll_point)
    RelativeLayout llPoint;
    @InjectView(R.id.rl_shop)
    RelativeLayout rlShop;
    @InjectView(R.id.tv_add_shop)
    TextView tvAddShop;
    @InjectView(R.id.ll_empty_container)
    LinearLayout llEmptyContainer;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    private GoodsDetailPresenter presenter;

    /**
     * URLs of the banner images, built by setBanner and passed whole to GoodsPicActivity, where
     * the tapped position is used as an index into it.
     */
    private ArrayList<String> imgList=new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
        presenter=new GoodsDetailPresenter(this);
        presenter.getBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        banner.setOnBannerListener(this);
        llBack.setOnClickListener(this);
        llGoodsEvaluate.setOnClickListener(this);
        // llBack is made focusable in touch mode and takes focus during setup, so the screen's
        // first focus is on the back bar.
        llBack.setFocusable(true);
        llBack.setFocusableInTouchMode(true);
        llBack.requestFocus();
        rlShop.setOnClickListener(this);
        tvAddShop.setOnClickListener(this);
        // Runs here and again in onResume, so the badge matches the cart count after returning
        // from ShopCarActivity or any other screen.
        setShopNum();
    }

    //设置购物车上显示的数量
    @Override
    public void setShopNum() {
        int num = BaseMothod.getInstance().getGoodsNum();
        // Badge rule: zero or less hides it, 1 to 99 shows the number, and anything larger is
        // capped; for example 7 shows 7 and 150 shows 99+.
        if (num<=0){
            llPoint.setVisibility(View.GONE);
        }else {
            llPoint.setVisibility(View.VISIBLE);
            if (num<=99){
                tvPointNum.setText(String.valueOf(num));
            }
            else {
                tvPointNum.setText("99+");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setShopNum();
    }

    @Override
    public void initData() {

    }


    private void setBanner(GoodsDetailBean.DataBean data) {
        // Each image path becomes a URL through MyUtils.getImageUrl and is appended in order, so
        // banner position n matches imgList index n when a tap is handled.
        for(GoodsDetailBean.DataBean.ImgListBean bean:data.getImgList()){
            imgList.add(MyUtils.getImageUrl(bean.getImagePath()));
        }
        //设置图片集合
        banner.setImages(imgList);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Gives BaseActivity llEmptyContainer as the loading target for this screen.
        return llEmptyContainer;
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
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_goods_evaluate:
                // The reviews screen receives whatever extras the presenter builds for it.
                Bundle bundle = presenter.getDiscussBundle();
                Intent intent=new Intent(this,GoodsDiscussActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_add_shop:
            //加入购物车
                presenter.addShop();
                break;

            case R.id.rl_shop:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;

        }
    }

    @Override
    public void showGoodsDetail(GoodsDetailBean.DataBean data) {
        tvGoodsName.setText(data.getCmdtName());
        // A promotion price of exactly 0.0 counts as no promotion, so the member price is shown
        // instead. For example, promPrice 0.0 with memberPrice 59.0 shows the member price, while
        // promPrice 49.0 shows the promotion price. Both values are formatted by Utils.killling.
        if (data.getPromPrice()==0.0){
            tvGoodsPrice.setText(Utils.killling(data.getMemberPrice()));
        }else {
            tvGoodsPrice.setText(Utils.killling(data.getPromPrice()));
        }
        setBanner(data);
    }

    @Override
    public void showGoodsDescribe(List<GoodsDetailPicBean.DataBean.ImgListBean> imgList) {
        LogUtils.e("图片描述："+imgList.size());
        lvGoodsDescribe.setAdapter(new GoodsDetailDescribeAdapter(this,imgList));
    }

    @Override
    public void showGoodsDetailAttribute(List<GoodsDetailAttributeBean.DataBean> data) {
        lvGoodsAttribute.setAdapter(new GoodsDetailAttritubeAdapter(this,data));
    }


    /**
     * position is the index of the tapped banner image; with imgList it lets GoodsPicActivity open
     * on that image. The fade animations replace the default transition of the activity just
     * started.
     */
    @Override
    public void OnBannerClick(int position) {
        LogUtils.e("OnBannerClick:"+position);
        Intent intent=new Intent(this,GoodsPicActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putStringArrayList("picList",imgList);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}
