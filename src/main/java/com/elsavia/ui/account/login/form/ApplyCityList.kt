/*
 * Writes a fetched city list into the view model's UI state, in the delivery or the main slot as
 * the flag says, then selects one city name and hands it to the matching update method.
 */
package com.elsavia.ui.account.login.form

import elsavia.network.models.geo.BLGCity

private fun applyCityList(
    cities: List<BLGCity>,
    isDeliveryZipCode: Boolean,
    model: CreateAccountViewModel
) {
    if (isDeliveryZipCode)
        model._uiState.value = model._uiState.value.copy(deliveryCityList = cities)
    else
        model._uiState.value = model._uiState.value.copy(cityList = cities)

    val cityNames = cities.map { city -> city.name }

    // Keep the city already in the form if it is still listed, otherwise take the first one
    if (isDeliveryZipCode) {
        val deliveryCity = cityNames.firstOrNull { it == model._uiState.value.form?.deliveryCity } ?: cityNames.firstOrNull()
        // An empty list leaves no name to select, so no update runs.
        deliveryCity?.let {
            model.updateDeliveryCity(it)
        }
    } else {
        val city = cityNames.firstOrNull { it == model._uiState.value.form?.city } ?: cityNames.firstOrNull()
        city?.let {
            model.updateCity(it)
        }
    }
}
