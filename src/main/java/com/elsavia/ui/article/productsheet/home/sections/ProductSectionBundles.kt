package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.elsavia.ui.article.productsheet.home.sections.composables.SeparatorBundlePlus

import fr.elsavia.designsystem.size.Spacing

/**
 * Raised zIndex draws this separator above the neighbouring list items instead of under them.
 */
private val ProductSectionBundles: @Composable LazyItemScope.() -> Unit = {
    SeparatorBundlePlus(
        modifier = Modifier
            .padding(top = Spacing.XL_7)
            .zIndex(1f)
    )
}
