/*
 * A TextView that adds itself to the target when constructed, styled as a rounded, padded label
 * and hidden at first. setBadgePosition and setMargins edit the same layout params object and
 * reapply it, so each call keeps the other's setting. The caller sets the text and colour, and
 * show() and hide() only toggle visibility.
 */
package com.torletor.all.downloader.saver.video.videodownloader.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count shown over a corner of a target view, which must be a ViewGroup. Positions: 1 top
 * left, 2 top right, 3 bottom left, 4 bottom right. Hidden until show().
 */
public class BadgeView extends TextView {
    /**
     * Indexed by position minus one; a position outside 1 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] GRAVITIES = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        // Four density-independent pixels. At density 2 the padding is 8 px, giving 16 px on the
        // left and right and a 64 px corner radius, which is large enough to round the ends of a
        // one-line label.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(2 * padding, 0, 2 * padding, 0);
        background.setCornerRadius(8 * padding);
        setBackground(background);
        setVisibility(GONE);
        ((ViewGroup) target).addView(this, params);
    }

    public void setBadgePosition(int position) {
        params.gravity = GRAVITIES[position - 1];
        setLayoutParams(params);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setMargins(int horizontal, int vertical) {
        params.setMargins(horizontal, vertical, horizontal, vertical);
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
