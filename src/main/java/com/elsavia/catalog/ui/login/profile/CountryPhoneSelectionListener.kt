/*
 * Keeps the fragment's phone country in step with the prefix spinner. The chosen item's text is
 * treated as a country code, looked up through countryUtils, and its code is saved into the form.
 */
package com.elsavia.catalog.ui.login.profile

import android.view.View
import android.widget.AdapterView

class CountryPhoneSelectionListener(private val fragment: ProfileCompletionFragment): AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.run {
            val selectedPhonePrefix = parent.getItemAtPosition(position).toString()
            // Skips the lookup and the save when the selected prefix matches the current one, so
            // reselecting the held value writes nothing.
            if(inputContactPhoneCountry.countryCode != selectedPhonePrefix) {
                inputContactPhoneCountry = countryUtils.getCountryByCountryCode(selectedPhonePrefix)
                save(form.copy(phoneCountry = inputContactPhoneCountry.countryCode))
            }
        }
    }

}
