package com.elsavia.ui.account.details.profiledetails

import elsavia.network.models.geo.BLGCity

internal class FindCityListUpdate(
    private val viewModel: ProfileDetailsViewModel,
    private val cities: List<BLGCity>,
    private val currentAddressCity: String?
) {

    fun update() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            cityList = cities
        )
        // A matching city with a null name counts as no match, so the fallback still runs.
        val selectedCity = cities.find { it.name == currentAddressCity }
        // Fall back to the first city when the current one is not in the list
        if (selectedCity?.name == null) {
            // An empty list leaves the current city unchanged.
            cities.firstOrNull()?.name?.let {
                viewModel.updateCity(it)
            }
        }
    }
}
