package com.elsavia.catalog.ui.activities

import androidx.navigation.NavDestination.Companion.hasRoute
import com.elsavia.navigation.MainDestination
import kotlinx.coroutines.flow.first

/**
 * Started once the root NavHost is set up. The home tab starts on the splash, which replays the
 * launch deep link itself, so navigation counts as ready once the current tab has left the
 * splash; intents kept until then are handled by onNavReady.
 */
internal suspend fun observeNavHost(activity: MainActivity) {
    activity.getNavController().currentBackStackEntryFlow.first { entry ->
        !entry.destination.hasRoute<MainDestination.Splash>()
    }
    activity.onNavReady()
}

/**
 * Started each time the bottom bar is shown: the AI tab tooltip follows after a short delay.
 */
internal suspend fun observeNavBar(activity: MainActivity) {
    activity.showToolTipCoroutine()
}

/**
 * Runs on the main thread once the privacy SDK is ready, so that consent-bound SDKs start with the
 * user's choices.
 */
internal fun prepareMainContent(activity: MainActivity) {
    activity.initAppsFlyer()
}

/**
 * Members of the Infinity loyalty program see their open contracts.
 */
internal fun showInfinityLoyaltyPage(activity: MainActivity) {
    activity.navigateToOpenContracts()
}

/**
 * Users outside the Infinity program are shown the in-app subscription page.
 */
internal fun showInfinityContractPage(activity: MainActivity) {
    activity.showInfinitySubscription()
}
