/*
 * Bundles a support case's id, reference, header, product and timeline history, which defaults to
 * an empty persistent list.
 */
package com.elsavia.feature.durablife.modelui.entities

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SupportCaseDetailUi(
    val id: String,
    val reference: String,
    val header: SupportCaseDetailHeaderUi,
    val product: SupportCaseDetailProductUi,
    val history: ImmutableList<TimelineItemUi> = persistentListOf()
)
