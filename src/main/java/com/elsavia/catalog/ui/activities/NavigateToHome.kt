package com.elsavia.catalog.ui.activities

import com.elsavia.navigation.MainDestination

/**
Navigates to the home screen.
 */
internal fun MainActivity.navigateToHome() {
        // Default options push Home on top; the back stack is not cleared.
        navController.navigate(MainDestination.Home)
    }
