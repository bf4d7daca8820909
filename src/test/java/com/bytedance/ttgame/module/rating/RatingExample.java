/*
 * Runs both rating flows once under Robolectric, printing what the player sees, the callbacks the
 * game gets and the requests the server receives. The built-in dialog is answered with Submit,
 * then the praise dialog with Bad. Last, every ModuleLifecycle that ServiceLoader finds is
 * released and the server is stopped. Each step waits with await, since the dialogs appear only
 * after the server answers.
 */
package com.bytedance.ttgame.module.rating;

import static com.bytedance.ttgame.module.rating.TestHost.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.rating.api.IRatingService;
import com.bytedance.ttgame.module.rating.impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ServiceLoader;

import timber.log.Timber;

/** Starts the module as a host would: run alone with mvn -q test -Dtest=RatingExample. */
@RunWith(RobolectricTestRunner.class)
public class RatingExample {
    @Test
    public void run() throws Exception {
        // Timber's DebugTree writes to Log, and ShadowLog.stream echoes Log to the console;
        // together they put the logging beside the printed lines.
        ShadowLog.stream = System.out;
        Timber.plant(new Timber.DebugTree());
        TestHost host = new TestHost();
        host.answers.put("/gsdk/rating/content", "{\"code\":0,\"data\":{\"doc\":\"Enjoying the game? Rate it!\"}}");
        // show true lets the praise dialog appear, as the tests expect.
        host.answers.put("/praise/dialog/check", "{\"data\":{\"show\":true}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IRatingService rating = ModuleManager.INSTANCE.getService(IRatingService.class);

        rating.showRatingView(activity, host.callback());
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Player sees: " + ((TextView) dialog.findViewById(R.id.dialog_title)).getText()
                + " [" + ((TextView) dialog.findViewById(R.id.cancel)).getText()
                + "] [" + ((TextView) dialog.findViewById(R.id.submit)).getText() + "]; presses Submit");
        dialog.findViewById(R.id.submit).performClick();
        System.out.println("Game callbacks: " + host.events);

        rating.showRatingView(activity, host.config(true, true));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog praise = ShadowAlertDialog.getLatestAlertDialog();
        // The three buttons are printed as fixed text, not read from the dialog.
        System.out.println("Player sees: " + shadowOf(praise).getMessage() + " [Good] [Bad] [Close]; presses Bad");
        praise.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Three requests: the content fetch, the praise check, and the posted Bad result, which
        // arrives from a worker thread after the click.
        await(() -> host.requests.size() == 3);
        System.out.println("Game callbacks: " + host.events + "\nServer got: " + host.requests);

        ServiceLoader.load(ModuleLifecycle.class).forEach(lifecycle -> lifecycle.onRelease(activity));
        System.out.println("Modules released");
        host.server.stop(0);
    }
}
