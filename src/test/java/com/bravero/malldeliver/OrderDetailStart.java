package com.bravero.malldeliver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.malldeliver.bean.User;
import com.bravero.malldeliver.common.UserManager;
import com.bravero.malldeliver.mvp.view.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.OrderServer;

/**
 * The start command of the README: starts the server stand-in, puts a rider into UserManager as
 * the sign-in would, opens OrderDetailActivity with -Dorder_id and -Dorder_type as the host does,
 * and prints the texts of its visible views. Run on demand only; its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailStart {

    @Test
    public void start() throws Exception {
        // System properties override the defaults: -Dorders, -Duid, -Dorder_id and -Dorder_type.
        OrderServer server = new OrderServer(System.getProperty("orders", "stubs/orders.json"));
        User user = new User();
        user.setUid(Integer.getInteger("uid", 7));
        UserManager.getInstance().setUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", System.getProperty("order_id", "1001"))
                .putExtra("order_type", System.getProperty("order_type", "get"));
        View screen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        // lets the order and its goods images arrive
        for (int i = 0; i < 60; i++) {
            // 60 rounds of 50 ms, about 3 s, with no early exit; anything slower is missing from
            // the output.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("---- " + intent.getStringExtra("order_id") + " ----");
        print(screen);
        // A toast reports a failed load or request that left no view text.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop();
    }

    /**
     * Depth first: prints each shown TextView, Buttons included, and descends only into view
     * groups.
     */
    private static void print(View v) {
        if (v instanceof TextView && v.isShown()) {
            System.out.println(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
