/*
 * Follows the app's start-up screen by screen under Robolectric with native graphics, so drawing
 * yields real pixels. launch walks the chain of started activities from the launch intent and
 * waits for Glide images in the last window. It then renders that window and any dialog still
 * showing into one bitmap saved as a PNG.
 */
package com.ab.drinkwaterapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): launches the app as the launcher does under Robolectric, follows
 * the screens it starts, prints the activity that ends up showing and saves its window as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        System.out.println("Showing: " + launch().getClass().getName());
    }

    /**
     * Starts the launcher activity, then each activity the app starts next, until none is started.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The intent's component names the class to build. setup takes it through create,
            // start and resume, and idling runs whatever it posted, such as starting the next
            // screen.
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass consumes one started intent; when the last activity starts none this is
            // null and the loop ends on that activity.
            intent = shadowOf(app).getNextStartedActivity();
        }
        awaitImages(activity.getWindow().getDecorView());
        save(activity);
        return activity;
    }

    /**
     * Idles the main looper until no image that Glide loads into the window is still on its way
     * (Glide decodes on its own threads, then sets each image through the main looper).
     */
    private static void awaitImages(View root) throws InterruptedException {
        // A five-second cap, so a request that never finishes cannot hang the run; after it the
        // screen is saved as it stands.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (loading(root) && System.nanoTime() < end) {
            // The sleep gives background decoding time before idling delivers the results.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean loading(View view) {
        // Only a request that is still running counts, so finished or failed loads let the wait
        // end.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request instanceof Request && ((Request) request).isRunning()) {
            return true;
        }
        // Depth-first over the view tree, returning at the first running request found.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loading(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero width or height, which a view that
        // was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog has its own window, outside the activity's decor view, so it is drawn
        // separately on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Centred by shifting half the size difference; for a 1080-wide bitmap and an 800-wide
            // dialog that is (1080 - 800) / 2 = 140 pixels right.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // Relative to the working directory; an existing folder is left as it is.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
