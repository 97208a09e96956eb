/*
 * Shows the gift pack behind a scanned pick card. The presenter reads the intent extras and pushes
 * back the name, spec and count, the banner images and an adapter of detail images, all through
 * IExchangeGoods. A loading overlay covers llContainer from initPresenter until the presenter
 * calls hideAllLayout. A card the presenter rejects closes the screen with a toast. Submit asks
 * the presenter for a Bundle and opens the address screen with it, and the left header area
 * finishes the activity.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.exchange.exchange_address.ExchangeAddressActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.PickCardGoodsDetailBean;
import com.lorvadex.cybermall.utils.GlideImageLoader;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.view.MyListView;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodsActivity extends BaseActivity implements IExchangeGoods,View.OnClickListener{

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
     @InjectView(R.id.banner)
     Banner banner;
     @InjectView(R.id.tv_goods_name)
     TextView tvGoodsName;
     @InjectView(R.id.tv_goods_num)
     TextView tvGoodsNum;
     @InjectView(R.id.lv_goods_describe)
     MyListView lvGoodsDescribe;
     @InjectView(R.id.scrollView)
     ScrollView scrollView;
     @InjectView(R.id.ll_container)
     LinearLayout llContainer;
     @InjectView(R.id.tv_submit)
     TextView tvSubmit;
     @InjectView(R.id.tv_goods_spec)
     TextView tvGoodsSpec;


     private ExchangeGoodsPresenter presenter;
     /**
      * This list is reused by each showBanner call and cleared first, so a second call replaces
      * the images rather than appending to them.
      */
     private ArrayList<String> imgList = new ArrayList<>();

     @Override
     protected int getContentViewLayoutID() {
          return R.layout.activity_exchange_goods;
     }

     @Override
     public void initPresenter() {
          // The overlay goes up before the presenter reads the extras, so it is already showing
          // when the presenter starts its work.
          showLoading("加载中...");
          presenter = new ExchangeGoodsPresenter(this);
          presenter.getBundle(getIntent().getExtras());


     }

     @Override
     public void initView() {
          tvTitle.setText("礼包详情");
     }

     @Override
     public void initData() {
          BaseAppManager.getInstance().addSpecialActivity(this);

          llLeft.setOnClickListener(this);
          // llRight takes focus, also in touch mode, so no other view in the layout starts out
          // focused when the screen opens.
          llRight.setFocusable(true);
          llRight.setFocusableInTouchMode(true);
          llRight.requestFocus();
          tvSubmit.setOnClickListener(this);
     }

     @Override
     protected View getLoadingTargetView() {
          return llContainer;
     }

     /**
      * Network changes are ignored on this screen, so a lost connection shows no message here.
      */
     @Override
     protected void onNetworkDisConnected() {

     }

     @Override
     protected void onNetworkConnected(NetUtils.NetType type) {

     }

     @Override
     public void showGoodsDetail(String goodsName,String goodsSpec, int goodsCount) {
          tvGoodsName.setText(goodsName);
          tvGoodsNum.setText("数量："+goodsCount);
          tvGoodsSpec.setText("规格："+goodsSpec);

     }

     @Override
     public void showBanner(List<PickCardGoodsDetailBean.DataBean.PAttachGoodsSLImgListBean> bannerImgUrl) {

          imgList.clear();
          for (PickCardGoodsDetailBean.DataBean.PAttachGoodsSLImgListBean bean : bannerImgUrl) {
               imgList.add(MyUtils.getImageUrl(bean.getAmPath()));
          }
          banner.setImages(imgList);
          //设置banner样式
          banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
          //设置图片加载器
          banner.setImageLoader(new GlideImageLoader());
          //设置banner动画效果
          banner.setBannerAnimation(Transformer.Default);
          //设置自动轮播
          banner.isAutoPlay(false);
          //设置轮播时间
          banner.setDelayTime(1500);
          //设置指示器位置（当banner模式中有指示器时）
          banner.setIndicatorGravity(BannerConfig.CENTER);
          //banner设置方法全部调用完毕时最后调用
          banner.start();
     }

     @Override
     public void showGoodsDetailImg(ExchangeGoodsDetailAdapter adapter) {
          lvGoodsDescribe.setAdapter(adapter);
     }

     @Override
     public void onClick(View v) {
          // bundle is set only in the submit branch, because the back branch does not need one.
          Bundle bundle = null;
          switch (v.getId()){
               case R.id.ll_left:
                    finish();
                    break;


               case R.id.tv_submit:

                    // What ExchangeAddressActivity receives depends entirely on the presenter's
                    // getExchangeBundle.
                    bundle = presenter.getExchangeBundle();
                    readyGo(ExchangeAddressActivity.class,bundle);
                    break;
          }
     }


     @Override
     public void hideAllLayout() {
          hideLoading();
     }

     @Override
     public void setCardError() {
          ToastUtils.showToast("卡号错误，请重新扫描...");
          finish();
     }
}
