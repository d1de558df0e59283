/*
 * Builds two sample actions: one from DashboardCardAction.Error and one from
 * DashboardCardAction.Info. Each takes a leading drawable, two fixed French texts, a trailing
 * arrow drawable and an empty trailing lambda. painterResource must run during composition, so the
 * painters are resolved inside the composable lambdas and not in the object's initializers.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.elsavia.core.R

internal object ComposableSingletonsDashboardCardActionKt {

    internal val reportIncidentErrorAction: @Composable () -> Unit = {
        DashboardCardAction.Error(
            painterResource(R.drawable.picto_alert_stop),
            "Déclarer un incident",
            "(panne, disfonction...)",
            painterResource(R.drawable.ic_arrow_right),
        ) { }
    }

    internal val maintenanceAdviceInfoAction: @Composable () -> Unit = {
        DashboardCardAction.Info(
            painterResource(R.drawable.ic_wrench),
            "Conseil et entretien",
            "(utilisation, entretien...)",
            painterResource(R.drawable.ic_arrow_right),
        ) { }
    }
}
