/*
 * Shows a list of replies in which each row is one TextView holding the replier's name and the
 * reply text as two tappable links. The adapter builds the row as HTML with anchors whose hrefs
 * are 'name' and 'content', then swaps each resulting URLSpan for a FeedTextViewURLSpan that keeps
 * the href as its type. A tap on the name reports the user name to the host's
 * CommentContentOnClick. A tap on the content opens a bottom-sheet reply box and then reports the
 * content. A submitted reply is appended to the shared replyBeans list and the adapter redraws.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询的评论列表布局
 */
public class CommentLayout extends LinearLayout {
    private String logTag = getClass().getSimpleName();
    private LinearLayout commentLayout;
    private RecyclerView recyclerView;
    private Context context;
    //里面实质性内容
    private CommentAdapter adapter;
    //所有的回复列表
    private List<ChildrenBean> replyBeans = new ArrayList<>();
    //回复监听
    private CommentContentOnClick contentOnClick;
    //名字的颜色
    private int nameColor = R.color.text_color_blue;
    private int toNameColor = R.color.text_color_blue;


    /**
     * Delegates to the two-argument constructor, which inflates and binds the views.
     */
    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_comment_layout, this,
                true);
        bindViews(view);
    }


    /**
     * 加载视图
     */
    private void bindViews(View view) {
        // Searches this layout, which works because the inflated view was attached to it.
        commentLayout = findViewById(R.id.comment_layout);
        recyclerView = findViewById(R.id.recycler_comment);

        adapter = new CommentAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Stores the caller's list object and shows it in its given order, with no sorting; an empty
     * list hides the container.
     */
    public void setCommentReplyBeans(List<ChildrenBean> replyBeans) {
        this.replyBeans = replyBeans;
        if (replyBeans.size() == 0) {
            commentLayout.setVisibility(GONE);
        } else {
            commentLayout.setVisibility(VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 一定要设置恢复的监听方法,否则代理对象(外部)无法获得对应的点击事件回调方法
     */
    public void setCommentContentOnClick(CommentContentOnClick contentOnClick) {
        this.contentOnClick = contentOnClick;
    }


    /**
     * 设置名字字体颜色
     */
    public void setCommentNameColor(int color) {
        this.nameColor = color;
    }

    /**
     * 设置被回复者名字字体颜色
     */
    public void setCommentToNameColor(int color) {
        this.toNameColor = color;
    }

    /**
     * Returns the live list, including any replies added from the reply box.
     */
    public List<ChildrenBean> getCommentReplyBeans() {
        return replyBeans;
    }


    /**
     * 评论列表适配器
     */
    class CommentAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Rows use the same layout as CommentItemLayout's reply rows, but only
            // txt_comment_content is read from it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_layout, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, final int position) {
            if (holder2 instanceof ViewHolder) {
                final ViewHolder holder = (ViewHolder) holder2;
                // A reply with a null user name is shown as an empty row.
                if (replyBeans.get(position).getUserName() == null) {
                    holder.contentText.setText("");
                    return;
                }
                if (replyBeans.size() != 0) {
                    // The hrefs 'name' and 'content' become the URLs of the spans that
                    // Html.fromHtml creates, and the loop below reads them back as span types.
                    // htmlText escapes the values, so a name like a<b shows as text instead of
                    // being read as a tag.
                    String name = "<a style=\"text-decoration:none;\" href='name' ><font color='#1468a3'>"+htmlText(replyBeans.get(position).getUserName())+"</font> </a>";
                    String content = "<font color='#484848'><a style=\"text-decoration:none;\" href='content'>："+htmlText(replyBeans.get(position).getContent())+"  </a></font>";
                    holder.contentText.setText(Html.fromHtml(name+content));
                    // LinkMovementMethod lets taps reach clickable spans; it also makes the
                    // TextView hold its text as a Spannable, which the cast below relies on, so
                    // these two steps must stay in this order.
                    holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence text = holder.contentText.getText();
                    int end = text.length();
                    Spannable sp = (Spannable)holder.contentText.getText();
                    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);//获得 超链接的集合
                    // clearSpans drops every span of the copy, including the colors from the font
                    // tags; afterwards the name is colored by nameColor through its new span,
                    // while the content span sets no color and keeps the TextView's own.
                    SpannableStringBuilder style=new SpannableStringBuilder(text);
                    style.clearSpans();//should clear old spans

                    // Each link is replaced over the same start and end, so the span whose URL is
                    // 'name' becomes a span of type "name", and likewise for 'content'.
                    for(URLSpan url : urls){//遍历 Url集合
                        //这里替换掉原来的 URLSpan ，
                        FeedTextViewURLSpan myURLSpan = new FeedTextViewURLSpan(url.getURL(),position);
                        style.setSpan(myURLSpan,sp.getSpanStart(url),
                                sp.getSpanEnd(url),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    holder.contentText.setText(style);
                    // A tap outside both links only writes a log line.
                    holder.contentText.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e(logTag, "onClick: " );
                        }
                    });
                }

            }
        }

        /**
         * Null becomes the word null on screen; other text is HTML-escaped, so a&b becomes
         * a&amp;b.
         */
        private String htmlText(String value) {
            return value == null ? "null" : TextUtils.htmlEncode(value);
        }

        @Override
        public int getItemCount() {
            return replyBeans.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            //内容
            TextView contentText;

            ViewHolder(View items) {
                super(items);
                ButterKnife.bind(this,items);
                // The content view is looked up by hand, as this holder has no @BindView fields.
                contentText = items.findViewById(R.id.txt_comment_content);
            }

        }
    }


    /**
     * 修改评论背景(动态)
     */
    private void setCommentLayoutBackGround(int resId) {
        commentLayout.setBackgroundResource(resId);
    }


    /**
     * CommentLayout passes the user name string and the content string as bean, not the
     * ChildrenBean itself.
     */
    public interface CommentContentOnClick {
        /**
         * 回复名字点击事件
         *
         * @param bean     对应的回复Bean
         * @param position 回复Bean对应的索引
         */
        void onNameClick(Object bean, int position);

        /**
         * 回复内容点击事件
         *
         * @param bean     对应的回复Bean
         * @param position 回复Bean对应的索引
         */
        void onReplyClick(Object bean, int position);
    }

    /**
     * 弹出回复输入框,提交后把回复添加到列表
     *
     * @param userId   被回复的评论id
     * @param position 被回复的评论索引
     */
    private void showReplyDialog(final Object userId, final int position) {
        // The bean at position only supplies the user name for the hint text.
        ChildrenBean childrenBean = replyBeans.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.custom_comment_dialog_layout, null);
        final EditText contentET = v.findViewById(R.id.dialog_comment_et);
        final Button okBT = v.findViewById(R.id.dialog_comment_bt);
        contentET.setHint("回复 " + childrenBean.getUserName() + " 的评论:");
        dialog.setContentView(v);
        okBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so input of only spaces counts as empty: the box stays open and
                // a toast asks for content.
                String commentContent = contentET.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    dialog.dismiss();
                    // The new reply gets an id from Utils.generateId() and is appended to the
                    // shared list, so the caller's list from setCommentReplyBeans grows too; the
                    // adapter then redraws every row.
                    replyBeans.add(new ChildrenBean(Utils.generateId(), "", "", "我", "", "", commentContent));
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button color follows the length: "ab" keeps the #D8D8D8 background and
                // a third character switches it to #FFB568, while submitting accepts any non-empty
                // trimmed text.
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    okBT.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    okBT.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }
        });
        dialog.show();
    }

    class FeedTextViewURLSpan extends ClickableSpan {
        private String type;
        private int position;
        public FeedTextViewURLSpan(String url,int position) {
            // The href string becomes the span type that updateDrawState and onClick test.
            type = url;
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            if (type.equals("toName")) {
                ds.setColor(context.getResources().getColor(toNameColor));
            } else if (type.equals("name")) {
                ds.setColor(context.getResources().getColor(nameColor));
            }
        }

        @Override
        public void onClick(View widget) {
            // A name tap reports the user name string; a content tap opens the reply box first and
            // then reports the content string. contentOnClick must be set beforehand, as it is
            // used without a null check.
            if (type.equals("name")) {
                contentOnClick.onNameClick(replyBeans.get(position).getUserName(), position);
            } else if (type.equals("content")) {
                showReplyDialog(replyBeans.get(position).getId(), position);
                contentOnClick.onReplyClick(replyBeans.get(position).getContent(), position);
            }
        }
    }
}
