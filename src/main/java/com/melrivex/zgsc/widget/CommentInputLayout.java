/*
 * Comment bar that combines a text input, a like button with its count and a share icon with its
 * count, all inflated from one layout. Like toggles, share clicks and the keyboard's send action
 * each call a single CommentInputListener, so it must be set through setSearchOnClick before the
 * user can trigger them. The setters let the host show counts, reflect the like state and change
 * the like count by one locally.
 */
package com.melrivex.zgsc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.specialView.Icon;
import com.melrivex.zgsc.widget.specialView.IconType;
import com.melrivex.zgsc.widget.specialView.OnLikeListener;
import com.melrivex.zgsc.widget.specialView.SpecialButton;

public class CommentInputLayout extends ConstraintLayout {

    private Context context;
    private EditText commentInput;
    private SpecialButton likeButton;
    private TextView likeNumView;
    private TextView shareNumView;
    private ImageView shareImg;
    private String TAG = this.getClass().getSimpleName();
    /**
     * The like, share and send handlers call this directly, without a null check.
     */
    private CommentInputListener listener;

    public interface CommentInputListener {
        void onLikeChanged(SpecialButton button, boolean likeStatus);

        void onShareClick();

        void onCommentSubmit(String commentString);
    }

    /**
     * This constructor does not inflate the layout or bind the child views; only the attribute
     * constructor does.
     */
    public CommentInputLayout(Context context) {
        super(context);
        this.context = context;
    }

    public CommentInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.comment_input_layout, this, true);
        bindViews(view);
    }

    @SuppressLint("WrongViewCast")
    private void bindViews(View view) {
        commentInput = view.findViewById(R.id.detail_comment);
        // Looked up on this layout rather than on the inflated view. With attachToRoot true the
        // inflater returns this layout, so both lookups search the same tree.
        likeButton = (SpecialButton) findViewById(R.id.like_img);
        likeNumView = view.findViewById(R.id.like_num);
        shareImg = view.findViewById(R.id.share_img);
        shareNumView = view.findViewById(R.id.share_num);

        // The like and unlike drawables are set only on API 21 and above, where
        // Context.getDrawable exists; the Icon below is set on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            likeButton.setUnlikeDrawable(context.getDrawable(R.drawable.like_grey));
            likeButton.setLikeDrawable(context.getDrawable(R.drawable.like_blue));
        }
        likeButton.setIcon(new Icon(R.drawable.like_blue, R.drawable.like_grey, IconType.Thumb));
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(SpecialButton likeButton) {
                listener.onLikeChanged(likeButton, true);

            }

            @Override
            public void unLiked(SpecialButton likeButton) {
                listener.onLikeChanged(likeButton, false);

            }
        });
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. The text is trimmed, blank input shows a
                // prompt instead of submitting, and returning true consumes the action; any other
                // action returns false for default handling. The field is not cleared after a
                // submit.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String comment = commentInput.getText().toString().trim();

                    Log.e(TAG, "onEditorAction: " + comment);
                    boolean effective = !TextUtils.isEmpty(comment);
                    if (effective) {
                        listener.onCommentSubmit(comment);

                    } else {
                        ToastUtils.showText(context.getString(R.string.userinfo_please_enter));
                    }
                    return true;
                }
                return false;
            }
        });
        shareImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick();
            }
        });
    }


    public void setLikeImg(boolean isChecked) {
        likeButton.setLiked(isChecked);
    }

    public void setLikeNum(String likeNum) {
        likeNumView.setText(likeNum);
    }

    public void setLikeNumPlusOne() {
        // Empty text leaves the count unchanged, and text that is not an integer makes parseInt
        // throw NumberFormatException.
        if (!StringUtils.isEmpty(likeNumView.getText().toString())) {
            int num = Integer.parseInt(likeNumView.getText().toString());
            num = num + 1;
            likeNumView.setText("" + num);
        }
    }

    public void setLikeNumReduceOne() {
        if (!StringUtils.isEmpty(likeNumView.getText().toString())) {
            int num = Integer.parseInt(likeNumView.getText().toString());
            num = num - 1;
            // The count is clamped at zero, so "0" stays "0" rather than becoming "-1".
            num = num <= 0 ? 0 : num;
            likeNumView.setText("" + num);
        }
    }


    public void setShareNum(String shareNum) {
        shareNumView.setText(shareNum);
    }

    public void setShareIsShow(boolean isShow) {
        // GONE removes both share views from the layout instead of leaving their space empty.
        if (isShow) {
            shareNumView.setVisibility(VISIBLE);
            shareImg.setVisibility(VISIBLE);
        } else {
            shareNumView.setVisibility(GONE);
            shareImg.setVisibility(GONE);
        }
    }

    public void setDetailCommentText(String content) {
        commentInput.setText(content);
    }

    /**
     * Sets the listener used for likes, shares and comment submits, replacing any earlier one.
     */
    public void setSearchOnClick(CommentInputListener listener) {
        this.listener = listener;
    }
}
