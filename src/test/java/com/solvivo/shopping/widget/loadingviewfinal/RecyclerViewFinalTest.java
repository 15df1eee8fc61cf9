package com.solvivo.shopping.widget.loadingviewfinal;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Load-more fires at the list's end only while the last page was announced as full. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewFinalTest {

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private final int[] loads = new int[1];
    private RecyclerViewFinal rv;

    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEnd() {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout();
    }

    @Test
    public void loadMoreOnlyWhileMoreIsAnnounced() {
        // Attached to a window, so the posted load-more call runs.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerViewFinal(app);
        app.setContentView(rv, new ViewGroup.LayoutParams(300, 500));
        rv.setLayoutManager(new LinearLayoutManager(app));
        Rows rows = new Rows();
        rows.count = 20;
        rv.setAdapter(rows);
        rv.setOnLoadMoreListener(() -> loads[0]++);

        // Never announced: reaching the end asks for nothing.
        layout();
        scrollToEnd();
        assertEquals(0, loads[0]);

        // A full page announces more: reaching the end asks once, and not again while loading.
        rv.setHasLoadMore(true, 20);
        scrollToEnd();
        assertEquals(1, loads[0]);
        rv.scrollBy(0, -200);
        scrollToEnd();
        assertEquals(1, loads[0]);

        // A short page ends paging.
        rows.count = 27;
        rows.notifyDataSetChanged();
        rv.setHasLoadMore(false, 7);
        rv.onLoadMoreComplete();
        scrollToEnd();
        assertEquals(1, loads[0]);
        assertEquals(27, rv.getAdapter().getItemCount());
    }
}
