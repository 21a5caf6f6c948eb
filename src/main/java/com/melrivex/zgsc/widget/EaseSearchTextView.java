/*
 * Combines an AutoCompleteTextView search box with a cancel label and forwards user actions to a
 * SearchOnDown callback. The keyboard search action passes the trimmed query to onSearch. Tapping
 * the cancel label clears focus and calls onCancel, and typing toggles the label's visibility. The
 * type bound matches what AutoCompleteTextView.setAdapter accepts. Only the two-argument
 * constructor inflates the layout and wires these listeners.
 */
package com.melrivex.zgsc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrivex.zgsc.R;

public class EaseSearchTextView<T extends ListAdapter & Filterable> extends ConstraintLayout {
    private Context context;
    private String tag = getClass().getSimpleName();

    private int itemLayoutId;
    /**
     * Both listeners call this without a null check, so setSearchOnClick must run before the user
     * cancels or submits a search.
     */
    private SearchOnDown searchOnDown;
    private AutoCompleteTextView queryView;
    private TextView cancelView;

    private T adapter;

    public EaseSearchTextView(Context context) {
        super(context);
        this.context = context;
    }

    public EaseSearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews(LayoutInflater.from(context).inflate(R.layout.msg_mail_list_search, this, true));
    }

    @SuppressLint("WrongViewCast")
    private void bindViews(View v) {
        // These are looked up on this view rather than on v; with attachToRoot true, the inflated
        // root is this view.
        queryView = findViewById(R.id.query);
        cancelView = findViewById(R.id.tv_cancel);

        queryView.setHint(R.string.msg_search_userid);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                queryView.clearFocus();
                searchOnDown.onCancel();
            }
        });

        queryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Because of the trim, "  abc " is sent as "abc", and a query made only of
                    // spaces is dropped.
                    String s = queryView.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        Log.e(tag, "onEditorAction: 搜索");
                        searchOnDown.onSearch(s);
                    }
                    // The search action counts as handled even when nothing was sent.
                    return true;
                }
                return false;
            }
        });

        queryView.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    cancelView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space, so the layout does not shift when the box
                    // empties.
                    cancelView.setVisibility(View.INVISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setSearchBtnText(String text) {
        cancelView.setText(text);
    }

    public AutoCompleteTextView getQuery() {
        return queryView;
    }

    /**
     * Returns the raw text, not trimmed like the value passed to onSearch.
     */
    public String getSearchText() {
        return queryView.getText().toString();
    }

    public void setSearchText(String text) {
        queryView.setText(text);
    }

    public void setHintSearchText(String text) {
        queryView.setHint(text);
    }

    public void setItemLayoutID(int itemLayoutID) {
        this.itemLayoutId = itemLayoutID;
    }

    public void setSearchOnClick(SearchOnDown searchOnDown) {
        this.searchOnDown = searchOnDown;
    }

    public void setAdapter(T adapter) {
        this.adapter = adapter;
        queryView.setAdapter(adapter);
    }

    /**
     * onSearch receives only a non-empty trimmed query, and onCancel fires after the query box has
     * lost focus.
     */
    public interface SearchOnDown {
        void onSearch(String s);
        void onCancel();
    }

}
