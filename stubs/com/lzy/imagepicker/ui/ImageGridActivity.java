// Stand-in for the ImagePicker library's ImageGridActivity: lists the device's pictures (or takes a photo) and returns the chosen one.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    /** Boolean extra: true opens the camera at once instead of the list. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final String STATE_PHOTO = "photo";

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO) != null) {
            photo = new File(savedInstanceState.getString(STATE_PHOTO));
        }
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            if (savedInstanceState == null) {
                takePhoto();
            }
            return;
        }
        // Every picture is listed in one grid, newest first. The library's folder switcher and
        // preview screen have no counterpart in this stub.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        final int cameraCells = picker.isShowCamera() ? 1 : 0;
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cameraCells + paths.size();
            }

            @Override
            public Object getItem(int position) {
                return position < cameraCells ? null : paths.get(position - cameraCells);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position < cameraCells) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    return camera;
                }
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                picker.getImageLoader().displayImage(ImageGridActivity.this, paths.get(position - cameraCells), image, size, size);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap returns that one picture at once. multiMode and selectLimit are ignored,
                // whereas the library lets several pictures be ticked and then confirmed.
                if (position < cameraCells) {
                    takePhoto();
                } else {
                    returnPicture(paths.get(position - cameraCells));
                }
            }
        });
        setContentView(grid);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString(STATE_PHOTO, photo.getPath());
        }
    }

    /** Asks for the camera permission first where the system wants it granted at run time. */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo)
                : Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && photo != null && photo.isFile()) {
            returnPicture(photo.getPath());
        } else if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            finish();
        }
    }

    private void returnPicture(String path) {
        ImageItem item = new ImageItem();
        // The crop is made here without any screen: the middle of the picture is cut to the output
        // ratio. The library instead opens its own crop screen, shaped by the style and focus
        // size, which this stub never reads.
        item.path = picker.isCrop() ? crop(path) : path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** Cuts the middle of the picture to the output ratio and size; on failure the picture stays as it is. */
    private String crop(String path) {
        int outX = picker.getOutPutX();
        int outY = picker.getOutPutY();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= outX && options.outHeight / (options.inSampleSize * 2) >= outY) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null || outX <= 0 || outY <= 0) {
            return path;
        }
        float scale = Math.min((float) source.getWidth() / outX, (float) source.getHeight() / outY);
        int w = (int) (outX * scale);
        int h = (int) (outY * scale);
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, outX, outY, true);
        try {
            File out = File.createTempFile("crop_", ".jpg", getCacheDir());
            OutputStream stream = new FileOutputStream(out);
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } finally {
                stream.close();
            }
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
