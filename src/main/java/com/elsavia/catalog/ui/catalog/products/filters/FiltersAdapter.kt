/*
 * Shows a product filter panel as one list: an optional horizontal row of sub-categories at
 * position 0, then one row per filter input. Each row's view type is the layout resource id chosen
 * from the input's class and, for choice inputs, the facet's layout; onCreateViewHolder inflates
 * that id directly and picks the matching holder. The holders write the user's edits straight into
 * the shared Facet.Input objects and then call notifyFiltersHaveChanged, which hands the whole
 * inputs list to filtersChangedListener. Expandable rows keep their open or closed state in
 * expansions, keyed by facet code, so the state survives recycling and rebinding.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.collapse
import androidx.appcompat.widget.expand
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.Category
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.Facet.ChoicesFacet.Layout.EXPANDABLE
import com.elsavia.catalog.models.catalog.Facet.ChoicesFacet.Layout.FLOW
import com.elsavia.catalog.models.catalog.Facet.ChoicesFacet.Layout.SEARCH_BOX
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import com.elsavia.catalog.ui.views.RangeSeekBar

import timber.log.Timber

/**
 * The three callbacks open the search screen for a choices input, report every filter edit, and
 * report a tapped sub-category.
 */
class FiltersAdapter(
    val searchBoxOpenListener: (Facet.Input.Choices) -> Unit,
    val filtersChangedListener: (inputs: List<Facet.Input>) -> Unit,
    val subCategoryClicked: (Category.Parcelable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any new list redraws every row; null gives no filter rows.
     */
    var inputs: List<Facet.Input>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // 1 when the sub-categories row is shown at position 0, else 0
    private var offset = 0

    var subCategories: List<Category.Parcelable>? = null
        set(value) {
            field = value
            // With 3 sub-categories offset becomes 1, so 4 inputs give 5 items and input 0 sits at
            // position 1; null or empty removes the row.
            offset = if (value.isNullOrEmpty()) 0 else 1
            notifyDataSetChanged()
        }

    /**
     * Maps a facet code to whether its list is expanded; a missing entry means collapsed.
     */
    internal val expansions = mutableMapOf<String, Boolean>()

    /**
     * Does nothing when inputs is null; otherwise it passes the same objects the holders have just
     * changed.
     */
    internal fun notifyFiltersHaveChanged() {
        val items = inputs ?: return
        filtersChangedListener(items)
    }

    override fun getItemCount() = (inputs?.size ?: 0) + offset

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the sub-categories row only while offset is 1.
        return if (position == 0 && offset == 1)
            R.layout.item_catalog_category_filter_sub_categories
        else {
            // A choices input gets one of three view types depending on its facet layout, while a
            // UrlParsed input makes this method throw, so such inputs must be kept out of the
            // list.
            when (val input = inputs!![position - offset]) {
                is Facet.Input.Bracket -> R.layout.item_catalog_category_filter_bracket
                is Facet.Input.Choices -> when (input.facet.layout) {
                    SEARCH_BOX -> R.layout.item_catalog_category_filter_choices_search_box
                    EXPANDABLE -> R.layout.item_catalog_category_filter_choices_expandable
                    FLOW -> R.layout.item_catalog_category_filter_choices_flow
                }
                is Facet.Input.Colors -> R.layout.item_catalog_category_filter_colors
                is Facet.Input.UrlParsed -> throw IllegalStateException("not displayed here")
            }
        }
    }

    inner class SubCategoriesViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val recycler_view: RecyclerView =
            view.findViewById(R.id.recycler_view)

        /**
         * Each bind builds a fresh layout manager and adapter and gives the adapter the current
         * subCategories list.
         */
        fun bind() {
            recycler_view.apply {
                layoutManager =
                    LinearLayoutManager(recycler_view.context, LinearLayoutManager.HORIZONTAL, false)
                val subCategoriesAdapter = SubCategoriesAdapter(subCategoryClicked)
                adapter = subCategoriesAdapter
                subCategoriesAdapter.items = subCategories
            }
        }
    }

    /**
     * Finds the input by equality and shifts it by offset, so index 2 becomes position 3 while
     * sub-categories are shown; an input that is not in the list is ignored.
     */
    fun notifyItemChanged(input: Facet.Input) {
        val index = inputs?.indexOf(input) ?: -1
        if (index >= 0) notifyItemChanged(index + offset)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubCategoriesViewHolder) {
            holder.bind()
        } else {
            // Inputs are indexed without the sub-categories row, and each cast matches the view
            // type that getItemViewType chose for this position.
            val input = inputs!![position - offset]
            when (holder) {
                is BracketViewHolder -> holder.bind(input as Facet.Input.Bracket)
                is SearchBoxViewHolder -> holder.bind(input as Facet.Input.Choices)
                is ExpandableViewHolder -> holder.bind(input as Facet.Input.Choices)
                is FlowViewHolder -> holder.bind(input as Facet.Input.Choices)
                is ColorsViewHolder -> holder.bind(input as Facet.Input.Colors)
                else -> TODO("not implemented yet")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout id, so it can be inflated as is.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_catalog_category_filter_sub_categories -> SubCategoriesViewHolder(itemView)
            R.layout.item_catalog_category_filter_bracket ->
                BracketViewHolder(itemView)
            R.layout.item_catalog_category_filter_colors ->
                ColorsViewHolder(itemView)
            R.layout.item_catalog_category_filter_choices_expandable ->
                ExpandableViewHolder(itemView)
            R.layout.item_catalog_category_filter_choices_flow ->
                FlowViewHolder(itemView)
            R.layout.item_catalog_category_filter_choices_search_box ->
                SearchBoxViewHolder(itemView)
            else -> TODO("not implemented yet")
        }
    }

    inner class BracketViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val range_bar: RangeSeekBar<Int> = view.findViewById(R.id.range_bar)

        fun bind(input: Facet.Input.Bracket) {
            val facet = input.facet
            title.text = facet.title
			// The bar's bounds come from the facet and the selected thumbs from the input, so the
			// input keeps the user's range.
			range_bar.setRangeValues(facet.min, facet.max)
			range_bar.selectedMinValue = input.min
			range_bar.selectedMaxValue = input.max
			range_bar.setFormat("%d €")
			// This replaces the listener set in the previous bind, so a recycled holder writes
			// only to the input it now shows.
			range_bar.setOnRangeSeekBarChangeListener { _, min, max ->
				input.min = min
				input.max = max
				notifyFiltersHaveChanged()
            }
        }
    }

    inner class SearchBoxViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val search_view: SearchView = view.findViewById(R.id.search_view)
        val button: View = view.findViewById(R.id.button)
        val recycler_view: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(false)
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.BASELINE
            }
        }

        /**
         * These chips can be deleted, and tapping one removes that value from the selection.
         */
        val adapter = FacetValueChipAdapter(deletable = true, onClickListener = ::onClickOnValue).apply {
            recycler_view.adapter = this
        }
        /**
         * Set by bind; onClickOnValue relies on bind having run first.
         */
        private lateinit var input: Facet.Input.Choices

        fun bind(input: Facet.Input.Choices) {
            this.input = input
            val facet = input.facet
            title.text = facet.title
            search_view.queryHint =
                search_view.context.getString(R.string.catalog_category_filters_search_box_hint, facet.title)
            // The button only forwards the input to searchBoxOpenListener; values are picked
            // elsewhere.
            button.setOnIntervalClickListener {
                searchBoxOpenListener(input)
            }
            // Only the values already selected are shown as chips here.
            adapter.items = input.values
        }

        fun onClickOnValue(value: Facet.MultiValueFacetValue) {
            // Drops the tapped value from the input, then hands the adapter the updated selection
            // so the chip disappears before listeners are told.
            input.values -= value
            adapter.items = input.values
            notifyFiltersHaveChanged()
        }
    }

    inner class ExpandableViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val arrow_view: View = view.findViewById(R.id.arrow_view)
        val recycler_view: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        /**
         * Checkbox changes go straight to notifyFiltersHaveChanged, which suggests the checkbox
         * adapter edits the input itself.
         */
        val adapter = FacetValueCheckboxAdapter(::notifyFiltersHaveChanged).apply {
            recycler_view.adapter = this
        }

        fun bind(input: Facet.Input.Choices) {
            title.text = input.facet.title
            // Restores the saved state, so a facet that was never toggled starts hidden.
            recycler_view.show(expansions[input.facet.code] == true)
            title.setOnIntervalClickListener {
                // The current visibility decides the direction; the new state is saved before
                // animating, and the arrow turns 180 degrees one way or back.
                if (recycler_view.visibility == View.VISIBLE) {
                    expansions[input.facet.code] = false
                    arrow_view.animate().rotationBy(-180f).start()
                    recycler_view.collapse()
                } else {
                    expansions[input.facet.code] = true
                    arrow_view.animate().rotationBy(180f).start()
                    recycler_view.expand()
                }
            }
            // Set after the click handler, so the list shows this input's values.
            adapter.input = input
        }
    }

    inner class FlowViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val recycler_view: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(false)
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
            }
        }

        /**
         * Chips here toggle rather than delete, and selector marks each one that appears in the
         * input's selected values.
         */
        val adapter = FacetValueChipAdapter(deletable = false, onClickListener = ::onChipClicked).apply {
            // Reads the lateinit input, so the chips must not be drawn before bind.
            selector = {
                Timber.d("selector($it.code) -> ${input.values.contains(it)}")
                input.values.contains(it)
            }
            recycler_view.adapter = this
        }
        private lateinit var input: Facet.Input.Choices

        fun bind(input: Facet.Input.Choices) {
            this.input = input
            title.text = input.facet.title
            // Unlike the search box row, this lists every value of the facet, with selection shown
            // by selector.
            adapter.items = input.facet.values
        }

        @SuppressLint("NotifyDataSetChanged")
        fun onChipClicked(value: Facet.MultiValueFacetValue) {
            // Toggling changes what selector returns for a chip, so every chip is redrawn before
            // listeners are told.
            input.toggle(value)
            adapter.notifyDataSetChanged()
            notifyFiltersHaveChanged()
        }
    }

    inner class ColorsViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val recycler_view: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.CENTER
            }
        }

        /**
         * Colour picks go straight to notifyFiltersHaveChanged, like the checkbox row.
         */
        val adapter = FacetValueColorAdapter(::notifyFiltersHaveChanged).apply {
            recycler_view.adapter = this
        }

        fun bind(input: Facet.Input.Colors) {
            title.text = input.facet.title
            // Set on every bind, so a recycled holder shows the colours of its new input.
            adapter.input = input
        }
    }
}
