/*
 * Shows the account deletion screen. It has a toolbar with a back button, a text whose tapped
 * links are routed, and a button that opens a related support page inside the app. Each tapped
 * link goes first to the view's default handling, then to the deep link manager. Only when both
 * decline does it go to an external viewer. The button builds an https URL from string resources
 * and passes it to the activity.
 */
package com.elsavia.catalog.ui.account.delete

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.catalog.ui.fragments.main.DummyMainFragment
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class AccountDeleteFragment : DummyMainFragment() {

    override val page = Page.Named("Supprimer_mon_compte")
    override val layoutResId = R.layout.fragment_account_delete
    override val lightStatusBarUnderlay = true

    /**
     * Throws if the fragment has no activity or that activity has no displayer, so read it only
     * while attached.
     */
    val displayer: Displayer
        get() = _activity?.displayer!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top tool bar
        val topToolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        topToolbar.addBackButton()

        // Links in the text: default handling, then deep links, then an external viewer
        val termsView = view.findViewById<AdvancedTextView>(ViewIds.text)
        // Always returns true, so the view treats every tapped link as handled, even the ones
        // passed to another activity.
        termsView.uriListener = { uri ->
            if (!termsView.defaultUriListener(uri) &&
                !deepLinkManager.handleDeepLink(uri, displayer, termsView.toString())
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            true
        }

        // More related
        val moreButton = view.findViewById<AdvancedTextView>(ViewIds.more_button)
        moreButton.setOnIntervalClickListener(View.OnClickListener {
            with(requireContext()) {
                val host = getString(R.string.url_host)
                val builder = Uri.Builder().scheme("https").authority(host)
                val fragment = getString(R.string.url_delete_account_more)
                // Only the first '#' splits the resource: for "help/delete#more" the path is
                // "help/delete" and the fragment is "more". A later '#' stays in the fragment.
                // Without any '#', the whole string is the path.
                val position = fragment.indexOf("#")
                val uri = if (position < 0) {
                    builder.path(fragment)
                } else {
                    val path = fragment.substring(0, position)
                    val urlFragment = fragment.substring(position + 1)
                    builder.path(path).fragment(urlFragment)
                }.build()
                // Nothing is shown if the fragment is no longer attached to an activity.
                _activity?.displayUrl(uri.toString(), R.string.title_account_support_related)
            }
        })
    }

    companion object {

        fun create(): AccountDeleteFragment {
            return AccountDeleteFragment()
        }
    }
}
