package com.elsavia.data.models.catalog

val ProductBase.thumbnail get() = media.images.firstOrNull()

/**
 * Left-pads with zeros to 18 chars. Longer strings are unchanged.
 */
fun String.asPimId() = padStart(18, '0')

fun String.asProductShortRef() = trimStart('0')

/**
 * Matches W or WEB in any case. A null value never matches.
 */
val ProductBase.isExcluWeb get() = (exclusivity ?: "").uppercase() == "W" || (exclusivity ?: "").uppercase() == "WEB"
