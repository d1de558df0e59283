/*
 * Forwards each URL unchanged to the wrapped callback.
 */
package com.elsavia.core.ui.compose

internal class LoadWebviewLambda(
    private val loadWebview: (String) -> Unit,
) : Function1<String, kotlin.Unit> {

    override fun invoke(url: String) = loadWebview(url)
}
