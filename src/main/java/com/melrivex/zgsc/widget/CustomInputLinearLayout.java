/*
 * A labelled form row, inflated from custom_input_layout, that shows either an editable field or a
 * read-only right-hand text. Which one is chosen once, from the boolean at styleable index 1, and
 * stored in inputMode. Other styleable entries set the keyboard type, whether the tab icon and
 * forward arrow show, the left label, the right text and the hint. The setters and getters for the
 * right side check inputMode and act on the edit text when it is true and on the right TextView
 * otherwise, and checkNotEmpty validates whichever of the two is active.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageLinearLayout;

public class CustomInputLinearLayout extends LinkageLinearLayout {

    private RelativeLayout inputLayout;
    private TextView tvLeft;
    private ImageView imgTab;
    private AppCompatEditText editText;
    private ImageView rightForward;
    private TextView tvRight;
    /**
     * Fixed at construction from the attributes; decides which of editText and tvRight the
     * right-side methods read and write.
     */
    boolean inputMode;
    private String tag = this.getClass().getSimpleName();
    private Context context;

    public CustomInputLinearLayout(Context context) {
        super(context);
    }

    public CustomInputLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_input_layout, this, true);
        initViews(view, attrs);
    }

    private void initViews(View view, AttributeSet attrs) {
        inputLayout = (RelativeLayout) view.findViewById(R.id.input_layout);
        tvLeft = (TextView) view.findViewById(R.id.tv_left);
        imgTab = (ImageView) view.findViewById(R.id.img_tab);
        rightForward = (ImageView) view.findViewById(R.id.right_forward);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        editText = (AppCompatEditText) view.findViewById(R.id.input_ed);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomInputLinearLayout);
        // The styleable int at index 0 picks the keyboard: 0 numeric, 1 password text, 3 decimal
        // number; 2, an absent attribute (default 2) or any other value falls to plain text. The
        // default branch sitting before case 3 does not change this, since Java matches cases by
        // value.
        int inputType = ta.getInt(0, 2);
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        inputMode = ta.getBoolean(1, false);
        boolean isShowTab = ta.getBoolean(4, true);
        imgTab.setVisibility(isShowTab ? VISIBLE : GONE);
        String tvLeftStr = ta.getString(5);
        tvLeft.setText(tvLeftStr);
        String inputRight = ta.getString(6);
        String inputHint = ta.getString(7);
        // Input mode shows only the edit text, hiding the arrow and the right TextView; otherwise
        // the right TextView shows and the arrow follows the boolean at index 3, which defaults to
        // shown.
        if (inputMode) {
            editText.setVisibility(VISIBLE);
            rightForward.setVisibility(GONE);
            tvRight.setVisibility(GONE);
            editText.setHint(inputHint);
        } else {
            editText.setVisibility(GONE);
            tvRight.setVisibility(VISIBLE);
            boolean showTail = ta.getBoolean(3, true);
            if (showTail) {
                rightForward.setVisibility(VISIBLE);
            } else {
                rightForward.setVisibility(GONE);
            }
        }
        // The TypedArray is recycled once every attribute has been read; the hint and right text
        // below come from strings already copied out of it.
        ta.recycle();
        // The hint and text go to tvRight in both modes, so in input mode it holds them while
        // hidden.
        tvRight.setHint(inputHint);
        tvRight.setText(inputRight);
    }

    public void setTvLeft(String text) {
        tvLeft.setText(text);
    }

    public void setTvLeft(int id) {
        tvLeft.setText(context.getResources().getString(id));
    }

    public void setTvRight(String text) {
        if (inputMode) {
            editText.setText(text);
        } else {
            tvRight.setText(text);
        }
    }

    public void setTvRight(int id) {
        if (inputMode) {
            editText.setText(context.getResources().getString(id));
        } else {
            tvRight.setText(context.getResources().getString(id));
        }
    }

    /**
     * The click listener goes on tvRight only, which is hidden in input mode.
     */
    public void setRightListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setTvRightHint(int id) {
        if (inputMode) {
            editText.setHint(context.getResources().getString(id));
        } else {
            tvRight.setHint(context.getResources().getString(id));
        }
    }

    public void setTvRightHint(String hint) {
        if (inputMode) {
            editText.setHint(hint);
        } else {
            tvRight.setHint(hint);
        }
    }

    /**
     * Uses the current left label text as the hint, e.g. a label reading "Name" gives the hint
     * "Name".
     */
    public void setTvRightHint() {
        if (inputMode) {
            editText.setHint(getTvLeft());
        } else {
            tvRight.setHint(getTvLeft());
        }
    }

    /**
     * Reads the edit text whatever inputMode is, unlike getTvRight.
     */
    public String getInputEd() {
        String nick = editText.getText().toString();
        return nick;
    }

    public String getTvRight() {
        if (inputMode) {
            return editText.getText().toString();
        } else {
            return tvRight.getText().toString();
        }
    }

    public String getTvRightHint() {
        if (inputMode) {
            return editText.getHint().toString();
        } else {
            return tvRight.getHint().toString();
        }
    }

    public String getTvLeft() {
        return tvLeft.getText().toString();
    }

    /**
     * Returns false and shows message as a toast when the active right-side field is empty by
     * StringUtils.isEmpty; otherwise returns true and shows nothing.
     */
    public boolean checkNotEmpty(String message) {
        if (inputMode) {
            if (StringUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showText(message);
                return false;
            }
        } else {
            if (StringUtils.isEmpty(tvRight.getText().toString())) {
                ToastUtils.showText(message);
                return false;
            }
        }
        return true;
    }
}
