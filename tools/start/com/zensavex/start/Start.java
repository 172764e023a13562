package com.zensavex.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavex.ringmobile.BaseApplication;
import com.zensavex.ringmobile.R;
import com.zensavex.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ring.StandInRing;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the backend and ring stand-ins, then the launcher activity of the manifest under
 * Robolectric with the app's own BaseApplication. It prints each screen reached (activity and
 * visible texts), goes through the privacy dialog when -Dstart.accept is given and signs in with
 * -Dstart.account (a phone number or e-mail) up to Home, whose data and Mine tabs it prints.
 * Robolectric hosts the app through its JUnit runner, hence the one entry method run by JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static StubServer server;
    private static ActivityController<? extends Activity> shown;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void standIns() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.baseUrl());
    }

    @Test
    public void run() {
        StandInRing ring = new StandInRing("ZX-R33-0001", "C0:5A:11:22:33:44").putInRange();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        pass(Duration.ofMillis(100)); // the services connect
        System.out.println("== " + app.getClass().getSimpleName() + ": server " + server.baseUrl() + ", ring " + ring.getName()
                + " in range, services bound: " + bound(app.getConnectStatusService()) + ", " + bound(app.getPlayRelaxAudioService()));
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pass(Duration.ofSeconds(2)); // the splash time
        Dialog privacy = ShadowDialog.getLatestDialog();
        String accept = System.getProperty("start.accept", "");
        if (privacy != null && privacy.isShowing()) {
            show(privacy.getClass().getSimpleName() + " (dialog)", privacy.getWindow().getDecorView());
            if (accept.isEmpty()) return;
            privacy.findViewById(Boolean.parseBoolean(accept) ? R.id.privacyDialogConfirmTv : R.id.privacyDialogCancelTv).performClick();
        }
        screen = next(); // login, or Home with a stored token; none when declined
        String account = System.getProperty("start.account", "");
        if (screen != null && screen.findViewById(R.id.mailPhoneEditText) != null) {
            if (account.isEmpty()) return;
            ((TextView) screen.findViewById(R.id.mailPhoneEditText)).setText(account);
            screen.findViewById(R.id.mailPhoneGetCodeTv).performClick();
            until(() -> server.lastCode(account) != null);
            ((TextView) screen.findViewById(R.id.verticalCodeEditText)).setText(server.lastCode(account));
            pass(Duration.ofSeconds(1)); // between taps
            screen.findViewById(R.id.mailPhoneSignInTv).performClick();
            screen = next();
        }
        if (screen != null && screen.findViewById(R.id.completeUserInfoSubmitTv) != null) { // a new account's profile
            TextView name = screen.findViewById(R.id.completeUserNameEdit);
            until(() -> name.getText().length() > 0);
            screen.findViewById(R.id.completeUserInfoSubmitTv).performClick();
            screen = next();
        }
        RecyclerView tabs = screen == null ? null : screen.findViewById(R.id.rv_home_navigation);
        if (tabs == null) return;
        tabs.getChildAt(1).performClick(); // Mine
        pass(Duration.ofSeconds(2));
        show(screen);
    }

    private static String bound(Object service) {
        return service == null ? "none" : service.getClass().getSimpleName();
    }

    /** Opens the activity an intent names as the system would (the one before pauses, stops, and goes if finished) and prints it. */
    private static Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> before = shown;
            if (before != null) before.pause();
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            if (before != null) before.stop();
            if (before != null && before.get().isFinishing()) before.destroy();
            pass(Duration.ofSeconds(2));
            show(shown.get());
            return shown.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity the app starts and opens it; null if the one shown finishes instead. */
    private static Activity next() {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null || shown.get().isFinishing());
        if (started[0] != null) return open(started[0]);
        System.out.println("== " + shown.get().getClass().getSimpleName() + " finished");
        return null;
    }

    /** Prints the activity and the page it shows (the resumed fragment, if any). */
    private static void show(Activity activity) {
        String name = activity.getClass().getSimpleName();
        if (activity instanceof FragmentActivity) {
            for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (page.isResumed()) name += " / " + page.getClass().getSimpleName();
            }
        }
        show(name, activity.getWindow().getDecorView());
    }

    private static void show(String name, View root) {
        System.out.println("== " + name);
        texts(root, root.getResources().getDisplayMetrics().widthPixels);
    }

    /** The texts of the views shown, in layout order: all of a scrolled page, none of a page beside it. */
    private static void texts(View view, int screenWidth) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || at[0] >= screenWidth || at[0] + view.getWidth() <= 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), screenWidth);
        }
    }

    /** Lets app time pass on the main looper while the server and other threads answer. */
    private static void pass(Duration time) {
        for (long step = 0; step < time.toMillis(); step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new IllegalStateException("the app did not go on");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
