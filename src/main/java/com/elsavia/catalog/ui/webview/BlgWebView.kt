package com.elsavia.catalog.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.elsavia.catalog.b0.HostMatcher

class BlgWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {
    var onScrollChangeListener: OnScrollChangeListener? = null

    init {
        // Focus from touch lets web form fields take input.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Every URL passes through HostMatcher.normalize. The headers overload below does the same, so
     * both entry points load identical addresses.
     */
    override fun loadUrl(url: String) = super.loadUrl(HostMatcher.normalize(url))

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // This runs after super, so the listener sees the scroll already applied.
        onScrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }

    fun setOnScrollChanged(onScrollChangeListener: OnScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener
    }

    interface OnScrollChangeListener {
        /**
         * Called when the scroll position of a view changes.
         *
         * @param v The view whose scroll position has changed.
         * @param scrollX Current horizontal scroll origin.
         * @param scrollY Current vertical scroll origin.
         * @param oldScrollX Previous horizontal scroll origin.
         * @param oldScrollY Previous vertical scroll origin.
         */
        fun onScrollChange(v: WebView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    override fun loadUrl(url: String, headers: MutableMap<String, String>) {
        super.loadUrl(HostMatcher.normalize(url), headers)
    }
}
