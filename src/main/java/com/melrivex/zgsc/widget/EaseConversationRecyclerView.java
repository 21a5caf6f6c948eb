/*
 * A RecyclerView subclass that holds a list of chat conversations, an optional filtered list and a
 * helper set by the caller. The nested helper interface and the two info classes declare no
 * members.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationRecyclerView extends RecyclerView {

    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    /**
     * Starts null, unlike conversationList, so code that reads it must check for null.
     */
    protected List<EMConversation> filteredList = null;

    private EaseConversationRecyclerHelper conversationListHelper;

    public EaseConversationRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EaseConversationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConversationListHelper(EaseConversationRecyclerHelper helper) {
        this.conversationListHelper = helper;
    }

    public interface EaseConversationRecyclerHelper {

    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing
     * EaseConversationRecyclerView.
     */
    public class FixedViewInfo {

    }

    /**
     * Because it is static and implements ContextMenuInfo, it can be created without a view and
     * passed as context-menu info.
     */
    public static class RecyclerViewContextMenuInfo implements ContextMenu.ContextMenuInfo {

    }
}
