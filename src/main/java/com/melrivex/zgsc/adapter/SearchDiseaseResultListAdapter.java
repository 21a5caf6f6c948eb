/*
 * Shows search results as titles with every occurrence of the search keyword colored crimson. It
 * builds on BroccoliRecyclerAdapter, which calls bindPlaceholder before data arrives and
 * bindContent after refresh. setKeyword must be called before any content is bound, because
 * bindContent reads the keyword's length.
 */
package com.melrivex.zgsc.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.DiseaseContent;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

public class SearchDiseaseResultListAdapter extends BroccoliRecyclerAdapter<DiseaseContent> {

    private String keyword;
    /**
     * Chooses between a placeholder built by PlaceholderHelper and the plain Broccoli placeholder
     * over the title view.
     */
    private boolean usePlaceholder;

    public SearchDiseaseResultListAdapter(boolean usePlaceholder) {
        this.usePlaceholder = usePlaceholder;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, DiseaseContent itemData, int i) {
        String orgTitle = itemData.getTitle();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orgTitle);
        // An empty keyword gives klen 0, so the loop never runs and the title is shown without
        // color.
        int klen = keyword.length(), cstart;
        int color = holder.getContext().getResources().getColor(R.color.crimson);

        // Each pass searches from the end of the previous match, so matches never overlap. For
        // title "abcab" with keyword "ab", the loop colors 0 to 2 and then 3 to 5, after which
        // indexOf returns -1 and the loop ends.
        for (cstart = 0; klen > 0; ) {
            // 获取keyword首次出现的位置
            cstart = orgTitle.indexOf(keyword, cstart);
            if (cstart < 0) {
                break;
            }
            //** 对Spannable中的字串修改属性 **//

            // 建立新的CharacterStyle并赋予Spannable中指定的字串范围
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The end argument both closes the span and moves cstart past the match for the next
            // search.
            spannableStringBuilder.setSpan(span,
                    cstart,
                    cstart += klen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置文本
        holder.text(R.id.article_title_tv, spannableStringBuilder);
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        if (usePlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.createPlaceholder(holder.findView(R.id.article_title_tv)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.article_title_tv));
        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.article_search_result_item;
    }
}
