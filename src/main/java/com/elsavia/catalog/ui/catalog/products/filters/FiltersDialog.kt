/*
 * Shows a full-screen dialog where the user edits facet filters and sees a live product count.
 * Edits from the adapter or the search box go through a delayed handler call that asks the
 * presenter to search with the fixed facets plus the edited inputs. The stored result drives the
 * confirm button's label. Confirming passes the inputs and the latest result, or null while a
 * search is pending, to the callback and closes the dialog.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.setTextViewHTML
import androidx.appcompat.widget.show
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.Category
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SearchResult
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.catalog.ui.BlgFullScreenDialog
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.google.android.material.snackbar.Snackbar

class FiltersDialog(
    val containerContext: Context,
    val initialTotal: Int,
    val fixedFacets: List<Facet.Input>,
    val initialFacets: List<Facet>,
    val initialInputs: List<Facet.Input>,
    val mode: SearchMode,
    val sort: SortMode?,
    val subCategories: List<Category.Parcelable>? = null,
    val subCategoryNavigationCallback: (Category.Parcelable) -> Unit,
    val callback: (List<Facet.Input>, SearchResult?) -> Unit
) : BlgFullScreenDialog(containerContext), FiltersView {

    override val lightStatusBarUnderlay = false

    /**
     * Reset to null on every filter change, so the callback never receives a count from before the
     * latest change.
     */
    private var result: SearchResult? = null
    private val presenter by lazy { FiltersPresenterImpl(skope) }
    private var inputs: List<Facet.Input> = initialInputs
    private lateinit var adapter: FiltersAdapter

    val handler: Handler =  Handler(Looper.getMainLooper())

    init {
        setContentView(LayoutInflater.from(containerContext).inflate(R.layout.dialog_filters, null))
        // Starts with the confirm button visible and the loader hidden.
        showLoader(false)

        findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener { dismiss() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.clear -> {
                        initInputs(reset = true)
                        true
                    }
                    else -> false
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler).run{
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            // The outer assignment sets the RecyclerView's adapter, and the also block stores the
            // same instance in the lateinit field that initInputs reads at the end of init.
            adapter = FiltersAdapter(::onClickToOpenSearchBox, ::whenFiltersHaveChanged, ::onClickOnSubCategory).also {
                this@FiltersDialog.adapter = it
                it.subCategories = subCategories
            }
        }
        findViewById<AppCompatTextView>(R.id.confirm_button).setOnIntervalClickListener {
            onClicOnConfirmButton()
        }

        initInputs()
    }

    fun onClickToOpenSearchBox(input: Facet.Input.Choices) {
        SearchBoxDialog.show(containerContext, input) { postion ->
            whenFiltersHaveChanged(inputs)
            adapter.notifyItemChanged(postion)
        }
    }

    // Debounces the search so that only the last change within 600 ms triggers it.
    fun whenFiltersHaveChanged(inputs: List<Facet.Input>) {
        handler.run {
            // A null token removes every pending callback on this handler, so a search queued
            // earlier is dropped.
            removeCallbacksAndMessages(null)
            result = null
            postDelayed(
                {
                    // Fixed facets are added to each search but are never given to the adapter or
                    // the callback, so the user cannot edit them.
                    presenter.search(mode = mode, facets = fixedFacets + inputs, sort = sort)
                },
                600
            )
        }
    }

    override fun displayErrorApplyingFilters() {
        Snackbar.make(findViewById<CoordinatorLayout>(R.id.root), R.string.error_applying_filters, Snackbar.LENGTH_LONG).show()
    }

    override fun displayProductsCount(result: SearchResult) {
        this.result = result
        updateConfirmButton()
    }

    fun initInputs(reset: Boolean = false) {
        // Builds one input per initial facet, in facet order. Unless resetting, it keeps the
        // initial input with the same code. Otherwise it creates an empty input of the matching
        // type, and facets of other types are dropped.
        inputs = initialFacets.mapNotNull { facet ->
            val input = if (reset) null else initialInputs.find { it.facet.code == facet.code }
            input ?: when (facet) {
                is Facet.ColorsFacet -> Facet.Input.Colors(facet)
                is Facet.ChoicesFacet -> Facet.Input.Choices(facet)
                is Facet.BracketFacet -> Facet.Input.Bracket(facet)
                else -> null
            }
        }

        // With no result, the button falls back to initialTotal until a new search returns.
        result = null
        adapter.inputs = inputs
        updateConfirmButton()
        // Reset always runs a new search, so that its count replaces any earlier search's.
        if(reset) {
            whenFiltersHaveChanged(inputs)
        }
    }

    fun onClicOnConfirmButton() {
        callback.invoke(inputs, result)
        dismiss()
    }

    fun onClickOnSubCategory(category: Category.Parcelable) {
        // This path closes the dialog without calling the filter callback.
        dismiss()
        subCategoryNavigationCallback.invoke(category)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy presenter is created on this first access; onStop detaches it.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun showLoader(show: Boolean) {
        findViewById<AppCompatTextView>(R.id.confirm_button).show(!show)
        findViewById<LottieAnimationView>(R.id.loader).show(show)
    }

    fun updateConfirmButton() {
        // For example, a result total of 12 gives the confirm label built from the plural string
        // for 12, while 0 gives the reset label.
        val total = result?.total ?: initialTotal
        findViewById<AppCompatTextView>(R.id.confirm_button).setTextViewHTML(when {
            total > 0 -> context.getString(R.string.filters_confirm_button, context.resources.getQuantityString(R.plurals.xx_products, total, total))
            else -> context.getString(R.string.filters_reset_button)
        })
    }
}
