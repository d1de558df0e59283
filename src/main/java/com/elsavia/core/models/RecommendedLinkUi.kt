/*
 * Pairs an image URL with its target link URL as a RecommendedPush.
 */
package com.elsavia.core.models

data class RecommendedLinkUi(
    val imageUrl: String,
    val linkUrl: String
) : RecommendedPush
