package com.elsavia.catalog.ui.login.profile

internal class ProfileFieldSaver8(private val fragment: ProfileCompletionFragment): (String) -> Unit{
    override fun invoke(s: String) {
        fragment.run{
            // Blank text saves a null city, but the French lookup still receives s as typed.
            save(form.copy(city = if (s.isNotBlank()) s else null))
            // For France, look up the matching cities while no city name is set yet
            if(inputCountry.isFrance && (inputCityName == null || inputCityName.isNullOrBlank())) {
                (presenter as ProfileCompletionPresenter).fetchFrenchCities(s)
            }
        }
    }

}
