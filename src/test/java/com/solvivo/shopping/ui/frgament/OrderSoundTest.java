/*
 * Checks that order pushes play their sounds one at a time through MediaPlayer, tracked with
 * Robolectric's ShadowMediaPlayer. setUp gives every data source a key built from its bytes and
 * gives every clip a 10-second length, so one sound ends only when the main looper is advanced by
 * 10 seconds. It also records each created player in played. Each test starts MainAct and sends
 * pushes through GetuiIntentServiceTest.push. It then compares the players' data sources with ones
 * built from raw resources by sound.
 */
package com.solvivo.shopping.ui.frgament;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.ui.activity.main.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.solvivo.shopping.service.GetuiIntentServiceTest.push;

/** J43: order pushes are announced one after another by the Mine tab, while the voice switch (J37) is on. */
public class OrderSoundTest extends LoggedInTest {
    /**
     * One entry per created player, in creation order, so its size counts the sounds started so
     * far.
     */
    private final List<ShadowMediaPlayer> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A file descriptor differs between openings, so keying by content lets a source built by
        // sound() equal the one the app gave its player.
        DataSource.setFileDescriptorTransform(OrderSoundTest::clip);
        // Duration 10 000 ms and no preparation delay: a player starts at once and completes 10
        // seconds of looper time later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
    }

    /** Names a clip by its bytes (the three sound files differ in content, not in size). */
    private static String clip(FileDescriptor fd, long offset) {
        ByteBuffer bytes = ByteBuffer.allocate(1600);
        try {
            // A positional channel read takes the clip's bytes from its offset inside the resource
            // file.
            new FileInputStream(fd).getChannel().read(bytes, offset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A clip shorter than the buffer leaves zeros in the rest, and those zeros count in the
        // hash too.
        return "clip " + Arrays.hashCode(bytes.array());
    }

    private static DataSource sound(int raw) {
        // The raw resource's descriptor, offset and length go through the same transform as the
        // app's player source, so the keys match.
        AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(raw);
        return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    private static void order(String type) {
        // The type is the field that decides the sound; refId SO1 is the same for every push.
        push("{\"type\":\"" + type + "\",\"title\":\"订单通知\",\"content\":\"" + type + "\",\"refId\":\"SO1\"}");
    }

    @Test
    public void eachOrderEventPlaysItsSoundAfterThePreviousOne() throws Exception {
        Robolectric.buildActivity(MainAct.class).setup();
        order("businessOrderPay");
        order("businessOrderCancel");
        order("businessOrderConfirm");
        // Only the first sound plays at once, and the other two wait for it to finish.
        assertEquals(1, played.size());
        assertEquals(sound(R.raw.newpayorder), played.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());

        // Ten seconds is the clip length set in setUp, so the first player completes and the next
        // one is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, played.size());
        assertEquals(sound(R.raw.cancel), played.get(1).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Another 10 seconds completes the cancel sound and creates the third player.
        assertEquals(sound(R.raw.confirmorder), played.get(2).getDataSource());
    }

    @Test
    public void aPushOfAnotherTypeIsSilentAndDoesNotHoldUpLaterSounds() throws Exception {
        Robolectric.buildActivity(MainAct.class).setup();
        order("notice");
        order("businessOrderPay");
        // The notice push created no player here, and the pay sound still started at once, so
        // nothing queued behind it.
        ShadowMediaPlayer last = played.get(played.size() - 1);
        assertEquals(sound(R.raw.newpayorder), last.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }

    @Test
    public void voiceOffIsSilentAndDoesNotHoldUpLaterSounds() throws Exception {
        // The voice switch is reachable from the activity without switching to the Mine tab.
        View voice = Robolectric.buildActivity(MainAct.class).setup().get().findViewById(R.id.mine_voice_image);
        voice.performClick();
        order("businessOrderPay");
        order("businessOrderCancel");
        // With voice off, no player is created at all, not even a queued one.
        assertEquals(0, played.size());

        Thread.sleep(1100); // past the one-second tap throttle
        voice.performClick();
        order("businessOrderConfirm");
        // Exactly one player: the two silenced pushes left nothing waiting ahead of the confirm
        // sound.
        assertEquals(1, played.size());
        assertEquals(sound(R.raw.confirmorder), played.get(0).getDataSource());
    }
}
