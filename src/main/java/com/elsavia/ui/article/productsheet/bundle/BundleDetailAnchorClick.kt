/*
 * Captures an index so a no-argument click calls onAnchorClick with it.
 */
package com.elsavia.ui.article.productsheet.bundle

internal class BundleDetailAnchorClick(
    private val onAnchorClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() =
        onAnchorClick(index)
}
