/*
 * Shows a club loyalty account screen: jackpot and birthday check, an advantages gallery, a club
 * plus promotion, and a management block with renewal consent radio buttons. Loading, consent
 * updates and adding club plus to the cart go through the presenter. The overridden callbacks fill
 * the views. onViewCreated must bind the radio buttons and the add button before anything touches
 * them. walletConsent is shared state: getWalletConsent sets it, and both displayClubManagmentBloc
 * and initRadioButtonsState read it, so what they show depends on whether it was set before they
 * ran.
 */
package com.elsavia.catalog.ui.account.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.show
import androidx.fragment.app.FragmentTransaction
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.hasClub
import com.elsavia.data.models.bff.isClub
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.utils.DISPLAY_DATE_FORMATTER
import kotlinx.android.synthetic.main.fragment_club_details.*
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class ClubLoyaltyFragment :
    LoyaltyBaseFragment<LoyaltyBaseView, LoyaltyBasePresenter<LoyaltyBaseView>>() {

    /**
     * Stays false until getWalletConsent runs, so any earlier rendering treats the user as having
     * no wallet.
     */
    var walletConsent : Boolean = false

    /**
     * Assigned in onViewCreated; touching these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var yesBtn : RadioButton
    lateinit var noBtn : RadioButton
    lateinit var addClubPlusBtn : CallToAction

    override val layoutResId: Int = R.layout.fragment_club_details

    companion object {

        private const val ARG_LOYALTY = "loyalty"

        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

        /**
         * The loyalty may be null and is stored as-is under ARG_LOYALTY.
         */
        fun create(loyalty: ClubLoyalty?): ClubLoyaltyFragment {
            val fragment = ClubLoyaltyFragment()
            // A freshly constructed fragment has null arguments, so a new Bundle is always built
            // here.
            val arguments = fragment.arguments ?: Bundle().also { args ->
                args.putParcelable(ARG_LOYALTY, loyalty)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun consentRadioButtonsListener() {
        if (!yesBtn.isChecked && !noBtn.isChecked) {
            yesBtn.isChecked = false
            noBtn.isChecked = false
        }
        // Checking yes sends consent true at once. Checking no sends nothing itself; it opens the
        // refusal dialog, whose listener is the presenter. Each listener reacts only when its
        // button becomes checked.
        yesBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                noBtn.isChecked = false
                presenter.updateUserProfileClubPlusRenewalConsent(true)
            }
        }
        noBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                yesBtn.isChecked = false
                displayEndingClubPlusRenewalDialog()
            }
        }
        // Tapping swaps the label for another string resource, and nothing sets the earlier text
        // back.
        clubPlusAdvantages.setOnClickListener {
            clubPlusAdvantages.text = getString(R.string.club_plus_advantages)
        }
        success_incitation.setOnClickListener {
            success_incitation.text = getString(R.string.success_incitation_inflated)
        }
    }

    /**
     * The block is shown for club, or for club plus only when terminable. For example, club plus
     * with terminable false hides the whole block.
     */
    private fun displayClubManagmentBloc(loyalty: ClubLoyalty?, isTerminable: Boolean) {
        loyalty?.let {
            if (it.isClub || (it.isClubPlus && isTerminable)) {
                clubManagementBlockView.visibility = View.VISIBLE
                if (it.isClubPlus) {
                    clubPlusRenewalLayout.visibility = View.VISIBLE
                    yesClubPlusLayout.visibility = View.VISIBLE
                    // Stays null when there is no profile or no consents, and the == true check
                    // below treats that null as absent.
                    val isConsentClubPlusExist = userRepo.profile?.consents?.any {
                        it.name == "optin_loyalty_tacit_renewal"
                    }
                    // Both the consent entry and walletConsent must hold for the
                    // automatic-renewal-off layout. If the repository end date is null, the date
                    // argument passed to getString is null.
                    if (isConsentClubPlusExist == true && walletConsent) {
                        noAutomaticClubPlusRenewalLayout.visibility = View.VISIBLE
                        noClubPlusLayout.visibility = View.GONE
                        noAutomaticClubPlusRenewalDate.text = getString(
                            R.string.termination_club_plus_date_inflated,
                            userRepo.loyalty?.endDate?.format(DISPLAY_DATE_FORMATTER)
                        )
                    } else {
                        noAutomaticClubPlusRenewalLayout.visibility = View.GONE
                        noClubPlusLayout.visibility = View.VISIBLE
                        noClubPlusExpirationDate.text = getString(
                            R.string.no_termination_club_plus_date_inflated,
                            userRepo.loyalty?.endDate?.format(DISPLAY_DATE_FORMATTER)
                        )
                    }
                } else if (it.isClub) {
                    clubPlusRenewalLayout.visibility = View.GONE
                    subscribeClubPlus.visibility = View.VISIBLE
                } else {
                    clubPlusRenewalLayout.visibility = View.GONE
                    subscribeClubPlus.visibility = View.GONE
                    yesClubPlusLayout.visibility = View.GONE
                }
            } else {
                clubManagementBlockView.visibility = View.GONE
            }
        }
    }

    private fun displayDiscoverClubPlus(loyalty: ClubLoyalty?) {
        loyalty?.let {
            discoverClubPlusView.setClubLoyalty(it)
            // Hidden when there is no profile or the profile already has the option
            discoverClubPlusView.visibility =
                if (this.userRepo.loyalty?.isInfinity != false) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only stores the flag and refreshes no views. Layouts already drawn keep their state until
     * displayClubLoyalty or initRadioButtonsState runs again.
     */
    override fun getWalletConsent(isUserHaveWallet: Boolean) {
        walletConsent = isUserHaveWallet
    }


    /**
     * A birthday amount of 0.0 or null hides the birthday check. A null loyalty hides all four
     * views, including subtitle_birthday, which the non-null path never touches.
     */
    private fun displayJackpot(clubLoyalty: ClubLoyalty?, isR5Infinity: Boolean) {
        clubLoyalty?.let {
            val amount = it.birthdayCheck?.amount
            if (amount != null && amount > 0.0) {
                birthdayCheckView.setClubLoyalty(it)
                birthdayCheckView.visibility = View.VISIBLE
            } else {
                birthdayCheckView.visibility = View.GONE
            }
            jackpotView.visibility = View.VISIBLE
            jackpotView.setClubLoyalty(it, isR5Infinity = isR5Infinity)
            advantagesGalleryView.visibility = View.VISIBLE
            advantagesGalleryView.setProgram(it.program)
            advantagesGalleryView.setOnCGUClickListener {
                // If the fragment has no activity, the tap is ignored.
                val act = _activity ?: return@setOnCGUClickListener
                act.displayUrl(
                    resources.getString(R.string.my_club_info_cgu_url),
                    resources.getString(R.string.CGU_advantages)
                )
            }
        } ?: run {
            birthdayCheckView.visibility = View.GONE
            subtitle_birthday.visibility = View.GONE
            jackpotView.visibility = View.GONE
            advantagesGalleryView.visibility = View.GONE
        }
    }

    /**
     * Reads userRepo.loyalty at the time of the call. onViewCreated calls this before
     * presenter.load, so a title from stale data is not refreshed here.
     */
    private fun displayScreenTitle() {
        toolbar.title = if (userRepo.loyalty.hasClub) {
            getString(R.string.title_details_club)
        } else {
            if (userRepo.loyalty?.isInfinity == true) {
                getString(R.string.title_details_club_pour_toi)
            } else {
                getString(R.string.title_details_club_plus)
            }
        }
    }

    /**
     * The cart screen starts right after the presenter call, without waiting for any result from
     * it.
     */
    private fun joinClubPlusFromClub() {
        addClubPlusBtn.setOnClickListener {
            presenter.addClubPlusToCart()
            it.context?.startActivity(MainActivity.cart(it.context))
        }
    }

    override fun displayClubLoyalty(clubLoyalty: ClubLoyalty?) {
        // Taken from the repository rather than from the clubLoyalty argument, so the two sources
        // can disagree.
        val isClubPlus = this.userRepo.loyalty?.isInfinity == true
        displayJackpot(clubLoyalty, isClubPlus)
        displayDiscoverClubPlus(clubLoyalty)
        // Null loyalty counts as not terminable.
        val isTerminable: Boolean = clubLoyalty?.terminable == true
        displayClubManagmentBloc(clubLoyalty, isTerminable)
        requireView().findViewById<TextView>(
            R.id.desactivate_auto_renewal_question
        ).visibility =
            run {
                // The question is shown only when the argument has no club and the repository
                // loyalty is not infinity. A null repository loyalty counts as not infinity.
                if (!clubLoyalty.hasClub &&
                    userRepo.loyalty?.isInfinity != true
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayScreenTitle()
        toolbar.addBackButton()
        presenter.load()
        // Bound before joinClubPlusFromClub, initRadioButtonsState and
        // consentRadioButtonsListener, which all use these fields.
        yesBtn = view.findViewById(R.id.yesClubPlusRadio)
        noBtn = view.findViewById(R.id.noClubPlusRadio)
        addClubPlusBtn = view.findViewById(R.id.addClubPlusBtn)
        joinClubPlusFromClub()
        // Runs before the change listeners are attached, so setting the initial check neither
        // sends consent nor opens the dialog.
        initRadioButtonsState()
        consentRadioButtonsListener()
        requireView().findViewById<TextView>(R.id.desactivate_auto_renewal_question)
            .setOnClickListener {
                _activity?.displayUrl(resources.getString(R.string.my_club_info_webview_url))
            }
        // Hidden until displayClubLoyalty decides whether to show it.
        requireView().findViewById<TextView>(R.id.desactivate_auto_renewal_question).visibility =
            View.GONE
        contact_us_link.setOnIntervalClickListener {
            _activity?.displayContactUs()
        }
    }

    override fun showLoader(show: Boolean) {
        progressFrame.show(show)
    }

    fun displayEndingClubPlusRenewalDialog() {
        val onRefuseClubPlusRenewalDialog = OnRefuseClubPlusRenewalDialog()
        // With no fragmentManager, no dialog is added, yet the presenter is still set as the
        // listener below.
        val ft = fragmentManager?.beginTransaction()
        ft?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Added over android.R.id.content with a back stack entry, so the back button removes the
        // dialog.
        ft?.add(android.R.id.content, onRefuseClubPlusRenewalDialog)
            ?.addToBackStack(null)
            ?.commit()
        onRefuseClubPlusRenewalDialog.listener = presenter
    }

    override fun initRadioButtonsState() {
        // Only applies when the profile carries the tacit renewal consent
        if (userRepo.profile?.consents?.any { it.name == "optin_loyalty_tacit_renewal" } == true) {
            // Yes is chosen when the consent is granted or walletConsent is true, even if the
            // profile says not granted. No is chosen only on an explicit false. Any other result
            // clears both buttons.
            if (userRepo.profile?.isConsentGranted("optin_loyalty_tacit_renewal") == true
                || walletConsent
            ) {
                radio_group.check(yesBtn.id)
                noBtn.isChecked = false
            } else if (userRepo.profile?.isConsentGranted("optin_loyalty_tacit_renewal") == false) {
                radio_group.check(noBtn.id)
                yesBtn.isChecked = false
            } else {
                yesBtn.isChecked = false
                noBtn.isChecked = false
            }
        }
    }

    override fun displayInfinityOptionImage(infinityOptionImageUrl: String?) {
        // The container becomes visible even when the URL is null, in which case no image is
        // loaded.
        infinityOptionView.visibility = View.VISIBLE
        infinityOptionImageUrl?.let {
            val imageLoader = Images.load(it).hidesIfFails()
            imageLoader.into(infinity_option_img)
        }
    }

    /**
     * The presenter is built on this fragment's skope.
     */
    override fun createPresenter(): LoyaltyBasePresenterImpl {
        return LoyaltyBasePresenterImpl(this.skope)
    }
}
