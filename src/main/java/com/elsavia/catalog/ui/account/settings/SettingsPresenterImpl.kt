package com.elsavia.catalog.ui.account.settings

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.extensions.favoriteStoreCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.store.info.StoreViewModel

import org.koin.core.scope.Scope

import timber.log.Timber

class SettingsPresenterImpl(skope: Scope) : BaseMvpPresenter<SettingsView>(skope), SettingsPresenter {

    private val TAG = "PreferencesPresImpl"

    override fun loadFavoriteStore() = labor {

        val profile = userRepo.profile
        // A user with no profile gets the store section hidden rather than the error text.
        if (profile == null) {
            attachedView?.hideFavoriteStorePart()
            cancel()
        }
        val code = profile.favoriteStoreCode
        // A profile without a favourite store code shows the error text instead.
        if (code == null) {
            attachedView?.onError()
            cancel()
        }

        // Paired with showLoader(false) in after below.
        attachedView?.showLoader(true)

        compute {
            val store = storeRepo.fetchStore(code)?.run { StoreViewModel.from(this, true) }
            // The view is updated through applyOnUI with the fetched result.
            attachedView?.applyOnUI {
                // A null fetch result hides the section, unlike a missing code, which shows the
                // error text.
                if (store == null) {
                    Timber.tag(TAG).e("no store returned")
                    hideFavoriteStorePart()
                } else {
                    Timber.tag(TAG).d("loadFavoriteStore onSuccess: $store")
                    onStoreLoaded(store)
                }
            }
        }

        onError(httpErrorManager, presenter)

        after {
            attachedView?.showLoader(false)
        }
    }
}
