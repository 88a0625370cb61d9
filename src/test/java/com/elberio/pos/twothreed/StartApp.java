/*
 * Runs the app inside Robolectric for a person to look at. It starts a LiveResultsServer with
 * published values and saves its address as "liveUrl" before MainActivity is built. It then prints
 * the visible text tree and renders the window to a PNG at the path held by the "screen" system
 * property. The property must be set, because the output stream is opened on that path.
 */
package com.elberio.pos.twothreed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elberio.pos.twothreed.Activity.LiveDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.LiveResultsServer;

/**
 * Starts the app as its launcher does: the results server stand-in on this machine (the live screen's
 * address), then MainActivity in Robolectric; prints what the screen shows and writes it to
 * the file the "screen" property names. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 takes any free port, and address() gives the URL that is saved.
        LiveResultsServer results = new LiveResultsServer(0);
        results.publish("1,234.56", "56,789.01");
        RuntimeEnvironment.getApplication().getSharedPreferences("two_three_pos", Context.MODE_PRIVATE)
                .edit().putString("liveUrl", results.address()).commit();
        System.out.println("Live results stand-in at " + results.address() + "; the 2D screen's live icon reads it.");

        // The preference is committed before this line, so the live screen reads the server's
        // address.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("The screen shows:");
        print(screen);

        // An exact measure and layout at 1080 by 1920 give the view tree the same size as the
        // bitmap it is drawn into.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String file = System.getProperty("screen");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file);
        results.stop();
    }

    /**
     * Walks the tree depth first and stops at any view that is not shown, so hidden subtrees print
     * nothing; only TextViews with non-empty text, buttons included, are printed.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
