/*
 * Applies the home configuration to the UI state, selects its first tab, then starts loading that
 * tab's content and any configured widgets.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeConfiguration

import com.elsavia.core.models.ApiState

internal class ConfigurationUpdate(
    private val configuration: BLGHomeConfiguration,
    private val model: HomePageViewModel,
) {

    fun run() {
        // No tabs gives a null filter, so no filter content is fetched.
        val defaultFilter = configuration.tabs.firstOrNull()
        model._uiState.value = model._uiState.value.copy(
            filtersState = ApiState.IDLE,
            configuration = configuration,
            selectedFilter = defaultFilter,
        )
        defaultFilter?.let(model::fetchFilterContent)

        configuration.forYouWidgetId?.let(model::loadSeenProducts)

        configuration.newArrivalsWidgetId?.let(model::loadNewProducts)
    }
}
