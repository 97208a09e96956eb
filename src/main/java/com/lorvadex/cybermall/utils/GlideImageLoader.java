package com.lorvadex.cybermall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader for the goods, crowd-funding and exchange pictures (full URLs).
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.loading).error(R.mipmap.loading).into(imageView);
    }
}
