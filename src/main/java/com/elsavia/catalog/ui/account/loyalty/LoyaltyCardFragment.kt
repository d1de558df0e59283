/*
 * Shows a loyalty card screen built from a Loyalty passed in the fragment arguments and the
 * profile held by userRepo. create stores the Loyalty in a Bundle, and onViewCreated reads it back
 * through parcelableArg. It then fills the card header, name and card number, an expiry banner,
 * the checks and cumulation blocks, an advantages carousel with a page indicator, and the bottom
 * links. The expiry banner and the card_bplus block share one isExpiringSoon flag, so the banner's
 * scroll target is visible whenever the banner is. The four view callbacks after showLoader have
 * empty bodies.
 */
package com.elsavia.catalog.ui.account.loyalty

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.elsavia.catalog.R
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.utils.displayName
import com.elsavia.data.utils.toHexString
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.catalog.models.bff.Loyalty
import com.elsavia.data.models.store.socle.toFullSpelledMonth
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.account.loyalty.advantages.LoyaltyAdvantagesPagerAdapter
import com.elsavia.catalog.ui.account.loyalty.card.LoyaltyCardButtonView
import com.elsavia.catalog.ui.views.ViewPagerWrapHeight
import com.elsavia.catalog.ui.views.bar.disappearWhenAppBarScrolls
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.invert
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.smoothScrollTo
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.zhpan.indicator.IndicatorView

import org.threeten.bp.LocalDate

import kotlin.math.roundToInt

class LoyaltyCardFragment :
    LoyaltyBaseFragment<LoyaltyBaseView, LoyaltyBasePresenter<LoyaltyBaseView>>() {

    companion object {
        private const val ARG_LOYALTY = "loyalty"

        /**
         * A fresh fragment has null arguments, so the elvis branch always builds a new Bundle
         * holding the Loyalty under ARG_LOYALTY.
         */
        fun create(
            loyalty: Loyalty
        ): LoyaltyCardFragment {
            val fragment =
                LoyaltyCardFragment()
            fragment.apply {
                arguments = arguments ?: Bundle().apply {
                    putParcelable(ARG_LOYALTY, loyalty)
                }
            }
            return fragment
        }
    }

    /**
     * Chosen once when the fragment is constructed, from userRepo.loyalty rather than the loyalty
     * argument. A null loyalty or a null isInfinity falls to the club page.
     */
    override val page = if (userRepo.loyalty?.isInfinity == true)
        Page.Named("elsavia_infinity")
    else Page.Named("le_club_elsavia")
    val loyalty: Loyalty by parcelableArg(ARG_LOYALTY)
    /**
     * Built at construction with the page value above, so page must be initialized first, which
     * its declaration order ensures.
     */
    val loyaltyCardButton = LoyaltyCardButtonView(this, page)
    override val layoutResId = R.layout.fragment_loyalty_card
    /**
     * Lazy because requireContext throws before the fragment is attached. The color is resolved on
     * first use, which happens during onViewCreated.
     */
    val orange by lazy {
        ContextCompat.getColor(requireContext(), R.color.c_ff6600)
    }

    override fun createPresenter() =
        LoyaltyBasePresenterImpl(skope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            this.addBackButton()
            disappearWhenAppBarScrolls()
        }

        // Both non-null assertions throw if the Loyalty has no card or the profile is not loaded,
        // so this screen needs both before it opens.
        val myCard = loyalty.card!!
        val profile = userRepo.profile!!

        /** Card  Header **/
        loyaltyCardButton.displayLoyaltyCardButton(myCard)
        /** User's informations **/
        requireView().findViewById<TextView>(R.id.name).text = profile.displayName()
        requireView().findViewById<TextView>(R.id.card_number).text =
            requireContext().getString(R.string.loyalty_card_id_label, myCard.cardId)

        /** Expiring Bloc **/
        val isExpiringSoon =
            !myCard.isBPLUS && myCard.endDate != null && LocalDate.now().plusDays(30)
                .isAfter(myCard.endDate)
        // The banner shows only for cards that are not BPLUS and have an endDate before today plus
        // 30 days. For example, with today on Jan 1, an endDate of Jan 20 shows it, while an
        // endDate of Jan 31 does not, because isAfter is false for equal dates.
        requireView().findViewById<ConstraintLayout>(R.id.expiration).apply {
            show(isExpiringSoon)
            if (isExpiringSoon) {
                findViewById<AdvancedTextView>(R.id.message).html = (
                    requireContext().getString(
                        R.string.loyalty_card_banner_end_soon_ec_html,
                        orange.toHexString(),
                        myCard.endDate!!.toFullSpelledMonth()
                    )
                )
                // This know_more is looked up inside the expiration layout, so it is a different
                // view from the card_bplus know_more below. It scrolls to card_bplus, which uses
                // the same visibility flag.
                findViewById<CallToAction>(R.id.know_more).setOnIntervalClickListener {
                    requireView().findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                        requireView().findViewById<ConstraintLayout>(R.id.card_bplus)
                    )
                }
                findViewById<CallToAction>(R.id.visit_us).setOnClickListener {
                    // Only the positive button calls presenter.visitUs. Dismissing the dialog does
                    // nothing.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.loyalty_card_loyalty_card_warning_expired_title)
                        .setMessage(R.string.loyalty_card_loyalty_card_warning_expired_message)
                        .setPositiveButton(R.string.my_choose_store_yes) { _, _ ->
                            presenter.visitUs()
                        }
                        .show()
                }
            }
        }

        /** Loyalty Bloc **/
        val myPurchases = sortChecks(loyalty)
        // Null points count as 0, so invert is called only when sortChecks returns nothing and the
        // point balance is positive.
        if (myPurchases.isEmpty() && (loyalty.points ?: 0) > 0) {
            with(requireView()) {
                findViewById<LinearLayout>(R.id.scroll_layout).invert(
                    findViewById<ConstraintLayout>(R.id.checks_layout),
                    findViewById<LinearLayout>(R.id.cumulation_layout)
                )
            }
        }
        displayChecks(myPurchases)
        displayCumulation(loyalty)

        /** Advantages Carousel **/
        val pager = requireView().findViewById<LinearLayout>(R.id.advantages)
            .findViewById<ViewPagerWrapHeight>(R.id.view_pager).apply {
                // Converts 10dp to whole pixels for the current density. For example, a density of
                // 2.0 gives 20px between pages.
                pageMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    view.context.resources.displayMetrics
                ).roundToInt()
                // The adapter callback goes through _activity with a safe call, so it does nothing
                // once the fragment is detached.
                adapter =
                    LoyaltyAdvantagesPagerAdapter { _activity?.displayUrlExternal(R.string.loyalty_advantages_url) }
            }
        requireView().findViewById<IndicatorView>(R.id.page_indicator).apply {
            val pageColor = ContextCompat.getColor(context, R.color.c_0055A4)
            // Uses the same color resource as the orange field but reads it through the
            // indicator's own context.
            val currentPageColor = ContextCompat.getColor(context, R.color.c_ff6600)
            val dimensionInPixel = resources.getDimension(R.dimen.size_dot_pager_indicator)
            val dimensionInPixelHeight = resources.getDimension(R.dimen.h_pager_indicator)

            apply {
                setSliderColor(pageColor, currentPageColor)
                setSliderWidth(dimensionInPixel)
                setSliderHeight(dimensionInPixelHeight)
                setSlideMode(0)
                setIndicatorStyle(4)
            }
            // Binds the indicator to the pager configured above, so the two must stay in step when
            // pages change.
            setupWithViewPager(pager)
        }

        /** Cta Infos Bottom **/
        requireView().findViewById<AdvancedTextView>(R.id.conditions).setOnIntervalClickListener {
            // Chooses the conditions PDF from the card type, BPLUS or not, each time the link is
            // clicked.
            if (myCard.isBPLUS)
                _activity?.openPdf(R.string.loyalty_informations_pdf_conditions_b_plus)
            else _activity?.openPdf(R.string.loyalty_informations_pdf_conditions_ec)
        }
        requireView().findViewById<ConstraintLayout>(R.id.card_bplus).apply {
            show(isExpiringSoon)
            findViewById<CallToAction>(R.id.know_more).setOnIntervalClickListener {
                _activity?.displayUrlExternal(R.string.loyalty_informations_site_ec)
            }
            findViewById<CallToAction>(R.id.open).setOnIntervalClickListener {
                _activity?.displayUrlExternal(R.string.loyalty_informations_site_club)
            }
        }
    }

    override fun showLoader(displayed: Boolean) {
        // Toggles the loader overlay that the presenter drives through showLoader.
        requireView().findViewById<FrameLayout>(R.id.loader).show(displayed)
    }

    /**
     * Required by the base view contract. The body is empty, so presenter calls to this and the
     * three overrides below leave this screen unchanged.
     */
    override fun initRadioButtonsState() {
    }

    override fun displayClubLoyalty(clubLoyalty: ClubLoyalty?) {
    }

    override fun getWalletConsent(walletConsent: Boolean) {
    }

    override fun displayInfinityOptionImage(imageId: String?) {
    }

}
