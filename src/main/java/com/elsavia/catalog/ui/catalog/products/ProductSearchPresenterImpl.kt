package com.elsavia.catalog.ui.catalog.products

import android.content.Context
import android.net.Uri
import android.widget.CheckBox
import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.data.milerix.MileRixRepository
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.catalog.models.apnl.ARMileRix
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.catalog.suspendAsync
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import kotlinx.coroutines.Deferred
import org.koin.core.scope.Scope

class ProductSearchPresenterImpl(skope: Scope) :
        ProductSearchPresenter,
        BaseMvpPresenter<ProductSearchView>(skope) {

    val catalogRepo: CatalogRepo by lazy { skope.get<CatalogRepo>() }
    val mileRixRepo: MileRixRepository by lazy { skope.get<MileRixRepository>() }

    val PREFS_PRODUCTS_COMPARATOR = "comparator_key_blg"

    override fun addProductToComparator(newId: String?, checkBox: CheckBox?) = labor("addProductToComparator") {
        compute {
            val preferences = context.getSharedPreferences("comparator_pref_user", Context.MODE_PRIVATE)
            // The set returned by getStringSet must not be modified, so it is copied before adding
            // to it.
            val principalsIds = (preferences.getStringSet(PREFS_PRODUCTS_COMPARATOR, mutableSetOf())?.toMutableSet() ?: mutableSetOf())

            // A null or empty id adds nothing, so the call just redisplays the stored comparator.
            newId?.takeIf { it.isNotEmpty() }?.let { principalsIds.add(it) }
            if (principalsIds.size == 0) {
                attachedView?.displayProductsComparator(emptyList())
                return@compute
            } else if (principalsIds.size > 4) {
                attachedView?.displayErrorMaxProductsComparator(checkBox)
                return@compute
            }

            val comparable = catalogRepo.getComparable(principalsIds.toList())
            // If any id comes back as not comparable, the whole addition is refused.
            if (comparable?.noComparable.isNullOrEmpty().not()) {
                attachedView?.applyOnUI { displayErrorProductsNotComparable(checkBox) }
                return@compute
            }

            // Saving happens only after the size and comparability checks pass, so a rejected
            // product never reaches preferences.
            preferences.edit().also {
                it.putStringSet(PREFS_PRODUCTS_COMPARATOR, principalsIds)
                it.apply()
            }

            val principalsProducts = catalogRepo.getComparableProducts(principalsIds.toList())
            attachedView?.displayProductsComparator(principalsProducts)
        }
        onNotTreatedError { attachedView?.displayErrorProductsComparator(checkBox) }
    }

    override fun initSearch(mode: SearchMode, facets: List<Facet.Input>?, sort: SortMode?) = labor("search") {
        execute {
            val liveData = productRepo.searchProducts(
                    from = 0,
                    mode = mode,
                    facets = facets,
                    sort = sort
            )

            // A non-blank alternateContent URI takes precedence. Products are shown only when it
            // is null or blank.
            liveData.alternateContent?.takeIf { it.isBlank().not() }?.also {
                attachedView?.displayAlternateContent(Uri.parse(it))
            } ?: attachedView?.displayProducts(
                    products = liveData.products,
                    total = liveData.total,
                    facets = liveData.facets,
                    sorts = liveData.sorts,
                    sort = liveData.sort
            )
        }
        onNotTreatedError { attachedView?.displayErrorSearchingProducts() }
    }

    override fun loadMileRixInfos(slug: String?) {
        // With a null slug no request is started and the view is not called.
        slug ?: return
        labor("loadMileRixInfos") {
            execute {
                val deferredPanel = suspendAsync { mileRixRepo.getMarketingMileRix(slug) }
                // The AR panel is not fetched; it always resolves to null
                val deferredARPanel: Deferred<ARMileRix?> = suspendAsync { null }
                // Both deferreds were started before either await, so the two lookups can run
                // concurrently.
                attachedView?.useMileRixInfos(slug, deferredARPanel.await(), deferredPanel.await())
            }
        }
    }

    override fun loadCategory(slug: String, facets: String?) = labor("loadCategory") {
        compute {
            // An unknown slug throws here so that onNotTreatedError reports the loading error to
            // the view.
            val path = catalogRepo.getCategoryPath(slug) ?: throw Exception("unknown slug '$slug'")
            attachedView?.applyOnUI { displayCategory(path, facets) }
        }
        onNotTreatedError { attachedView?.displayErrorLoadingCategory(slug, facets) }
    }

    override fun loadMoreContent(mode: SearchMode, startIndex: Int, facets: List<Facet.Input>?, sort: SortMode?) = labor("search") {
        execute {
            val liveData = productRepo.searchProducts(
                    from = startIndex,
                    mode = mode,
                    facets = facets,
                    sort = sort
            )
            // startIndex is passed on so the view can place this page after the rows already
            // shown.
            attachedView?.appendProducts(liveData.products, startIndex, liveData.total)
        }
        onNotTreatedError { attachedView?.displayErrorLoadingMoreContent() }
    }

    override fun removeAllProductsComparator() = labor("removeAllProductsComparator") {
        compute {
            val preferences =
                    context.getSharedPreferences("comparator_pref_user", Context.MODE_PRIVATE)
            // Clearing stores an empty set under the key instead of removing the key.
            val principalsIds = mutableSetOf<String>()

            preferences.edit().also {
                it.putStringSet(PREFS_PRODUCTS_COMPARATOR, principalsIds)
                it.apply()
            }

            attachedView?.displayProductsComparator(emptyList())
        }
        onNotTreatedError { attachedView?.displayErrorProductsComparator(null) }
    }

    override fun removeProductToComparator(oldId: String, checkBox: CheckBox?) = labor("removeProductToComparator") {
        compute {
            val preferences = context.getSharedPreferences("comparator_pref_user", Context.MODE_PRIVATE)
            val principalsIds = (preferences.getStringSet(PREFS_PRODUCTS_COMPARATOR, mutableSetOf())?.toMutableSet() ?: mutableSetOf())

            // Removing an id that is not stored leaves the set unchanged, but it is still written
            // back.
            principalsIds.remove(oldId)

            preferences.edit().also {
                it.putStringSet(PREFS_PRODUCTS_COMPARATOR, principalsIds)
                it.apply()
            }

            // When the set is empty, the repository is not queried.
            if (principalsIds.isEmpty()) {
                attachedView?.displayProductsComparator(emptyList())
                return@compute
            }
            val principalsProducts = catalogRepo.getComparableProducts(principalsIds.toList())
            attachedView?.displayProductsComparator(principalsProducts)
        }
        onNotTreatedError { attachedView?.displayErrorProductsComparator(checkBox) }
    }
}
