/*
 * Drives the marketplace rating screen: loadForm fetches a purchase's rating form from
 * MarketPlaceRepo and passes it to the view, and publishRating packs the rating, comment and
 * assessments into an MkpRatingFormAnswer and sends it. Each runs through labor under its own
 * action key, and errors it does not otherwise handle go to a matching view error callback.
 */
package com.elsavia.catalog.ui.mkp.rating

import com.elsavia.data.repo.mkp.MarketPlaceRepo
import com.elsavia.data.models.mkp.rating.AbstractAssessmentAnswer
import com.elsavia.data.models.mkp.rating.MkpRatingFormAnswer
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope

class MkpRatingPresenterImpl(skope: Scope) : BaseMvpPresenter<MkpRatingView>(skope), MkpRatingPresenter {

    companion object {
        private const val ACT_LOAD_FORM = "loadForm"
        private const val ACT_PUBLISH_RATING = "publishRating"
    }

    /**
     * Resolved from the Koin scope on first use, not at construction.
     */
    val marketPlaceRepo: MarketPlaceRepo by lazy { this.skope.get<MarketPlaceRepo>() }

    override fun loadForm(purchaseId: String) = labor(ACT_LOAD_FORM) {
        execute {
            val form = marketPlaceRepo.loadRatingForm(purchaseId)
            attachedView?.displayForm(form)
        }
        onNotTreatedError { attachedView?.displayErrorLoadingForm(it) }
    }

    override fun publishRating(
        purchaseId: String,
        comment: String?,
        rating: Int,
        assessments: List<AbstractAssessmentAnswer>
    ) = labor(ACT_PUBLISH_RATING) {
        execute {
            val answer = MkpRatingFormAnswer(assessments, rating, comment)
            marketPlaceRepo.sendForm(purchaseId, answer)
            // Reached only after sendForm returns; with no view attached, the notice is skipped.
            attachedView?.notifyFormHasBeenSent()
        }
        onNotTreatedError { attachedView?.displayErrorSendingForm(it) }
    }
}
