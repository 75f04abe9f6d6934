/*
 * Robolectric tests for three helpers: the ValidatorUtils mobile and name checks, LogUtils output
 * that depends on the static isShowLog flag and is read back through ShadowLog, and UrlConstant
 * URLs that append the token held by the UserManager singleton, which the tests set themselves.
 */
package com.bravero.malldeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravero.malldeliver.bean.Token;
import com.bravero.malldeliver.common.UserManager;
import com.bravero.malldeliver.common.util.data.LogUtils;
import com.bravero.malldeliver.common.util.data.ValidatorUtils;
import com.bravero.malldeliver.constant.UrlConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void validatesMobileNumbersAndNames() {
        // The two numbers differ only in their second digit; the first is accepted and the second
        // rejected.
        assertTrue(ValidatorUtils.isMobile("13812345678"));
        assertFalse(ValidatorUtils.isMobile("12812345678"));
        assertTrue(ValidatorUtils.isName("张三"));
        assertFalse(ValidatorUtils.isName("Tom"));
    }

    @Test
    public void logsOnlyWhenShowLogIsSet() {
        LogUtils.showLogI("Order", "hidden");
        // This assumes isShowLog starts false, so the info call leaves no entry for the tag.
        assertTrue(ShadowLog.getLogsForTag("Order").isEmpty());
        LogUtils.isShowLog = true;
        LogUtils.showLogE("Order", "shown");
        // The flag is reset before the assertion so that it does not carry into other tests.
        LogUtils.isShowLog = false;
        assertEquals("shown", ShadowLog.getLogsForTag("Order").get(0).msg);
    }

    @Test
    public void urlsCarryTheStoredToken() {
        UserManager.getInstance().setToken(null);
        // With no token stored, the query ends in an empty token value.
        assertEquals("http://127.0.0.1:18765/order/info?token=", UrlConstant.orderInfoUrl());
        Token token = new Token();
        token.setAccess_token("abc");
        UserManager.getInstance().setToken(token);
        assertEquals("http://127.0.0.1:18765/order/get?token=abc", UrlConstant.getOrderUrl());
        assertEquals("http://127.0.0.1:18765/token?app_secret=rider-demo-secret", UrlConstant.tokenUrl());
    }
}
