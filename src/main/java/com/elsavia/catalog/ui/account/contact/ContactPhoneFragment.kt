package com.elsavia.catalog.ui.account.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.views.button.CallToAction

import java.util.Locale

/**
 * Phone contact screen. Each number asks for confirmation before it is handed to the dialer.
 */
class ContactPhoneFragment :
    BaseMainFragment<ContactPhoneView, ContactPhonePresenter>(),
    ContactPhoneView {

    /**
     * Localized labels used as dialog titles. The dialed numbers come from the presenter.
     */
    private var francePhone: String? = null
    private var overseasPhone: String? = null

    override val page: Page.Page = Page.Page("Nous_contacter-Telephone")

    override val layoutResId: Int
        get() = R.layout.fragment_contact_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        addBackButton(toolbar)

        francePhone = resources.getString(R.string.contact_country_phone_phone)
        overseasPhone = resources.getString(R.string.contact_overseas_phone)

        initListeners()
    }

    override fun createPresenter(): ContactPhonePresenterImpl {
        return ContactPhonePresenterImpl(skope)
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(ViewIds.contactFrancePhone).setOnClickListener { onFranceClick(it) }
        requireView().findViewById<AppCompatImageView>(ViewIds.contactOverseasPhone).setOnClickListener { onOverseasClick(it) }
        requireView().findViewById<CallToAction>(ViewIds.contactAccessibility)
            .setOnClickListener { onWebClick(it) }
    }

    private fun onWebClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.acce-o.fr/client/elsavia/")
            )
        )
    }

    private fun onFranceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        initCall(presenter.francePhone, francePhone)
    }

    private fun onOverseasClick(@Suppress("UNUSED_PARAMETER") view: View) {
        initCall(presenter.overseasPhone, overseasPhone)
    }

    private fun initCall(url: String?, title: String?) {
        // Only one dialog at a time. A new one is built only when none exists or the last one is
        // no longer showing, so repeated taps don't stack dialogs.
        if (alertDialog == null || alertDialog?.isShowing == false) {
            // Without a context the fragment is detached and the tap is ignored.
            context?.let {
                val text = resources.getString(R.string.call_this_number)
                alertDialog = AlertDialog.Builder(it)
                    .setTitle(title)
                    .setMessage(
                        String.format(
                            Locale.getDefault(),
                            "%s %s ?",
                            text,
                            url?.removePrefix("tel:")
                        )
                    )
                    .setPositiveButton(android.R.string.yes) { dialogInterface, _ ->
                        val phoneIntent = Intent(Intent.ACTION_DIAL)
                        // The raw value keeps its "tel:" scheme here. ACTION_DIAL only fills in
                        // the dialer, and the user still places the call.
                        phoneIntent.data = Uri.parse(url)
                        startActivity(phoneIntent)
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(android.R.string.no) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .create()
                alertDialog?.show()
            }
        }
    }

    companion object {
        fun create(): ContactPhoneFragment {
            return ContactPhoneFragment()
        }
    }
}
