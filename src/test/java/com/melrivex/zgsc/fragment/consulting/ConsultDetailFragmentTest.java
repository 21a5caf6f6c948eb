package com.melrivex.zgsc.fragment.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.utils.AccountUtils;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Reply;
import standin.StandInServer;

/** A news article's input bar: what the user does there is neither lost nor fatal. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDetailFragmentTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The seeded phone number and password are the ones the login call below uses.
        server = PageTestSupport.start("{users:[" + PageTestSupport.user("10001", "13800000001", "secret", "Li Hua") + "],"
                + "lectureInformation:[{id:'n1',type:'0',informationType:'水产资讯',title:'草鱼越冬',content:'<p>水温</p>',createBy:'10002',fullName:'王工',updateTime:'2020-05-02'}]}");
        PageTestSupport.login("13800000001", "secret");
    }

    @After
    public void stop() {
        // Each test signs out and stops its own server, so neither carries over into the next
        // test.
        AccountUtils.logout();
        server.stop();
    }

    private static View openArticle() {
        Bundle args = new Bundle();
        args.putString("key_consult_id", "n1");
        // The page class name and its arguments go in the XPageActivity extras that tell
        // BaseActivity which page to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, ConsultDetailFragment.class.getName())
                .putExtra(XPageActivity.KEY_PAGE_ARGS, args);
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get().getPage(ConsultDetailFragment.class).getView();
    }

    private static EditText send(View root, String text) {
        EditText edit = root.findViewById(R.id.detail_comment);
        edit.setText(text);
        // Fires the keyboard's send action on the field, the path a user takes by pressing send on
        // the soft keyboard.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return edit;
    }

    @Test
    public void likeTappedWhenTheArticleFailedToLoad() throws Exception {
        server.routePrefix(StandInServer.APP + "fishery/api/lectureInformation/get/", call -> Reply.fail("500", "服务器繁忙"));
        View root = openArticle();
        // Waiting until the request for n1 has arrived makes the tap come after the failed load,
        // not before it.
        PageTestSupport.await(root, () -> server.received().stream().anyMatch(r -> r.contains("/get/n1")));
        root.findViewById(R.id.like_img).performClick();
        PageTestSupport.idle(root);
        assertFalse(server.received().stream().anyMatch(r -> r.contains("likes/put")));
    }

    @Test
    public void aRefusedCommentStaysInTheInputBar() throws Exception {
        server.route(StandInServer.APP + "fishery/api/publish/add", call -> Reply.fail("500", "服务器繁忙"));
        View root = openArticle();
        // The author's name appearing shows that the article has loaded before the comment is
        // sent.
        PageTestSupport.await(root, () -> !PageTestSupport.texts(root, "王工").isEmpty());
        EditText edit = send(root, "很实用");
        PageTestSupport.await(root, () -> edit.length() > 0);
        // The same text is still there once the refusal has been handled.
        assertEquals("很实用", edit.getText().toString());
    }
}
