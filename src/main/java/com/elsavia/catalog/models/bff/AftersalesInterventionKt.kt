/*
 * Helpers picking the most recently dated intervention or status, returning null for empty lists.
 */
@file:JvmName("AftersalesInterventionKt")

package com.elsavia.catalog.models.bff

import com.elsavia.data.models.bff.InterventionStatus

fun List<AftersalesIntervention>.newest() = maxByOrNull { it.lastUpdate }
fun List<InterventionStatus>.newestStatus() = maxByOrNull { it.date }
