package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.Composable

// Empty composable content with AppointmentCardDefaults as receiver
internal val appointmentCardEmptyContent: @Composable AppointmentCardDefaults.() -> Unit = {}
