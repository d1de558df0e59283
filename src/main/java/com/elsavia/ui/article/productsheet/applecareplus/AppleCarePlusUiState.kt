/*
 * Immutable snapshot of the AppleCare+ choice: loading status, offered services, current selection
 * and whether it comes from adding to cart.
 */
package com.elsavia.ui.article.productsheet.applecareplus

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice

data class AppleCarePlusUiState(
    val apiState: ApiState = ApiState.IDLE,
    val services: AppleCarePlusServices? = null,
    val selected: AppleCarePlusServicesChoice? = null,
    val isAddToCart: Boolean = false
)
