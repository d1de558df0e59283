/*
 * A WebView that is focusable in touch mode and forwards every scroll change to an optional
 * listener. It passes each URL through checkWebUrl before either loadUrl overload loads it.
 */
package com.elsavia.core.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import com.elsavia.data.utils.checkWebUrl

class BlgWebView @JvmOverloads constructor(
  context: Context,

  attrs: AttributeSet? = null,

  defStyleAttr: Int = 0
) : WebView(
  context,
  attrs,
  defStyleAttr,
) {

  var onScrollChangeListener: OnScrollChangeListener? = null

  init {
    isFocusable = true
    isFocusableInTouchMode = true
  }

  override fun onScrollChanged(
    l: Int,
    t: Int,
    oldl: Int,
    oldt: Int
  ) {
    super.onScrollChanged(l, t, oldl, oldt)
    // The listener is told after the base class has handled the scroll; with no listener set
    // nothing else happens.
    onScrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
  }

  fun setOnScrollChanged(onScrollChangeListener: OnScrollChangeListener) {
    this.onScrollChangeListener = onScrollChangeListener
  }

  override fun loadUrl(url: String) {
    super.loadUrl(url.checkWebUrl())
  }

  override fun loadUrl(
    url: String,
    headers: Map<String, String>
  ) {
    // Headers are passed on unchanged; only the URL goes through checkWebUrl.
    super.loadUrl(url.checkWebUrl(), headers)
  }

  interface OnScrollChangeListener {

    fun onScrollChange(
      v: WebView,
      scrollX: Int,
      scrollY: Int,
      oldScrollX: Int,
      oldScrollY: Int
    )
  }
}
