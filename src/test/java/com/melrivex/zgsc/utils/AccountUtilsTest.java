/*
 * Checks AccountUtils against the stores that other screens read. Login saves the user, its id,
 * its unit as the company id and userType 4 as the expert flag. Logout clears these and the token
 * but leaves the SettingSPUtils flags, and a login without a unit keeps the earlier company id.
 */
package com.melrivex.zgsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.bean.user.UserInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    @Before
    public void setUp() {
        XUtil.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Gson fills only the fields the JSON names; the rest keep their defaults.
     */
    private static UserInfoEntity user(String json) {
        return new Gson().fromJson(json, UserInfoEntity.class);
    }

    @Test
    public void loginStoresTheAccountThatTheOtherScreensReadBack() {
        TokenUtils.setToken("token-1");
        AccountUtils.login(user("{\"userId\":\"u7\",\"fullName\":\"王\",\"unit\":\"c3\",\"userType\":4}"));

        assertEquals("u7", AccountUtils.getUserInfo().getUserId());
        // Reads the raw object stored under the key other screens use, not through AccountUtils.
        assertEquals("王", ((UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo")).getFullName());
        assertEquals("u7", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
        assertEquals("c3", AccountUtils.getCompanyId());
        assertTrue(AccountUtils.isExpert());
        assertTrue(TokenUtils.hasToken());
    }

    @Test
    public void logoutForgetsTheAccountButKeepsTheAppSettings() {
        // Both settings are set before login, so the asserts after logout show that they survive
        // it.
        SettingSPUtils.getInstance().setIsFirstOpen(false);
        SettingSPUtils.getInstance().setInviteActivityOpen(true);
        TokenUtils.setToken("token-1");
        AccountUtils.login(user("{\"userId\":\"u7\",\"unit\":\"c3\",\"userType\":4}"));

        AccountUtils.logout();

        assertNull(AccountUtils.getUserInfo());
        // After logout the company id reads as an empty string, not null.
        assertEquals("", AccountUtils.getCompanyId());
        assertFalse(AccountUtils.isExpert());
        assertFalse(TokenUtils.hasToken());
        assertFalse(SettingSPUtils.getInstance().isFirstOpen());
        // Set through setInviteActivityOpen and read back through isInviteCodeEnabled.
        assertTrue(SettingSPUtils.getInstance().isInviteCodeEnabled());
    }

    @Test
    public void anAccountWithoutUnitKeepsTheCompanyOfTheEarlierLogin() {
        AccountUtils.login(user("{\"userId\":\"u1\",\"unit\":\"c1\",\"userType\":1}"));
        // This user has no unit, so the company id of u1, "c1", stays; userType 1 does not count
        // as an expert.
        AccountUtils.login(user("{\"userId\":\"u2\",\"userType\":1}"));

        assertEquals("c1", AccountUtils.getCompanyId());
        assertFalse(AccountUtils.isExpert());
    }
}
