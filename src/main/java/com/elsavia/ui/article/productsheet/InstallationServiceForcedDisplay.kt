/*
 * Holds a deferred add-to-cart action, a skip flag and a selected service choice.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.models.catalog.InstallationServiceDialogChoice

/**
 * By default nothing is pending, nothing is skipped and no service is selected.
 */
data class InstallationServiceForcedDisplay(
    val pendingAddToCart: (() -> Unit)? = null,
    val skip: Boolean = false,
    val selectedService: InstallationServiceDialogChoice? = null,
)
