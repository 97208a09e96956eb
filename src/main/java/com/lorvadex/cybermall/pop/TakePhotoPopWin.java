/*
 * Full-screen popup that offers camera, album or cancel and reports the choice through
 * OnPopClickListener. The constructor inflates the layout, wires all three rows to onClick and
 * dims the background. onClick closes the window and then calls the listener for camera or album;
 * cancel only closes it.
 */
package com.lorvadex.cybermall.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvadex.cybermall.R;

/**
 * Avatar source choice: camera, album or cancel. Each choice closes the window first.
 */
public class TakePhotoPopWin extends PopupWindow implements View.OnClickListener {

    private final OnPopClickListener onPopClickListener;

    public TakePhotoPopWin(Context context, OnPopClickListener onPopClickListener) {
        // MATCH_PARENT in both directions with focusable true makes the dimmed backdrop cover the
        // screen and take touches.
        super(LayoutInflater.from(context).inflate(R.layout.pop_take_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.onPopClickListener = onPopClickListener;
        View view = getContentView();
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the window is already closed when the listener
        // opens the camera or the album.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_camera:
                onPopClickListener.onPopCameraClick();
                break;
            case R.id.tv_album:
                onPopClickListener.onPopPhotoClick();
                break;
            // tv_cancel ends up here: the dismiss above is all it needs.
            default:
                break;
        }
    }

    public interface OnPopClickListener {
        void onPopCameraClick();

        void onPopPhotoClick();
    }
}
