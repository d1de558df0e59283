/*
 * Builds a Markwon renderer with a fixed set of plugins, and checks whether a TextView's text
 * holds block-level markdown spans. createMarkwon produces the renderer that turns markdown into
 * styled text. hasMarkdownSpans inspects whatever text a view ends up holding, whether or not that
 * text came from this renderer.
 */
package com.quavitro.conversation.ui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.CodeBlockSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableRowSpan
import io.noties.markwon.ext.tables.TableSpan
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin

internal fun createMarkwon(context: Context, onLinkClick: ((String) -> Unit)?): Markwon {
    // The list is mutable so that the link-click plugin can be appended only when a callback is
    // supplied.
    val plugins = mutableListOf<AbstractMarkwonPlugin>(
        CorePlugin.create(),
        ImagesPlugin.create(),
        GlideImagesPlugin.create(context),
        HtmlPlugin.create(),
        LinkifyPlugin.create(),
        SoftBreakAddsNewLinePlugin.create(),
        StrikethroughPlugin.create(),
        TablePlugin.create(ConvUiTableTheme(context)),
        TaskListPlugin.create(context)
    )

    // With a null callback, no plugin from this function intercepts link clicks.
    if (onLinkClick != null) {
        plugins.add(LinkClickCatcherPlugin(onLinkClick))
    }

    return Markwon.builder(context)
        .usePlugins(plugins)
        .build()
}

internal fun TextView.hasMarkdownSpans(): Boolean {
    // Text that is not Spannable is wrapped in a SpannableString so that getSpans can be called on
    // it.
    val spanned = text as? Spannable ?: SpannableString(text)
    val allSpans = spanned.getSpans(0, text.length, Any::class.java)
    // Returns true at the first table, table row, code block, block quote or heading span. Inline
    // spans such as emphasis or links do not count, so text whose only styling is a bold word
    // yields false.
    for (span in allSpans) {
        when {
            span is TableRowSpan -> return true
            span is TableSpan -> return true
            span is CodeBlockSpan -> return true
            span is BlockQuoteSpan -> return true
            span is HeadingSpan -> return true
            else -> continue
        }
    }
    return false
}
