/*
 * Immutable snapshot of optional title, label and description, plus a Markdown flag.
 */
package com.elsavia.ui.article.productsheet.additionalinfo

data class AdditionalInfoUiState(
    val title: String? = null,
    val label: String? = null,
    val description: String? = null,
    val isMarkDown: Boolean = false
)
