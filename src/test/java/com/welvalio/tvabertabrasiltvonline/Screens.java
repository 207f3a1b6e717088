package com.welvalio.tvabertabrasiltvonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests and the start command share: finding what a screen shows and tapping it.
 */
public final class Screens {

    private Screens() {
    }

    /** Texts of the visible TextViews (buttons included) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, null, found);
        return found;
    }

    /** The visible view under root whose text is text. */
    public static TextView withText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, views, new ArrayList<String>());
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static void collect(View view, List<TextView> views, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views, texts);
            }
        }
    }

    /** Taps the view of the screen that shows text and returns what the screen then started. */
    public static Intent tap(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
