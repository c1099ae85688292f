/*
 * A clickable span that opens the full text of a show through FragmentHelper when tapped. It takes
 * the activity, title and overview from the TextLayoutListener that created it, and it draws
 * itself in the accent color with no underline.
 */
package com.renleria.app.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.home.FragmentHelper;

import com.renleria.app.R;

import androidx.core.content.ContextCompat;

/**
 * Clickable link drawn in the accent color without an underline.
 */
public class MoreSpan extends ClickableSpan {

    /**
     * The span keeps no copies of its own. MoreSpan reads the activity, title and overview from
     * this listener on every draw and click.
     */
    public final TextLayoutListener parent;

    public MoreSpan(TextLayoutListener parentHolder) {
        parent = parentHolder;
    }

    @Override
    public void onClick(@NonNull View tv) {

        // Opens the full text: the show's name as its title, the overview as its body.
        FragmentHelper.showFullText(parent.activity.getSupportFragmentManager(), parent.title, parent.overview);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // Super runs first so this color and underline setting override its defaults.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(parent.activity, R.color.mColorAccent));
        textPaint.setUnderlineText(false);
    }
}
