package com.bravimex.bravimex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Runs the app as a user would under Robolectric: against a fresh stand-in API server that the
 * environment-URL setting points at, following the activities the app itself starts.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** The pool the app's disk-IO work (paging loads, Room's queries) runs on in this test. */
    private static ExecutorService diskIo;

    /**
     * Starts a stand-in server over the seed data and points the app's setting at it. The device
     * grants the app's normal permissions, as Android does at install. Each test is a fresh app
     * process, so the process-wide session left by an earlier test in this JVM is cleared, and the
     * app's disk-IO work runs on a pool of its own that stop ends.
     */
    public static StubApiServer startServer() throws IOException {
        PBClientData.clear();
        // A new pool for every test, because stop shuts the previous one down.
        diskIo = Executors.newFixedThreadPool(4);
        // Only disk IO is redirected; main-thread calls keep DefaultTaskExecutor's behaviour.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                diskIo.execute(runnable);
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        StubApiServer server = StubApiServer.start();
        // commit writes synchronously, so the URL is in place before any activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pb_environment", server.url()).commit();
        return server;
    }

    /**
     * Ends the test's app as its process would end: the server stops, and the app's background
     * threads (the Rx schedulers' and the disk-IO pool's) end before the test does, so that what
     * they post to the main looper goes when Robolectric resets it for the next test, and none of
     * it reaches the next test's app. That app gets fresh schedulers.
     */
    public static void stop(StubApiServer server) {
        server.stop();
        // Shutdown lets running Rx tasks finish on their threads; the joins below wait for them.
        Schedulers.shutdown();
        diskIo.shutdownNow();
        try {
            // Waits 10 s at most; the return value is not checked, so a pool still busy then does
            // not fail the test.
            diskIo.awaitTermination(10, TimeUnit.SECONDS);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // RxJava names its scheduler threads with an "Rx" prefix. Each join waits up to 10
                // s.
                if (thread.getName().startsWith("Rx")) {
                    thread.join(10_000);
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // A null delegate puts DefaultTaskExecutor back for disk IO.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // Restarted only after the joins, so the next test's Rx work runs on new threads.
        Schedulers.start();
    }

    /**
     * Stores a session the server opened for the seed user, as an earlier sign-in leaves it, then
     * starts the app at the splash and starts the screen it leads to.
     */
    public static Activity startSignedIn(StubApiServer server, String username) {
        String token = server.store.signIn(server.store.find("users", "username", username));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pb_token", token).commit();
        launch(PBSplashActivity.class, null);
        return next();
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper and background work until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit uses the wall clock, because background threads run in real time while the
        // looper only moves when idled.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives background threads time to post their results before the next
                // check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the work that satisfied the condition posted last.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the screen to close, advancing the main looper's clock so that its animations (the
     * success dialog's among them) run to their end.
     */
    public static void waitUntilClosed(Activity activity) {
        waitUntil(() -> {
            // Each check moves the looper clock 100 ms, so a 1 s animation ends after about ten
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing();
        });
    }

    /** Waits for the next activity the app starts, and starts it. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // launched once. The array carries it out of the lambda.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        try {
            // Only intents with an explicit component can be followed this way.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return launch(cls, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under the view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so it is not descended into.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and EditTexts count as well, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
