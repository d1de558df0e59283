@file:JvmName("AfterSalesInterventionKt")

package com.elsavia.data.models.bff

import org.threeten.bp.chrono.ChronoLocalDate

// Status with the latest date, or null when the list is empty
fun List<InterventionStatus>.newest() = maxByOrNull<InterventionStatus, ChronoLocalDate> { it.date }
