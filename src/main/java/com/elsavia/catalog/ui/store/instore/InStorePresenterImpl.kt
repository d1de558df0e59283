package com.elsavia.catalog.ui.store.instore

import android.location.Location
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.catalog.extensions.favoriteStoreCode
import com.elsavia.catalog.managers.ErrorHandler2
import com.elsavia.catalog.models.bff.Card
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.usecases.HomeHeaderUseCase
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * The StoreSummaryPresenter calls are delegated to storeSummaryPresenter, but its attach and
 * detach must still be forwarded by hand below.
 */
class InStorePresenterImpl(skope: Scope,
                           val storeSummaryPresenter: StoreSummaryPresenter = skope.get()
)
    : BaseMvpPresenter<InStoreView>(skope), InStorePresenter,
        StoreSummaryPresenter by storeSummaryPresenter {

    /**
     * Resolved from the scope on first use, not at construction.
     */
    val getHomeHeaderUseCase: HomeHeaderUseCase by lazy { skope.get() }
    private val errorHandler: ErrorHandler2 by lazy { skope.get() }

    @Deprecated("ne sert à rien")
    fun handleJaltaLiaError(error: Throwable) {
        // An expired session or a revoked or expired token disconnects the user. Other JaltaLia
        // errors go to errorHandler, and any other error goes to httpErrorManager.
        if (error is SessionExpiredException) {
            disconnect()
        }
        else if (error is JaltaLiaError) {
            Timber.d("JaltaLiaError ${error.data?.errorDescription}")

            when (error.data?.errorDescription) {
                ErrorCode.REVOKED_TOKEN.error -> {
                    disconnect()
                }
                ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> {
                    disconnect()
                }
                else -> {
                    errorHandler.handleError(error, "AccAddressesPreImpl")
                }
            }
        }
        else {
            httpErrorManager.handleError(error, presenter)
        }
    }

    override fun detachView(retainInstance: Boolean) {
        // The delegate detaches before this presenter and attaches after it, so it is only bound
        // while this presenter holds the view.
        storeSummaryPresenter.detachView(retainInstance)
        super.detachView(retainInstance)
    }
    override fun attachView(view: InStoreView) {
        super.attachView(view)
        storeSummaryPresenter.attachView(view)
    }

    override fun loadHeader(location: Location?, storeCode: String) {
        labor("loadHeader") {
            // Without a profile the work is cancelled, so execute never runs and the view is left
            // unchanged.
            val profil = userRepo.getProfile() ?: return@labor cancel("user not authenticated")
            execute {
                attachedView?.showFavorite(profil.favoriteStoreCode() == storeCode)

                val homeHeaderResp = getHomeHeaderUseCase.getHeader(null, false)
                attachedView?.displayHeaderCarousel(homeHeaderResp.carouselItems)
                Card("id", Card.Program.B, null, null).let { card ->
                    attachedView?.showFidCard(true, card.isBPLUS())
                }
            }
            // A null carousel clears the header on failure.
            onError { error ->
                attachedView?.displayHeaderCarousel(null)
            }
        }
    }

    override fun setFavoriteStore(code: String, callback: () -> Unit) {
        labor("setFavoriteStore") {
            execute {
                val profile: Profile = jaltaLiaRepo.setFavorite(userRepo, code)

                Timber.d("set favorite store success $profile")

                // Progress is hidden on both paths, but the callback runs only after a successful
                // save.
                attachedView?.showFavoriteProgress(false)

                callback.invoke()
            }
            onError { error ->
                attachedView?.showFavoriteProgress(false)
                handleJaltaLiaError(error)
            }
        }
    }

}
