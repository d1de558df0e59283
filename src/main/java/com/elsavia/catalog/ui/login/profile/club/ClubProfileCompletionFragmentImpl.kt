package com.elsavia.catalog.ui.login.profile.club

import com.elsavia.catalog.R
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscription
import com.elsavia.catalog.models.user.filterProgramFromOrigin
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.withMainContext
import org.koin.core.scope.Scope
import timber.log.Timber

class ClubProfileCompletionFragmentImpl(
    skope: Scope
) : BaseMvpPresenter<ClubProfileCompletionView>(skope), ClubProfileCompletionPresenter {

    /**
     * Filled by load and read by subscribeProgramClub to find a program's offer; stays null until
     * a load has run.
     */
    private var suggestedSubscriptions: List<SuggestedSubscription>? = null

    override fun load(authOrigin: AuthOrigin) {
        labor("load") {
            attachedView?.showLoader(true)

            execute {
                suggestedSubscriptions =
                    userRepo.fetchSuggestedSubscriptions().suggested?.filterProgramFromOrigin(authOrigin)
                // Suggestions without a program are dropped here, so the view never gets nulls.
                val programs = suggestedSubscriptions?.mapNotNull { it.program }

                // Null or empty both count as a load failure.
                if (programs.isNullOrEmpty()) attachedView?.onErrorLoadPrograms()
                else attachedView?.onProgramsLoaded(programs)
            }

            after { attachedView?.showLoader(false) }
        }
    }

    override fun subscribeProgramClub(authOrigin: AuthOrigin, program: Program) {
        labor("subscribeProgramClub") {
            attachedView?.showLoader(true)

            execute {
                // Throws when load has not run or the program was not among the loaded
                // suggestions.
                val subscription = suggestedSubscriptions
                    ?.firstOrNull { it.program == program }
                    ?: throw Error("The program not exist in the list of SuggestedSubscription")

                if (authOrigin == AuthOrigin.CHECKOUT) {
                    // from checkout, add the product for the selected sub to the cart
                    cartRepo.addToCart(subscription.offerId, 1)
                } else userRepo.subscribeProgram(program)

                // The view callback is switched to the main context before touching the UI.
                withMainContext {
                    attachedView?.handleSubscribeProgram()
                }
            }

            onNotTreatedError {
                Timber.e(it, "Can't subscribe to program %s", program.name())
                attachedView?.display(
                    UiError.UnknownError(
                        it,
                        "",
                        context.getString(R.string.ui_msg_default_error)
                    )
                )
            }

            after { attachedView?.showLoader(false) }
        }
    }
}
