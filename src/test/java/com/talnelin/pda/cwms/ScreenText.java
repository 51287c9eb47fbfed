/*
 * Walks a window's view tree depth-first from its decor view and collects, in tree order, the text
 * of each visible TextView, or its hint when the text is empty; the Activity and Dialog entry
 * points differ only in where the window comes from.
 */
package com.talnelin.pda.cwms;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Collects the texts that a person sees on a screen: every shown TextView (buttons and fields included). */
public final class ScreenText {
    private ScreenText() {}

    public static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static List<String> of(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view ends the walk for its whole subtree, so children of a hidden
        // container are never read, whatever their own visibility.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field still shows its hint, so the hint stands in for it; a view with
            // neither adds nothing to the list.
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
