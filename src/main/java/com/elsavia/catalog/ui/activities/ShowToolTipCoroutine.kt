package com.elsavia.catalog.ui.activities

import kotlinx.coroutines.delay

/**
Updates the navigation bar tooltip state after a 1.5 second delay.
 */
internal suspend fun MainActivity.showToolTipCoroutine() {
        // If the coroutine is cancelled during this wait, the tooltip state is never updated.
        delay(1500)
        navBarViewModel.updateShowToolTip()
    }
