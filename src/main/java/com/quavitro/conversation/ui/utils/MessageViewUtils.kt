package com.quavitro.conversation.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.extensions.isToday
import com.quavitro.conversation.ui.extensions.isYesterday
import java.util.Date

/**
 * Builds a rectangular bubble. The stroke is added only when strokeColorInt is non-null. A null
 * backgroundColorInt leaves the fill unset.
 */
private fun View.getBubbleBackground(
    @ColorInt backgroundColorInt: Int?,
    @ColorInt strokeColorInt: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    applyRadiusOnlyOnTop: Boolean = false
): Drawable {
    val bubbleBackground = GradientDrawable()
    bubbleBackground.shape = GradientDrawable.RECTANGLE

    if (strokeColorInt != null) {
        val strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width)
        bubbleBackground.setStroke(strokeWidth, strokeColorInt)
    }

    backgroundColorInt?.let { bubbleBackground.setColor(it) }

    // cornerRadii takes eight values, an x and y pair per corner, in the order top-left,
    // top-right, bottom-right, bottom-left. Radius lists bottomLeft before bottomRight, so the
    // bottom pair is swapped here.
    val radius =
        getRadius(
            context = context,
            alignment = alignment,
            verticalPosition = verticalPosition,
            horizontalPosition = horizontalPosition,
            applyRadiusOnlyOnTop = applyRadiusOnlyOnTop
        )

    (bubbleBackground.mutate() as GradientDrawable).cornerRadii = floatArrayOf(
        radius.topLeftRadius.toFloat(),
        radius.topLeftRadius.toFloat(),
        radius.topRightRadius.toFloat(),
        radius.topRightRadius.toFloat(),
        if (applyRadiusOnlyOnTop) 0.toFloat() else radius.bottomRightRadius.toFloat(),
        if (applyRadiusOnlyOnTop) 0.toFloat() else radius.bottomRightRadius.toFloat(),
        if (applyRadiusOnlyOnTop) 0.toFloat() else radius.bottomLeftRadius.toFloat(),
        if (applyRadiusOnlyOnTop) 0.toFloat() else radius.bottomLeftRadius.toFloat()
    )

    return bubbleBackground
}

// A corner keeps the large radius only when both the vertical and the horizontal radius are large.
@Suppress("SameParameterValue")
private fun getRadius(
    context: Context,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    applyRadiusOnlyOnTop: Boolean = false
): Radius {
    val smallRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_small_radius)
    val largeRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_large_radius)

    val verticalRadius = getVerticalRadius(context, alignment, verticalPosition)
    // The horizontal rules apply only when a horizontalPosition is given, as for items laid side
    // by side.
    val horizontalRadius = horizontalPosition?.let { getHorizontalRadius(context, it) }

    val radius = horizontalRadius?.let {
        // If either rule asks for the small radius, the corner is small. For example, vertical END
        // on the right (top-right small) combined with horizontal START (top-right small) gives a
        // small top-right corner.
        val topLeft = if (horizontalRadius.topLeftRadius == smallRadius || verticalRadius.topLeftRadius == smallRadius) smallRadius else largeRadius
        val topRight = if (horizontalRadius.topRightRadius == smallRadius || verticalRadius.topRightRadius == smallRadius) smallRadius else largeRadius
        val bottomLeft = if (horizontalRadius.bottomLeftRadius == smallRadius || verticalRadius.bottomLeftRadius == smallRadius) smallRadius else largeRadius
        val bottomRight = if (horizontalRadius.bottomRightRadius == smallRadius || verticalRadius.bottomRightRadius == smallRadius) smallRadius else largeRadius

        Radius(
            topLeftRadius =  topLeft,
            topRightRadius =  topRight,
            bottomLeftRadius =  if (applyRadiusOnlyOnTop) 0 else bottomLeft,
            bottomRightRadius =  if (applyRadiusOnlyOnTop) 0 else bottomRight
        )
    }

    // Without a horizontal position, the vertical radius is used unchanged. In both branches
    // applyRadiusOnlyOnTop forces the bottom corners to 0.
    return radius ?: Radius(
        topLeftRadius = verticalRadius.topLeftRadius,
        topRightRadius = verticalRadius.topRightRadius,
        bottomLeftRadius = if (applyRadiusOnlyOnTop) 0 else verticalRadius.bottomLeftRadius,
        bottomRightRadius = if (applyRadiusOnlyOnTop) 0 else verticalRadius.bottomRightRadius
    )
}

/**
 * Radius arguments are positional in the order topLeft, topRight, bottomLeft, bottomRight. The
 * small corners sit on the aligned side, where consecutive bubbles touch: START narrows the
 * bottom, END narrows the top, MIDDLE narrows both. LEFT mirrors RIGHT.
 */
private fun getVerticalRadius(
    context: Context,
    alignment: Alignment,
    verticalPosition: Position
): Radius {
    val smallRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_small_radius)
    val largeRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_large_radius)

    return when (alignment) {
        // Messages on the right
        Alignment.RIGHT -> when (verticalPosition) {
            Position.ALONE -> Radius(largeRadius, largeRadius, largeRadius, largeRadius)
            Position.START -> Radius(largeRadius, largeRadius, largeRadius, smallRadius)
            Position.MIDDLE -> Radius(largeRadius, smallRadius, largeRadius, smallRadius)
            Position.END -> Radius(largeRadius, smallRadius, largeRadius, largeRadius)
        }
        // Messages on the left
        Alignment.LEFT -> when (verticalPosition) {
            Position.ALONE -> Radius(largeRadius, largeRadius, largeRadius, largeRadius)
            Position.START -> Radius(largeRadius, largeRadius, smallRadius, largeRadius)
            Position.MIDDLE -> Radius(
                topLeftRadius = smallRadius,
                topRightRadius =  largeRadius,
                bottomLeftRadius = smallRadius,
                bottomRightRadius =  largeRadius
            )
            Position.END -> Radius(smallRadius, largeRadius, largeRadius, largeRadius)
        }
    }
}

/**
 * START narrows the right-hand corners and END the left-hand ones, facing the neighbouring item.
 * MIDDLE has neighbours on both sides, so every corner is small.
 */
private fun getHorizontalRadius(context: Context, horizontalPosition: Position): Radius {
    val smallRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_small_radius)
    val largeRadius = context.resources.getDimensionPixelSize(R.dimen.quavitro_message_bubble_large_radius)

    return when (horizontalPosition) {
        Position.ALONE -> Radius(largeRadius, largeRadius, largeRadius, largeRadius)
        Position.START -> Radius(largeRadius, smallRadius, largeRadius, smallRadius)
        Position.MIDDLE -> Radius(smallRadius, smallRadius, smallRadius, smallRadius)
        Position.END -> Radius(smallRadius, largeRadius, smallRadius, largeRadius)
    }
}

/**
 * Replaces the view's whole background with a single static bubble drawable.
 */
fun View.loadBubbleBackground(
    @ColorInt backgroundColorInt: Int?,
    @ColorInt strokeColorInt: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    applyRadiusOnlyOnTop: Boolean = false
) {
    background = getBubbleBackground(
        backgroundColorInt = backgroundColorInt,
        strokeColorInt = strokeColorInt,
        alignment = alignment,
        verticalPosition = verticalPosition,
        horizontalPosition = horizontalPosition,
        applyRadiusOnlyOnTop = applyRadiusOnlyOnTop
    )
}

/**
 * Builds two bubbles with identical shape and stroke that differ only in fill colour.
 */
fun View.loadBubbleBackground(
    @ColorInt defaultBackgroundColorInt: Int,
    @ColorInt selectedBackgroundColorInt: Int,
    @ColorInt strokeColorInt: Int?,
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    applyRadiusOnlyOnTop: Boolean = false
) {
    val defaultBackground = getBubbleBackground(
        backgroundColorInt = defaultBackgroundColorInt,
        strokeColorInt = strokeColorInt,
        alignment = alignment,
        verticalPosition = verticalPosition,
        horizontalPosition = horizontalPosition,
        applyRadiusOnlyOnTop = applyRadiusOnlyOnTop
    )

    val selectedBackground = getBubbleBackground(
        backgroundColorInt = selectedBackgroundColorInt,
        strokeColorInt = strokeColorInt,
        alignment = alignment,
        verticalPosition = verticalPosition,
        horizontalPosition = horizontalPosition,
        applyRadiusOnlyOnTop = applyRadiusOnlyOnTop
    )

    // StateListDrawable uses the first entry whose states match, in the order they were added. The
    // empty state set matches everything, so it must stay last, or the selected colour would never
    // show.
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(android.R.attr.state_pressed), selectedBackground)
    drawable.addState(intArrayOf(android.R.attr.state_selected), selectedBackground)
    drawable.addState(intArrayOf(android.R.attr.state_activated), selectedBackground)
    drawable.addState(intArrayOf(), defaultBackground)

    background = drawable
}

/**
 * Uses the same corner rules as the bubble backgrounds. Radii are in pixels from the dimension
 * resources.
 */
fun ShapeableImageView.setCorners(
    alignment: Alignment,
    verticalPosition: Position,
    horizontalPosition: Position? = null,
    applyRadiusOnlyOnTop: Boolean = false
) {
    val radius =
        getRadius(
            context = context,
            alignment = alignment,
            verticalPosition = verticalPosition,
            horizontalPosition = horizontalPosition,
            applyRadiusOnlyOnTop = applyRadiusOnlyOnTop
        )

    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, radius.topLeftRadius.toFloat())
        .setTopRightCorner(CornerFamily.ROUNDED, radius.topRightRadius.toFloat())
        .setBottomLeftCorner(CornerFamily.ROUNDED, radius.bottomLeftRadius.toFloat())
        .setBottomRightCorner(CornerFamily.ROUNDED, radius.bottomRightRadius.toFloat())
        .build()
}

/**
 * Gives text such as "<date> <time>" with only the date part in bold.
 */
fun getFormattedDate(context: Context, date: Date): SpannableString {
    val formattedHourMinutes =  DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_TIME)
    // Today and yesterday are shown as a relative day label. Older dates are shown as a formatted
    // calendar date.
    val formattedDate = if (date.isToday() || date.isYesterday()) {
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE).toString()
    } else {
        DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE)
    }

    return SpannableString(String.format("%s %s", formattedDate, formattedHourMinutes)).also {
        // The date comes first in the format string, so the span from 0 to formattedDate.length
        // covers exactly the date.
        it.setSpan(StyleSpan(Typeface.BOLD), 0, formattedDate.length, 0)
    }
}

/**
 * Maps an index among count items to its place in the row. For example, (0,1) is ALONE, (0,3) is
 * START, (1,3) is MIDDLE and (2,3) is END. Any other input, including count 0, gives MIDDLE.
 */
fun getHorizontalPosition(position: Int, count: Int): Position = when {
    position == 0 && count == 1 -> Position.ALONE
    position == 0 && count > 1 -> Position.START
    position > 0 && position == count - 1 -> Position.END
    else -> Position.MIDDLE
}
