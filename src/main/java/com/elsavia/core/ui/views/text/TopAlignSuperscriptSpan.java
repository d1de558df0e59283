/*
 * Shrinks superscript text by fontScale and raises it so its top meets the surrounding text's
 * ascent, lowered by an optional fraction.
 */
package com.elsavia.core.ui.views.text;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * Custom implementation of superscript in [TextView]. Allows to scale the text and define his place
 * vertically.
 */
public class TopAlignSuperscriptSpan extends SuperscriptSpan {

  protected float fontScale = 1.5f;
  protected float shiftPercentage = 0f;

    public TopAlignSuperscriptSpan(float shiftPercentage) {
        // Values of 0, 1 or out of range are ignored, leaving no shift.
        if (shiftPercentage > 0 && shiftPercentage < 1) {
            this.shiftPercentage = shiftPercentage;
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float ascent = tp.ascent();
        tp.setTextSize(tp.getTextSize() / fontScale);
        float newAscent = tp.getFontMetrics().ascent;
        // Ascents are negative: old -30, new -20, shift 0 gives -10 (up); shift 0.5 gives -5.
        tp.baselineShift =
                (int) (tp.baselineShift + ((ascent - ascent * shiftPercentage) - (newAscent - shiftPercentage * newAscent)));
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring with the same adjustment keeps layout matching the drawn text.
        updateDrawState(tp);
    }

}
