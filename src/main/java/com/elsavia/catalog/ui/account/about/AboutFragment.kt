/*
 * Fills the about screen once its view exists: the version label, the UAirship channel id and the
 * privacy user id, each copyable by long press, and click handlers that ask _activity to open the
 * CGU and legal mention URLs or the privacy popin. The presenter supplies the version and URLs,
 * and privacyManager supplies the user id.
 */
package com.elsavia.catalog.ui.account.about

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.core.utils.Clipboard
import com.urbanairship.UAirship

class AboutFragment : BaseMainFragment<AboutView, AboutPresenter>(), AboutView {

    /**
     * The fragment's Koin scope `skope` is handed to the presenter, which passes it on to its base
     * class.
     */
    override fun createPresenter() = AboutPresenterImpl(skope)

    override val page = Page.Named("a_propos")

    override val layoutResId = R.layout.fragment_about

    override val lightStatusBarUnderlay = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView works here because super.onViewCreated has already run and the view exists.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.addBackButton()

        // version
        requireView().findViewById<AppCompatTextView>(R.id.aboutTxtVersion)
                .text = context?.let { presenter.getVersionName(it) }

        // AC
        val acId = UAirship.shared().channel.id
        // If the channel id is null, the label reads "ACId = null" and a long press copies
        // nothing.
        requireView().findViewById<AppCompatTextView>(R.id.aboutTxtAcID).run {
            text = "ACId = $acId"
            setOnLongClickListener {
                acId?.let { Clipboard.copy(requireContext(), text = it) }
                // Returning true marks the long click as consumed, so no normal click follows.
                true
            }
        }

        // CGU
        requireView().findViewById<AppCompatTextView>(R.id.fragment_account_cgu)
                .setOnIntervalClickListener {
                    // Each read of cguUrl rebuilds the URL from resources, so one click builds it
                    // twice.
                    if (presenter.cguUrl != null) {
                        _activity?.displayUrl(presenter.cguUrl!!, R.string.legal_notice_title)
                    }
                }

        // Legal mentions
        requireView().findViewById<AppCompatTextView>(R.id.fragment_account_legal_mentions)
                .setOnIntervalClickListener {
                    // Like the CGU handler, this reads the getter twice and opens nothing while
                    // _activity is null.
                    if (presenter.legalMentionsUrl != null) {
                        _activity?.displayUrl(presenter.legalMentionsUrl!!, R.string.mentions_legales)
                    }
                }
        // Privacy Popin
        requireView().findViewById<AppCompatTextView>(R.id.aboutTxtPrivacyPopin).setOnClickListener {
            // The popin is shown only while _activity is non-null.
            _activity?.let {
                it.displayPrivacyPopin(true)
            }
        }

        // UserID
        val id = privacyManager.privacyUserId
        requireView().findViewById<AppCompatTextView>(R.id.aboutTxtUserID).run {
            // The id is formatted into the about_txt_user_id string resource, so that resource
            // must take one argument.
            text = getString(R.string.about_txt_user_id, id)
            setOnLongClickListener {
                // When the fragment is detached, context is null; nothing is copied, but the long
                // click is still consumed.
                this@AboutFragment.context?.let { internalContext ->
                    ContextCompat.getSystemService(internalContext, ClipboardManager::class.java)?.let { servicemanager ->
                        servicemanager.setPrimaryClip(ClipData.newPlainText(id, id))
                        // The confirmation toast appears only if the clipboard service was found
                        // and the clip was set.
                        Toast.makeText(internalContext, R.string.about_txt_user_id_copied, Toast.LENGTH_SHORT).show()
                    }
                }
                true
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; all state comes from the presenter and the injected managers.
         */
        fun create(): AboutFragment {
            return AboutFragment()
        }
    }
}
