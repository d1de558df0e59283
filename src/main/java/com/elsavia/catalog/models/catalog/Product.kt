package com.elsavia.catalog.models.catalog

// Left-pads with zeros to the 18-character PIM id format.
fun String.asPimId(): String = if (this.length < 18) padStart(18, '0') else this

/**
 * Removes every leading zero, e.g. "000000000000000123" becomes "123".
 */
fun String.asProductShortRef(): String = this.trimStart('0')

val ProductBase.thumbnail: String?
    get() = this.media.images.firstOrNull()
