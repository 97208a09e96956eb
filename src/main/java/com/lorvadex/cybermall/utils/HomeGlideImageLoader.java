package com.lorvadex.cybermall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader for the home banners: wide pictures cropped to fill, banner_error on failure.
 */
public class HomeGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).error(R.mipmap.banner_error).into(imageView);
    }
}
