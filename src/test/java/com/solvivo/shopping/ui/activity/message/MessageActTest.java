/*
 * Adds 22 read messages to the server's seed and opens the main screen to see the unread badge. It
 * then opens the message centre from the Home message icon. The list loads twenty at a time: 20 of
 * the 25 messages at first, and the last five after scrolling to the end. Opening an unread
 * message's order marks it read on the server and in the list and lowers the badge, while a read
 * message passes an empty message id.
 */
package com.solvivo.shopping.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J39 message centre (from the Home message icon), J40 a message read and the badge. */
public class MessageActTest extends LoggedInTest {
    private MainAct main;
    private MessageAct act;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        // For copy i the id is "59" followed by i+10, and the day is i+1 padded to two digits; for
        // example, i=3 gives id 5913 dated 2020-01-04.
        addCopies("messages", 1, 22, (m, i) -> { // 22 older read messages after the three of the seed: two pages
            m.addProperty("messId", "59" + (i + 10));
            m.addProperty("messageTime", "2020-01-" + (i + 1 < 10 ? "0" : "") + (i + 1) + " 08:00:00");
            if (i == 21) m.addProperty("orderSource", "8"); // the newest copy: an order of source 8
        });
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        TestServer.waitFor(() -> badge().getVisibility() == View.VISIBLE);
        // Two unread messages give a badge of two; the added copies are read and add nothing.
        assertEquals("2", badge().getText().toString());
        main.findViewById(R.id.home_message_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        act = Robolectric.buildActivity(MessageAct.class, open).setup().get();
        rv = act.findViewById(R.id.pull_refresh_rv);
        // Waits until at least the first page of 20 is bound before any row is read.
        TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 20);
    }

    private TextView badge() {
        return main.findViewById(R.id.home_message_number);
    }

    /**
     * Scrolls and drains the main looper so that the row's view holder is laid out and bound,
     * since findViewHolderForAdapterPosition only finds rows that are laid out.
     */
    private View row(int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsMessagesByPageAndOpensAnOrder() throws Exception {
        View paid = row(0);
        assertEquals("订单支付成功通知", text(paid, R.id.item_message_title));
        assertEquals("¥75.81", text(paid, R.id.item_message_type));
        assertEquals("请尽快发货", text(paid, R.id.item_message_money));
        assertEquals("139****1111", text(paid, R.id.item_message_phone));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.item_message_read).getVisibility());
        View confirmed = row(1);
        assertEquals("订单确认通知", text(confirmed, R.id.item_message_title));
        assertEquals(View.GONE, confirmed.findViewById(R.id.item_message_read).getVisibility());
        View cancelled = row(2);
        assertEquals("订单取消通知", text(cancelled, R.id.item_message_title));
        assertEquals("用户取消", text(cancelled, R.id.item_message_money));
        // Row 3 is the newest copy, whose order source is 8.
        assertEquals("136****3333", text(row(3), R.id.item_message_phone_user)); // source 8: only the user's phone
        // The 3 seed messages plus 22 copies make 25, of which the first page holds 20.
        assertEquals(20, act.adp.getData().size());

        // Reaching the last row of the first page loads the next page, which brings the five
        // messages left.
        row(rv.getAdapter().getItemCount() - 1); // scrolled to the end: the next page
        TestServer.waitFor(() -> act.adp.getData().size() == 25);

        // Row 2 is the cancelled order's message, still unread, so its message id 5003 and its
        // position go along with the order number.
        row(2).findViewById(R.id.item_message_check).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals(act.adp.getData().get(2).getOrderNo(), next.getStringExtra("dataString"));
        assertEquals("5003", next.getStringExtra("messageId"));
        assertEquals(2, next.getIntExtra("position", -1));
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndDropsTheBadge() throws Exception {
        // Positions 0 and 2 are the two unread messages, and opening each one's order details must
        // turn its status to "3".
        for (int position : new int[]{0, 2}) {
            row(position).findViewById(R.id.item_message_check).performClick();
            // The details screen is built from the started intent because building it is what
            // reports the message read.
            Robolectric.buildActivity(OrderDetailsAct.class, shadowOf(act).getNextStartedActivity()).setup();
            TestServer.waitFor(() -> "3".equals(act.adp.getData().get(position).getMessageStatus()));
            assertEquals(View.GONE, row(position).findViewById(R.id.item_message_read).getVisibility());
            if (position == 0) {
                // After the first message is read the badge drops from 2 to 1.
                TestServer.waitFor(() -> "1".equals(badge().getText().toString()));
            }
        }
        synchronized (server) {
            for (Object m : server.state().getAsJsonArray("messages")) {
                assertEquals("3", ((JsonObject) m).get("messageStatus").getAsString());
            }
        }
        TestServer.waitFor(() -> badge().getVisibility() == View.GONE); // no unread message: no badge

        row(1).findViewById(R.id.item_message_check).performClick(); // a read one sends no message id
        // Row 1 was read from the start.
        assertEquals("", shadowOf(act).getNextStartedActivity().getStringExtra("messageId"));
    }
}
