/*
 * Shortens a text view that overflows its maxLines and appends a tappable "more" link. As a global
 * layout listener it removes itself on its first call, when the line count and Layout exist. It
 * then cuts the text and attaches a MoreSpan, which reads this listener's activity, title and
 * overview to open the full text.
 */
package com.renleria.app.activities;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Cuts the text view's content down to its maximum line count and appends a clickable "more" link.
 */
public class TextLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * MoreSpan reads these four fields when it draws and when it is tapped.
     */
    public final ShowDetailActivity activity;
    public final TextView textView;
    public final String title;
    public final String overview;

    public TextLayoutListener(ShowDetailActivity showDetailActivity, TextView textView, String title, String overview) {
        this.activity = showDetailActivity;
        this.textView = textView;
        this.title = title;
        this.overview = overview;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs only once; the setText below triggers another layout pass
        // that would otherwise call back in.
        this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Text that fits within maxLines is left untouched, and it stays plain with no link.
        if (this.textView.getLineCount() > this.textView.getMaxLines()) {
            // Character offset just past the last visible line; maxLines 3 reads the end of line
            // index 2. Math.max below stops the cut going negative.
            int endIndex = this.textView.getLayout().getLineEnd(this.textView.getMaxLines() - 1);
            // leave room for the "...  more" suffix on the last visible line
            String shortened = this.textView.getText().subSequence(0, Math.max(0, endIndex - 10)) + "...  more";
            SpannableString spannableString = new SpannableString(shortened);
            // only the trailing "more" is clickable
            spannableString.setSpan(new MoreSpan(this), shortened.length() - 4, shortened.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.textView.setText(spannableString);
            // Without LinkMovementMethod, taps never reach the span.
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
