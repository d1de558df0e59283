package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** VISIBLE when show is true, GONE otherwise. */
infix fun View.show(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** True when VISIBLE; setting false makes the view GONE. */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = show(value)

/** True when INVISIBLE; setting false makes the view VISIBLE. */
var View.invisible: Boolean
    get() = visibility == View.INVISIBLE
    @JvmName("makeInvisible") set(value) = setInvisible(value)

/** INVISIBLE (keeps its room in the layout) when invisible is true, VISIBLE otherwise. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Sets the start drawable with the bounds the caller gave it, keeping the other three. */
fun TextView.setLeftDrawable(drawable: Drawable?) {
    val current = compoundDrawables
    setCompoundDrawables(drawable, current[1], current[2], current[3])
}

/**
 * Shows html in the text view with its links clickable: a link goes to onLinkClick when given,
 * else it opens as a plain URL.
 */
fun setTextViewHTML(textView: TextView, html: String?, onLinkClick: ((String) -> Unit)? = null) {
    val spanned = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
    val text = SpannableStringBuilder(spanned)
    if (onLinkClick != null) {
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(span.url)
            }, start, end, flags or Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@JvmName("setHtml")
fun TextView.setTextViewHTML(html: String?, onLinkClick: ((String) -> Unit)? = null) =
    setTextViewHTML(this, html, onLinkClick)

@JvmName("setHtml")
fun TextView.setTextViewHTML(@StringRes html: Int, onLinkClick: ((String) -> Unit)? = null) =
    setTextViewHTML(this, context.getString(html), onLinkClick)

/** Grows the view from no height to its own height, then calls listener. */
fun View.expand(listener: OnAnimationEndListener? = null) {
    val parentWidth = (parent as? View)?.width ?: 0
    measure(
        if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY) else View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val target = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    animateHeight(0, target) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
        listener?.onAnimationEnded()
    }
}

/** Shrinks the view to no height, makes it GONE, then calls listener. */
fun View.collapse(listener: OnAnimationEndListener? = null) {
    animateHeight(height, 0) {
        visibility = View.GONE
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listener?.onAnimationEnded()
    }
}

private fun View.animateHeight(from: Int, to: Int, onEnd: () -> Unit) {
    ValueAnimator.ofInt(from, to).apply {
        duration = (Math.abs(to - from) / resources.displayMetrics.density).toLong().coerceIn(100, 400)
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
        start()
    }
}

/** The first visible position over all spans, or NO_POSITION. */
fun StaggeredGridLayoutManager.findFirstVisibleItemPosition(): Int =
    findFirstVisibleItemPositions(null).filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: RecyclerView.NO_POSITION
