/*
 * Runs App.startApp twice with the ad flag off. The ad SDK must end up initialised, with its
 * initialisation logged, and the process lifecycle must gain exactly one observer. Once an
 * activity brings the process to the foreground, nothing may be shown: no started activity, no
 * dialog and no chart log. The SDK's static flag is reset by reflection and the lifecycle provider
 * is set up by hand before the calls.
 */
package com.ab.drinkwaterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startAppStartsAdSdkAndOneAppOpenManagerThatShowsNoAdWhileFlagIsOff() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The stand-in keeps its state for the whole run; start from a process where it never ran.
        Field initialized = AudienceNetworkAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // The process-lifecycle provider the manifest declares, run as the system runs it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Counted before startApp so the assertion measures only what startApp adds.
        int observers = process.getObserverCount();

        app.startApp();
        // The second call checks that starting again registers no second observer.
        app.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertTrue(ShadowLog.getLogsForTag("FBAudienceNetwork").get(0).msg.startsWith("Initialized"));
        assertEquals(observers + 1, process.getObserverCount());

        // Setting up a plain activity moves the process lifecycle to at least STARTED, the state
        // in which the checks below look for anything shown.
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(process.getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        // An empty log for this tag shows no chart code ran.
        assertTrue(ShadowLog.getLogsForTag("MPAndroidChart").isEmpty());
    }
}
