/*
 * Clickable "more" link placed by ReadMoreLayoutListener. A tap opens the full title and body
 * through FragmentHelper, using the activity's fragment manager.
 */
package com.renleria.app.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renleria.app.R;

import app.home.FragmentHelper;

import androidx.core.content.ContextCompat;

public class ReadMoreSpan extends ClickableSpan {
    public final ReadMoreLayoutListener readMoreLayoutListener;

    public ReadMoreSpan(ReadMoreLayoutListener readMoreLayoutListener) {
        this.readMoreLayoutListener = readMoreLayoutListener;
    }

    @Override
    public void onClick(View widget) {
        FragmentHelper.showFullText(readMoreLayoutListener.activity.getSupportFragmentManager(),
                readMoreLayoutListener.title, readMoreLayoutListener.body);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first. The color is then overridden with
        // the accent color and the underline is removed.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(readMoreLayoutListener.activity, R.color.mColorAccent));
        ds.setUnderlineText(false);
    }
}
