package com.elsavia.catalog.ui.store

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.helpers.AdictizHelper
import com.elsavia.catalog.helpers.DateHelper
import com.elsavia.catalog.repository.milerix.MileRixRepository
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor

import kotlinx.coroutines.CoroutineScope

import org.koin.core.scope.Scope

import timber.log.Timber

class StoresCommonPresenterImpl(skope: Scope) : BaseMvpPresenter<StoresCommonView>(skope), StoresCommonPresenter {

    /**
     * Resolved from the scope on first access, not at construction.
     */
    val apnl: MileRixRepository by lazy { skope.get<MileRixRepository>() }

    override fun fetchMileRixStoresInfo(loader: Boolean) {
        labor("fetchMileRixStoresHome") {
            Timber.d("fetchMileRixStoresHome")
            if (loader) {
                this.loader(attachedView)
            }

            val returnedObservable: suspend CoroutineScope.() -> Unit = {
                val campaign = apnl.fetchHomeMileRix()?.campaigns

                // first check if campaign is not expired
                if (DateHelper.isNotExpired(campaign?.date_end)) {

                    // Nothing is shown if no view is attached when the fetch completes; the
                    // display call goes through applyOnUI.
                    attachedView?.let { attached ->
                        attached.applyOnUI {
                            when {
                                // Only this campaign type is handled, and any other shows nothing.
                                // An image is required, while the url and private key may be null.
                                campaign?.type == "adictizstore" -> {
                                    campaign?.image?.let { campaignImage ->
                                        this.showAdictizStoreCampaign(
                                            campaignImage,
                                            campaign?.url,
                                            campaign?.privatekey
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Timber.i("fetchMileRixHome home onComplete")
            }

            compute(returnedObservable)
            // Failures in the block are passed to httpErrorManager along with this presenter.
            onError(httpErrorManager, presenter)
        }
    }

    /**
     * Read from userRepo on every access, never cached.
     */
    override val favoriteStoreCode: String?
        get() = userRepo.getFavoriteStoreCode()

    override fun getUrlForAdictiz(urlV2: String, key: String): String =
        AdictizHelper.buildUrl(
            userRepo,
            urlV2,
            key
        )

    override fun hasCompleteAccount(): Boolean {
        return userRepo.hasCompleteAccount()
    }

    override fun isUserLoggedIn(): Boolean {
        return userRepo.isUserLoggedIn()
    }
}
