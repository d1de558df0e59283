/*
 * Shows a purpose group's intro heading and its HTML intro text, and turns the "#go_to_retailer"
 * and "#go_to_privacy" anchor links into click handlers on the shared view model. The body is a
 * platform TextView hosted in AndroidView. The factory styles the TextView once. The update block
 * runs after the factory; it parses the HTML again, swaps those anchor spans and sets the final
 * text.
 */
package com.prividex.consentmax.ui

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.model.PurposeGroup
import com.prividex.consentmax.view_model.ConsentMaxViewModel

@Composable
fun PurposeGroupIntroSection(purposeGroup: PurposeGroup) {
    // The ViewModel comes from the nearest ViewModelStoreOwner, so the link handlers act on the
    // same instance as other composables under that owner.
    val model: ConsentMaxViewModel = viewModel()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = purposeGroup.introTitle,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))


        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // This text is shown only until the update block replaces it with the
                    // rewritten spans.
                    text = Html.fromHtml(purposeGroup.introText, Html.FROM_HTML_MODE_COMPACT)
                    setTextColor(android.graphics.Color.BLACK)
                    setLinkTextColor(android.graphics.Color.BLACK)
                    // The textSize setter takes scaled pixels, so this sets 14sp.
                    textSize = 14f * 1f
                    // A multiplier of 18/14, about 1.286, on 14sp text gives a line height of
                    // about 18sp, which matches the body Text in PurposeGroupSection.
                    setLineSpacing(0f, 18f / 14f)
                    // This is needed so that taps on ClickableSpan and URLSpan ranges reach their
                    // onClick.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = { textView ->
                // Replace the in-page anchor links with handlers that open the retailer or privacy screen
                val spanned = Html.fromHtml(purposeGroup.introText, Html.FROM_HTML_MODE_COMPACT)
                val spannable = spanned as SpannableStringBuilder
                val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                for (span in urlSpans) {
                    // The offsets are read before removeSpan because a removed span no longer has
                    // a position. The ClickableSpan then covers exactly the same characters. Links
                    // with any other URL keep their URLSpan and act as ordinary links.
                    if (span.url == "#go_to_retailer") {
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        spannable.removeSpan(span)
                        spannable.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    model.showRetailer()
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // This is the same swap for the privacy anchor; a span's URL can match at most
                    // one of the two checks.
                    if (span.url == "#go_to_privacy") {
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        spannable.removeSpan(span)
                        spannable.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    model.showPrivacy()
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                textView.text = spannable
            }
        )


        // This gap separates the intro from whatever the parent places next.
        Spacer(modifier = Modifier.height(16.dp))
    }

}
