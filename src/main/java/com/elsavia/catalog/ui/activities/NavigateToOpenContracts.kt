package com.elsavia.catalog.ui.activities

import com.elsavia.navigation.MainDestination

/**
Navigates to the "Open Contracts" screen.
 */
internal fun MainActivity.navigateToOpenContracts() {
        // Default navigate options push this screen onto the current back stack.
        getNavController().navigate(MainDestination.InfinityOpenContracts)
    }
