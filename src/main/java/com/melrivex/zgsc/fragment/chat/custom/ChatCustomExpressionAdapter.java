/*
 * Hosts a single emoji panel row and turns the panel's clicks into callbacks on a
 * ChatCustomExpressionInterface. Binding registers this adapter as the panel's listener and
 * initialises the panel with the default emoji group, which is loaded once. The panel then calls
 * onExpressionClicked or onDeleteImageClicked, and both forward to the listener given through
 * setListener. That listener must be set before the user taps the panel.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatCustomExpressionAdapter extends RecyclerView.Adapter implements EaseEmojiconMenuBase.EaseEmojiconMenuListener {
    private String tag = getClass().getSimpleName();
    private List<EaseEmojiconGroupEntity> emojiconGroups = new ArrayList<>();
    /**
     * The last bound holder; with a single item, this is the only panel.
     */
    private ViewHolder holder;
    private Context context;

    public ChatCustomExpressionAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_custom_menu_expression, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            this.holder = (ViewHolder) holder;
            this.holder.emojicon.setEmojiconMenuListener(this);
            // The default group is added only while the list is empty, so rebinding does not add
            // it twice.
            if (emojiconGroups == null || emojiconGroups.size() == 0) {
                emojiconGroups.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
            }
            // init receives the same one-group list on every bind.
            this.holder.emojicon.init(emojiconGroups);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row: the emoji panel itself.
        return 1;
    }

    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.emojicon)
        EaseEmojiconMenu emojicon;
        @BindView(R.id.layout)
        LinearLayout layout;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private ChatCustomExpressionInterface listener;

    public void setListener(ChatCustomExpressionInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onExpressionClicked(EaseEmojicon emojicon) {
        // Small emojis become text: when emoji text is present, EaseSmileUtils turns it into
        // smiley-spanned text for onTextClick, and when it is absent nothing happens. Big
        // expressions go whole to onEmojiconClick.
        if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
            if (emojicon.getEmojiText() != null) {
                listener.onTextClick(EaseSmileUtils.getSmiledText(context, emojicon.getEmojiText()));
            }
        } else {
            listener.onEmojiconClick(emojicon);
        }
    }

    @Override
    public void onDeleteImageClicked() {
        // Forwards the panel's delete key unchanged.
        listener.onDeleteClick();
    }

    public interface ChatCustomExpressionInterface {
        void onEmojiconClick(EaseEmojicon emojicon);
        void onTextClick(CharSequence sequence);
        void onDeleteClick();
    }
}
