package com.elsavia.catalog.ui.account.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.store.info.StoreInfoActivity
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.list.StoresAdapter
import com.elsavia.catalog.ui.views.card.AdvancedCardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

class SettingsFragment : BaseMainFragment<SettingsView, SettingsPresenter>(), SettingsView {

    override val layoutResId = R.layout.page_preferences

    override val page = Page.Page("Preferences")

    override fun createPresenter() = SettingsPresenterImpl(skope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        addBackButton(toolbar)

        val addressesEntry = requireView().findViewById<AdvancedCardView>(ViewIds.addressesEntry)
        addressesEntry.setClipToOutline(false)

        requireView().findViewById<LinearLayout>(ViewIds.storesTabBtn).setOnClickListener { _activity?.displayStoresTab() }

        // Opens the system notification page for this package. Below Android O the button is
        // hidden further down, so this only runs on O and later.
        requireView().findViewById<LinearLayout>(ViewIds.notificationsBtn).setOnClickListener {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            startActivity(intent)
        }

        // Shown only for a logged-in user; otherwise it keeps the visibility set in the layout.
        // The click listener below is set in both cases.
        if (userRepo.isLoggedIn) {
            requireView().findViewById<LinearLayout>(ViewIds.deleteLink).setVisibility(View.VISIBLE)
        }
        requireView().findViewById<LinearLayout>(ViewIds.deleteLink).setOnClickListener {
            _activity?.displayAgreement()
        }

        // Per-app notification settings screen only exists from Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requireView().findViewById<LinearLayout>(ViewIds.notificationsBtn).setVisibility(View.GONE)
        }

        // Runs after the views above are set up, because the presenter reports back through the
        // show and hide methods below.
        presenter.loadFavoriteStore()
    }

    override fun hideFavoriteStorePart() {
        Timber.tag(TAG).i("hideFavoriteStorePart")
        requireView().findViewById<LinearLayout>(ViewIds.storePart).setVisibility(View.GONE)
    }

    override fun onError(title: Int, desc: Int) {
        Snackbar.make(requireView().findViewById<AppBarLayout>(ViewIds.appBar), desc, Snackbar.LENGTH_LONG)
            .show()
        onError()
    }

    override fun onError(title: String, desc: String) {
        Snackbar.make(requireView().findViewById<AppBarLayout>(ViewIds.appBar), desc, Snackbar.LENGTH_LONG)
            .show()
        onError()
    }

    /**
     * Stops and hides the loader, then puts the error text in place of the store details.
     */
    override fun onError() {
        Timber.tag(TAG).i("onError")
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.favoriteStoreLoader).setVisibility(View.GONE )
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.favoriteStoreLoader).stopShimmerAnimation()

        requireView().findViewById<TextView>(ViewIds.favoriteStore).setText(getString(R.string.error_while_getting_favorite_store))
    }

    override fun onStoreLoaded(store: StoreViewModel) {
        // Skipped when the fragment has no context, because the click intent needs one to build
        // StoreInfoActivity's intent.
        context?.let {
            Timber.tag(TAG).i("onStoreLoaded")
            StoresAdapter.bindStoreViewModel(requireView().findViewById<NestedScrollView>(ViewIds.favoriteStoreContent), store, { _ -> startActivity(StoreInfoActivity.getIntent(it, store)) }, false)
        }
    }

    override fun showLoader(show: Boolean) {
        Timber.tag(TAG).i("showProgress :" + show)
        // Posted to the loader view so the start or stop runs on the UI thread, whatever thread
        // calls showLoader.
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.favoriteStoreLoader).post {
            if (show) requireView().findViewById<ShimmerFrameLayout>(ViewIds.favoriteStoreLoader).startShimmerAnimation()
            else requireView().findViewById<ShimmerFrameLayout>(ViewIds.favoriteStoreLoader).stopShimmerAnimation()
        }
    }

    companion object {
        fun create() = SettingsFragment()

        private const val TAG = "PreferencesFragment"
    }
}
