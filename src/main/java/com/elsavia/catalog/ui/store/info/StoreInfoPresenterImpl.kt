package com.elsavia.catalog.ui.store.info

import com.elsavia.catalog.managers.ErrorHandlerManager
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.store.StoreSummaryPresenter
import com.elsavia.catalog.errors.SessionExpiredException
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

class StoreInfoPresenterImpl(skope: Scope, val storeSummaryPresenter: StoreSummaryPresenter = skope.get()) :
    BaseMvpPresenter<StoreInfoView>(skope),
    StoreInfoPresenter,
    StoreSummaryPresenter by storeSummaryPresenter {
    private val TAG = "StoreInfoPresenterImpl"
    /**
     * Resolved from the scope on first use, not at construction.
     */
    val errorHandler: ErrorHandlerManager by lazy { this.skope.get<ErrorHandlerManager>() }

    override fun getAppointmentUrl(): String = environmentManager.envConfig.clicRDV.url

    override fun getStorePhoneNumber(): String = environmentManager.envConfig.phoneNumbers.store.url

    override fun setFavoriteStore(code: String, callback: () -> Unit) {
        labor("setFavoriteStore") {
            execute {
                val profile = jaltaLiaRepo.setFavoriteStore(userRepo, code)
                Timber.d("set favorite store success $profile")
                // Progress is hidden on both success and error paths.
                attachedView?.showFavoriteProgress(false)
                // Runs only after the store was saved; a failure skips it.
                callback()
            }
            onError {
                attachedView?.showFavoriteProgress(false)
                handleJaltaLiaError(it)
            }
        }
    }

    @Deprecated("ne sert à rien")
    fun handleJaltaLiaError(error: Throwable) {
        when (error) {
            is SessionExpiredException -> {
                disconnect()
            }
            is JaltaLiaError -> {
                Timber.d("JaltaLiaError ${error.data?.errorDescription}")

                // A null description matches neither token code and goes to errorHandler.
                when (error.data?.errorDescription) {
                    ErrorCode.REVOKED_TOKEN.error -> {
                        disconnect()
                    }

                    ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> {
                        disconnect()
                    }

                    else -> {
                        errorHandler.handleError(error, TAG)
                    }
                }
            }

            else -> {
                httpErrorManager.handleError(error, presenter)
            }
        }
    }

    override fun attachView(view: StoreInfoView) {
        super.attachView(view)
        // The delegate and error handler are given the same view as the base presenter.
        storeSummaryPresenter.attachView(view)
        errorHandler.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        // Tears down in reverse of attachView, so the helpers release the view before the base
        // presenter does.
        storeSummaryPresenter.detachView(retainInstance)
        errorHandler.detachView()
        super.detachView(retainInstance)
    }
}
