/*
 * Pairs an optional source id with an ordered list of recommendation entries.
 */
package com.elsavia.data.models.home

import com.elsavia.data.models.product.reco.AnyPushRecommendations

data class HomeContent(val sourceId: String?, val content: List<AnyPushRecommendations>)
