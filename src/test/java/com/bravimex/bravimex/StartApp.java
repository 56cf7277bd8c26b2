package com.bravimex.bravimex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): PBApplication from the manifest, then the launcher activity, against
 * the stand-in server. Saves a screenshot of the screen it reaches to target/start.png and prints
 * the screen's visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubApiServer server = AppRunner.startServer();
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The splash gets the launcher intent, as a home screen would start it.
            AppRunner.launch(PBSplashActivity.class, launcher);
            Activity screen = AppRunner.next();
            // A condition that holds at once still idles the main looper once, running what the
            // new screen posted before the screenshot.
            AppRunner.waitUntil(() -> true);
            View root = screen.getWindow().getDecorView();
            // A view that has not been laid out has width 0, and createBitmap rejects 0, hence at
            // least 1x1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppRunner.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }
}
