/*
 * Shows a full-screen dialog where the user types a place query and picks a suggestion, which is
 * sent back to the fragment that opened it. Text changes go through
 * setOnQueryTextListenerWithThrottle. Queries of three or more characters are sent to the
 * presenter, which answers through displayPlacesSuggestions, showLoader and onError. The opener
 * must be a Fragment implementing Target and is stored as the target fragment by show. The
 * presenter is attached at the end of onViewCreated and detached in onDestroyView, so each view
 * callback checks isAdded before touching views.
 */
package com.elsavia.catalog.ui.places.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.show
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.catalog.ui.BaseDialogFragment
import com.elsavia.catalog.ui.store.suggest.PlacesSearchPresenter
import com.elsavia.catalog.ui.store.suggest.PlacesSearchView
import com.elsavia.catalog.ui.store.suggest.StoresAutocompleteAdapter
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.search.BlgSearchView
import com.elsavia.catalog.ui.views.setOnQueryTextListenerWithThrottle
import timber.log.Timber

class SearchPlaceDialogFragment : BaseDialogFragment(), PlacesSearchView {

    /**
     * Resolved from skope on first access, not at construction.
     */
    val presenter: PlacesSearchPresenter by lazy { skope.get<PlacesSearchPresenter>() }
    /**
     * Required: if the argument is absent, the non-null cast throws on first use.
     */
    private val hint by lazy {
        requireArguments().get(ARG_HINT) as String
    }
    /**
     * Optional: the safe cast yields null when no search was passed.
     */
    private val search by lazy {
        requireArguments().get(ARG_SEARCH) as? String
    }
    /**
     * A tapped suggestion goes to the target, if any, and the dialog closes in either case.
     */
    private val adapter = StoresAutocompleteAdapter {
        target?.onPlaceSelected(it)
        dismiss()
    }
    /**
     * Null when no target fragment is set or it does not implement Target.
     */
    val target: Target?
        get() = targetFragment as? Target

    companion object {
        const val REQUEST_CODE = 72
        private const val ARG_HINT = "HINT"
        private const val ARG_SEARCH = "SEARCH"

        fun create(hint: String, search: String? = null): SearchPlaceDialogFragment {
            val f = SearchPlaceDialogFragment()
            // Arguments are only filled in when the fragment had none yet
            val b = f.arguments ?: Bundle().apply {
                putString(ARG_HINT, hint)
                putString(ARG_SEARCH, search)
            }
            f.arguments = b
            return f
        }
    }

    /**
     * Does nothing when the fragment has no activity or the manager is destroyed or has saved its
     * state, because committing the show transaction after state is saved throws.
     */
    fun <F> show(
        fragment: F,
        requestCode: Int = REQUEST_CODE,
        tag: String = "search_place"
    ) where F : Fragment, F : Target {
        fragment.activity?.let { activity ->
            if (!activity.supportFragmentManager.isDestroyed && !activity.supportFragmentManager.isStateSaved) {
                setTargetFragment(fragment, requestCode)
                show(activity.supportFragmentManager, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created; theme 0 keeps
        // the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_search_place, container, true)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(false)
    }

    override fun showLoader(show: Boolean) {
        // The presenter may report after the view is gone, hence the isAdded guard.
        if (isAdded) requireView().findViewById<FrameLayout>(R.id.loader)?.show(show)
    }

    override fun onError(title: String, desc: String) {
        if (isAdded) {
            // Only the error view is shown; its button closes the whole dialog.
            requireView().findViewById<ErrorView>(R.id.error_view)?.let { errorView ->
                errorView.setOnButtonClickListener {
                    dismiss()
                }
                errorView.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            Timber.i("window : $window, ime : ${window.attributes?.softInputMode}")
            // Resizes the window when the keyboard opens so the suggestion list stays reachable
            // above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Set in onStart because the dialog window exists by then; the transparent background
            // lets the layout draw its own.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BlgSearchView>(R.id.search_view).apply {
            setQueryHint(hint)
            isSubmitButtonEnabled = false

            findViewById<BlgSearchView>(R.id.search_view)
                .setSecondaryButtonClickListener {
                    target?.onUserLocationSelected()
                    dismiss()
                }
            setOnQueryTextListenerWithThrottle(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                // Submit is swallowed; results come only from typing.
                override fun onQueryTextSubmit(query: String?): Boolean = true
                override fun onQueryTextChange(newText: String): Boolean {
                    if (isAdded) {
                        // For example "ca" clears the list, while "cas" hides any error and
                        // fetches.
                        if (newText.length >= 3) {
                            hideErrorView()
                            presenter.fetchPlaces(newText)
                        } else {
                            clearPlacesSuggestions()
                        }
                    }
                    return true
                }
            })
            // Leaving the search box closes the dialog, except when state is saved, where dismiss
            // would throw.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !isStateSaved) {
                    dismiss()
                }
            }
            // Pre-fills the box with the passed search after the listeners are registered.
            setQuery(search, true)
        }
        requireView().findViewById<RecyclerView>(R.id.places_list).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@SearchPlaceDialogFragment.adapter
        }
        // Attached last, so callbacks find the list and its adapter ready.
        presenter.attachView(this)
    }

    fun hideErrorView() {
        if (isAdded) requireView().findViewById<ErrorView>(R.id.error_view)?.visibility = View.GONE
    }

    /**
     * Also hides any error, so a short query leaves an empty, clean list.
     */
    override fun clearPlacesSuggestions() {
        if (isAdded) {
            hideErrorView()
            adapter.clear()
        }
    }

    override fun displayPlacesSuggestions(query: String, places: List<PlacesSuggestion>) {
        if (isAdded) {
            hideErrorView()
            adapter.set(query, places)
        }
    }

    /**
     * Callbacks the opening fragment must implement: a chosen suggestion, or the secondary
     * button's choice of the user's location.
     */
    interface Target {
        fun onPlaceSelected(place: PlacesSuggestion)
        fun onUserLocationSelected()
    }
}
