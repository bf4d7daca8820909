/*
 * Drives IRatingService, as ModuleManager gives it, against TestHost's local server, one scenario
 * per test. It covers the built-in dialog's text, callback order, fallback and release, then the
 * praise dialog's check, answers, logged events and custom UI. Calls return before the network
 * answers, so each test waits with await, or uses settle where it checks that nothing more
 * happens.
 */
package com.bytedance.ttgame.module.rating;

import static com.bytedance.ttgame.module.rating.TestHost.await;
import static com.bytedance.ttgame.module.rating.TestHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.rating.api.IRatingService;
import com.bytedance.ttgame.module.rating.api.callback.CustomDialogManager;
import com.bytedance.ttgame.module.rating.impl.R;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RatingServiceTest {
    /**
     * Paths the module requests: the built-in dialog's content and the praise dialog's server
     * check.
     */
    private static final String CONTENT = "/gsdk/rating/content";
    private static final String CHECK = "/praise/dialog/check";

    private TestHost host;
    private Activity activity;
    private IRatingService service;

    @Before
    public void setUp() throws Exception {
        // A new TestHost per test gives a fresh server and empty logs, and it resets the server
        // address that networkFailureShowsDefaultTitle overwrites.
        host = new TestHost();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = ModuleManager.INSTANCE.getService(IRatingService.class);
    }

    @After
    public void tearDown() {
        host.server.stop(0);
    }

    @Test
    public void builtInDialogShowsServerTextAndSubmitOpensStore() throws Exception {
        host.answers.put(CONTENT, "{\"code\":0,\"data\":{\"doc\":\"Rate us today\"}}");
        // Registers a store activity for the market intent of this app's package, which the Submit
        // click is expected to start; filterEquals compares action, data and package, not extras.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        Dialog dialog = showBuiltIn();
        assertEquals("Rate us today", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        dialog.findViewById(R.id.submit).performClick();
        // Submit reports before onDismiss; cancel, in the next test, reports after it.
        assertEquals(List.of("onShow", "onSubmitBtnClick", "onDismiss"), host.events);
        assertTrue(shadowOf(activity).getNextStartedActivity().filterEquals(market));
    }

    @Test
    public void cancelDismissesBeforeItsCallback() throws Exception {
        host.answers.put(CONTENT, "{\"code\":0,\"data\":{}}");
        Dialog dialog = showBuiltIn();
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(List.of("onShow", "onDismiss", "onCancelBtnClick"), host.events);
    }

    @Test
    public void dismissRatingViewClosesBuiltInDialog() throws Exception {
        host.answers.put(CONTENT, "{\"code\":0}");
        Dialog dialog = showBuiltIn();
        service.dismissRatingView();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void networkFailureShowsDefaultTitle() throws Exception {
        // Port 0 picks a free port, and closing the socket when the try ends leaves nothing
        // listening there, so the content request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            ChannelConstants.GSDK_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort();
        }
        Dialog dialog = showBuiltIn();
        // A failed request still opens the dialog, with the default title formatted with "Rating",
        // unlike the unsuccessful answers of the next test.
        assertEquals(activity.getString(R.string.gsdk_rating_content, "Rating"),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void unsuccessfulAnswersShowNoDialog() throws Exception {
        // An empty answer, which TestHost serves as a 404, and code 5, which isSuccess rejects;
        // both must leave the callback silent.
        for (String answer : new String[]{"", "{\"code\":5,\"message\":\"off\"}"}) {
            host.answers.put(CONTENT, answer);
            host.requests.clear();
            service.showRatingView(activity, host.callback());
            await(() -> !host.requests.isEmpty());
            // await proves only that the request arrived; the extra rounds let its answer be
            // handled before checking that no callback fired.
            settle(30);
            assertTrue(host.events.isEmpty());
        }
    }

    @Test
    public void releaseDismissesShownDialog() throws Exception {
        host.answers.put(CONTENT, "{\"code\":0}");
        Dialog dialog = showBuiltIn();
        // Releases every ModuleLifecycle that ServiceLoader finds, as a host does, with the
        // Application as context.
        for (ModuleLifecycle lifecycle : ServiceLoader.load(ModuleLifecycle.class)) {
            lifecycle.onRelease(activity.getApplication());
        }
        assertFalse(dialog.isShowing());
        assertEquals(List.of("onShow", "onDismiss"), host.events);
    }

    @Test
    public void praiseDialogBadPostsResultAndOpensFeedbackUrl() throws Exception {
        host.answers.put(CHECK, "{\"data\":{\"show\":true}}");
        answer(AlertDialog.BUTTON_NEGATIVE);
        await(() -> host.requests.size() == 2);
        String post = host.requests.get(1);
        // The request is logged as address, space, body: request_time and the common params lead
        // the query, while the body holds result and the same params plus device_platform,
        // compared as a set so their order does not matter.
        assertTrue(post, post.startsWith("/praise/dialog/result?request_time=1&app_id=4321&device_id=device-7")
                && Set.of(post.split(" ")[1].split("&")).containsAll(
                        List.of("result=bad", "app_id=4321", "device_id=device-7", "device_platform=android")));
        // Bad is expected to pass the SDK config's feedback address to goToFeedback.
        assertEquals(List.of("feedback " + TestHost.FEEDBACK), host.events);
    }

    @Test
    public void praiseDialogGoodLogsEventsAndOpensStore() throws Exception {
        host.answers.put(CHECK, "{\"data\":{\"show\":true}}");
        answer(AlertDialog.BUTTON_POSITIVE);
        // Events come from the gsdk_event log: exposure with empty params, then the click on good.
        assertEquals(List.of("rating_exposure {}", "rating_click {\"click_button\":\"good\"}"), loggedEvents());
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store address is built from the config's packageName, not the test app's own
        // package.
        assertEquals("market://details?id=com.game", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void customUiReportsThroughManager() throws Exception {
        host.answers.put(CHECK, "{\"data\":{\"show\":true}}");
        service.setCustomUICallback(() -> host.events.add("custom"));
        service.showRatingView(activity, host.config(true, false));
        await(() -> host.events.contains("custom"));
        // Closing through the kept callback is expected to log a cancel click and post
        // result=close, like an answer in the default dialog.
        CustomDialogManager.Companion.getInstance().getIPraiseDialogCallback().onClose();
        assertEquals(List.of("rating_exposure {}", "rating_click {\"click_button\":\"cancel\"}"), loggedEvents());
        await(() -> host.requests.stream().anyMatch(r -> r.contains("result=close")));
    }

    @Test
    public void praiseDialogStaysHiddenWhenServerOrLocalConditionSaysNo() throws Exception {
        host.answers.put(CHECK, "{\"data\":{\"show\":false}}");
        // serverJudge true: one check request, whose show false keeps the dialog hidden.
        service.showRatingView(activity, host.config(true, true));
        await(() -> !host.requests.isEmpty());
        // serverJudge false: no check request is expected and no dialog either, so the count stays
        // one after settling.
        service.showRatingView(activity, host.config(false, true));
        settle(30);
        assertEquals(1, host.requests.size());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    private Dialog showBuiltIn() throws InterruptedException {
        service.showRatingView(activity, host.callback());
        await(() -> host.events.contains("onShow"));
        return ShadowDialog.getLatestDialog();
    }

    private void answer(int button) throws InterruptedException {
        AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
        service.showRatingView(activity, host.config(true, true));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle(1);
    }

    private List<String> loggedEvents() {
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("gsdk_event").forEach(item -> logged.add(item.msg));
        return logged;
    }
}
