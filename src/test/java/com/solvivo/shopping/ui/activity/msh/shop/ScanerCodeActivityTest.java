package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvivo.shopping.event.PackageDetailsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J13: a scanned code reaches the ship screen as PackageDetailsEvent and the scanner closes. */
@RunWith(RobolectricTestRunner.class)
public class ScanerCodeActivityTest {

    public static class Receiver {
        final List<String> results = new ArrayList<>();

        @Subscribe
        public void onEvent(PackageDetailsEvent event) {
            results.add(event.getResult());
        }
    }

    private final Receiver receiver = new Receiver();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(receiver);
    }

    @Test
    public void decodedTextIsPostedAndTheScannerFinishes() {
        EventBus.getDefault().register(receiver);
        ScanerCodeActivity activity = Robolectric.buildActivity(ScanerCodeActivity.class).setup().get();

        activity.mZXingView.onDecoded("SF1234567890");

        assertEquals("[SF1234567890]", receiver.results.toString());
        assertTrue(activity.isFinishing());
    }
}
