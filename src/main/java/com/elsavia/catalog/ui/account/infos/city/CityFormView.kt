/*
 * Contract for a form with country, zip code and city inputs, plus a default helper that makes a
 * text view a city picker.
 */
package com.elsavia.catalog.ui.account.infos.city

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elsavia.catalog.R
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.catalog.models.geo.City
import com.elsavia.data.utils.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView

interface CityFormView : HttpErrorView, ErrorHandler.View {
	val inputCountry: Country
	val inputZipCode: String?
	val inputCityName: String?
	val inputCity: City?
	fun initCitySuggestions(tv: TextView, suggestions: List<City>?, callback: (City) -> Unit) = when {
		// Two or more suggestions show a dropdown arrow, and a tap opens a cancelable dialog of
		// names; picking one passes that city to the callback.
		suggestions != null && suggestions.size > 1 -> {
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0)
			tv.setOnClickListener {
				val arr = suggestions.map { it.name }.toTypedArray()
				val builder = AlertDialog.Builder(tv.context)
				builder.setCancelable(true)
				builder.setItems(arr) { dialog, item ->
					callback(suggestions[item])
				}
				builder.show()
			}
		}
		else -> {
			// Null, empty or single suggestions remove the arrow and the listener, so an earlier
			// list can no longer open.
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
			tv.setOnClickListener(null)
		}
	}
	fun onFrenchCitiesLoaded(zipCode: String, selected: City?, cities: List<City>?)
}
