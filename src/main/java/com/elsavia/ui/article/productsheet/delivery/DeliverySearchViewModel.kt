/*
 * Backs a delivery-location search: typed queries and a device-location lookup both go to the
 * WoosMap query endpoint, whose localities become PlacesSuggestion values. These are kept in
 * suggestionsList on the main thread, while the UI state receives only their names. search maps a
 * chosen name back to its suggestion through that list, so it needs a prior fetch; clearSearch
 * drops the result but keeps the query.
 */
package com.elsavia.ui.article.productsheet.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.lifecycle.viewModelScope

import com.elsavia.core.ui.compose.search.BaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.models.rest.woozmap.toPlacesSuggestion
import com.elsavia.data.network.WoosMapApi
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.launchApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class DeliverySearchViewModel : BaseSearchViewModel(), KoinComponent {
    private val environmentManager: EnvironmentManager by inject()
    private val woosMapApi: WoosMapApi by inject()
    private val geolocation: GetUserPositionUseCase by inject()

    /**
     * Holds the full suggestion objects behind the names shown in the UI state; each successful
     * fetch replaces its contents wholesale.
     */
    val suggestionsList : MutableList<PlacesSuggestion> = mutableListOf()

    public override fun fetchSuggestions(query: String) {
        // The query is stored before the request so that the check after the network call can tell
        // whether the user has typed since.
        _uiState.value = _uiState.value.copy(query = query)

        viewModelScope.launchApiRequest(
            "fetchSuggestions",
            exceptionBlock = { Timber.w(it, "Error while loading suggestions") },
        ){
            val suggestions = woosMapApi.fetchQuery(query, environmentManager.envConfig.woosMap.apiKey).localities.map{ l ->  l.toPlacesSuggestion()}
            withContext(Dispatchers.Main){
                // Drops stale responses: typing "Par" then "Pari" starts two requests, and if the
                // "Par" one returns last, its localities are ignored.
                if (_uiState.value.query != query) return@withContext
                suggestionsList.clear()
                suggestionsList.addAll(suggestions)
                _uiState.value = _uiState.value.copy(suggestions = suggestionsList.map{ s -> s.name })
            }
        }
    }

    fun getUserLocation(context: Context) {
        viewModelScope.launchApiRequest(
            "getUserLocationDelivery",
            exceptionBlock = { Timber.w(it, "Error while getting user location") },
        ){
            geolocation.getUserLocation(context)
            val address = geolocation.lastLocationAdress
            // Falls back to "75001, Paris" one field at a time when the address or a field is
            // null, so a partial address can mix real and default parts.
            val query = "${address?.postalCode ?: "75001"}, ${address?.locality ?: "Paris"}"
            val suggestions = woosMapApi.fetchQuery(query, environmentManager.envConfig.woosMap.apiKey).localities.map{ l ->  l.toPlacesSuggestion()}
            withContext(Dispatchers.Main){
                suggestionsList.clear()
                suggestionsList.addAll(suggestions)
                // Selects the first locality automatically; with an empty response nothing is
                // selected, but the keyboard is still hidden.
                suggestionsList.firstOrNull()?.let { s -> search(s.name, SearchType.SUGGESTION) }
                updateHideKeyboard(true)
            }
        }
    }

    override fun search(result: String, type: SearchType) {
        // Selection is by exact name; with duplicate names the first wins, and free text matching
        // nothing leaves result null while the query is still set.
        val selectedSuggestion = suggestionsList.firstOrNull { s -> s.name == result }
        _uiState.value = _uiState.value.copy( query = result, result = selectedSuggestion)
    }

    fun clearSearch(){
        _uiState.value = _uiState.value.copy( result = null)
    }

    /**
     * Redirection vers l'écran des permissions d'appli
     */
    fun redirectToAppGeolocationPage(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val appPackage = activity.packageName
        // Builds a "package:<name>" URI so the settings screen opens on this app's own details
        // page.
        val optionalUri = Uri.fromParts("package", appPackage, null)
        intent.data = optionalUri
        activity.startActivity(intent)
    }
}
