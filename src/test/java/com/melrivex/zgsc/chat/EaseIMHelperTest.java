/*
 * Starts EaseIMHelper against the application, creates two chat accounts through EMClient and
 * makes them contacts. The first account sends an invitation, the second logs in and accepts it,
 * and the first logs in again. The login helper logs out first, sets the helper's current user,
 * logs in with the shared password and idles the main looper so the callbacks run. An error
 * callback fails the test, and the checks then read users through EaseUserUtils.
 */
package com.melrivex.zgsc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.melrivex.zgsc.chat.chatinit.EaseChatOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat helper's start: EaseUI then knows each user through the app's profile provider. */
@RunWith(RobolectricTestRunner.class)
public class EaseIMHelperTest {
    private static void login(String user) throws Exception {
        // Logs out before every login, so the previous account's session does not remain when the
        // next account logs in.
        EaseIMHelper.getInstance().logout(true, null);
        EaseIMHelper.getInstance().setCurrentUser(user);
        EMClient.getInstance().login(user, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // Throwing inside the callback turns the reported error text into the assertion
                // message.
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileProviderResolvesMeContactsAndStrangers() throws Exception {
        EaseIMHelper.getInstance().init(RuntimeEnvironment.getApplication());
        EMClient.getInstance().createAccount("u-ann", "123456");
        EMClient.getInstance().createAccount("u-bob", "123456");
        login("u-ann");
        // Sent while logged in as the first account; it is accepted only after switching to the
        // second.
        EaseChatOperation.addContact("u-bob");
        login("u-bob");
        EaseChatOperation.acceptInvitation("u-ann");
        login("u-ann");

        assertTrue(EaseIMHelper.getInstance().isLoggedIn());
        assertEquals("u-ann", EaseUserUtils.getUserInfo("u-ann").getUsername());
        // The contact list read through ChatModel holds the accepted contact.
        assertTrue(new ChatModel().getContactList().containsKey("u-bob"));
        assertEquals("u-bob", EaseUserUtils.getUserInfo("u-bob").getUsername());
        EaseUser stranger = EaseUserUtils.getUserInfo("zed");
        // A user who is neither the current user nor a contact still resolves to an EaseUser, and
        // its initial letter is the upper-cased first letter of the name.
        assertEquals("Z", stranger.getInitialLetter());
    }
}
