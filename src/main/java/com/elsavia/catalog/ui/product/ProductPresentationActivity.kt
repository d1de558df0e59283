/*
 * Activity that shows an HTML string from its intent extra in a web view. A style block is put
 * before the HTML so that images and iframes scale to the view's width. The companion intent()
 * builds the launching intent with the same key that the stringArg delegate reads.
 */
package com.elsavia.catalog.ui.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.exitPushingLeft
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.stringArg
import com.elsavia.core.ui.webview.BlgWebView

class ProductPresentationActivity : DummyElsaviaActivity() {

    override fun finish() {
        super.finish()
        exitPushingLeft()
    }

    /**
     * The delegate reads the extra stored under ARG_HTML, so intent() must always put the HTML
     * under that key.
     */
    private val html: String by stringArg(ARG_HTML)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_presentation)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<BlgWebView>(ViewIds.webView).settings.javaScriptEnabled = true
        // With no base URL, the CSS max-width of 100% plus height:auto shrinks wide media while
        // keeping its aspect ratio. The page is loaded as UTF-8 text/html.
        findViewById<BlgWebView>(ViewIds.webView).loadDataWithBaseURL(
                null,
                "<style>img{display: inline;height: auto;max-width: 100%;}" +
                        "iframe{display: inline;height: auto;max-width: 100%;}</style>$html",
                "text/html",
                "UTF-8",
                null)
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        findViewById<BlgWebView>(ViewIds.webView).setOnLongClickListener { true }
    }

    companion object {
        private const val ARG_HTML = "html"

        /**
         * Use this factory to start the activity, so that the extra key matches the one the
         * delegate reads.
         */
        fun intent(context: Context, html: String) =
                Intent(context, ProductPresentationActivity::class.java)
                        .apply {
                            putExtra(ARG_HTML, html)
                        }
    }
}
