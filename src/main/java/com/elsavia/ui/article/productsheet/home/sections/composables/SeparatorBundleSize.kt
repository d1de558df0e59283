/*
 * Sizes for SeparatorBundlePlus; every value except SMALL draws the large variant.
 */
package com.elsavia.ui.article.productsheet.home.sections.composables

enum class SeparatorBundleSize { LARGE, SMALL }
