/*
 * Applies the country at a given position in the fragment's countryList, stores it as the input
 * country, and saves its code in the form.
 */
package com.elsavia.catalog.ui.login.profile

internal class CountrySelectionAction(private val fragment: ProfileCompletionFragment, private val index: Int): () -> Unit{
    override fun invoke() {
        fragment.run {
            // The index must lie within countryList, or the lookup throws.
            val country = countryList[index]
            // Choosing France resets the city and zip code inputs
            if(country.isFrance) {
                inputCity = null
                inputCityName = null
                inputZipCode = null
            }
            inputCountry = country
            save(form.copy(country = country.countryCode))
        }
    }

}
