/*
 * Keeps in-memory product comparators, each a set of product ids under a caller-chosen identifier,
 * and reads the catalog's category tree and comparison data from the back-for-front API. Adding a
 * product checks the size limit, then asks the API whether the enlarged set is comparable before
 * storing it. Adding and removing both return a fresh comparison of the stored set. The
 * comparators live only as long as this repository instance.
 */
package com.elsavia.data.repo.product

import android.content.Context
import com.elsavia.catalog.models.catalog.Segment
import com.elsavia.core.R
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.models.catalog.Category
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductsComparable
import com.elsavia.data.models.catalog.Universe
import com.elsavia.data.repo.BaseRepo
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber

class CatalogRepo(private val context: Context
) : BaseRepo(), KoinComponent {

    /**
     * The base class itself is thrown for an empty product id; the two objects mark a full
     * comparator and a set the API reports as not comparable.
     */
    open class ComparatorException : Exception()
    object ComparatorMaxProductsException : ComparatorException()
    object ComparatorNotComparableException : ComparatorException()

    companion object {
        const val PRODUCTS_PAGE_SIZE = 30
        const val PRODUCTS_PROMISE_MAX_SIZE = 30
    }

    private val toggleComparatorRef: DatabaseReference = (RealtimeDB.conf("comparator")).synced()

    /**
     * Maps a comparator identifier to its product ids. Add, remove, get and clear all read or
     * change this one map with no locking, and removal drops a key once its set is empty.
     */
    private val comparatorList = mutableMapOf<String, MutableSet<String>>()

    /**
     * Read from the comparator configuration's highlightToggle/android/enabled node as a boxed
     * Boolean, hence nullable.
     */
    val toggleEnabled: Boolean? by RealtimeDBReadOnlyProperty(
        Boolean::class.javaObjectType, toggleComparatorRef
            .child("highlightToggle")
            .child("android")
            .child("enabled"), true
    )

    suspend fun checkProductsComparable(products: List<String>): ProductsComparable? = withContext(Dispatchers.Default) {
        backForFrontApi.checkCompareProducts(products)
    }

    /**
     * The path to the catalog's category of that slug: its universe, the categories above it and
     * its level (1 for a universe's own category); null when no category has that slug.
     */
    suspend fun getCategoryPath(slug: String): Category.Path? = withContext(Dispatchers.Default) {
        // Universes are tried in order and the first match wins, so a slug found in two places
        // resolves to the earliest one; a null catalog gives null.
        backForFrontApi.loadCatalog()?.universes?.firstNotNullOfOrNull { findCategoryPath(it, emptyList(), it.categories, slug) }
    }

    /**
     * The older catalog screen's segments (its tabs): the catalog has no level above its universes, so they all stand
     * in one segment, under the catalog tab's title.
     */
    suspend fun getSegments(): List<Segment> = withContext(Dispatchers.Default) {
        listOf(Segment("catalog", context.getString(R.string.catalog_tab_title), backForFrontApi.loadCatalog()?.universes.orEmpty()))
    }

    /**
     * Searches depth first: a category is tested before its children, and each step down appends
     * it to parents. For universe category A with child B of slug "b", the result has parents [A]
     * and level 2.
     */
    private fun findCategoryPath(universe: Universe, parents: List<Category>, categories: List<Category>, slug: String): Category.Path? =
        categories.firstNotNullOfOrNull { category ->
            if (category.siteUrlPathSlug == slug) Category.Path(universe, parents, category, parents.size + 1)
            else findCategoryPath(universe, parents + category, category.children, slug)
        }

    suspend fun compareProducts(products: List<String>): List<ProductComparison>? = withContext(Dispatchers.Default) {
        backForFrontApi.compareProducts(
            products
        )
    }

    suspend fun getComparatorList(
        comparatorIdentifier: String?,
    ): List<ProductComparison?> {
        // A null or unknown identifier finds no set and returns an empty list without calling the
        // API.
        val comparatorProductsIds = comparatorList[comparatorIdentifier]?.toList() ?: emptyList()
        return if (comparatorProductsIds.isEmpty()) emptyList()
        else {
            return compareProducts(comparatorProductsIds) ?: emptyList()
        }
    }

    @Throws(ComparatorException::class)
    suspend fun addProductToComparator(
        comparatorIdentifier: String,
        productId: String
    ): List<ProductComparison>? {
        val comparatorProducts = comparatorList[comparatorIdentifier] ?: mutableSetOf()
        if (productId.isEmpty()) throw ComparatorException()
        // The size is checked on the stored set before adding, so a comparator holds at most four
        // products; a fifth add throws, even for an id already present.
        if (comparatorProducts.size >= 4) throw ComparatorMaxProductsException

        // Builds a new set, so the stored one stays unchanged until the check passes; a duplicate
        // id leaves the size the same.
        val newSet = comparatorProducts + productId

        val check = checkProductsComparable(newSet.toList())

        // Only a non-empty noComparable list rejects the set; a null check result or a null list
        // lets the product in.
        if (check?.noComparable.isNullOrEmpty().not()) throw ComparatorNotComparableException

        comparatorList[comparatorIdentifier] = newSet.toMutableSet()
        return compareProducts(newSet.toList())
    }

    suspend fun removeProductFromComparator(
        comparatorIdentifier: String,
        productId: String
    ): List<ProductComparison>? {
        val newSet = comparatorList[comparatorIdentifier] ?: mutableSetOf()
        // Removes in place from the stored set when one exists; an unknown identifier gets a fresh
        // empty set and so returns an empty list.
        newSet.remove(productId)

        /* If the comparator is now empty, remove it entirely from the list */
        if (newSet.isEmpty()) {
            comparatorList.remove(comparatorIdentifier)
            return emptyList()
        }

        comparatorList[comparatorIdentifier] = newSet
        return compareProducts(newSet.toList())
    }

    fun removeAllProductsFromComparator(comparatorIdentifier: String) {
        comparatorList.remove(comparatorIdentifier)
    }

    fun clearAllComparators() {
        comparatorList.clear()
        Timber.d("All comparators cleared")
    }

}
