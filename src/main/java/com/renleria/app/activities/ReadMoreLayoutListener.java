/*
 * Runs once after layout and truncates a TextView whose text goes past its max lines, then appends
 * a clickable "more" link. The title and body are kept so ReadMoreSpan can open the full text.
 */
package com.renleria.app.activities;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MovieDetailActivity activity;
    public final TextView textView;
    public final String title, body;

    public ReadMoreLayoutListener(MovieDetailActivity activity, TextView textView, String title, String body) {
        this.activity = activity;
        this.textView = textView;
        this.title = title;
        this.body = body;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that setting the new text, which causes another layout, does not run
        // this again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (textView.getLineCount() > textView.getMaxLines()) {
            // Cut the text at the last visible line and make the trailing "more" clickable
            int endIndex;
            endIndex = textView.getLayout().getLineEnd(textView.getMaxLines() - 1);
            String suffix = "...  more";
            // Drops the last 10 visible characters to make room for the 9-character suffix. For
            // example, if endIndex is 200, characters 0 to 189 are kept.
            String firstLine = textView.getText().subSequence(0, endIndex - 10) + suffix;
            SpannableString spannableString = new SpannableString(firstLine);
            // The span covers only the final 4 characters, the word "more".
            spannableString.setSpan(new ReadMoreSpan(this), firstLine.length() - 4, firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpan receives no taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
