package com.xuexiang.xui.widget.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Stand-in for XUI's MaterialSearchView (library not served here): a search box, hidden until
 * opened, with a list of the suggestions the filter lets through; submitting (the keyboard action,
 * or a tapped suggestion when submit-on-click is on) calls the query listener.
 */
public class MaterialSearchView extends LinearLayout {

    private final EditText mQuery;
    private final ListView mSuggestionList;
    private String[] mSuggestions;
    private DefaultSearchFilter mFilter = new DefaultSearchFilter();
    private OnQueryTextListener mListener;
    private boolean mSubmitOnClick;
    private boolean mOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        mQuery = new EditText(context);
        mQuery.setSingleLine();
        mQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSuggestionList = new ListView(context);
        addView(mQuery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mSuggestionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mQuery.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onQueryTextChange(s.toString());
                }
                mSuggestionList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                        mFilter.filter(mSuggestions, s.toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSuggestionList.setOnItemClickListener((parent, view, position, id) -> {
            mQuery.setText(String.valueOf(parent.getItemAtPosition(position)));
            if (mSubmitOnClick) {
                submit();
            }
        });
    }

    private void submit() {
        String query = mQuery.getText().toString();
        if (!TextUtils.isEmpty(query) && (mListener == null || !mListener.onQueryTextSubmit(query))) {
            closeSearch();
        }
    }

    public EditText getQueryView() {
        return mQuery;
    }

    /**
     * The library's version shows a microphone button for spoken queries when voice search is
     * allowed and speech recognition is available; this stub ignores the flag.
     */
    public void setVoiceSearch(boolean voiceSearch) {
        // no voice search in this stand-in
    }

    public void setEllipsize(boolean ellipsize) {
        mQuery.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setSuggestions(String[] suggestions) {
        mSuggestions = suggestions;
    }

    public void setSearchFilter(DefaultSearchFilter filter) {
        mFilter = filter;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mListener = listener;
    }

    public void setSubmitOnClick(boolean submit) {
        mSubmitOnClick = submit;
    }

    public void showSearch() {
        mOpen = true;
        setVisibility(VISIBLE);
        mQuery.requestFocus();
    }

    public boolean isSearchOpen() {
        return mOpen;
    }

    public void closeSearch() {
        mOpen = false;
        mQuery.setText(null);
        setVisibility(GONE);
    }

    /** Query callbacks: onQueryTextSubmit (true when handled), onQueryTextChange. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
