/*
 * Robolectric tests of the order and shop list adapters. Each test builds items, passes the
 * adapter to show, which lays out a RecyclerView at 480 by 1600 so rows get bound, and then reads
 * row views by adapter position. Address lines are checked with assertLabelThenBlack, and each
 * adapter's listener appends clicked positions to clicks, which is then compared with the one
 * expected position.
 */
package com.bravero.malldeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bravero.malldeliver.bean.DeliverShop;
import com.bravero.malldeliver.bean.OrderItem;
import com.bravero.malldeliver.mvp.view.adapter.DeliverShopsAdapter;
import com.bravero.malldeliver.mvp.view.adapter.OrderGetAdapter;
import com.bravero.malldeliver.mvp.view.adapter.OrderListAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit creates a new test instance per test, so each test gets a fresh Activity and an empty
     * clicks list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> clicks = new ArrayList<>();
    private RecyclerView list;

    private void show(RecyclerView.Adapter<?> adapter) {
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The explicit measure and layout make the RecyclerView create and bind rows without a
        // frame loop; without them findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private TextView view(int row, int id) {
        // Throws NullPointerException if the row was not laid out within the 1600-pixel height.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The label in its own colour, then the address in black. */
    private void assertLabelThenBlack(String label, String address, TextView tv) {
        Spanned text = (Spanned) tv.getText();
        assertEquals(label + address, text.toString());
        // Takes only the first ForegroundColorSpan and checks that 0xFF222222 runs from the
        // label's end to the text's end. For 商家地址： plus 鲜果店 that range is 5 to 8.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFF222222, span.getForegroundColor());
        assertEquals(label.length(), text.getSpanStart(span));
        assertEquals(text.length(), text.getSpanEnd(span));
    }

    /**
     * Gson parses leniently here, so the unquoted keys and single-quoted strings in the tests are
     * accepted.
     */
    private static List<OrderItem> orders(String... json) {
        List<OrderItem> items = new ArrayList<>();
        for (String j : json) {
            items.add(new Gson().fromJson(j, OrderItem.class));
        }
        return items;
    }

    @Test
    public void orderGetRowsShowAddressesAndReportDetailClicks() {
        OrderGetAdapter adapter = new OrderGetAdapter(activity, orders(
                "{shop_address:'鲜果店',buyer_address:{addrs:'幸福小区'}}",
                "{shop_address:'面包房',buyer_address:{addrs:'阳光花园'}}"));
        adapter.setListener(clicks::add);
        show(adapter);
        assertLabelThenBlack("商家地址：", "鲜果店", view(0, R.id.tv_order_shop));
        // Row 1 binds the second order, so its delivery address is 阳光花园.
        assertLabelThenBlack("配送地址：", "阳光花园", view(1, R.id.tv_order_deliver));
        view(1, R.id.tv_order_detail).performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void orderListRowsShowFloorAndLabelAloneWithoutAddress() {
        OrderListAdapter adapter = new OrderListAdapter(activity, orders(
                "{shoparea:'二楼',shopfloorDetail:'A区',address_info:{addrs:'和平路'}}",
                "{shoparea:'一楼',shopfloorDetail:'B区'}"));
        adapter.setListener(clicks::add);
        show(adapter);
        // The shop line joins shoparea and shopfloorDetail with no separator, so 二楼 and A区 give
        // 二楼A区.
        assertLabelThenBlack("商家地址：", "二楼A区", view(0, R.id.tv_order_shop));
        assertLabelThenBlack("配送地址：", "和平路", view(0, R.id.tv_order_deliver));
        // The second order has no address_info, so its delivery line is the bare label and only
        // its text is compared.
        assertEquals("配送地址：", view(1, R.id.tv_order_deliver).getText().toString());
        // The listener receives the adapter position of the row whose detail view was clicked.
        view(0, R.id.tv_order_detail).performClick();
        assertEquals(Arrays.asList(0), clicks);
    }

    @Test
    public void shopRowsShowNamesAndReportClicks() {
        List<DeliverShop> shops = new ArrayList<>();
        for (String name : new String[]{"鲜果店", "面包房"}) {
            DeliverShop shop = new DeliverShop();
            shop.setClient_shopname(name);
            shops.add(shop);
        }
        DeliverShopsAdapter adapter = new DeliverShopsAdapter(activity, shops);
        adapter.setListener(clicks::add);
        show(adapter);
        assertEquals("面包房", view(1, R.id.tv_shop_name).getText().toString());
        // For shops the whole row view takes the click, not a child view.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }
}
