/*
 * Keeps fixed composable lambdas in one object: one draws the club card image, and two render
 * DashboardCardInfinityClub with its first flag false or true and empty callbacks.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.elsavia.core.R

internal object ComposableSingletonsDashboardCardInfinityClubKt {

    /**
     * Passing null as the content description marks the image as decorative, so accessibility
     * services skip it.
     */
    @JvmField
    val infinityClubCardImage: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_infinity_club_card), null)
    }

    @JvmStatic
    val infinityClubDisabledPreview: @Composable () -> Unit = {
        DashboardCardInfinityClub(false, {}, {})
    }

    @JvmStatic
    val infinityClubEnabledPreview: @Composable () -> Unit = {
        DashboardCardInfinityClub(true, {}, {})
    }
}
