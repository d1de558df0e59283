/*
 * Passes store-info screen actions to Koin-injected services. Screen views go to UserTrackingRepo,
 * while event and web links become DeepLinkManager navigations that carry a Bundle argument.
 */
package com.elsavia.ui.store.infos

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoreInfosViewModel : ViewModel(), KoinComponent {

    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    fun trackCSQScreen(
        screenName: String,
        isModal: Boolean = false
    ) {
        // The first argument is fixed, so every screen tracked here shares one section label.
        trackingRepo.trackCSQScreen(
            "Espace client",
            screenName,
            isModal
        )
    }

    fun redirectEvent(event: StoreLocalEvent) {
        // bundleOf throws for value types a Bundle cannot hold, so StoreLocalEvent must be
        // Bundle-storable, such as Parcelable or Serializable.
        deepLinkManager.navigate("store_event",
            bundleOf("store_local_event" to event)
        )
    }

    fun redirectWebView(url: String) {
        deepLinkManager.navigate(
            "webview",
            Bundle().apply {
                putString("webview_url", url)
            })
    }
}
