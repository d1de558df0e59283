package com.elsavia.catalog

/**
 * The attribute sets that the older views read positionally with obtainStyledAttributes: the
 * styleables of the first commit's core R (AdvancedTextView, CallToAction, Wartermark) in their
 * order, the attrs at the ids this build gives them (res/values/public.xml), ascending as
 * obtainStyledAttributes needs.
 */
object StyleableAttrs {
    val AdvancedTextView = intArrayOf(
        R.attr.drawable_size, R.attr.escapeSpanned, R.attr.html, R.attr.htmlAsset, R.attr.htmlRaw,
        R.attr.replace_colors_token, R.attr.replace_orange_token, R.attr.replace_textcolor_token,
        R.attr.strike_thru, R.attr.underlined
    )

    val CallToAction = intArrayOf(
        android.R.attr.icon, android.R.attr.textSize, android.R.attr.text, android.R.attr.lines,
        R.attr.callToActionSizeStyle, R.attr.colorStyle, R.attr.cta_iconGravity, R.attr.cta_iconSize
    )

    /** The bloc top margin (0) and the XML resource of the blocs (1). */
    val FormattedTextLayout = intArrayOf(R.attr.ftl_blocTopMargin, R.attr.ftl_xml)

    /** The watermark style (0) of a card. */
    val advancedCardView = intArrayOf(R.attr.waterwarkStyle)

    val wartermark: IntArray = com.elsavia.core.R.styleable.Wartermark
}
