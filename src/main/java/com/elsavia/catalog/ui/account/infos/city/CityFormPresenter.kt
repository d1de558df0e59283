/*
 * City lookup by zip code, with explicit view attach and detach.
 */
package com.elsavia.catalog.ui.account.infos.city

interface CityFormPresenter {
	fun attachView(view: CityFormView)
	fun detachView(retainInstance: Boolean)

	fun fetchFrenchCities(zipCode: String)
}
