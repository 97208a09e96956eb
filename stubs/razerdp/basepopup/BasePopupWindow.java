// Stand-in for the BasePopup library's BasePopupWindow: a centred dialog holding the view from onCreatePopupView().
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public abstract class BasePopupWindow {

    private final Activity context;
    private final Dialog dialog;
    private final View popupView;
    private final int width;
    private final int height;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Activity context, int w, int h) {
        this.context = context;
        this.width = w;
        this.height = h;
        popupView = onCreatePopupView();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The animation played on initAnimaView() when shown; null for none. */
    protected abstract Animation initShowAnimation();

    /** A view whose tap closes the popup; null for none. */
    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Shows the popup placed by the given gravity (the callers pass Gravity.CENTER). */
    public void showPopupWindow(int gravity) {
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        dialog.show();
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setGravity(gravity);
        Animation animation = initShowAnimation();
        View animaView = initAnimaView();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** With false, the back key does not close the popup. */
    public void setBackPressEnable(boolean enable) {
        dialog.setCancelable(enable);
    }

    /** Lets the window shrink above the soft keyboard. */
    public void setAdjustInputMethod(boolean adjust) {
        dialog.getWindow().setSoftInputMode(adjust
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
