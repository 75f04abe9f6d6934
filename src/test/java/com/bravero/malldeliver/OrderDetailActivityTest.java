/*
 * End-to-end Robolectric tests of the order detail screen against an OrderServer serving
 * stubs/orders.json. Each test sets rider uid 7, opens the screen with an order id and type, waits
 * for the load, and then drives buttons and dialogs. Broadcasts on the two refresh actions are
 * recorded as action:type strings to check which lists are refreshed. Replies arrive
 * asynchronously, so waitFor alternates idling the main looper with short sleeps until its
 * condition holds.
 */
package com.bravero.malldeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.malldeliver.bean.User;
import com.bravero.malldeliver.common.UserManager;
import com.bravero.malldeliver.mvp.view.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * The screen broadcasts on these actions, and open listens for both through
     * LocalBroadcastManager.
     */
    private static final String LIST = "com.bravero.waterdeliver.action.refresh_order_list";
    private static final String GET = "com.bravero.waterdeliver.action.refresh_order_get";

    private OrderServer server;
    private Activity activity;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new OrderServer("stubs/orders.json");
        User user = new User();
        user.setUid(7);
        // Every request sends this uid, and it must be set before the screen opens.
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen as the host does and waits until the order has loaded. */
    private void open(String orderId, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", orderId).putExtra("order_type", type);
        activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        IntentFilter filter = new IntentFilter(LIST);
        filter.addAction(GET);
        // Registered after setup, so only broadcasts sent after the screen is created are
        // recorded; a missing type extra shows as null.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                broadcasts.add(i.getAction() + ":" + i.getStringExtra("type"));
            }
        }, filter);
        // Done when the rider name is filled or any toast appeared, which also covers the tests
        // whose load fails.
        waitFor(() -> text(R.id.tv_user_name).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
    }

    private void waitFor(BooleanSupplier done) {
        // Up to 250 rounds of 20 ms, about five seconds, and then the assertion below fails with
        // timed out.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Runs queued main-thread work, which is where request callbacks get delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one has no txt_msg view.
        View msg = d == null ? null : d.findViewById(R.id.txt_msg);
        return msg == null ? null : ((TextView) msg).getText().toString();
    }

    private boolean loading() {
        // Looks only at the latest dialog, so it stands for the loading dialog only when no alert
        // was opened after it.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void showsOrderWithGoodsAndTypeControls() {
        open("1001", "get");
        assertEquals("商家地址：万达广场一楼 鲜果店", text(R.id.tv_order_shop));
        assertEquals("配送地址：幸福小区3栋502", text(R.id.tv_order_deliver));
        assertEquals("张三", text(R.id.tv_user_name));
        assertEquals("13812345678", text(R.id.tv_user_phone));
        assertEquals("请尽快送达", text(R.id.tv_remark));
        assertEquals("订单号：SN20261212001", text(R.id.tv_order_number));
        assertEquals("¥36.50", text(R.id.tv_order_amount));
        // Order 1001 is not an offline-payment order, so the label reads 线上付款; order 1004 below is
        // the offline case.
        assertEquals("线上付款", text(R.id.tv_wepay_method));
        LinearLayout goods = activity.findViewById(R.id.llayout_goods);
        // One child per Goods entry of the stub order, two in this case.
        assertEquals(2, goods.getChildCount());
        assertEquals("香蕉", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("数量：1", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_goods_count)).getText().toString());
        assertTrue(shown(R.id.btn_order_get));
        assertFalse(shown(R.id.llayout_bottom) || shown(R.id.tv_order_finish) || shown(R.id.tv_order_cancel));
        // The loading dialog must already be closed by the success path of the load.
        assertFalse(loading());

        click(R.id.tv_return);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grabShowsDeliveringControlsAndRefreshesLists() {
        open("1002", "get");
        click(R.id.btn_order_get);
        // Shows at once on click, because start shows the dialog before the request is sent.
        assertTrue(loading());
        waitFor(() -> shown(R.id.llayout_bottom));
        assertFalse(shown(R.id.btn_order_get));
        assertFalse(loading());
        // The get list refreshes first with no type extra, and then the main list refreshes with
        // type delivering.
        assertEquals(List.of(GET + ":null", LIST + ":delivering"), broadcasts);
    }

    @Test
    public void grabOfTakenOrderShowsMessageAndClosesPage() {
        open("1003", "get");
        click(R.id.btn_order_get);
        // The screen makes the grab button non-clickable when a grab is refused.
        waitFor(() -> !activity.findViewById(R.id.btn_order_get).isClickable());
        assertEquals("手慢了，订单已被抢", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
        // The page is not closed yet; advancing the looper by 1500 ms runs the delayed finish.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        // A refused grab refreshes no list.
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void cancelAsksFirstAndOnYesShowsCanceled() {
        // Order 1003 opened as delivering shows the bottom bar holding cancel and confirm.
        open("1003", "delivering");
        click(R.id.btn_cancel_send);
        assertEquals("确定要取消配送吗？", dialogText());
        // The negative button only dismisses, so no request, no loading and the bottom bar stays.
        clickDialog(R.id.btn_neg);
        assertFalse(loading());
        assertTrue(shown(R.id.llayout_bottom));

        click(R.id.btn_cancel_send);
        clickDialog(R.id.btn_pos);
        waitFor(() -> shown(R.id.tv_order_cancel));
        assertFalse(shown(R.id.llayout_bottom));
        // The delivering refresh arrives before the canceled one.
        assertEquals(List.of(LIST + ":delivering", LIST + ":canceled"), broadcasts);
    }

    @Test
    public void cancelConfirmedBeforeOrderLoadedKeepsDelivering() {
        // With the server stopped the load fails, so cancel is confirmed on an order that never
        // loaded, and the screen must keep the bottom bar and not show cancelled.
        server.stop();
        open("1003", "delivering");
        click(R.id.btn_cancel_send);
        clickDialog(R.id.btn_pos);
        assertTrue(shown(R.id.llayout_bottom));
        assertFalse(shown(R.id.tv_order_cancel));
    }

    @Test
    public void confirmWithOnlinePayShowsFinished() {
        open("1003", "delivering");
        click(R.id.btn_confirm_deliver);
        waitFor(() -> shown(R.id.tv_order_finish));
        assertFalse(shown(R.id.llayout_bottom));
        assertEquals(List.of(LIST + ":delivering", LIST + ":received"), broadcasts);
    }

    @Test
    public void confirmWithOfflinePayShowsFinishedOnlyAfterReminder() {
        open("1004", "delivering");
        assertEquals("线下付款", text(R.id.tv_wepay_method));
        click(R.id.btn_confirm_deliver);
        // Offline payment, wepay_method 2, shows a reminder instead of finishing at once.
        waitFor(() -> "记得收款哦!".equals(dialogText()));
        assertFalse(shown(R.id.tv_order_finish));
        clickDialog(R.id.btn_pos);
        // The finished label appears directly from the positive button's click, with no further
        // waiting.
        assertTrue(shown(R.id.tv_order_finish));
        assertFalse(shown(R.id.llayout_bottom));
    }

    @Test
    public void requestThatFailsShowsMessageAndHidesLoading() {
        // With the server stopped, the load reaches onError with the fixed network message.
        server.stop();
        open("1001", "get");
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
        // No order fields were filled.
        assertEquals("", text(R.id.tv_user_name));
    }

    @Test
    public void fetchesTokenOnAccessDeniedAndSendsAgain() {
        // Starts with no token, so the screen has to go through the token refresh and resend and
        // still load the order, leaving a stored token.
        UserManager.getInstance().setToken(null);
        open("1001", "get");
        assertEquals("张三", text(R.id.tv_user_name));
        assertNotNull(UserManager.getInstance().getToken().getAccess_token());
    }
}
