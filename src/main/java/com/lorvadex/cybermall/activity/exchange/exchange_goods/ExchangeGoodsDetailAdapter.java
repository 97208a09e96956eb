/*
 * ListView adapter that shows a pack's detail images one per row, each stretched to the screen
 * width with its height wrapping the image. getView reuses a row's ViewHolder through the row's
 * tag. It tags the ImageView with the item path and loads the URL with Glide into a SimpleTarget,
 * which writes the picture or the error image only if that tag still matches.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_goods;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.application.MyApplication;
import com.lorvadex.cybermall.bean.PickCardGoodsDetailBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class ExchangeGoodsDetailAdapter extends BaseAdapter {

    private final Context context;
    private final List<PickCardGoodsDetailBean.DataBean.PAttachGoodsXQImgListBean> imgList;

    public ExchangeGoodsDetailAdapter(Context context, List<PickCardGoodsDetailBean.DataBean.PAttachGoodsXQImgListBean> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView is a recycled row, and its tag holds the ViewHolder stored when
        // it was first inflated.
        if (convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            // The parent passed to inflate is null, so the root's XML layout params are dropped.
            // The image size is set in code below instead.
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_goods_detail_pic, null);
            viewHolder = ViewHolder.fromValues(convertView);
             convertView.setTag(viewHolder);
        }
        final PickCardGoodsDetailBean.DataBean.PAttachGoodsXQImgListBean imgInfo = imgList.get(position);
        // The image path is stored as the view's tag and checked before loading, and again when the
        // load ends, so a recycled row only takes the picture of the item it now shows.
        viewHolder.iv_goods_detail.setTag(imgInfo.getAmPath());
        ViewGroup.LayoutParams iv_lp = viewHolder.iv_goods_detail.getLayoutParams();
        // Example: on a screen 1080 px wide, the image is 1080 px wide and may grow to 54000 px
        // tall.
        iv_lp.width = MyApplication.screenWidth;
        iv_lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.iv_goods_detail.setLayoutParams(iv_lp);
        viewHolder.iv_goods_detail.setMaxWidth(MyApplication.screenWidth);
        viewHolder.iv_goods_detail.setMinimumHeight(0);
        viewHolder.iv_goods_detail.setMaxHeight(MyApplication.screenWidth * 50);
        LogUtils.e("detail图："+MyUtils.getImageUrl(imgList.get(position).getAmPath()));
        final ViewHolder holder = viewHolder;
        SimpleTarget<GlideDrawable> simpleTarget = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                if (imgInfo.getAmPath().equals(holder.iv_goods_detail.getTag())) {
                    holder.iv_goods_detail.setImageDrawable(resource);
                }
            }
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                LogUtils.e("glide监听onLoadFailed=："+e.getMessage());
                if (imgInfo.getAmPath().equals(holder.iv_goods_detail.getTag())) {
                    holder.iv_goods_detail.setImageResource(R.mipmap.loading);
                }
            }

            // These lifecycle callbacks only log after calling super, and they do not change the
            // row.
            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                LogUtils.e("glide监听onLoadCleared=：");
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                LogUtils.e("glide监听onLoadStarted=：");
            }


            @Override
            public void onStart() {
                super.onStart();
                LogUtils.e("glide监听onStart=：");
            }

            @Override
            public void onStop() {
                super.onStop();
                LogUtils.e("glide监听onStop=：");
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                LogUtils.e("glide监听onDestroy=：");
            }
        };
        // The tag was set to the item's path just above, so this check only fails when the path is
        // null. In that case no load starts and the row keeps whatever drawable it already had.
        String tag = (String) viewHolder.iv_goods_detail.getTag();
        if (tag!=null && tag.equals(imgInfo.getAmPath())){
            // Glide is tied to the app context, so the request follows the application lifecycle
            // rather than the activity's. Each getView call creates a new target.
            Glide
                    .with(UIUtils.getContext())
                    .load(MyUtils.getImageUrl(imgList.get(position).getAmPath()))
                    .error(R.mipmap.loading)
                    .into(simpleTarget);
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView iv_goods_detail;
        private ViewHolder(ImageView iv_goods_detail) {
            this.iv_goods_detail = iv_goods_detail;
        }

        /**
         * The item layout must contain an ImageView with the id iv_goods_detail, or the cast or
         * later use fails.
         */
        public static ViewHolder fromValues(View view) {
            return new ViewHolder((ImageView) view.findViewById(R.id.iv_goods_detail));
        }
    }
}
