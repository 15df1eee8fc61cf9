package com.solvivo.shopping.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.utils.ThreadTask.BaseSyncTask;
import com.solvivo.shopping.utils.ThreadTask.TinySyncExecutor;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Traps of the base classes: EventBus without subscribers, the shared adapter list, serial tasks. */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    /** Like AddStallAct: registers with EventBus but declares no @Subscribe method. */
    public static class PlainActivity extends BaseActivity<BasePresenter> {
        @Override
        protected int getContentViewLayoutID() {
            return R.layout.include_title_bar;
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
            setToolBar("经营分析", R.color.white);
        }

        @Override
        protected boolean isregisterEventBus() {
            return true;
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }
    }

    static class RowAdapter extends SuperBaseAdapter<String> {
        final List<Integer> converted = new ArrayList<>();

        RowAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item, int position) {
            converted.add(position);
        }

        @Override
        protected int getItemViewLayoutId(int position, String item) {
            return R.layout.include_title_bar;
        }
    }

    @Test
    public void screenRegistersWithoutSubscriberAndTitlesItsBar() {
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        PlainActivity activity = controller.get();
        assertTrue(EventBus.getDefault().isRegistered(activity));
        assertEquals("经营分析", activity.getToolbar().getTitle().toString());
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void setDatasKeepsRowsOfTheHeldListAndHeaderKeepsPositions() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        RowAdapter adapter = new RowAdapter(context, list);
        list.clear();
        list.add("c");
        adapter.setDatas(list);
        assertEquals(Arrays.asList("c"), adapter.getData());

        adapter.setDatas(Arrays.asList("d", "e"));
        assertEquals(Arrays.asList("d", "e"), list);

        adapter.addHeaderView(new View(context));
        assertEquals(3, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)), 2);
        assertEquals(Arrays.asList(1), adapter.converted);
    }

    @Test
    public void syncTasksRunOneAfterAnotherUntilFinished() {
        List<String> ran = new ArrayList<>();
        TinySyncExecutor executor = TinySyncExecutor.getInstance();
        executor.enqueue(new BaseSyncTask() {
            @Override
            public void doTask() {
                ran.add("first");
            }
        });
        executor.enqueue(new BaseSyncTask() {
            @Override
            public void doTask() {
                ran.add("second");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first"), ran);
        executor.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first", "second"), ran);
        executor.finish();
    }
}
