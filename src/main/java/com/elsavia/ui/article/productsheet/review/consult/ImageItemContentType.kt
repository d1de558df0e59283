package com.elsavia.ui.article.productsheet.review.consult

// Default content type of a lazy list item: none.
internal fun <T> imageItemContentType(
    items: List<T>,
): (Int) -> Any? = { index ->
    items[index]
    null
}
