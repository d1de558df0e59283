package com.elsavia.catalog.ui.account.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.privacy.PrivacyPopin

/**
 * Display service contact details.
 */
class ContactUsFragment :
    BaseMainFragment<ContactUsView, ContactUsPresenter>(),
    ContactUsView {
    override val page: Page.Page = Page.Page("Nous_contacter")

    override val layoutResId: Int
        get() = R.layout.fragment_contact

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        addBackButton(toolbar)

        initListeners()
    }

    override fun createPresenter(): ContactUsPresenterImpl {
        return ContactUsPresenterImpl(skope)
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatTextView>(ViewIds.contactFaq).setOnClickListener { onFaqClick(it) }
        requireView().findViewById<AppCompatTextView>(ViewIds.contactChat).setOnClickListener { onChatClick(it) }
        requireView().findViewById<AppCompatTextView>(ViewIds.contactPhone).setOnClickListener { onPhoneClick(it) }
        requireView().findViewById<AppCompatTextView>(ViewIds.contactStore).setOnClickListener { onStoreClick(it) }
        requireView().findViewById<AppCompatTextView>(ViewIds.contactRate).setOnClickListener { onRateClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFaqClick(view: View) {
        _activity?.displayUrl(
            presenter.faqUrl,
            R.string.contact_faq
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onChatClick(view: View) {
        // Chat is gated behind the customer-relationship consent checked through isChatAccepted,
        // with ContactChatAction as the follow-up action. A detached fragment does nothing.
        PrivacyPopin.askToShowPopin(_activity ?: return, privacyManager::isChatAccepted,
            getString(R.string.chat_privacy_popin_message, getString(R.string.privacy_category_customer_relationship)),
            listOf(PrivacyManager.Consent.CUSTOMER_RELATIONSHIP),
            ContactChatAction(this)
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPhoneClick(view: View) {
        _activity?.displayContactPhone()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStoreClick(view: View) {
        val storeId = presenter.favoriteStore()
        // A null or empty favourite store id falls back to the stores tab instead of a store page.
        if (storeId.isNullOrEmpty()) {
            _activity?.displayStoresTab()
        } else {
            _activity?.displayUrl(presenter.getFavoriteStoreUrl(storeId), R.string.store)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRateClick(view: View) {
        context?.let {
            val packageName = presenter.getPackageName(it)
            val uri = Uri.parse("$MARKET_URI$packageName")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY and CLEAR_WHEN_TASK_RESET keep the store page from staying in this task
            // once the user leaves it.
            marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(marketIntent)
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("$PLAY_STORE_URI$packageName")))
            }
        }
    }

    companion object {
        private const val PLAY_STORE_URI = "https://play.google.com/store/apps/details?id="
        private const val MARKET_URI = "market://details?id="

        fun create(): ContactUsFragment {
            return ContactUsFragment()
        }
    }
}
