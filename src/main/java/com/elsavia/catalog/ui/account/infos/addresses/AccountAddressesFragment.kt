/*
 * Shows the user's profile addresses in a swipe-to-refresh list and routes actions to the
 * presenter and the host activity. On view creation it wires the toolbar, refresh gesture, list
 * and both adapter callbacks, then asks the presenter to load the profile; results come back
 * through displayAddresses, clearAdapter and the error callbacks. Row taps and the add menu item
 * open the address details screen, with null meaning a new address, while star taps show the
 * loader and request a favorite change. Load errors hide the loader and show a snack, whereas
 * onError and onSilentError also pop the screen.
 */
package com.elsavia.catalog.ui.account.infos.addresses

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.views.snack
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import timber.log.Timber

class AccountAddressesFragment :
    BaseMainFragment<AccountAddressesView, AccountAddressesPresenter>(), AccountAddressesView {


    /***********************************************************************************************
     * STATIC COMPANION
     **********************************************************************************************/
    companion object {
        /**
         * Create a new [AccountAddressesFragment] instance
         *
         * @return [AccountAddressesFragment] instance
         */
        fun create() = AccountAddressesFragment()
    }


    /***********************************************************************************************
     * INTERFACE FIELDS
     **********************************************************************************************/
    override val page: Page.Named = Page.Named("Adresses_de_livraison")
    override val layoutResId: Int = R.layout.fragment_account_addresses


    /***********************************************************************************************
     * VIEW
     **********************************************************************************************/
    lateinit var adapter: AccountAddressesAdapter


    /***********************************************************************************************
     * MVP
     **********************************************************************************************/
    override fun createPresenter(): AccountAddressesPresenterImpl = AccountAddressesPresenterImpl(skope)


    /***********************************************************************************************
     * LIFECYCLE
     **********************************************************************************************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.addBackButton()

        toolbar.performOnCreateOptionsMenu()

        // Set up swipe refresh
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener { refresh() }


        // Set up adapter
        val recycler = requireView().findViewById<RecyclerView>(ViewIds.recycler)
        val manager = LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
        recycler.layoutManager = manager
        recycler.addItemDecoration(DividerItemDecoration(recycler.context, RecyclerView.VERTICAL))
        // Row taps log the address and pass it to displayAddressDetails, which opens its detail
        // screen through the host activity.
        val onItemClick: (ProfileAddress) -> Unit = {
            Timber.i("onItemClick: $it")
            displayAddressDetails(it)
        }
        // The loader is shown before the favorite request; in this fragment only displayAddresses,
        // showError and onLoadProfileError hide it again.
        val onSetFavorite: (ProfileAddress) -> Unit = {
            Timber.i("onSetFavoriteClick $it")

            showLoader(true)
            presenter.setFavoriteProfileAddress(it)
        }
        // adapter is lateinit, so it has to be assigned here before any call to clearAdapter or
        // displayAddresses, which would otherwise throw.
        adapter = AccountAddressesAdapter(onItemClick, onSetFavorite)
        recycler.adapter = adapter

        setHasOptionsMenu(true)

        // Loading starts only after the adapter is in place, since the results delivered to
        // clearAdapter and displayAddresses go through it.
        presenter.loadProfile()
    }


    /***********************************************************************************************
     * I/O
     **********************************************************************************************/
    private fun refresh() {
        // The swipe spinner is stopped at once and the fragment's own loader is shown instead
        // while the profile reloads.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)?.isRefreshing = false
        showLoader(true)
        presenter.loadProfile()
    }


    /***********************************************************************************************
     * UI
     **********************************************************************************************/
    override fun showLoader(enable: Boolean) {
        requireView().findViewById<View>(ViewIds.loader).show(enable)
    }

    override fun clearAdapter() {
        adapter.clear()
    }

    override fun displayAddresses(addresses: List<ProfileAddress>) {
        showLoader(false)
        adapter.setAddressList(addresses)
    }

    /**
     * A null address stands for creating a new one, as the add menu item passes; when _activity is
     * null nothing happens.
     */
    private fun displayAddressDetails(address: ProfileAddress?) {
        _activity?.displayAccountAddressDetails(address)
    }

    /**
     * The menu is inflated only when the add item is not already present, so repeated option-menu
     * creation does not add the item twice.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate menu
        if (menu.findItem(R.id.profile_addresses_menu_item_add_address) == null)
            inflater.inflate(R.menu.toolbar_address, menu)
        super.onCreateOptionsMenu(menu, inflater)
    } //onCreateOptionsMenu()

    /**
     * Only the add item is handled here; any other item returns false so that other handlers can
     * process it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_addresses_menu_item_add_address) {
            displayAddressDetails(null)
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Update UI
        menu.findItem(R.id.profile_addresses_menu_item_add_address)?.isVisible = true
    } //onPrepareOptionsMenu()

    /**
     * Display a snack error message
     *
     * @param error Error message to display
     */
    override fun showError(error: String) {
        // Hide loader
        showLoader(false)

        view?.snack(error) { /* nothing */ }
    }

    /**
     * Unlike showError, both onError variants leave the loader as it is and close the screen right
     * after the snack.
     */
    override fun onError(title: String, desc: String) {
        // Display error snack
        snack(desc)

        // Pop current screen
        _activity?.popCurrentScreen()
    }

    /**
     * Same behavior as the string version, with the description given as a resource id.
     */
    override fun onError(title: Int, desc: Int) {
        // Display error snack
        snack(desc)

        // Pop current screen
        _activity?.popCurrentScreen()
    }

    /**
     * The default onSilentError from AccountAddressesView runs first, and then the screen is
     * popped.
     */
    override fun onSilentError(message: String) {
        super<AccountAddressesView>.onSilentError(message)

        // Pop current screen
        _activity?.popCurrentScreen()
    }

    /**
     * If the error carries no description, only the loader is hidden and no message appears.
     */
    override fun onLoadProfileError(error: JaltaLiaError) {
        // Hide loader
        showLoader(false)

        // Display error
        error.data?.errorDescription?.let { desc -> view?.snack(desc) { /* nothing */ } }
    }


}
