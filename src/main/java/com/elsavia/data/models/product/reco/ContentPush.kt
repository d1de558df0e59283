/*
 * Image push recommendation that can sit in recommendation lists; redirectUrl may be null.
 */
package com.elsavia.data.models.product.reco

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentPush(
    val imageUrl: String,
    val redirectUrl: String?,
) : AnyPushRecommendations
