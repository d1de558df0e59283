/*
 * Looks up French cities for a zip code inside a labor task named fetchCity and reports every
 * outcome to the attached view through onFrenchCitiesLoaded.
 */
package com.elsavia.catalog.ui.account.infos.city

import com.elsavia.catalog.models.geo.City
import com.elsavia.data.network.kmm.checkResult
import elsavia.core.BLGMobileSDK
import elsavia.network.repositories.interfaces.IGeoRepository
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope
import timber.log.Timber

class CityFormPresenterImpl(skope: Scope) : BaseMvpPresenter<CityFormView>(skope), CityFormPresenter {

	/**
	 * Resolved from the scope on first use, not at construction.
	 */
	val geoRepo: IGeoRepository by lazy { skope.get<BLGMobileSDK>().geoRepository }

	override fun fetchFrenchCities(zipCode: String) {
		labor("fetchCity") {
			// Any length other than 5, such as '7500', sends null selection and list to the view,
			// and cancel is called with that code.
			if (zipCode.length != 5) { // only load cities when zipcode is complete
				attachedView?.onFrenchCitiesLoaded(zipCode, null, null)
				cancel("incomplete zipcode '$zipCode'")
			}

			execute {
				val cities = geoRepo.getCities(zipCode).checkResult().map { City(it.zipCode, it.name, it.insee) }
				// The first match is preselected, so an empty result gives a null selection with
				// an empty list.
				attachedView?.onFrenchCitiesLoaded(zipCode, cities.firstOrNull(), cities)

			}
			// Failures are logged and reported like an incomplete code: null selection and list.
			onError {
				Timber.e(it, "error loading cities for '$zipCode'")
				attachedView?.onFrenchCitiesLoaded(zipCode, null, null)
			}
		}
	}

}
