/*
 * Runs the product review form: it fills the email field from the stored user profile and submits
 * a review through the review repository inside a labor block. The profile and birthdate are
 * checked before the loader is shown. The block's after step hides the loader again, and errors
 * become a message for the view.
 */
package com.elsavia.catalog.ui.product.review

import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.elsavia.catalog.R
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.Gender
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDate

class ProductReviewFormPresenterImpl(skope : Scope) : BaseMvpPresenter<ProductReviewFormView>(skope), ProductReviewFormPresenter {

    /**
     * Resolved from the scope on first access, which happens only when a review is actually sent.
     */
    val bazaarVoiceRepo : ReviewRepo by lazy { this.skope.get<ReviewRepo>() }

    override val cguUrl: String
        get() = getString(R.string.product_review_cgu_url)

    override fun initForm() {
        val view = attachedView ?: return
        val profile = userRepo.profile
        // The view gets null here when no profile is stored.
        val email = profile?.contactEmail()
        view.setEmail(email)
    }

    override fun sendReview(email: String, productId: String, rating: Int, title: String, pseudo: String, reviewText: String, firstUsageDate: LocalDate, sendEmailOnPublish: Boolean) {
        labor("sendBazaarVoiceReview") {
            val profile : UserAccountInfo? = userRepo.profile
            if(profile == null) { cancel("no profile") }
            val birthdate : LocalDate? = profile?.birthdate
            // The birthdate is sent with the review, so the user is warned before cancelling.
            if(birthdate == null) {
                attachedView?.displayBirthdateMissingWarning()
                cancel("no birthdate")
            }
            attachedView?.showLoader(true)

            execute {
                val address = profile?.defaultAddress()
                // The postcode stays null when the profile has no default address.
                val displayPostcode = address?.zipCode
                val gender = Gender.fromRCU(profile?.civility)
                bazaarVoiceRepo.sendReview(productId, rating, reviewText, email, title, gender, pseudo, emptyList(), displayPostcode, birthdate, firstUsageDate, sendEmailOnPublish)
                attachedView?.displaySuccessThenFinish()
            }

            // Submission errors show the message of the first field error, and any other error
            // shows the generic unknown-error text.
            onError { e ->
                attachedView?.onError(if(e is ConversationsSubmissionException) e.fieldErrors[0].message else getString(R.string.dialog_unknown_error_message))
            }

            after {
                attachedView?.showLoader(false)
            }
        }
    }
}
