/*
 * Copies each emitted time string into the given TextView, and does nothing when that view is
 * null.
 */
package app.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

public final class TimeTextObserver implements Observer {
    public final TextView textView;

    public TimeTextObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be a String; a null clears the text, and other types throw
        // ClassCastException.
        String text = (String) obj;
        int defaultCode = CreateEditReminderFragment.defaultCode;
        TextView textView = this.textView;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }
}
