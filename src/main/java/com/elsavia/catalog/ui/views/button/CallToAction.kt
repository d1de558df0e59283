/*
 * Button view built around one AdvancedTextView that shows the text and a single compound-drawable
 * icon. The context is wrapped with theme overlays before the FrameLayout constructor runs, so
 * styled attributes and inflated children resolve against them. The init block inflates the layout
 * and then reads styled attributes once to set the text, line count, icon and icon size. When a
 * text appearance style is given, it also sets text size, padding and minimum size. After
 * construction, the text and icon properties pass straight through to the text view.
 */
package com.elsavia.catalog.ui.views.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.elsavia.catalog.R
import com.elsavia.catalog.StyleableAttrs
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.elsavia.core.utils.wrapWithSubStyleTheme
import com.elsavia.core.utils.wrapWithTheme

/**
 * CallToAction
 *
 * Bouton composé d'un texte et d'une icône.
 */
class CallToAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 2130968739,
    @StyleRes defStyleRes: Int = 2131951938
) : FrameLayout(
    context.wrapWithTheme(attrs, defStyleAttr, defStyleRes)
        .wrapWithSubStyleTheme(attrs, 2130968873)
        .wrapWithSubStyleTheme(attrs, 2130968738, 2131951944, defSubThemeResId = 2131951955),
    attrs, defStyleAttr, defStyleRes
) {

    /**
     * Picks the icon's slot among the text view's compound drawables, in the order left, top,
     * right, bottom; both the icon getter and setter read it.
     */
    @IntRange(from = 0, to = 3)
    private var iconGravity: Int = 0

    private val textview: AdvancedTextView

    // ---------------------------------------------------------------------------------------------
    //region Initializers

    init {
        // Inflates the layout into this view; textview must be found here before any attribute
        // below is applied to it.
        inflate(this.context, 2131558918, this)
        this.textview = findViewById(R.id.cta)
        val context = this.context
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.CallToAction,
            defStyleAttr,
            defStyleRes
        )
        // Indices below are positions in StyleableAttrs.CallToAction; recycling in finally returns
        // the array even if a read throws.
        try {
            this.textview.text = typedArray.getText(2)
            // Only a positive value sets the line count; the default -1, or 0, leaves it
            // unchanged.
            typedArray.getInt(3, -1)
                .takeIf { it > 0 }
                ?.let(this.textview::setLines)

            // Must be read before the icon is assigned, because the icon setter uses it to pick
            // the slot.
            this.iconGravity = typedArray.getInt(6, 0)
            typedArray.getDrawable(0).let { this.icon = it }
            // An explicit icon size read here wins over the one from the text appearance further
            // down; neither applies unless it is positive.
            val drawableSize = typedArray.getDimensionPixelSize(7, -1)

            val styleTextAppearance = typedArray.getResourceId(4, -1)
            if (styleTextAppearance > 0) {
                // obtainStyledAttributes expects the attributes sorted
                val textAppearanceAttrs = intArrayOf(
                    android.R.attr.textSize,
                    android.R.attr.paddingLeft,
                    android.R.attr.paddingRight,
                    android.R.attr.paddingTop,
                    android.R.attr.paddingBottom,
                    android.R.attr.minHeight,
                    android.R.attr.minWidth,
                    2130968941
                ).sortedArray()
                // Each value is read at the index its attribute holds in the sorted array, found
                // with indexOf.
                context.obtainStyledAttributes(
                    styleTextAppearance,
                    textAppearanceAttrs
                ).use { appearance ->
                    appearance.getDimensionPixelSize(
                        textAppearanceAttrs.indexOf(android.R.attr.textSize),
                        -1
                    ).takeIf { it > 0 }
                        ?.let {
                            // The size is already in pixels, so it is set in COMPLEX_UNIT_PX to
                            // avoid scaling it a second time.
                            this.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                        }

                    // All four sides are set, with 0 for any side the style omits, so this
                    // replaces padding from the view's own attributes.
                    this.setPadding(
                        appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(android.R.attr.paddingLeft), 0),
                        appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(android.R.attr.paddingTop), 0),
                        appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(android.R.attr.paddingRight), 0),
                        appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(android.R.attr.paddingBottom), 0)
                    )

                    appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(android.R.attr.minHeight), -1)
                        .takeIf { it > 0 }
                        ?.let(this::setMinimumHeight)

                    appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(android.R.attr.minWidth), -1)
                        .takeIf { it > 0 }
                        ?.let(this::setMinimumWidth)

                    (drawableSize
                        .takeIf { it > 0 }
                        ?: appearance.getDimensionPixelSize(textAppearanceAttrs.indexOf(2130968941), -1)
                            .takeIf { it > 0 })
                        ?.let { this.textview.drawableSize = it }
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    //endregion
    // ---------------------------------------------------------------------------------------------
    //region Setters

    var text: CharSequence?
        get() = this.textview.text
        set(value) {
            this.textview.text = value
        }

    fun setText(@StringRes res: Int) = this.textview.setText(res)

    /**
     * The setter passes the icon only in the slot matching iconGravity and null in the other
     * three, so any other compound drawable is cleared; with iconGravity 2 the icon sits to the
     * right of the text.
     */
    var icon: Drawable?
        get() = this.textview.compoundDrawables[this.iconGravity]
        set(icon) =
            this.textview.setCompoundDrawablesWithIntrinsicBounds(
                icon.takeIf { this.iconGravity == 0 },
                icon.takeIf { this.iconGravity == 1 },
                icon.takeIf { this.iconGravity == 2 },
                icon.takeIf { this.iconGravity == 3 }
            )

    fun setIcon(@DrawableRes res: Int ) {
        this.icon = ContextCompat.getDrawable(context, res)
    }

    //endregion
}
