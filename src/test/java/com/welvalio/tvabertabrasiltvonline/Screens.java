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
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root, new ArrayList<TextView>())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The visible view under root whose text is text. */
    public static TextView withText(View root, String text) {
        for (TextView view : textViews(root, new ArrayList<TextView>())) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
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
