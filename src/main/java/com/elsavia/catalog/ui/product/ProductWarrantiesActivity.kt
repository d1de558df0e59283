/*
 * Activity that shows a warranty HTML page bundled in the app's assets as styled text in a text
 * view. The page is read and parsed into spans, and then each URLSpan is replaced by one with its
 * own click handling. Tel links open the dialer. Other links are first offered to the deep link
 * manager and fall back to an ACTION_VIEW intent.
 */
package com.elsavia.catalog.ui.product

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.utils.startActivitySafe
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity

class ProductWarrantiesActivity : DummyElsaviaActivity() {

    /**
     * Resolved from skope only on first access, which happens only when a non-tel link is tapped.
     */
    val deepLinkManager: DeepLinkManager by lazy {
        skope.get<DeepLinkManager>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warranties_popin)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)

        // use closes the asset stream even if reading or parsing throws.
        assets.open("product_warranty_popin.html").use {
            it.bufferedReader().readText().let {
                // Without LinkMovementMethod the text view would not pass taps to the clickable
                // spans.
                findViewById<AppCompatTextView>(ViewIds.contentText).movementMethod = LinkMovementMethod.getInstance();
                // API 24 and above need an explicit mode flag; older versions use the
                // single-argument overload.
                val spannedHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                else
                    Html.fromHtml(it)
                // SpannableString.valueOf makes the text a Spannable, so spans can be removed and
                // added below.
                val spannable = SpannableString.valueOf(spannedHtml)
                // getSpans returns its array before the loop starts, so spans added inside the
                // loop are not visited again.
                spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                    val start: Int = spannable.getSpanStart(span)
                    val end: Int = spannable.getSpanEnd(span)
                    // The link's visible text is read before the span is removed and is passed to
                    // the deep link manager along with the URI.
                    val sequence = spannable.subSequence(start, end)
                    spannable.removeSpan(span)
                    // Phone links open the dialer; other links go through the deep link manager first
                    spannable.setSpan(object : URLSpan(span.url) {
                        override fun onClick(view: View) {
                            val uri = Uri.parse(span.url)
                            if(uri.scheme == "tel"){
                                // ACTION_DIAL only pre-fills the dialer; it does not place a call.
                                startActivitySafe(Intent(Intent.ACTION_DIAL, uri))
                            }else{
                                // If handle returns false, the link was not taken by the deep link
                                // manager and is opened with a generic view intent.
                                if (!(deepLinkManager.handle(uri, displayer, sequence.toString()))) {
                                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                                }
                            }
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                findViewById<AppCompatTextView>(ViewIds.contentText).text = spannable
            }
        }

    }


    companion object {

        /**
         * No extras are needed, because all content comes from the bundled asset.
         */
        fun intent(context: Context) =
                Intent(context, ProductWarrantiesActivity::class.java)

    }
}
