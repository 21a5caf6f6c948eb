/*
 * Drives two IM accounts through the chat screen in one process: a text sent by one must show on
 * the other's screen, and an empty input must send nothing. setUp initialises the libraries and
 * registers both accounts. login switches the signed-in user and openChat starts a chat activity
 * with a peer. Both run the main looper before returning, so the callbacks they queued have run.
 * Each test is signed in as one account at a time, because login first logs the current one out.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.chat.ui.ChatActivity;
import com.melrivex.zgsc.utils.AccountUtils;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xui.XUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The chat screen: a text sent by one account shows on the other account's chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatCustomFragment2Test {
    private String ann;
    private String bob;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XUtil.init(app);
        XUI.init(app);
        ZgscDataBaseRepository.init(app);
        EaseIMHelper.getInstance().init(app);
        // Both names carry the current nanosecond clock, so each setUp registers account names no
        // earlier run has used.
        ann = "ann" + System.nanoTime();
        bob = "bob" + System.nanoTime();
        EMClient.getInstance().createAccount(ann, "123456");
        EMClient.getInstance().createAccount(bob, "123456");
    }

    private static void login(String user) {
        // Logging out first lets the same process sign in as the second account after the first.
        EaseIMHelper.getInstance().logout(true, null);
        AccountUtils.login(new Gson().fromJson("{\"userId\":\"" + user + "\",\"fullName\":\"Name " + user + "\"}",
                UserInfoEntity.class));
        EaseIMHelper.getInstance().setCurrentUser(user);
        EMClient.getInstance().login(user, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // A failed login raises an AssertionError carrying the SDK's error text.
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by 300 ms of simulated time and runs every task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static ActivityController<ChatActivity> openChat(String peer) {
        MsgChatEntity entity = new MsgChatEntity();
        // The entity names a one-to-one chat with the peer's user name and is passed to
        // ChatActivity under the msgChatEntity extra.
        entity.setEmaChatType(1);
        entity.setUserName(peer);
        entity.setNickName("Nick " + peer);
        entity.setMsgChatObject(MsgChatEntity.MsgChatObject.User);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("msgChatEntity", entity);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Sends a real down and up touch pair at (1, 1) instead of calling performClick, so the view's
     * own touch handling decides whether a click happens; a disabled view performs no click.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose text equals the
     * given string exactly; an empty group yields false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void textSentByOneAccountShowsOnTheOthersChatScreen() {
        login(ann);
        ChatActivity annChat = openChat(bob).get();
        EditText edit = annChat.findViewById(R.id.msg_edit);
        edit.setText("hello bob");
        tap(annChat.findViewById(R.id.btn_send));
        // An emptied input shows that the send path took the text.
        assertEquals("", edit.getText().toString());

        login(bob);
        ChatActivity bobChat = openChat(ann).get();
        RecyclerView list = bobChat.findViewById(R.id.recyclerView);
        // RecyclerView creates and binds item views only during layout, so the list gets an exact
        // 1080 by 1920 size before its children are searched for the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(showsText(list, "hello bob"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(ann,
                EMConversation.EMConversationType.Chat, false);
        // Bob's unread count for his conversation with ann must be zero once his chat screen for
        // it has opened.
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void emptyMessageIsNotSent() {
        login(ann);
        ChatActivity annChat = openChat(bob).get();
        View send = annChat.findViewById(R.id.btn_send);
        // With nothing typed the send button starts disabled; the tap that follows checks that a
        // touch on it still sends nothing.
        assertFalse(send.isEnabled());
        tap(send);

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(bob,
                EMConversation.EMConversationType.Chat, true);
        assertEquals(0, conversation.getAllMsgCount());
    }
}
