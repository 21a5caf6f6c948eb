/*
 * Shows one comment as a LinearLayout: avatar, user name, time, content, type label, a like
 * control and a nested list of replies. The two-argument constructor inflates the item layout into
 * this view. bindViews then looks up the children, wires click, long-click and like events to the
 * CommentContentOnClick set by the host, and attaches a CommentAdapter to the reply RecyclerView.
 * The adapter reads the shared replyBeans field directly, so setCommentReplyBeans and
 * setAddComment change that list and then ask the adapter to redraw. The other setters put text,
 * an image or the like state onto the bound views.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.specialView.Icon;
import com.melrivex.zgsc.widget.specialView.IconType;
import com.melrivex.zgsc.widget.specialView.OnLikeListener;
import com.melrivex.zgsc.widget.specialView.SpecialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 咨询的评论列表布局
 */
public class CommentItemLayout extends LinearLayout {
    /**
     * Tag for the log line written when a reply is added.
     */
    private String logTag = getClass().getSimpleName();
    private LinearLayout rootLayout;
    //头像,用户名,时间,评论,类型,点赞
    private CircleImageView logoImage;
    private TextView userNameText, timeText, contentText, typeText;
    private SpecialButton likeButton;
    //评论布局
    private LinearLayout commentLayout;
    private LinearLayout btnLayout;
    private RecyclerView recyclerView;
    /**
     * Set only by the two-argument constructor; used for inflating rows, drawables, strings,
     * colors and image loading.
     */
    private Context context;
    //里面实质性内容
    private CommentAdapter adapter;
    //所有的回复列表
    private List<ChildrenBean> replyBeans = new ArrayList<>();
    //回复监听
    private CommentContentOnClick contentOnClick;
    //名字的颜色
    private int nameColor = R.color.text_color_blue;
    /**
     * Both color fields hold resource ids that FeedTextViewURLSpan resolves through
     * getResources().getColor, so the two color setters expect R.color ids rather than color
     * values.
     */
    private int toNameColor = R.color.text_color_blue;


    /**
     * Only calls super: nothing is inflated and context stays null, so every view field stays null
     * with this constructor.
     */
    public CommentItemLayout(Context context) {
        super(context);
    }

    public CommentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated views become children of this layout and the
        // returned view is this layout itself, which bindViews then searches.
        View view = inflater.inflate(R.layout.comment_item_layout, this,
                true);
        bindViews(view);
    }


    /**
     * 完成所有的视图加载
     */
    private void bindViews(View view) {
        logoImage = view.findViewById(R.id.comment_item_logo);
        userNameText = view.findViewById(R.id.comment_item_userName);
        timeText = view.findViewById(R.id.comment_item_time);
        likeButton = view.findViewById(R.id.like_btn);
        contentText = view.findViewById(R.id.tv_comment_content);
        commentLayout = view.findViewById(R.id.comment_layout);
        recyclerView = view.findViewById(R.id.recycler_comment);
        typeText = view.findViewById(R.id.comment_type);
        btnLayout = view.findViewById(R.id.comment_layout_btn);
        rootLayout = view.findViewById(R.id.layout);

        //Context.getDrawable 需要 API 21,低版本隐藏点赞按钮
        if (Build.VERSION.SDK_INT >= 21) {
            likeButton.setUnlikeDrawable(context.getDrawable(R.drawable.heart_off));
            likeButton.setLikeDrawable(context.getDrawable(R.drawable.heart_on));
        } else {
            likeButton.setVisibility(GONE);
        }

        likeButton.setIcon(new Icon(R.drawable.thumb_on, R.drawable.thumb_off, IconType.Thumb));

        // Like and unlike both go to onLikeChanged with the new state; contentOnClick must already
        // be set, since none of these handlers check it for null.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onLike(SpecialButton likeButton) {
                contentOnClick.onLikeChanged(likeButton, true);
            }

            @Override
            public void onUnlike(SpecialButton likeButton) {
                contentOnClick.onLikeChanged(likeButton, false);
            }
        });

        //布局点击事件
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentOnClick.onLayoutClick();
            }
        });
        //布局添加长按事件
        rootLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the name and content as currently shown; returning true consumes the
                // press so the ordinary click does not also fire.
                contentOnClick.onLayoutLongClick(v, userNameText.getText().toString(), contentText.getText().toString());
                return true;
            }
        });

        // Tapping the content text reports the same onLayoutClick as tapping the whole comment.
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentOnClick.onLayoutClick();
            }
        });
        //评论内容添加长按事件
        contentText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                contentOnClick.onLayoutLongClick(v, userNameText.getText().toString(), contentText.getText().toString());
                return true;
            }
        });

        //按钮布局点击
        btnLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentOnClick.onButtonClick();
            }
        });

        // The adapter keeps no list of its own; it reads replyBeans on each call.
        adapter = new CommentAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the reply list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Keeps the caller's list object rather than a copy and sorts it in place, so the caller sees
     * the new order and later changes to that list reach the adapter. An empty list hides the
     * reply container.
     */
    public void setCommentReplyBeans(List<ChildrenBean> replyBeans) {
        this.replyBeans = replyBeans;
        //按照回复时间降序子评论排列
        sortReplies(this.replyBeans);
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
     * Returns the same list object the adapter shows; edits made through it appear only after
     * setCommentReplyBeans or setAddComment redraws.
     */
    public List<ChildrenBean> getCommentReplyBeans() {
        return replyBeans;
    }

    /**
     * 更新adapter数据
     */
    public void setAddComment(ChildrenBean bean) {
        // Appends at the end without sorting again, so a new reply follows the older ones even
        // though setCommentReplyBeans put the newest first.
        adapter.addReply(bean);
    }


    /**
     * 设置用户头像图片
     */
    public void setCommentTx(String userImgUrl) {
        // Uses the context from the two-argument constructor; default_photo is the placeholder.
        Glide.with(context).load(userImgUrl).placeholder(R.drawable.default_photo).into(logoImage);
    }

    /**
     * 设置用户名称
     */
    public void setCommentReleaseName(String userName) {
        userNameText.setText(userName);
    }

    /**
     * 设置时间
     */
    public void setCommentReleaseTime(String releaseTime) {
        timeText.setText(releaseTime);
    }

    /**
     * 设置内容
     */
    public void setCommentReleaseContent(String content) {
        contentText.setText(content);
    }

    /**
     * 设置类型
     */
    public void setCommentReleaseTypeStr(String type) {
        typeText.setText(type);
    }

    /**
     * 设置类型
     */
    public void setCommentReleaseTypeStr(int type) {
        // type is a string resource id, read through the context.
        typeText.setText(context.getString(type));
    }

    /**
     * 设置是否点赞
     */
    public void setLikeIsSelect(boolean isLike) {
        likeButton.setLiked(isLike);
    }


    /**
     * 设置是否点赞控制器是否可见
     */
    public void setLikeIsShow(boolean isLikeVisibility) {
        // GONE rather than INVISIBLE, so the hidden control takes no room.
        likeButton.setVisibility(isLikeVisibility ? VISIBLE : GONE);
    }


    /**
     * 按发布时间降序排列回复,时间无法解析时视为相等
     */
    public void sortReplies(List<ChildrenBean> list) {
        // Sorts in place with a comparator that parses both publish dates as "yyyy-MM-dd HH:mm" on
        // every comparison, so times are compared to the minute. If reply A was published later
        // than B, compare returns -1 and A comes first, giving newest-first order; the same minute
        // gives 0. Any exception while parsing, such as a string in another format, also gives 0
        // after printing the stack trace, and Collections.sort is stable, so such ties keep their
        // input order.
        Collections.sort(list, new Comparator<ChildrenBean>() {
            @Override
            public int compare(ChildrenBean bean1, ChildrenBean bean2) {
                // A new SimpleDateFormat is made for each comparison, so no formatter instance is
                // shared between calls.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date1 = format.parse(bean1.getPublishDate());
                    Date date2 = format.parse(bean2.getPublishDate());
                    if (date1.getTime() > date2.getTime()) {
                        return -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        return 1;
                    }
                    return 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
    }


    /**
     * 修改评论背景(动态)
     */
    private void setCommentLayoutBackGround(int resId) {
        commentLayout.setBackgroundResource(resId);
    }


    /**
     * Package-private fields so the binding class in this package can assign them; the ids match
     * those bindViews looks up by hand, plus comment_img and comment_num.
     */
    static class ViewHolder {
        @BindView(R.id.comment_item_logo)
        CircleImageView commentItemLogo;
        @BindView(R.id.comment_item_userName)
        TextView commentItemUserName;
        @BindView(R.id.comment_item_time)
        TextView commentItemTime;
        @BindView(R.id.like_btn)
        SpecialButton likeBtn;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.recycler_comment)
        RecyclerView recyclerComment;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_type)
        TextView commentType;
        @BindView(R.id.comment_img)
        ImageView commentImg;
        @BindView(R.id.comment_num)
        TextView commentNum;
        @BindView(R.id.comment_layout_btn)
        LinearLayout commentLayoutBtn;
        @BindView(R.id.layout)
        LinearLayout layout;
    }


    /**
     * Colors and routes taps on a span of reply text by its type string: "toName" and "name" get
     * the colors from the two color setters with no underline, and a tap on "name" or "content"
     * reports the reply at position to the listener.
     */
    class FeedTextViewURLSpan extends ClickableSpan {
        private String type;
        private int position;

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
            if (type.equals("name")) {
                contentOnClick.onNameClick(replyBeans.get(position), position);
            } else if (type.equals("content")) {
                contentOnClick.onContentClick(replyBeans.get(position), position);
            }
        }
    }


    /**
     * 评论列表适配器
     */
    class CommentAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the row root's layout_ attributes are not applied and
            // the layout manager's default row params are used.
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_layout, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, final int position) {
            // Only this adapter's own ViewHolder is filled; any other holder is left as it is.
            if (holder2 instanceof ViewHolder) {
                final ViewHolder viewHolder = (ViewHolder) holder2;
                final ChildrenBean bean = replyBeans.get(position);
                // Rows with an empty user name get no text or listeners; a recycled holder is
                // cleared so it does not keep what it showed before.
                if (!StringUtils.isEmpty(bean.getUserName())) {
                    viewHolder.txtCommentName.setText(bean.getUserName());
                    viewHolder.txtCommentContent.setText(bean.getContent());
                    viewHolder.txtCommentName.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Name and content taps report the bean and position captured at bind
                            // time; the rebind that follows notifyDataSetChanged replaces them.
                            contentOnClick.onNameClick(bean, position);
                        }
                    });
                    viewHolder.txtCommentContent.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contentOnClick.onContentClick(bean, position);
                        }
                    });

                    viewHolder.txtCommentContent.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Unlike the taps above, the long press looks the reply up in
                            // replyBeans again when it happens, and returns true so no tap
                            // follows.
                            contentOnClick.onItemLongClick(v,replyBeans.get(position), replyBeans.get(position).getContent());
                            return true;
                        }
                    });
                } else {
                    viewHolder.txtCommentName.setText("");
                    viewHolder.txtCommentContent.setText("");
                    viewHolder.txtCommentName.setOnClickListener(null);
                    viewHolder.txtCommentContent.setOnClickListener(null);
                    viewHolder.txtCommentContent.setOnLongClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list directly, so any change to replyBeans must be followed by a
            // notify call before the RecyclerView lays out again.
            return replyBeans.size();
        }

        /**
         * Appends to the shared list and redraws all rows. reply must be non-null, since its
         * toString is logged first; a null list gives IllegalArgumentException instead of adding.
         */
        public void addReply(ChildrenBean reply) {
            if (replyBeans != null) {
                Log.e(logTag, "addTheReplyData: >>>>该刷新回复列表了:" + reply.toString());
                replyBeans.add(reply);
                notifyDataSetChanged();
            } else {
                throw new IllegalArgumentException("回复数据为空!");
            }
        }


        @Override
        public long getItemId(int position) {
            // Ids are positions, so a row's id changes when earlier rows are added or removed.
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_comment_name)
            TextView txtCommentName;
            @BindView(R.id.txt_comment_content)
            TextView txtCommentContent;
            @BindView(R.id.comment_list_layout)
            LinearLayout commentListLayout;


            ViewHolder(View items) {
                super(items);
                // Fills the three @BindView fields from the row through the binding class, failing
                // if any of their ids is missing from the row layout.
                ButterKnife.bind(this,items);
            }

        }
    }


    /**
     * Receives every user action this comment view reports, from the whole comment, its like
     * control, its button row and each reply row; a host must implement all seven methods.
     */
    public interface CommentContentOnClick {
        /**
         * 评论整个布局点击事件
         */
        void onLayoutClick();

        /**
         * 评论整个布局长按事件
         */
        void onLayoutLongClick(View item, String name, String content);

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
        void onContentClick(Object bean, int position);

        /**
         * 中间按钮点击事件
         */
        void onButtonClick();

        /**
         * 点赞发生改变
         */
        void onLikeChanged(SpecialButton button, boolean isLike);

        /**
         * 回复内容长按事件
         */
        void onItemLongClick(View item, ChildrenBean bean, String content);
    }
}
