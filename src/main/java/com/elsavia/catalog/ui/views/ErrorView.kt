/*
 * Error widget that inflates its layout into itself and shows up to three texts, a subtitle, an
 * icon and two buttons. Each part can be set from XML attributes at construction, from string
 * resources or from plain strings. The string setters and setIcon also hide any part that has no
 * content. A view built from partial attributes therefore shows only the parts that were given.
 */
package com.elsavia.catalog.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.button.CallToAction

class ErrorView : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Affects only the first button. The second button is shown or hidden only through
     * setBtn2Label(String?).
     */
    fun hideButton() {
        findViewById<CallToAction>(R.id.error_btn).visibility = View.GONE
    }

    /**
     * Every constructor calls this, so the layout exists before any setter looks up a child view.
     * With null attrs, each part stays hidden unless the theme supplies a value for it.
     */
    fun init(context: Context, attrs: AttributeSet?) { // Inflate the view
        LayoutInflater.from(context).inflate(R.layout.error_view, this, true) // Set the attributes
        // Each index is a position in the ErrorView styleable array, so reordering its attributes
        // changes which view receives each value. Only the String and Drawable overloads are used
        // here, which means absent values hide their views.
        val custom = context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)
        setMainTextView(custom.getString(4))
        setSecTextView(custom.getString(5))
        setTerTextView(custom.getString(6))
        setBtnLabel(custom.getString(0))
        setBtn2Label(custom.getString(1))
        setSubtitle(custom.getString(2))
        setIcon(custom.getDrawable(3))
        // The TypedArray is released once every value has been read, so no reads may follow this
        // call.
        custom.recycle()
    }

    /**
     * Resource overloads set the text without changing visibility, so a view hidden earlier by a
     * blank string stays hidden.
     */
    fun setBtn2Label(@StringRes res: Int) {
        findViewById<CallToAction>(R.id.error_btn2).setText(res)
    }

    fun setBtnLabel(@StringRes res: Int) {
        findViewById<CallToAction>(R.id.error_btn).setText(res)
    }

    fun setIcon(icon: Drawable?) {
        val view = findViewById<ImageView>(R.id.error_icon)
        // The image's visibility is passed to the show extension as whether the drawable is
        // non-null.
        view.show(icon != null)
        view.setImageDrawable(icon)
    }

    fun setMainTextView(@StringRes res: Int) {
        findViewById<TextView>(R.id.error_main_tv).setText(res)
    }

    /**
     * Each call replaces the button's previous listener.
     */
    fun setOnButton2ClickListener(listener: () -> Unit) {
        findViewById<CallToAction>(R.id.error_btn2).setOnClickListener { listener.invoke() }
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        findViewById<CallToAction>(R.id.error_btn).setOnClickListener { listener.invoke() }
    }

    fun setSecTextView(@StringRes res: Int) {
        findViewById<TextView>(R.id.error_sec_tv).setText(res)
    }

    fun setSubtitle(@StringRes res: Int) {
        findViewById<TextView>(R.id.error_sub_title_desc).setText(res)
    }

    fun setTerTextView(@StringRes res: Int) {
        findViewById<TextView>(R.id.error_ter_tv).setText(res)
    }

    fun showButton() {
        findViewById<CallToAction>(R.id.error_btn).visibility = View.VISIBLE
    }

    fun setBtn2Label(text: String?) {
        val v = findViewById<CallToAction>(R.id.error_btn2)
        // Null, empty or whitespace-only text, such as "  ", clears and hides the button. Any
        // other text sets the label and shows the button.
        if (text.isNullOrBlank()) {
            v.text = null
            v.visibility = View.GONE
        } else {
            v.text = text
            v.visibility = View.VISIBLE
        }
    }

    fun setBtnLabel(text: String?) {
        val v = findViewById<CallToAction>(R.id.error_btn)
        if (text.isNullOrBlank()) {
            v.text = null
            v.visibility = View.GONE
        } else {
            v.text = text
            v.visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same rule as the button labels: blank text hides the view and non-blank text
     * shows it.
     */
    fun setMainTextView(text: String?) {
        findViewById<TextView>(R.id.error_main_tv).let {
            if (text.isNullOrBlank()) {
                it.text = null
                it.visibility = View.GONE
            } else {
                it.text = text
                it.visibility = View.VISIBLE
            }
        }
    }

    fun setSecTextView(text: String?) {
        findViewById<TextView>(R.id.error_sec_tv).let {
            if (text.isNullOrBlank()) {
                it.text = null
                it.visibility = View.GONE
            } else {
                it.text = text
                it.visibility = View.VISIBLE
            }
        }
    }

    fun setSubtitle(text: String?) {
        findViewById<TextView>(R.id.error_sub_title_desc).let {
            if (text.isNullOrBlank()) {
                it.text = null
                it.visibility = View.GONE
            } else {
                it.text = text
                it.visibility = View.VISIBLE
            }
        }
    }

    fun setTerTextView(text: String?) {
        findViewById<TextView>(R.id.error_ter_tv).let {
            if (text.isNullOrBlank()) {
                it.text = null
                it.visibility = View.GONE
            } else {
                it.text = text
                it.visibility = View.VISIBLE
            }
        }
    }
}
