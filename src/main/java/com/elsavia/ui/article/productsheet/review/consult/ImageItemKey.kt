package com.elsavia.ui.article.productsheet.review.consult

// Adapts an index-aware key function to the per-index key lambda of a lazy list.
internal fun <T> imageItemKey(
    key: (index: Int, item: T) -> Any,
    items: List<T>,
): (Int) -> Any = { index -> key(index, items[index]) }
