package com.elsavia.catalog.ui.account.loyalty

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout

import com.elsavia.catalog.R
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.catalog.analytics.tracking.trackTap
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.bar.disappearWhenAppBarScrolls
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.text.AdvancedTextView

/**
 * Shown under the tracking page for not yet having a loyalty card. It offers the b and b+ cards,
 * each with open, know-more and conditions links.
 */
class LoyaltyNoCardFragment : LoyaltyBaseFragment<LoyaltyBaseView, LoyaltyBasePresenter<LoyaltyBaseView>>() {

    override val page: UserTrackingRepo.Page = UserTrackingRepo.Page("Pas_encore_de_carte_fidelite")

    override val layoutResId: Int = R.layout.fragment_loyalty_no_card

    val loyalty by nullableParcelableArg<ClubLoyalty>(ARG_LOYALTY)

    companion object {

        private const val ARG_LOYALTY = "loyalty"

        fun create(loyalty: ClubLoyalty?) = LoyaltyNoCardFragment().apply {
            // Existing arguments are kept as they are. A bundle holding the loyalty is built only
            // when none are set. A null loyalty is stored as null and read back as null.
            this.arguments = this.arguments ?: Bundle().apply {
                putParcelable(ARG_LOYALTY, loyalty)
            }
        }
    }

    /**
     * This screen shows no card data, wallet consent, radio buttons or option image, so these base
     * callbacks stay empty.
     */
    override fun displayClubLoyalty(clubLoyalty: ClubLoyalty?) {
        // no action
    }

    override fun getWalletConsent(consent: Boolean) {
        // no action
    }

    override fun initRadioButtonsState() {
        // no action
    }

    override fun displayInfinityOptionImage(url: String?) {
        // no action
    }

    override fun showLoader(show: Boolean) {
        requireView().run {
            // The lookup is nullable, so show is called on null when the layout has no loader
            // view.
            val loaderLayout: FrameLayout? = findViewById(ViewIds.loader)
            loaderLayout.show(show)
        }
    }

    override fun createPresenter(): LoyaltyBasePresenterImpl {
        return LoyaltyBasePresenterImpl(skope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        requireView()
                .findViewById<Toolbar>(ViewIds.toolbar)
                .addBackButton()

        // Toolbar
        requireView()
                .findViewById<Toolbar>(ViewIds.toolbar)
                .disappearWhenAppBarScrolls()

        tracking.trackTap(page, "ouvrir_ma_carte_b")

        // Open b card button
        requireView()
                .findViewById<ConstraintLayout>(ViewIds.card_b)
                .findViewById<CallToAction>(ViewIds.open)
                .setOnIntervalClickListener {
                    // The b card is opened in store, so a dialog explains this instead of opening
                    // an external link.
                    openCardB()
                }
        // Know More buttons
        requireView()
                .findViewById<ConstraintLayout>(ViewIds.card_b)
                .findViewById<CallToAction>(ViewIds.know_more)
                .setOnIntervalClickListener {
                    // _activity is nullable, so the tap does nothing once it is gone.
                    _activity?.displayUrlExternal(R.string.classic_loyalty_know_more_url)
                }
        requireView()
                .findViewById<ConstraintLayout>(ViewIds.card_bplus)
                .findViewById<CallToAction>(ViewIds.know_more)
                .setOnIntervalClickListener {
                    _activity?.displayUrlExternal(R.string.plus_loyalty_know_more_url)
                }
        // Open b+ card button
        requireView()
                .findViewById<ConstraintLayout>(ViewIds.card_bplus)
                .findViewById<CallToAction>(ViewIds.open)
                .setOnIntervalClickListener {
                    // Only the b+ open button logs its tap inside the click handler.
                    tracking.trackTap(page, "ouvrir_ma_carte_b+")
                    _activity?.displayUrlExternal(R.string.plus_loyalty_open_me_url)
                }

        requireView()
                .findViewById<LinearLayout>(ViewIds.advantages_layout)
                .findViewById<AdvancedTextView>(ViewIds.conditions)
                .setOnIntervalClickListener {
                    _activity?.displayUrlExternal(R.string.privacy_url)
                }
        requireView()
                .findViewById<AdvancedTextView>(ViewIds.conditions_card_b)
                .setOnIntervalClickListener {
                    // Card conditions open as PDFs, while the know-more and privacy links open as
                    // external URLs.
                    _activity?.openPdf(R.string.classic_loyalty_conditions_url)
                }
        requireView()
                .findViewById<AdvancedTextView>(ViewIds.conditions_card_bplus)
                .setOnIntervalClickListener {
                    _activity?.openPdf(R.string.plus_loyalty_conditions_url)
                }
    }

    fun openCardB() {

        // Back or an outside tap closes the dialog. Only the positive button reaches the
        // presenter.
        AlertDialog.Builder(activity)
                .setTitle("Ouvrir ma carte b")
                .setMessage("L'ouverture de la carte b se fait\nen magasin sur simple demande.")
                .setCancelable(true)
                .setPositiveButton(R.string.find_out) { _: DialogInterface, _: Int ->
                    presenter.visitUs()
                }
                .show()
    }
}
