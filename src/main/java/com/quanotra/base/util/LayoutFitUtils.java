/*
 * Rescales Android view trees and dimension values so that a layout designed for one reference
 * screen fills the current screen in proportion. The constructor derives two ratios from the
 * screen's shorter and longer sides, the reference size and the densities: one for values in raw
 * pixels and one for values the resources have already converted from dp or sp. The public fit
 * methods walk a view tree depth first, parent before children, and hand each view to fitView.
 * fitView multiplies layout params, margins, paddings, translations, elevation and several
 * widget-specific sizes. A view tag marks each fitted view so the fit methods skip it on a later
 * pass, while scaleView ignores the mark and scales again.
 */
package com.quanotra.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unused")
public class LayoutFitUtils {

    /**
     * Reference densities in dpi that callers can pass as srcLayoutDensityDpi.
     */
    public static final int LAYOUT_DENSITY_LDPI = 120;
    public static final int LAYOUT_DENSITY_MDPI = 160;
    public static final int LAYOUT_DENSITY_HDPI = 240;
    public static final int LAYOUT_DENSITY_XHDPI = 320;
    public static final int LAYOUT_DENSITY_XXHDPI = 480;

    /**
     * Both flags are set to true in the static block; they gate the ConstraintLayout and CardView
     * branches of fitView.
     */
    private static final boolean SUPPORT_CONSTRAINT_LAYOUT;
    private static final boolean SUPPORT_CARD_VIEW;
    /**
     * View tag key; a non-null tag under this key marks a view as already fitted.
     */
    private static final int TAG_KEY_FIT_STATUS;

    static {
        SUPPORT_CONSTRAINT_LAYOUT = true;
        SUPPORT_CARD_VIEW = true;

        TAG_KEY_FIT_STATUS = generateResourceId();
    }

    private final Resources mResources;
    /**
     * Screen pixels per reference unit along the side that ScaleMode selects, used for values
     * given in pixels.
     */
    private final float mBasePixelRatio;
    /**
     * The pixel ratio times reference dpi over device dpi, for values the resources already
     * multiplied by the device density. Example: with a pixel ratio of 3.0, a reference of 160 dpi
     * and a 480 dpi device, this is 3.0 * 160 / 480 = 1.0.
     */
    private final float mBaseDpSpRatio;

    public LayoutFitUtils(Context context, int srcLayoutWidthDp, int srcLayoutHeightDp, int srcLayoutDensityDpi, ScaleMode mode) {
        mResources = context.getResources();

        // In the layout editor both ratios stay 1, so the fit methods with a scale of 1 leave
        // every view untouched.
        if (new View(context).isInEditMode()) {
            mBasePixelRatio = 1;
            mBaseDpSpRatio = 1;
            return;
        }

        int screenWidth, screenHeight;
        DisplayMetrics metrics = mResources.getDisplayMetrics();
        // The shorter side is always used as the width and the longer as the height, so the ratios
        // are the same in portrait and in landscape.
        if (metrics.widthPixels < metrics.heightPixels) {
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        } else {
            screenWidth = metrics.heightPixels;
            screenHeight = metrics.widthPixels;
        }

        // Example: a 1080 x 1920 pixel screen and a reference width of 360 in PORTRAIT_WIDTH mode
        // give 1080 / 360 = 3.0.
        if (mode == ScaleMode.PORTRAIT_WIDTH)
            mBasePixelRatio = (float) screenWidth / srcLayoutWidthDp;
        else
            mBasePixelRatio = (float) screenHeight / srcLayoutHeightDp;

        mBaseDpSpRatio = mBasePixelRatio * ((float) srcLayoutDensityDpi / mResources.getDisplayMetrics().densityDpi);
    }

    public View fitPixelView(View fitView) {
        return fitAndScalePixelView(fitView, 1);
    }

    public View fitAndScalePixelView(View fitView, float scale) {
        // The parent is fitted before its children, and nested groups are reached through the
        // recursion. The tag check in fitView keeps a view that is passed in again from being
        // scaled twice.
        if (fitView instanceof ViewGroup) {
            fitView(fitView, mBasePixelRatio * scale, false);
            ViewGroup parent = (ViewGroup) fitView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                fitAndScalePixelView(parent.getChildAt(i), scale);
            }
            return fitView;
        } else {
            return fitView(fitView, mBasePixelRatio * scale, false);
        }
    }

    /**
     * getDimension returns pixels for this device, so a 10px resource with a ratio of 3.0 gives
     * 30, and limitMin keeps small nonzero results at least 1.
     */
    public float fitPixelValue(int valueResId) {
        float value = mResources.getDimension(valueResId);
        return limitMin(value * mBasePixelRatio);
    }

    public float fitPixelValue(float value) {
        return limitMin(value * mBasePixelRatio);
    }

    public View fitDpSpView(View fitView) {
        return fitAndScaleDpSpView(fitView, 1);
    }

    /**
     * Same walk as fitAndScalePixelView, but it uses the dp/sp ratio.
     */
    public View fitAndScaleDpSpView(View fitView, float scale) {
        if (fitView instanceof ViewGroup) {
            fitView(fitView, mBaseDpSpRatio * scale, false);
            ViewGroup parent = (ViewGroup) fitView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                fitAndScaleDpSpView(parent.getChildAt(i), scale);
            }
            return fitView;
        } else {
            return fitView(fitView, mBaseDpSpRatio * scale, false);
        }
    }

    /**
     * Example: a 100dp resource reads as 300 pixels on a 480 dpi device, and with a ratio of 1.0
     * it stays 300.
     */
    public float fitDpSpValue(int valueResId) {
        float value = mResources.getDimension(valueResId);
        return limitMin(value * mBaseDpSpRatio);
    }

    /**
     * Uses the given scale without the screen ratio and forces scaling, so views that are already
     * fitted are scaled again; each call multiplies the current sizes once more.
     */
    public View scaleView(View fitView, float scale) {
        if (fitView instanceof ViewGroup) {
            fitView(fitView, scale, true);
            ViewGroup parent = (ViewGroup) fitView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                scaleView(parent.getChildAt(i), scale);
            }
            return fitView;
        } else {
            return fitView(fitView, scale, true);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private View fitView(View fitView, float scale, boolean isForce) {
        // A scale of exactly 1 changes nothing and sets no tag. Otherwise a view is scaled if it
        // is untagged, or in every case when forced.
        if (scale != 1 && (isForce || fitView.getTag(TAG_KEY_FIT_STATUS) == null)) {
            ViewGroup.LayoutParams layoutParams = fitView.getLayoutParams();
            if (layoutParams != null) {
                // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0
                // keep their meaning.
                if (layoutParams.width > 0)
                    layoutParams.width = limitMin(layoutParams.width * scale);

                if (layoutParams.height > 0)
                    layoutParams.height = limitMin(layoutParams.height * scale);

                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // Margins are scaled even when they are negative, and limitMin keeps a small
                    // negative margin at -1 rather than 0.
                    marginLayoutParams.topMargin = limitMin(marginLayoutParams.topMargin * scale);
                    marginLayoutParams.bottomMargin = limitMin(marginLayoutParams.bottomMargin * scale);
                    // Relative margins are scaled through start and end so that right-to-left
                    // layouts keep them; otherwise left and right are scaled.
                    if (marginLayoutParams.isMarginRelative()) {
                        marginLayoutParams.setMarginStart(limitMin(marginLayoutParams.getMarginStart() * scale));
                        marginLayoutParams.setMarginEnd(limitMin(marginLayoutParams.getMarginEnd() * scale));
                    } else {
                        marginLayoutParams.leftMargin = limitMin(marginLayoutParams.leftMargin * scale);
                        marginLayoutParams.rightMargin = limitMin(marginLayoutParams.rightMargin * scale);
                    }

                    // ConstraintLayout
                    if (SUPPORT_CONSTRAINT_LAYOUT) {
                        if (marginLayoutParams instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) marginLayoutParams;
                            constraintLayoutParams.goneLeftMargin = limitMin(constraintLayoutParams.goneLeftMargin * scale);
                            constraintLayoutParams.goneTopMargin = limitMin(constraintLayoutParams.goneTopMargin * scale);
                            constraintLayoutParams.goneRightMargin = limitMin(constraintLayoutParams.goneRightMargin * scale);
                            constraintLayoutParams.goneBottomMargin = limitMin(constraintLayoutParams.goneBottomMargin * scale);
                            constraintLayoutParams.goneStartMargin = limitMin(constraintLayoutParams.goneStartMargin * scale);
                            constraintLayoutParams.goneEndMargin = limitMin(constraintLayoutParams.goneEndMargin * scale);

                            // -1 marks an unset guideline offset and stays as it is.
                            if (constraintLayoutParams.guideBegin > 0)
                                constraintLayoutParams.guideBegin = limitMin(constraintLayoutParams.guideBegin * scale);
                            if (constraintLayoutParams.guideEnd > 0)
                                constraintLayoutParams.guideEnd = limitMin(constraintLayoutParams.guideEnd * scale);

                            // Only positive limits are scaled; zero and negative values are left
                            // as they are.
                            if (constraintLayoutParams.matchConstraintMinWidth > 0)
                                constraintLayoutParams.matchConstraintMinWidth = limitMin(constraintLayoutParams.matchConstraintMinWidth * scale);
                            if (constraintLayoutParams.matchConstraintMinHeight > 0)
                                constraintLayoutParams.matchConstraintMinHeight = limitMin(constraintLayoutParams.matchConstraintMinHeight * scale);

                            if (constraintLayoutParams.matchConstraintMaxWidth > 0)
                                constraintLayoutParams.matchConstraintMaxWidth = limitMin(constraintLayoutParams.matchConstraintMaxWidth * scale);
                            if (constraintLayoutParams.matchConstraintMaxHeight > 0)
                                constraintLayoutParams.matchConstraintMaxHeight = limitMin(constraintLayoutParams.matchConstraintMaxHeight * scale);

                            // A Barrier keeps its own margin on the view, not in its layout
                            // params.
                            if (fitView instanceof Barrier) {
                                ((Barrier) fitView).setMargin(limitMin(((Barrier) fitView).getMargin() * scale));
                            }
                        }
                    }
                }

                // Setting the params back makes the view request a new layout with the changed
                // values.
                fitView.setLayoutParams(layoutParams);
            }

            // limitMin returns an int, so fractional translations lose their fraction: 2.5 scaled
            // by 3 is 7.5 and becomes 7.
            fitView.setTranslationX(limitMin(fitView.getTranslationX() * scale));
            fitView.setTranslationY(limitMin(fitView.getTranslationY() * scale));
            // translationZ exists only from API 21. Z is elevation plus translationZ, so scaling
            // both of them scales Z.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fitView.setTranslationZ(limitMin(fitView.getTranslationZ() * scale));
            }
            fitView.setMinimumHeight(limitMin(fitView.getMinimumHeight() * scale));
            fitView.setMinimumWidth(limitMin(fitView.getMinimumWidth() * scale));

            fitView.setPadding(
                    limitMin(fitView.getPaddingLeft() * scale),
                    limitMin(fitView.getPaddingTop() * scale),
                    limitMin(fitView.getPaddingRight() * scale),
                    limitMin(fitView.getPaddingBottom() * scale));
            fitView.setElevation(limitMin(fitView.getElevation() * scale));

            // getTextSize is in pixels and the size is set back with COMPLEX_UNIT_PX, so the
            // device density is not applied twice. Only one of these widget branches runs for a
            // given view.
            if (fitView instanceof TextView) {
                ((TextView) fitView).setTextSize(TypedValue.COMPLEX_UNIT_PX, limitMin(((TextView) fitView).getTextSize() * scale));
            } else if (SUPPORT_CARD_VIEW && fitView instanceof CardView) {
                CardView cardView = (CardView) fitView;
                cardView.setContentPadding(limitMin(cardView.getContentPaddingLeft() * scale),
                        limitMin(cardView.getContentPaddingTop() * scale),
                        limitMin(cardView.getContentPaddingRight() * scale),
                        limitMin(cardView.getContentPaddingBottom() * scale));
                cardView.setRadius(limitMin(cardView.getRadius() * scale));
                cardView.setCardElevation(limitMin(cardView.getCardElevation() * scale));
                cardView.setMaxCardElevation(limitMin(cardView.getMaxCardElevation() * scale));
            } else if (fitView instanceof ListView) {
                ListView listView = (ListView) fitView;
                listView.setDividerHeight(limitMin(listView.getDividerHeight() * scale));
            } else if (fitView instanceof GridView) {
                GridView gridView = (GridView) fitView;
                gridView.setColumnWidth(limitMin(gridView.getColumnWidth() * scale));
                gridView.setVerticalSpacing(limitMin(gridView.getVerticalSpacing() * scale));
                gridView.setHorizontalSpacing(limitMin(gridView.getHorizontalSpacing() * scale));
            }

            // Only the presence of the tag matters; its value is not read.
            fitView.setTag(TAG_KEY_FIT_STATUS, 0);
        }
        return fitView;
    }

    /**
     * Chooses whether the screen's shorter side (PORTRAIT_WIDTH) or longer side (PORTRAIT_HEIGHT)
     * drives the pixel ratio.
     */
    public enum ScaleMode {
        PORTRAIT_WIDTH, PORTRAIT_HEIGHT
    }

    /**
     * A new counter is created on each call, so the compare-and-set succeeds on its first try and
     * the counter's starting value is returned.
     */
    private static int generateResourceId() {
        final AtomicInteger atomicInteger = new AtomicInteger(0x3000000);
        while (true) {
            final int result = atomicInteger.get();
            if (atomicInteger.compareAndSet(result, result + 1))
                return result;
        }
    }

    /**
     * Truncates toward zero but stops any value whose magnitude is below 1 from becoming 0: 0.4
     * gives 1, -0.3 gives -1, 2.7 gives 2 and 0 stays 0.
     */
    private int limitMin(float size) {
        if (0 < size && size < 1)
            return 1;
        else if (-1 < size && size < 0)
            return -1;
        return (int) size;
    }
}
