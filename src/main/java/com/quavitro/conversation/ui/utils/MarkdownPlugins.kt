package com.quavitro.conversation.ui.utils

import android.content.Context
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.ext.tables.TableTheme

/**
 * Table look of the conversation's Markdown messages: Markwon's defaults for the text size of the
 * context.
 */
internal fun ConvUiTableTheme(context: Context): TableTheme = TableTheme.buildWithDefaults(context).build()

/**
 * Hands every link tapped in a Markdown message to the conversation, instead of opening it.
 */
internal class LinkClickCatcherPlugin(private val onLinkClick: (String) -> Unit) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver { _, link -> onLinkClick(link) }
    }
}
