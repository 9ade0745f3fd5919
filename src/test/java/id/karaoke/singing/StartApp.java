/*
 * Launches the app as a user would: SplashActivity runs until it starts its next activity,
 * MainActivity is built from that same intent, and the test waits until the feed's pager shows a
 * ClipFragment. It then renders the window to a PNG.
 */
package id.karaoke.singing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.ui.handlers.ClipFragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.SplashActivity;

/**
 * The start (README): launches the app from its launcher activity against the backend stand-in,
 * follows it to the main screen's clip feed and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued for the next line, and await idles the
        // main looper between checks so the splash's posted work can run.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not open a started activity by itself, so MainActivity is built by hand
        // from the splash's intent, which keeps any extras it carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> page(main) instanceof ClipFragment);

        View screen = main.getWindow().getDecorView();
        // EXACTLY specs of 720 by 1280 make the layout match the bitmap it is drawn into below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so a target directory must exist under the working directory or
        // FileOutputStream throws.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Clip feed shown; screen saved to " + file.getAbsolutePath());
    }
}
