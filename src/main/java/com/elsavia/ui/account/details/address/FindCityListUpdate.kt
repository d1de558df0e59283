/*
 * Stores a fetched city list and picks which city name to pass to the view model's updateCity.
 */
package com.elsavia.ui.account.details.address

import elsavia.network.models.geo.BLGCity

/**
 * 'findCityList' state update extraction.
 */
internal class FindCityListUpdate(
    private val viewModel: ProfileAddressViewModel,
    private val cities: List<BLGCity>,
) {

    fun update() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            cityList = cities
        )
        val names = cities.map { it.name }
        // The current address's city is kept when present. For example, with the list Lyon, Paris,
        // the city Paris stays Paris and Nice becomes Lyon.
        val firstName =
            names.firstOrNull { it == viewModel._uiState.value.address?.city } ?: names.firstOrNull()
        // An empty list yields an empty name.
        viewModel.updateCity(firstName ?: "")
    }
}
