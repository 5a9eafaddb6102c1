/*
 * Robolectric tests of DeviceInfo's channel and payload code. Each test gets a fresh local
 * ChannelTrackerServer built with salt "salt-1", whose URL is published in the channel.tracker.url
 * system property before the test and cleared after. The static channelId is reset so no test sees
 * another's channel. One test checks each field buildDeviceJson writes and that the tracker
 * answers 200 to the body. The others run initChannel against a temporary APK and record the
 * listener's callbacks in order.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoChannelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private ChannelTrackerServer tracker;

    @Before
    public void startTracker() throws Exception {
        // Static fields outlive a single test in the same JVM, so the channel is cleared before
        // each one.
        DeviceInfo.channelId = null;
        tracker = new ChannelTrackerServer("salt-1");
        // stopTracker clears this property again, so it never leaks into other test classes.
        System.setProperty("channel.tracker.url", tracker.url());
    }

    @After
    public void stopTracker() {
        System.clearProperty("channel.tracker.url");
        tracker.stop();
    }

    @Test
    public void buildDeviceJsonGivesTheSignedPayload() throws Exception {
        // Robolectric's mutable package info lets the test fix the version values the payload must
        // echo.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 21;
        info.versionName = "2.1";
        Settings.Secure.putString(app.getContentResolver(), "android_id", "aid-7");
        DeviceInfo.channelId = "ch-1";
        // Matches the tracker's "salt-1", so the final post is expected to be accepted.
        DeviceInfo.signSalt = "salt-1";

        String body = DeviceInfo.buildDeviceJson(app);

        JSONObject json = new JSONObject(body);
        assertEquals(21, json.getInt("version_code"));
        assertEquals("2.1", json.getString("version_name"));
        assertEquals("ch-1", json.getString("channel_id"));
        assertEquals(app.getPackageName(), json.getString("source_id"));
        assertEquals("aid-7", json.getString("android_id"));
        // Nothing sets up an IMEI or OAID, so both fields must be present as empty strings, not
        // missing.
        assertEquals("", json.getString("imei"));
        assertEquals("", json.getString("oaid"));
        assertEquals(Build.VERSION.RELEASE, json.getString("os_version"));
        assertTrue(json.getString("ua").startsWith("Mozilla/5.0"));
        // stime must lie within a minute of now, a loose window so that a slow run still passes.
        assertTrue(Math.abs(json.getLong("stime") - System.currentTimeMillis()) < 60000);
        assertEquals(200, HttpUtil.post(tracker.url(), body));
    }

    /** The README example: the channel id is the APK's SHA-1, reported to the tracker. */
    @Test
    public void initChannelReportsTheApkDigestThenSucceeds() throws Exception {
        // The list order matters: the channel callback must come first, then success.
        assertEquals(Arrays.asList("channel a9993e364706816aba3e25717850c26c9cd0d89d", "success"), initChannel("salt-1"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DeviceInfo.getChannelId());
    }

    @Test
    public void initChannelWithAWrongSaltFailsWithTheCode() throws Exception {
        // With a salt the tracker does not hold, the digest is still reported first, but the
        // failure callback carries the 403 status.
        assertEquals(Arrays.asList("channel a9993e364706816aba3e25717850c26c9cd0d89d", "failed add channel error code:403"),
                initChannel("salt-2"));
    }

    private List<String> initChannel(String salt) throws Exception {
        File apk = tmp.newFile("app.apk");
        // Fixed file content points sourceDir at a known APK, so the expected channel id is
        // constant.
        Files.write(apk.toPath(), "abc".getBytes("UTF-8"));
        app.getApplicationInfo().sourceDir = apk.getPath();
        final List<String> events = new ArrayList<>();
        // The listener may report from another thread. The latch waits up to 20 seconds for
        // success or failure, and the events list holds everything reported before that.
        final CountDownLatch done = new CountDownLatch(1);
        Context context = app;

        DeviceInfo.initChannel(context, salt, new ChannelListener() {
            @Override
            public void getChannel(String channelId) {
                events.add("channel " + channelId);
            }

            @Override
            public void initChannelSuccess() {
                events.add("success");
                done.countDown();
            }

            @Override
            public void initChannelFailed(String error) {
                events.add("failed " + error);
                done.countDown();
            }
        });

        assertTrue(done.await(20, TimeUnit.SECONDS));
        return events;
    }
}
