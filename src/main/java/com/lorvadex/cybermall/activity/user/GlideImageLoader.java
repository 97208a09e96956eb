/*
 * Lets the image picker load local pictures through Glide, showing the loading image both while a
 * picture loads and when it fails.
 */
package com.lorvadex.cybermall.activity.user;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lzy.imagepicker.loader.ImageLoader;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.File;

/**
 * The picture picker's loader: shows local image files through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is a file-system path turned into a file Uri; width and height are not passed
        // on to Glide.
        Glide.with(activity).load(Uri.fromFile(new File(path))).placeholder(R.mipmap.loading)
                .error(R.mipmap.loading).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application context from UIUtils, because no activity is given here.
        Glide.get(UIUtils.getContext()).clearMemory();
    }
}
