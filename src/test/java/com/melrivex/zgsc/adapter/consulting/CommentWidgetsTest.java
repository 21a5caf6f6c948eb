/*
 * Exercises two comment widgets in a Robolectric Activity: the send action of CommentInputLayout
 * and the long press on a ConsultCommentItemAdapter row. XUtil is initialised against the
 * application before each test, ahead of building the Activity. The first test submits through the
 * editor action and watches both the listener and the latest toast. The second test stores the
 * logged-in user in SharedPrefUtil, binds one row by another author and one by that user, and
 * checks the clipboard, the dialog and the delete callback captured by DeleteRecorder.
 */
package com.melrivex.zgsc.adapter.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.widget.CommentInputLayout;
import com.melrivex.zgsc.widget.specialView.SpecialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentWidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        XUtil.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void blankCommentIsRefusedAndTextIsSubmittedTrimmed() {
        CommentInputLayout input = new CommentInputLayout(activity, null);
        List<String> submitted = new ArrayList<>();
        input.setSearchOnClick(new CommentInputLayout.CommentInputListener() {
            @Override
            public void onLikeChanged(SpecialButton button, boolean likeStatus) {
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onCommentSubmit(String commentString) {
                submitted.add(commentString);
            }
        });
        // Submitting goes through this field's editor action, so the test calls onEditorAction
        // with IME_ACTION_SEND instead of clicking a button.
        EditText edit = input.findViewById(R.id.detail_comment);

        // With whitespace only, the listener must not be called, and a toast with the expected
        // text appears instead.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(submitted.isEmpty());
        // The app's toast shows its message in its own view, read through R.id.tv_info, not
        // through the default toast text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info);
        assertEquals("请输入内容", toast.getText().toString());

        // Surrounding spaces are trimmed before onCommentSubmit receives the text, so the list
        // holds the bare word.
        edit.setText(" 好文 ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(Arrays.asList("好文"), submitted);
    }

    /**
     * Sets only id, author and content; every other field keeps its default.
     */
    private static ConsultCommentBean comment(String id, String user, String content) {
        ConsultCommentBean bean = new ConsultCommentBean();
        bean.setId(id);
        bean.setUserName(user);
        bean.setContent(content);
        return bean;
    }

    @Test
    public void onlyOwnCommentOffersDeleteOthersAreCopied() {
        // Stores the current user under pref_userinfo. The first comment's author equals this
        // fullName, which is what makes it the user's own comment.
        SharedPrefUtil.getInstance().putObject("pref_userinfo", new Gson().fromJson("{fullName:'Li'}", UserInfoEntity.class));
        List<ConsultCommentBean> comments = new ArrayList<>(Arrays.asList(comment("1", "Li", "mine"), comment("2", "Wang", "theirs")));
        ConsultCommentItemAdapter<ConsultCommentBean> adapter = new ConsultCommentItemAdapter<>(5, activity, new LinearLayoutHelper(), comments);
        List<ConsultCommentBean> deleted = new ArrayList<>();
        adapter.setCommentOnClickListener(new DeleteRecorder(deleted));
        FrameLayout parent = new FrameLayout(activity);

        // Each row gets its own holder from a plain FrameLayout parent, with view type 0 passed
        // directly.
        RecyclerView.ViewHolder other = adapter.onCreateViewHolder(parent, 0);
        // Position 1 is the comment by the other author.
        adapter.onBindViewHolder(other, 1);
        // For someone else's comment, the long press on the layout view copies its content to the
        // clipboard.
        other.itemView.findViewById(R.id.layout).performLongClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("theirs", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // No dialog has been shown so far in this test, so the other author's row offered no
        // delete.
        assertNull(ShadowDialog.getLatestDialog());

        RecyclerView.ViewHolder own = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(own, 0);
        // For the user's own comment the long press opens a dialog. findText searches the dialog's
        // decor view for the delete entry, which is then clicked.
        own.itemView.findViewById(R.id.layout).performLongClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        // Exactly one delete reaches the listener, and it carries the bound comment with id 1.
        assertEquals(1, deleted.size());
        assertEquals("1", deleted.get(0).getId());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null
     * when none matches. contentEquals compares against the CharSequence directly.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Ignores every callback except onDeleteComment, which appends the comment to the list the
     * test asserts on.
     */
    private static class DeleteRecorder implements ConsultCommentItemAdapter.CommentOnClickListener {
        private final List<ConsultCommentBean> deleted;

        DeleteRecorder(List<ConsultCommentBean> deleted) {
            this.deleted = deleted;
        }

        @Override
        public void onContentClick(int commentId, ConsultCommentBean consultCommentBean, Object o) {
        }

        @Override
        public void onNameClick(int replyId, ConsultCommentBean consultCommentBean, Object o) {
        }

        @Override
        public void onReleaseClick(ConsultCommentBean consultCommentBean, int position) {
        }

        @Override
        public void onLikeClick(ConsultCommentBean commentBean, SpecialButton button, boolean isChecked) {
        }

        @Override
        public void onCommentButtonClick(ConsultCommentBean consultCommentBean, int position) {
        }

        @Override
        public void onDeleteReply(ConsultCommentBean comment, ChildrenBean reply) {
        }

        @Override
        public void onDeleteComment(ConsultCommentBean comment) {
            deleted.add(comment);
        }
    }
}
