/*
 * Immutable state of the installation service dialog: request state, dialog content, chosen
 * option, related products, favourite store and an optional error message id. Every field has a
 * default, so the empty constructor gives an idle state with nothing loaded.
 */
package com.elsavia.ui.article.productsheet.installationservice

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogContent
import com.elsavia.data.models.json.SiteLocation

data class InstallationServiceUiState(
    val apiState: ApiState = ApiState.IDLE,
    val content: InstallationServiceDialogContent? = null,
    val selectedChoice: InstallationServiceDialogChoice? = null,
    val serviceRealatedProducts: List<RelatedProduct>? = null,
    val favoriteStore: SiteLocation? = null,
    val errorMessageStringId: Int? = null,
)
