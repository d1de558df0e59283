// Stand-in for compose-markdown's MarkdownText (com.github.jeziellago:compose-markdown is only on
// JitPack, not served here): the markdown is rendered by Markwon (served) into a TextView styled
// from the given TextStyle; a tapped link goes to the link callback (the callers name it
// onLinkClicked or linkClickListener).
package dev.jeziellago.compose.markdowntext

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    onLinkClicked: ((String) -> Unit)? = null,
    linkClickListener: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val onLink = rememberUpdatedState(onLinkClicked ?: linkClickListener)
    val markwon = remember(context) {
        Markwon.builder(context)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // If neither callback is given, a tapped link does nothing here. Markwon's own
                    // default link resolver would open it.
                    builder.linkResolver { _, link -> onLink.value?.invoke(link) }
                }
            })
            .build()
    }
    val textColor = when {
        color != Color.Unspecified -> color
        style.color != Color.Unspecified -> style.color
        else -> LocalContentColor.current
    }
    AndroidView(
        modifier = modifier,
        factory = { TextView(it).apply { movementMethod = LinkMovementMethod.getInstance() } },
        update = { view ->
            view.setTextColor(textColor.toArgb())
            if (style.fontSize.isSpecified) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            if (style.lineHeight.isSpecified) view.setLineHeight(with(density) { style.lineHeight.roundToPx() })
            style.fontWeight?.let { view.typeface = Typeface.create(Typeface.DEFAULT, it.weight, false) }
            view.textAlignment = when (style.textAlign) {
                TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                TextAlign.End, TextAlign.Right -> View.TEXT_ALIGNMENT_VIEW_END
                else -> View.TEXT_ALIGNMENT_VIEW_START
            }
            markwon.setMarkdown(view, markdown)
        }
    )
}
