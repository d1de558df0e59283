/*
 * Shows a full-screen picker for one multi-choice facet, where typing in the search bar filters
 * its values and regroups them into letter sections. Each section is shown as a nested list. A
 * value click goes through onValueClicked to the working input, and the whole section list is then
 * rebound. The confirm button copies the working values into initialInput, hands it to the
 * callback and dismisses. The toolbar navigation dismisses without calling the callback.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.ui.BlgFullScreenDialog
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.setOnQueryTextListenerWithThrottle
import java.util.Locale

class SearchBoxDialog(
    val containerContext: Context,
    val initialInput: Facet.Input.Choices,
    val callback: (Facet.Input.Choices) -> Unit
) :
    BlgFullScreenDialog(containerContext) {

    companion object {
        fun show(
            context: Context,
            input: Facet.Input.Choices,
            callback: (Facet.Input.Choices) -> Unit
        ) {
            SearchBoxDialog(context, input, callback).show()
        }
    }

    override var lightStatusBarUnderlay = false

    /**
     * Edits from clicks land on this separate Choices object, and initialInput only receives its
     * values when the confirm button is pressed.
     */
    val input = Facet.Input.Choices(initialInput.facet, initialInput.values)
    val facet = input.facet

    val adapter: SearchBoxSectionsAdapter

    init {
        setContentView(LayoutInflater.from(containerContext).inflate(R.layout.search_box_dialog, null))

        val recyclerView = findViewById<RecyclerView>(ViewIds.recycler_view)
        // The adapter has to exist before onCreate runs highlight(null), because highlight passes
        // its result to setItems on it.
        adapter = SearchBoxSectionsAdapter(::onValueClicked)
        recyclerView.adapter = adapter
    }

    fun onValueClicked(value: Facet.MultiValueFacetValue) {
        input.toggle(value)
        // Rebinding every section pushes input again into each nested section adapter, so their
        // selected states are recomputed.
        adapter.notifyDataSetChanged()
    }

    // Filters the values by the query and groups them into sections by their first letter
    fun highlight(text: String?) {
        // Only the query is lowercased with the default locale, while labels use lowercase(). For
        // example, with labels banana, Apple and avocado, the query "an" keeps only banana. A null
        // or blank query keeps all three, sorted case-sensitively as Apple, avocado, banana.
        val query = text?.lowercase(Locale.getDefault())
        val filteredValues =
            (if (query.isNullOrBlank()) facet.values else
                facet.values.filter { value -> value.label.lowercase().contains(query) })
                .sortedBy { it.label }
        // The key is the uppercased first character, and sections are ordered by key. groupBy
        // keeps encounter order, so the label sort survives inside each section. For example,
        // Apple and avocado both fall under "A", and banana falls under "B".
        val chunked = filteredValues.groupBy { it.label.first().toString().uppercase() }.toList().sortedBy { it.first }
        adapter.setItems(query, chunked, input)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            dismiss()
        }
        findViewById<Toolbar>(ViewIds.toolbar).title = facet.title
        findViewById<SearchView>(ViewIds.search_bar).queryHint = context.getString(R.string.catalog_filter_hint, facet.title)

        findViewById<RecyclerView>(ViewIds.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
        }
        // Fills the list with every value before any query has been typed.
        highlight(null)

        findViewById<SearchView>(ViewIds.search_bar).setOnQueryTextListenerWithThrottle(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                findViewById<SearchView>(ViewIds.search_bar).clearFocus()
                hideKeyboard()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                highlight(newText)
                return true
            }
        })

        findViewById<AppCompatTextView>(ViewIds.confirm_button).setOnIntervalClickListener {
            // The callback receives the caller's own initialInput object, now carrying the edited
            // values.
            initialInput.values = input.values
            callback(initialInput)
            dismiss()
        }
    }
}
