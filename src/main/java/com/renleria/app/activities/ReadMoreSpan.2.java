package com.renleria.app.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.home.FragmentHelper;

import com.renleria.app.R;

import util.ColorUtils;

/**
 * Clickable link drawn in the accent color without an underline.
 */
public class ReadMoreSpan extends ClickableSpan {

    public final ReadMoreHolder parent;

    public ReadMoreSpan(ReadMoreHolder parentHolder) {
        parent = parentHolder;
    }

    @Override
    public void onClick(@NonNull View tv) {

        // Opens the holder's section with its argument.
        FragmentHelper.replaceFragment(parent.activity.getSupportFragmentManager(), parent.section, parent.argument);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // Super runs first so this color and underline setting override its defaults.
        super.updateDrawState(textPaint);
        textPaint.setColor(ColorUtils.getColor(parent.activity, R.color.mColorAccent));
        textPaint.setUnderlineText(false);
    }
}
