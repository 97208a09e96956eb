/*
 * Builds a numeric password entry from a row of cells lying beneath a transparent, cursorless
 * EditText that covers the whole view and takes the keyboard input. initStyle creates the cells
 * and limits the EditText to as many characters as there are cells. The EditText's TextWatcher
 * then shows one dot per typed digit and, once the text fills every cell, hands the full text to
 * the OnTextFinishListener. Until initStyle has run there are no cells, so typing shows nothing
 * and no finish is reported.
 */
package com.lorvadex.cybermall.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Password box of pwdLength cells: a see-through EditText takes the digits and each cell shows a
 * dot; when the last cell is filled the OnTextFinishListener gets the whole password.
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    /**
     * The typed digits live only here; the transparent text colour keeps them hidden while the
     * cells show dots.
     */
    private final EditText editText;
    private LinearLayout cells;
    /**
     * Starts as an empty array so the watcher can loop over it before initStyle without a null
     * check; each initStyle replaces it.
     */
    private TextView[] textViews = new TextView[0];
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every cell is rewritten on each change, so deleting also clears trailing dots:
                // with 6 cells and the text "123", cells 0–2 show a dot and cells 3–5 are blank.
                for (int i = 0; i < textViews.length; i++) {
                    textViews[i].setText(i < s.length() ? "●" : "");
                }
                // Reports only when the text length equals the cell count. The check that cells
                // exist stops an empty text from matching a count of 0 before initStyle.
                if (textViews.length > 0 && s.length() == textViews.length && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param bgDrawableRes  background of the box
     * @param pwdLength      number of cells
     * @param splitLineWidth width of the lines between cells, in dp
     * @param splitLineColorRes colour resource of those lines
     * @param pwdTextColorRes   colour resource of the dots
     * @param pwdTextSize    dot size, in sp
     */
    public void initStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitLineColorRes,
                          int pwdTextColorRes, int pwdTextSize) {
        Context context = getContext();
        // Running initStyle again drops the previous row, so the rows don't stack.
        if (cells != null) {
            removeView(cells);
        }
        cells = new LinearLayout(context);
        cells.setOrientation(LinearLayout.HORIZONTAL);
        cells.setBackgroundResource(bgDrawableRes);
        // Converts the dp width to pixels and keeps at least 1 px, so 0.3 dp at density 2 (0.6 px)
        // still draws a line.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        textViews = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // A line precedes every cell but the first, giving pwdLength − 1 lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, splitLineColorRes));
                cells.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, pwdTextColorRes));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdTextSize);
            // The cells split equally whatever width the lines leave.
            cells.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            textViews[i] = textView;
        }
        // Index 0 places the cells under the EditText in drawing order. The EditText stays on top
        // to take touches, and its transparent background lets the cells show through.
        addView(cells, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Caps the input at the cell count, so the text can reach that count exactly, which the
        // finish check compares against.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // Clearing the text runs the watcher, which blanks the new cells and starts the entry
        // over.
        editText.setText("");
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /** Focuses the input and opens the keyboard. */
    public void setFocus() {
        // The keyboard is requested only when the input-method service is available; SHOW_IMPLICIT
        // lets the system decline to show it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
