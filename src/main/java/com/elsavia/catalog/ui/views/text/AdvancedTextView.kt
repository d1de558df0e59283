/*
 * Shows HTML from styled attributes, string resources, assets or raw resources, and can fit
 * compound drawables into a square box. The init block applies its attributes through the same
 * setters callers use. The html setter substitutes color tokens and renders through
 * setTextViewHTML, while loadHtml parses a stream itself and rewraps each link so clicks reach
 * uriListener first. Drawable fitting lives in the two overridden WithIntrinsicBounds setters, and
 * assigning drawableSize sends the current drawables through them again.
 */
package com.elsavia.catalog.ui.views.text

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.setTextViewHTML
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.catalog.StyleableAttrs
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.data.utils.startActivitySafe
import com.elsavia.data.utils.toHexString
import java.io.InputStream

class AdvancedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * When true, the html setter replaces {textColorHex} with the current text color in hex; set
     * it before assigning html.
     */
    var replaceTextColorToken: Boolean = false
    /**
     * Likewise, when true the html setter replaces {orangeHex} with R.color.orange in hex.
     */
    var replaceOrangeToken: Boolean = false

    var isStrikeThruText: Boolean
      get() = paint.isStrikeThruText
      set(value) { paint.isStrikeThruText = value }

    var isUnderlineText: Boolean
      get() = paint.isUnderlineText
      set(value) { paint.isUnderlineText = value }

    /**
     * Side in pixels of the square box that compound drawables are fitted into; any value of zero
     * or below keeps intrinsic bounds.
     */
    var drawableSize: Int = -1
      set(value) {
          field = value
          // Reassigning the existing drawables makes a new size take effect at once; each set is
          // reapplied only if it holds a drawable.
          if (compoundDrawables.any { null != it }) {
              with(compoundDrawables) {
                  setCompoundDrawablesWithIntrinsicBounds(this[0], this[1], this[2], this[3])
              }
          }
          if (compoundDrawablesRelative.any { null != it }) {
              with(compoundDrawablesRelative) {
                  setCompoundDrawablesRelativeWithIntrinsicBounds(this[0], this[1], this[2], this[3])
              }
          }
      }

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.AdvancedTextView, defStyleAttr, 0).apply {
            // Index 5 is a shared default for both token flags, which indices 7 and 6 can override
            // one by one.
            val replaceHex = getBoolean(5, false)
            replaceTextColorToken = getBoolean(7, replaceHex)
            replaceOrangeToken = getBoolean(6, replaceHex)

            drawableSize = getDimensionPixelSize(0, -1)

            if (getBoolean(9, false)) paint.isUnderlineText = true
            if (getBoolean(8, false)) paint.isStrikeThruText = true

            // The token flags are set above, so this html already gets substituted; each later
            // source that is present overwrites the text, so a raw resource wins over all others.
            getString(2)?.also { html = it }
            getString(1)?.also { text = it.escapeSpanned() }
            getString(3)?.also { loadHtmlAsset(it) }
            getResourceId(4, 0).also { if (it > 0) loadHtmlRaw(it) }
        }.recycle()
    }

    var html: CharSequence?
      get() = text
      set(value) {
          var txt = value?.toString()
          if (txt != null) {
              if (replaceTextColorToken) {
                  // Uses the text color at the moment html is assigned; a later color change does
                  // not update the substituted text.
                  txt = txt.replace("{textColorHex}", this.currentTextColor.toHexString())
              }
              if (replaceOrangeToken) {
                  txt = txt.replace("{orangeHex}", ContextCompat.getColor(context, R.color.orange).toHexString())
              }
          }
          setTextViewHTML(this, txt)
      }

    /**
     * Returns true when it handled the URI: tel opens the dialer and mailto an email app; any
     * other scheme returns false so the link opens normally.
     */
    val defaultUriListener: (uri: Uri) -> Boolean = { uri ->
        when {
            uri.scheme == "tel" -> {
                context.startActivitySafe(Intent(Intent.ACTION_DIAL, uri))
                true
            }
            uri.scheme == "mailto" -> {
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                context.startActivitySafe(intent)
                true
            }
            else -> false
        }
    }

    var uriListener: (Uri) -> Boolean = defaultUriListener

    /**
     * Formats the resource with the arguments and goes through the html setter, so token
     * replacement applies.
     */
    fun setHtml(@StringRes htmlResId: Int, vararg formatArgs: Any) {
        html = context.getString(htmlResId, *formatArgs)
    }

    /**
     * Unlike the html setter, applies no token replacement; the stream is read to its end but not
     * closed, which loadHtmlAsset and loadHtmlRaw do with use.
     */
    @Suppress("DEPRECATION")
    fun loadHtml(stream: InputStream) {
        with(stream) {
            with(bufferedReader().readText()) {
                movementMethod = LinkMovementMethod.getInstance()
                val html: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(this)
                }

                // Replace each link span so that clicks go through uriListener
                val strBuilder = SpannableString.valueOf(html)
                val spans = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
                for (span in spans) {
                    val start = strBuilder.getSpanStart(span)
                    val end = strBuilder.getSpanEnd(span)

                    strBuilder.subSequence(start, end)
                    strBuilder.removeSpan(span)
                    strBuilder.setSpan(object : URLSpan(span.url) {
                        override fun onClick(widget: View) {
                            // uriListener is read at click time, so assigning it after loading
                            // still applies. A URI it does not handle falls back to
                            // super.onClick, which opens it as a normal link.
                            if (!uriListener(Uri.parse(span.url))) super.onClick(widget)
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // trimEnd drops trailing whitespace from the parsed HTML and returns a subsequence
                // that keeps the rewrapped link spans.
                text = strBuilder.trimEnd()
            }
        }
    }

    fun loadHtmlAsset(name: String) {
        resources.assets.open(name).use { stream ->
            loadHtml(stream)
        }
    }

    fun loadHtmlRaw(@RawRes rawResId: Int) {
        resources.openRawResource(rawResId).use { stream ->
            loadHtml(stream)
        }
    }

    // Fits the drawable into a size x size box, keeping its aspect ratio
    fun Drawable.setBounds(size: Int) {
        // Example: a 200x100 drawable with size 48 gives ratio 0.24 and bounds 48x24; a square one
        // takes the else branch and fills 48x48.
        if (this.intrinsicWidth > this.intrinsicHeight) {
            val ratio = size.toDouble() / this.intrinsicWidth.toDouble()
            this.setBounds(0, 0, size, (ratio * this.intrinsicHeight).toInt())
        } else {
            val ratio = size.toDouble() / this.intrinsicHeight.toDouble()
            this.setBounds(0, 0, (ratio * this.intrinsicWidth).toInt(), size)
        }
    }

    /**
     * With a positive drawableSize, fits each non-null drawable into the box and calls
     * setCompoundDrawablesRelative, which keeps those bounds; otherwise the usual intrinsic-bounds
     * behaviour applies.
     */
    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?
    ) {
        drawableSize.takeIf { it > 0 }.apply {
            if (this != null) {
                start?.setBounds(this)
                top?.setBounds(this)
                end?.setBounds(this)
                bottom?.setBounds(this)
                super.setCompoundDrawablesRelative(start, top, end, bottom)
            } else {
                super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
            }
        }
    }

    /**
     * Same as the relative variant above, for left, top, right and bottom drawables.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
    ) {
        drawableSize.takeIf { it > 0 }.apply {
            if (this != null) {
                left?.setBounds(this)
                top?.setBounds(this)
                right?.setBounds(this)
                bottom?.setBounds(this)
                super.setCompoundDrawables(left, top, right, bottom)
            } else {
                super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
            }
        }
    }
}
