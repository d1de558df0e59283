/*
 * Renders the account home screen. It binds nine folder menu rows to menu items owned by the
 * presenter, switches between the signed-in and signed-out layouts based on the user repository's
 * profile, and routes row taps and presenter callbacks to navigation on the host activity, usually
 * after a tracking event. onViewCreated wires the view holders and buttons once, and onResume then
 * re-reads the profile, row visibility, toolbar title and loyalty state every time the screen
 * returns. Presenter callbacks change the shared menu item objects (update flag, subtitle) and
 * rebind the matching holder, returning early when the fragment is no longer added. Two
 * activity-result launchers handle sign-in and profile completion.
 */
package com.elsavia.catalog.ui.account.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.activities.navigate
import com.elsavia.data.tracking.Page
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.data.models.bff.BirthdayCheck
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.hasClub
import com.elsavia.data.models.bff.previousLoyaltyBenefits
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.catalog.ui.account.infinity.MyInfinityFragment
import com.elsavia.catalog.ui.account.main.items.AccountMainMenuItem
import com.elsavia.catalog.ui.account.main.items.FolderMenuItemViewHolder
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.catalog.ui.header.HeaderView
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import timber.log.Timber

/**
 * Account main screen.
 */
class AccountMainFragment :
    BaseMainFragment<AccountMainView, AccountMainPresenter>(),
    AccountMainView {

    /**
     * Page identity passed to every trackClickNavigation call made from this screen.
     */
    override val page = Page.Named("Acceuil")

    /**
     * Built with the fragment itself; init(_activity!!) in onViewCreated runs before
     * displayHeaderCarousel forwards items to it.
     */
    val headerView = HeaderView(this)

    override val layoutResId = R.layout.fragment_account_main

    override val chatRuleId = chatManager.accountRuleId

    /**
     * All holders are assigned in onViewCreated; reading one before that throws
     * UninitializedPropertyAccessException, so any bind from a presenter callback depends on the
     * view already existing.
     */
    private lateinit var myInfinityViewHolder: FolderMenuItemViewHolder
    private lateinit var purchasesViewHolder: FolderMenuItemViewHolder
    private lateinit var aftersalesViewHolder: FolderMenuItemViewHolder
    private lateinit var loyaltyViewHolder: FolderMenuItemViewHolder
    private lateinit var personalInfosViewHolder: FolderMenuItemViewHolder
    private lateinit var myCommunityViewHolder: FolderMenuItemViewHolder
    private lateinit var settingsInfosViewHolder: FolderMenuItemViewHolder
    private lateinit var contactInfosViewHolder: FolderMenuItemViewHolder
    private lateinit var aboutInfosViewHolder: FolderMenuItemViewHolder

    /**
     * Seeded from userRepo.loyalty when the fragment is constructed and then replaced by
     * onLoyaltyLoaded or onNoLoyaltyCard; initUserInfos branches on this field and displayLoyalty
     * passes it on, while the visibility and routing checks read userRepo.loyalty directly.
     */
    var loyalty: ClubLoyalty? = userRepo.loyalty

    private var loaded = false

    /**
     * Called when a result is returned from the profile completion
     * [SignInUpActivity].
     */
    val profileCompletion =
        registerForActivityResult(SignInUpActivity.Contract()) {
            // Runs the same check again after a completed flow: a profile completed in the flow
            // opens the details. A cancelled flow shows nothing.
            if (it) {
                displayAccountDetails()
            }
        }

    /**
     * Called when a result is returned from the sign in [SignInUpActivity].
     */
    val signin =
        registerForActivityResult(SignInUpActivity.Contract()) {
            // Show confirmation.
            if (it) {
                snack(R.string.on_connected)
            }
        }

    /**
     * The presenter receives the base class's skope; the menu item objects it exposes are the ones
     * the holders bind below.
     */
    override fun createPresenter() =
        AccountMainPresenterImpl(skope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each holder wraps one row view looked up by ID in fragment_account_main.
        myInfinityViewHolder =
            FolderMenuItemViewHolder(requireView().findViewById(R.id.infinity_button))
        purchasesViewHolder =
            FolderMenuItemViewHolder(requireView().findViewById(R.id.purchases_button))
        aftersalesViewHolder =
            FolderMenuItemViewHolder(requireView().findViewById(R.id.aftersales_button))
        loyaltyViewHolder =
            FolderMenuItemViewHolder(requireView().findViewById(R.id.loyalty_button))
        personalInfosViewHolder =
            FolderMenuItemViewHolder(requireView().findViewById(R.id.personal_infos_button))
        myCommunityViewHolder =
            FolderMenuItemViewHolder(requireView().findViewById(R.id.my_community_button))
        settingsInfosViewHolder =
            FolderMenuItemViewHolder((requireView().findViewById(R.id.settings_button)))
        contactInfosViewHolder =
            FolderMenuItemViewHolder((requireView().findViewById(R.id.contact_button)))
        aboutInfosViewHolder =
            FolderMenuItemViewHolder((requireView().findViewById(R.id.about_button)))

        // The holders bind the presenter's own item objects; later callbacks edit those same
        // objects and bind again, so subtitle and notification changes reach the rows.
        myInfinityViewHolder.bind(presenter.myInfinityMenuItem)
        purchasesViewHolder.bind(presenter.purchasesMenuItem)
        aftersalesViewHolder.bind(presenter.aftersalesMenuItem)
        loyaltyViewHolder.bind(presenter.loyaltyMenuItem)
        personalInfosViewHolder.bind(presenter.personalInfosMenuItem)
        myCommunityViewHolder.bind(presenter.myCommunityMenuItem)
        settingsInfosViewHolder.bind(presenter.settingsMenuItem)
        contactInfosViewHolder.bind(presenter.contactMenuItem)
        aboutInfosViewHolder.bind(presenter.aboutMenuItem)

        // Logout goes through a confirmation dialog; presenter.disconnect runs only from its
        // positive button.
        requireView().findViewById<CallToAction>(R.id.logout_button).setOnIntervalClickListener {
            showDisconnectionDialog()
        }
        // Sign-in and sign-up share the signin launcher and differ only in DisplayMode, so a
        // successful sign-up also shows the on_connected snack.
        requireView().findViewById<CallToAction>(R.id.signin_button).setOnIntervalClickListener {
            tracking.trackClickNavigation(page, "deja_un_compte", category = "mon_compte_hors_tunnel")
            signin.launch(SignInUpActivity.DisplayMode.SIGNIN())
        }

        requireView().findViewById<CallToAction>(R.id.signup_button)
            .setOnIntervalClickListener {
                tracking.trackClickNavigation(page, "pas_de_compte", category = "mon_compte_hors_tunnel")
                signin.launch(SignInUpActivity.DisplayMode.SIGNUP())
            }

        // The !! throws if the host activity reference is null at this point.
        headerView.init(_activity!!)
    }

    /**
     * Updates UI according to the current user profile.
     */
    private fun initUi() {
        Timber.tag(TAG).e("initUi")
        // Signed-in state is simply a non-null userRepo.profile; both layouts are toggled on every
        // resume, so a sign-in or sign-out made elsewhere shows up on return.
        val profile = userRepo.profile
        val isConnected = profile != null
        requireView().findViewById<View>(R.id.user_unloged).show(!isConnected)
        requireView().findViewById<View>(R.id.user_loged).show(isConnected)

        // presenter.fetchUserInfo runs on every resume while signed in.
        if (isConnected) {
            presenter.fetchUserInfo()
        }

        // `!= true` treats missing loyalty as not Infinity. With the flag on and an individual
        // profile, loyalty null shows the row, while loyalty with isInfinity true hides it.
        myInfinityViewHolder.itemView.show(
            presenter.isInfinityEnabled &&
                    profile != null &&
                    profile.isIndividual() &&
                    userRepo.loyalty?.isInfinity != true
        )
        purchasesViewHolder.itemView.show(isConnected)
        // Professional profiles never see the loyalty row, even when signed in.
        loyaltyViewHolder.itemView.show(isConnected && profile != null && !profile.isProfessional())
        personalInfosViewHolder.itemView.show(isConnected)
        myCommunityViewHolder.itemView.show(isConnected)
        aftersalesViewHolder.itemView.show(isConnected)

        initUserInfos()
    }

    /**
     * Updates the toolbar title and the loyalty state.
     */
    private fun initUserInfos() {
        val title = presenter.title

        // Display header
        val header = requireView().findViewById<Toolbar>(R.id.header)

        // An empty presenter title falls back to the menu_account string; the safe call skips the
        // title when no toolbar is found.
        if (title.isEmpty()) {
            header?.title = resources.getString(R.string.menu_account)
        } else {
            header?.title = title
        }

        // Copying the mutable property into a local val enables the smart cast; both branches call
        // this fragment's own handlers, which store the value back into the field.
        when (val loyalty = this.loyalty) {
            null -> onNoLoyaltyCard()
            else -> onLoyaltyLoaded(loyalty)
        }
    }

    /**
     * Listener setup and the full UI refresh run on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        initListeners()
        initUi()
        loaded = true
    }

    private fun initListeners() {
    }

    /**
     * The isAdded guard drops results that arrive after the fragment has been detached.
     */
    override fun onLoyaltyLoaded(loyalty: ClubLoyalty) {
        if (!isAdded) return
        this.loyalty = loyalty
    }

    override fun onNoLoyaltyCard() {
        if (!isAdded) return
        loyalty = null
    }

    /**
     * Three routes. With no club and no previous benefits, an Infinity member is tracked as
     * elsavia_infinity and opened on the loyalty screen, while anyone else gets the club info URL
     * with no tracking. With a club or previous benefits, the click is tracked as le_club_elsavia
     * and the loyalty screen opens. hasClub is called on the nullable loyalty without a safe call.
     */
    override fun displayLoyalty() {
        if (!userRepo.loyalty.hasClub &&
            userRepo.loyalty?.previousLoyaltyBenefits != true) {
            if (userRepo.loyalty?.isInfinity == true) {
                tracking.trackClickNavigation(page, "elsavia_infinity")
                val main = _activity ?: return
                main.displayLoyalty(loyalty)
                return
            }
            val main = _activity ?: return
            main.displayUrl(resources.getString(R.string.my_club_info_webview_url))
            return
        }
        tracking.trackClickNavigation(page, "le_club_elsavia")
        _activity?.displayLoyalty(loyalty)
    }

    override fun displayAftersalesInfos(
        interventions: List<AftersalesIntervention>,
        notification: Boolean
    ) {
        if (!isAdded) return
        val interventionMenuItem = presenter.aftersalesMenuItem

        interventionMenuItem.update = notification

        // The intervention count is both the plural quantity and the format argument; for example,
        // 3 interventions picks the locale's form for 3 with 3 inserted, and an empty list still
        // produces a subtitle.
        interventionMenuItem.subtitle = requireContext().resources.getQuantityString(R.plurals.account_menu_aftersales_subtitle, interventions.size, interventions.size)
        aftersalesViewHolder.bind(interventionMenuItem)
    }

    override fun displayPendingOrders(
        orders: List<Purchase>,
        notification: Boolean
    ) {
        if (!isAdded) return

        // Only available orders count. The when takes the first non-empty group, in the order
        // store withdrawal, pickup point, delivery. For example, 1 withdrawal and 2 deliveries
        // give the withdrawal subtitle with 1. If no order matches a group, the generic subtitle
        // uses the total available count, which may be 0.
        val availableOrders = orders.filter { it.isAvailable }

        val showCtaOnClick = availableOrders.filter { it.isStoreWithdrawal }
        val showAddressOnClick = availableOrders.filter { it.isDelivery }
        val showPointRepair = availableOrders.filter { it.isPickupPoint }

        val orderMenuItem = presenter.purchasesMenuItem

        orderMenuItem.update = notification

        orderMenuItem.subtitle = when {
            showCtaOnClick.isNotEmpty() -> requireContext().resources.getQuantityString(R.plurals.account_menu_orders_subtitle_readytobewithdrawn, showCtaOnClick.size, showCtaOnClick.size)
            showPointRepair.isNotEmpty() -> requireContext().resources.getQuantityString(R.plurals.account_menu_orders_subtitle_readytobepickedup, showPointRepair.size, showPointRepair.size)
            showAddressOnClick.isNotEmpty() -> requireContext().resources.getQuantityString(R.plurals.account_menu_orders_subtitle_readytobedelivered, showAddressOnClick.size, showAddressOnClick.size)
            else -> requireContext().resources.getQuantityString(R.plurals.account_menu_orders_subtitle_generic, availableOrders.size, availableOrders.size)
        }

        purchasesViewHolder.bind(orderMenuItem)
    }

    override fun displayBirthdayCheckInfos(
        birthdayCheck: BirthdayCheck?,
        notification: Boolean
    ) {
        if (!isAdded) return
        val loyaltyMenuItem = presenter.loyaltyMenuItem
        loyaltyMenuItem.update = notification

        // The subtitle changes only when there is a check, a known birthdate and club or Infinity
        // membership; otherwise the item keeps its earlier subtitle but is still rebound so the
        // update flag applies.
        if (birthdayCheck != null) {
            val profile = userRepo.profile

            if (profile?.birthdate != null &&
                (userRepo.loyalty.hasClub || userRepo.loyalty?.isInfinity == true)
            ) {
                // Two decimals, then the symbol: amount 10.5 with € gives "10.50 €". Without a
                // Locale argument, String.format uses the default locale, so the separator can be
                // a comma, giving "10,50 €".
                val amount = String.format(
                    "%1\$.2f %2\$s",
                    birthdayCheck.amount.value,
                    birthdayCheck.amount.currency.symbol
                )
                loyaltyMenuItem.subtitle =
                    resources.getString(R.string.account_menu_elsavia_crown_subtitle, amount)
            }
        }

        loyaltyViewHolder.bind(loyaltyMenuItem)
    }

    override fun displayCommunityPage() {
        _activity?.displayUrl(requireContext().resources.getString(R.string.my_community_entry_url))
    }

    override fun displayAboutPage() {
        tracking.trackClickNavigation(page, "a_propos")
        _activity?.displayAbout()
    }

    override fun displayOrders() {
        tracking.trackClickNavigation(page, "mes_commandes")
        _activity?.displayPurchases()
    }

    override fun displayContactUs() {
        tracking.trackClickNavigation(page, "nous_contacter")
        _activity?.displayContactUs()
    }

    override fun displayCustomerService() {
        tracking.trackClickNavigation(page, "mon_sav")
        _activity?.displayCustomerService()
    }

    override fun displayPreferencesPage() {
        tracking.trackClickNavigation(page, "mes_preferences")
        _activity?.displayPreferences()
    }

    /**
     * A complete profile opens the details screen with tracking; otherwise profile completion is
     * launched, and its callback calls this method again on success.
     */
    override fun displayAccountDetails() {
        if (userRepo.isProfileComplete()) {
            tracking.trackClickNavigation(page, "mon_profil")
            _activity?.displayAccountDetails()
        } else {
            profileCompletion.launch(SignInUpActivity.DisplayMode.PROFILE_COMPLETION)
        }
    }

    override fun displayMyInfinityLink(offerId: String?) {
        // Noop.
    }

    override fun displayHeaderCarousel(items: List<HeaderCarouselItem>?) {
        if (!isAdded) return
        headerView.displayHeaderCarousel(items)
    }

    override fun displayMyInfinity() {
        // Returns silently when signed out; Infinity members get no navigation.
        val profile = userRepo.profile ?: return

        if (userRepo.loyalty?.isInfinity != true) {
            tracking.trackClickNavigation(page, "infinity")
            // MyInfinityFragment is pushed through the host activity's navigate block.
            _activity?.navigate {
                push(MyInfinityFragment.create())
            }
        }
    }

    override fun onAccountEntriesLoaded(list: List<AccountMainMenuItem>) {
        // Noop.
    }

    /**
     * The title is ignored and only the description is shown, as in the resource-ID overload
     * below.
     */
    override fun onError(title: String, desc: String) {
        snack(desc)
    }

    override fun onAppNeedsToBeUpdated() {
        super.onAppNeedsToBeUpdated()
    }

    override fun onDisconnected() {
        // After disconnection the host reopens the main activity at its home.
        _activity?.reopenMainActivityToHome()
    }

    override fun showDisconnectionDialog() {
        // The dialog appears only while the fragment is attached to a context.
        val context = context
        if (context != null) {
            // mutate() confines the red tint to this drawable instance instead of the shared state
            // cached for ic_disconnect; the !! throws if the resource cannot be loaded.
            val warningIcon = ContextCompat.getDrawable(context, R.drawable.ic_disconnect)!!.mutate()
            DrawableCompat.setTint(warningIcon, ContextCompat.getColor(context, R.color.red))

            AlertDialog.Builder(context)
                .setTitle(R.string.fragment_account_disconnect_title)
                .setMessage(R.string.fragment_account_disconnect_message)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    tracking.trackClickNavigation(page, "me_deconnecter")
                    // The tracking event is sent before presenter.disconnect is called.
                    presenter.disconnect()
                }
                .setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
                .setIcon(warningIcon)
                .show()
        }
    }

    override fun onError(title: Int, desc: Int) {
        snack(desc)
    }

    override fun showLoader(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.loader).show(false)
    }

    companion object {

        /**
         * Tag for the Timber log written in initUi.
         */
        const val TAG = "AccountFragment"

        /**
         * Factory that returns a new instance with no arguments.
         */
        fun create() =
            AccountMainFragment()
    }
}
