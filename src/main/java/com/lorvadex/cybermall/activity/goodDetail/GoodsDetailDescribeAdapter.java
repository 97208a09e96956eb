/*
 * Feeds a list view one full-width image per description entry. getView reuses rows through a
 * ViewHolder stored as the row's tag, sizes the ImageView to the screen width, and tags the
 * ImageView with the entry's image path. It then asks Glide to load that path's URL into a
 * SimpleTarget made for this call. The target's ready and failed callbacks compare that tag with
 * their own path before they change the view.
 */
package com.lorvadex.cybermall.activity.goodDetail;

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
import com.lorvadex.cybermall.bean.GoodsDetailPicBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

/**
 *  商品描述适配器
 */
public class GoodsDetailDescribeAdapter extends BaseAdapter {
private final Context context;
/**
 * Held by reference; the count, the items and the image paths all come from this list.
 */
private final List<GoodsDetailPicBean.DataBean.ImgListBean> imgList;
        public GoodsDetailDescribeAdapter(Context context, List<GoodsDetailPicBean.DataBean.ImgListBean> imgList){
        this.context=context;
        this.imgList=imgList;
        }

@Override
public int getCount(){
        return imgList.size();
        }

@Override
public Object getItem(int i){
        return imgList.get(i);
        }

@Override
public long getItemId(int i){
        // Row ids are simply the positions.
        return i;
        }

@Override
public View getView(int i,View view,ViewGroup viewGroup){
        ViewHolder viewHolder=null;
        // A reused row already carries its ViewHolder as its tag, and only a new row is inflated
        // and given one, so findViewById runs once per row view.
        if(view!=null){
            viewHolder=(ViewHolder)view.getTag();
        }else{
       view=View
        .inflate(UIUtils.getContext(),R.layout.item_goods_detail_pic,null);
        viewHolder=ViewHolder.fromValues(view);
        view.setTag(viewHolder);
        }

final SimpleTarget<GlideDrawable> simpleTarget;
final ViewHolder holder=viewHolder;
                final GoodsDetailPicBean.DataBean.ImgListBean imgInfo=imgList.get(i);

                // The path tag records which entry currently owns this ImageView; each bind
                // replaces it, and the callbacks below compare against it.
                holder.iv_goods_detail.setTag(imgInfo.getImagePath());

                ViewGroup.LayoutParams iv_lp=holder.iv_goods_detail.getLayoutParams();
                // Width is forced to MyApplication.screenWidth and the height follows the content.
                // The max height is fifty screen widths, so a 1080 px wide screen gives a cap of
                // 54000 px.
                iv_lp.width=MyApplication.screenWidth;
                iv_lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.iv_goods_detail.setLayoutParams(iv_lp);

                holder.iv_goods_detail.setMaxWidth(MyApplication.screenWidth);
                holder.iv_goods_detail.setMinimumHeight(0);
                holder.iv_goods_detail.setMaxHeight(MyApplication.screenWidth*50);

                LogUtils.e("detail图："+MyUtils.getImageUrl(imgList.get(i).getImagePath()));

                // A new target is made for each getView call. It captures this row's holder, so
                // the result is drawn into this row's ImageView, unless the row has been reused
                // for another path by the time the load ends.
                simpleTarget=new SimpleTarget<GlideDrawable>(){
@Override
public void onResourceReady(GlideDrawable resource,GlideAnimation<?super GlideDrawable>glideAnimation){
                if(imgInfo.getImagePath().equals(holder.iv_goods_detail.getTag())){
                holder.iv_goods_detail.setImageDrawable(resource);
                }
                }

@Override
public void onLoadFailed(Exception e,Drawable errorDrawable){
                super.onLoadFailed(e,errorDrawable);
                LogUtils.e("glide监听onLoadFailed=："+e.getMessage());
                // A failed load shows the loading image only if this row still belongs to the same
                // path.
                if(imgInfo.getImagePath().equals(holder.iv_goods_detail.getTag())){
                holder.iv_goods_detail.setImageResource(R.mipmap.loading);
                }
                }

@Override
public void onLoadCleared(Drawable placeholder){
                // This and the following lifecycle overrides only log, after running the
                // SimpleTarget behaviour.
                super.onLoadCleared(placeholder);
                LogUtils.e("glide监听onLoadCleared=：");
                }

@Override
public void onLoadStarted(Drawable placeholder){
                super.onLoadStarted(placeholder);
                LogUtils.e("glide监听onLoadStarted=：");
                }

@Override
public void onStart(){
                super.onStart();
                LogUtils.e("glide监听onStart=：");
                }

@Override
public void onStop(){
                super.onStop();
                LogUtils.e("glide监听onStop=：");
                }

@Override
public void onDestroy(){
                super.onDestroy();
                LogUtils.e("glide监听onDestroy=：");
                }
                };

// 仅当视图仍绑定在当前图片路径时才加载
String url=(String)viewHolder.iv_goods_detail.getTag();
                // The tag was set to this same path above, so the test passes for any non-null
                // path, and a null path starts no load.
                if(url!=null&&url.equals(imgInfo.getImagePath())){
                Glide.with(UIUtils.getContext())
                .load(MyUtils.getImageUrl(imgList.get(i).getImagePath()))
                .error(R.mipmap.loading)
                .into(simpleTarget);
                }

        return view;
        }

/**
 * Static holder created only through fromValues, which does the single findViewById for the row.
 */
static class ViewHolder{
    ImageView iv_goods_detail;
    private ViewHolder(ImageView iv_goods_detail){
        this.iv_goods_detail=iv_goods_detail;
        }
public static ViewHolder fromValues(View view){
        return new ViewHolder((ImageView) view.findViewById(R.id.iv_goods_detail));
        }
        }

}
