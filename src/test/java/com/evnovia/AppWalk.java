/*
 * Starts the app's launcher activity, then at each step lets three seconds of main-looper time
 * pass, saves a numbered PNG and text dump of the screen, and switches to any activity the current
 * one started, repeating until none is started. Each name in the walk property is then looked up,
 * depth-first among visible views, by resource entry name or exact text, clicked, and followed the
 * same way. The instance counter shot numbers the files in the order screens were reached; the
 * static save is the capture other tests call.
 */
package com.evnovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher in Robolectric, as Android would, and leaves a PNG and the visible texts of
 * each screen it reaches in target/walk. -Dwalk=a,b,... names views to tap in turn (id name or text).
 * Run: mvn -q test -Dtest=AppWalk -Dwalk=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWalk {
    private final File out = new File("target/walk");
    /**
     * Incremented before use, so the first screen is saved as 01 followed by the activity's name.
     */
    private int shot;

    @Test
    public void walk() throws Exception {
        out.mkdirs();
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // A package without a launcher activity gives a null intent here, which start cannot
        // handle.
        Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The default empty string splits into one empty name, which is skipped, so without the
        // property only the launch screens are saved.
        for (String tap : System.getProperty("walk", "").split(",")) {
            if (tap.isEmpty()) continue;
            View view = find(activity.getWindow().getDecorView(), tap);
            if (view == null) throw new AssertionError("No view '" + tap + "' on " + activity.getClass().getSimpleName());
            view.performClick();
            activity = follow(activity);
        }
        System.out.println("Screens in " + out.getAbsolutePath());
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return follow(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets time pass (a splash's delay), saves the screen, and moves on to the screen it started, if any. */
    private Activity follow(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        save(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Recurses through start, so a splash that starts another screen is followed to the end of
        // the chain; an intent with no component leaves the walk on the current activity.
        return next == null || next.getComponent() == null ? activity : start(next);
    }

    private void save(Activity activity) throws Exception {
        // With shot at 3 and a class named Home this gives 03-Home.
        save(activity.getWindow().getDecorView(), String.format("%02d-%s", ++shot, activity.getClass().getSimpleName()));
    }

    /** A job test's capture (in GraphicsMode NATIVE): a window's PNG and visible texts as target/walk/NAME. */
    public static void save(View root, String name) throws Exception {
        File out = new File("target/walk");
        out.mkdirs();
        // At least 1 by 1, since createBitmap throws for a zero size on a view that is not laid
        // out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"));
             PrintWriter texts = new PrintWriter(new File(out, name + ".txt"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            texts(root, texts);
        }
    }

    private static void texts(View view, PrintWriter texts) {
        // Hidden subtrees add no texts; the rest are written depth-first, one per line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
    }

    private View find(View view, String tap) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A positive id excludes NO_ID; && binds tighter than ||, so either an id-name match or a
        // TextView with exactly that text returns the view.
        if (view.getId() > 0 && tap.equals(idName(view))
                || view instanceof TextView && tap.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tap);
                if (found != null) return found;
            }
        return null;
    }

    private static String idName(View view) {
        try {
            // Ids with no resource entry throw a RuntimeException here; the null returned then
            // never equals a tap name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
