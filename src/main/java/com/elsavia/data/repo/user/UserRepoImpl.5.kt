package com.elsavia.data.repo.user

import elsavia.network.models.product.BLGProductLight
import com.elsavia.data.models.bff.isClub
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.catalog.LastSearchTerms
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.SearchTerm
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.json.LastProducts
import com.elsavia.data.models.json.Product
import com.elsavia.data.models.scan.ScanHistory
import com.elsavia.data.models.scan.ScanHistoryEntry
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.hasOnlyDigits
import com.elsavia.data.utils.putBoolean
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.remove
import com.elsavia.data.utils.takeIfNotBlank
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

class UserRepoImpl : BaseRepo(), UserRepo {

    companion object {
        /** The number of user's last scans to keep in the scan history */
        private const val SCAN_HISTORY_BUFFER_SIZE = 10
        /** The number of user's last products to keep in the product history */
        private const val PRODUCT_HISTORY_BUFFER_SIZE = 6
        /** The number of user's last searched terms to keep in the search history */
        private const val SEARCH_TERMS_HISTORY_BUFFER_SIZE = 10
    }

    /**
     * The dialog shows only when the feature is available to this user, a favourite seller is set,
     * and the stored id differs from the current one, so choosing a new seller makes it show
     * again.
     */
    override suspend fun shouldShowFavoriteSellerDialog(): Boolean =
        prefs?.getString("FAVORITE_SELLER_DIALOG_SHOWN", null)
            .let { isFavoriteSellerAvailable() && !favoriteSellerId.isNullOrEmpty() && it != favoriteSellerId }

    /**
     * Stores the seller id rather than a flag, so the check above treats a later seller change as
     * not yet shown.
     */
    override fun setFavoriteSellerDialogShown() {
        prefs?.putString("FAVORITE_SELLER_DIALOG_SHOWN", favoriteSellerId)
    }

    /**
     * Checks run in order and the first match wins; a null flag counts as off.
     */
    override suspend fun isFavoriteSellerAvailable(): Boolean =
        if (favoriteSellerAll == true) true
        else if (favoriteSellerClub == true && loyalty?.isClub() == true) true
        else if (favoriteSellerClubPlus == true && loyalty?.isClubPlus() == true) true
        else if (favoriteSellerInfinity == true && infinityRepo.isInfinity()) true
        else (favoriteSellerPro == true && profile?.isProfessional == true)

    /**
     * A cached employee is returned whatever employeeId is passed; a null API result leaves the
     * cache empty, so the next call asks again.
     */
    override suspend fun getFavoriteSellerData(employeeId: String): Employee? =
        favoriteSellerCache ?: getBackForFrontApi().getFavoriteSellerInformations(employeeId)
            .also { favoriteSellerCache = it }

    /**
     * Returns false without calling the API when no favourite seller id is stored.
     */
    override suspend fun requestCallFromFavoriteSeller(callDate: LocalDateTime, phoneNumber: String): Boolean {
        // get the employee ID
        val employeeId = favoriteSellerId
        if (!employeeId.isNullOrEmpty()) {
            // convert the date to Zulu time
            val date = callDate.atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime()

            // call the API
            return getBackForFrontApi().requestCallFromFavoriteSeller(
                notificationDate = date,
                employeeId = employeeId,
                customerFirstname = profile?.firstName,
                customerLastname = profile?.lastName,
                customerPhoneNumber = phoneNumber
            )
        }
        return false
    }

    override var cartId: String?
        get() = prefs?.getString("CART_ID")
        set(value) {
            prefs?.putString("CART_ID", value)
        }

    /**
     * Reads as false when prefs is null or the key is not set.
     */
    override var isCartLinked: Boolean
        get() = prefs?.getBoolean("CART_LINKED", false) ?: false
        set(value) {
            prefs?.putBoolean("CART_LINKED", value)
        }

    override var isCartRefreshedAfterProfileUpdate: Boolean
        get() = prefs?.getBoolean("CART_REFRESHED_AFTER_PROFILE_UPDATE", false) ?: false
        set(value) {
            prefs?.putBoolean("CART_REFRESHED_AFTER_PROFILE_UPDATE", value)
        }

    override fun isUserLogged(): Boolean = profile != null

    override fun isProfileComplete(): Boolean = profile?.isComplete(countryUtils, phoneUtils) ?: false

    /**
     * A blank stored value reads as null.
     */
    override var lastZipCode: String?
        get() = prefs?.getString("LAST_ZIP_CODE").takeIfNotBlank()
        set(value) {
            prefs?.putString("LAST_ZIP_CODE", value)
        }

    override var idrcu: String?
        get() = prefs?.getString("IDRCU").takeIfNotBlank()
        set(value) {
            prefs?.putString("IDRCU", value)
        }

    /**
     * Scanning a product again moves it to the top with a fresh timestamp instead of adding a
     * duplicate.
     */
    override fun addScanToHistory(product: BLGProductLight) {
        // get history object
        val newScans = scanHistory
        // remove existing product
        newScans.entries.removeAll { product.elsaviaProductId == it.productId }
        // insert new product at correct place
        newScans.entries.add(
            0,
            ScanHistoryEntry(
                productId = product.elsaviaProductId,
                timestamp = System.currentTimeMillis(),
                commercialLabel = product.name.commercialLabel,
                brand = product.name.brand,
                image = product.media?.images?.firstOrNull(),
                price = product.price
            )
        )
        // sort the history in case we have deleted a product
        if (newScans.entries.size > 1) {
            // Keeps the newest first, so take() below keeps the latest scans.
            newScans.entries.sortByDescending { it.timestamp }
        }
        // keep some user's last scans only
        newScans.entries = newScans.entries.take(SCAN_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        scanHistory = newScans
    }

    override fun addScanToHistory(product: ProductBase) {
        // get history object
        val newScans = scanHistory
        // remove existing product
        newScans.entries.removeAll { product.id == it.productId }
        // insert new product at correct place
        newScans.entries.add(
            0,
            ScanHistoryEntry(
                productId = product.id,
                timestamp = System.currentTimeMillis(),
                commercialLabel = product.commercialLabel,
                brand = product.brand,
                image = product.media.images.firstOrNull(),
                price = product.price?.toBLGPrice()
            )
        )
        // sort the history in case we have deleted a product
        if (newScans.entries.size > 1) {
            newScans.entries.sortByDescending { it.timestamp }
        }
        // keep some user's last scans only
        newScans.entries = newScans.entries.take(SCAN_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        scanHistory = newScans
    }

    /**
     * Each read returns a newly parsed object, so changes only persist once the object is assigned
     * back.
     */
    override var scanHistory: ScanHistory
        get() = prefs?.getString("SCAN_HISTORY_V2")
            ?.let { gson.fromJson(it, ScanHistory::class.java) }
            ?: ScanHistory()
        set(value) {
            // Nothing is saved when prefs is null.
            prefs?.putJson("SCAN_HISTORY_V2", value)
        }

    override var lastProducts: LastProducts
        get() = prefs?.getString("LAST_PRODUCTS")
            ?.let { gson.fromJson(it, LastProducts::class.java) }
            ?: LastProducts()
        set(value) {
            prefs?.putJson("LAST_PRODUCTS", value)
        }

    override var searchHistory: LastSearchTerms
        get() = prefs?.getString("LAST_SEARCHS")
            ?.let { gson.fromJson(it, LastSearchTerms::class.java) }
            ?: LastSearchTerms()
        set(value) {
            prefs?.putJson("LAST_SEARCHS", value)
        }

    /**
     * Matching is case-insensitive: searching "TV" replaces an earlier "tv" and keeps the new
     * casing.
     */
    override fun addTermToSearchHistory(term: String) {
        // get history object
        val newSearchHistory = searchHistory
        // remove existing term
        newSearchHistory.terms.removeAll { term.equals(it.term, true) }
        // insert new term at correct place
        newSearchHistory.terms.add(
            0,
            SearchTerm(
                term = term,
                timestamp = System.currentTimeMillis()
            )
        )
        // sort the history in case we have deleted a term
        if (newSearchHistory.terms.size > 1) {
            newSearchHistory.terms.sortByDescending { it.timestamp }
        }
        // keep some user's last terms only
        newSearchHistory.terms =
            newSearchHistory.terms.take(SEARCH_TERMS_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        searchHistory = newSearchHistory
    }

    /**
     * Deletes every stored term equal to this one, ignoring case.
     */
    override fun deleteTermFromHistory(term: String) {
        // get history object
        val newSearchHistory = searchHistory
        // remove existing term
        newSearchHistory.terms.removeAll { term.equals(it.term, true) }
        // sort the history in case we have deleted a term
        if (newSearchHistory.terms.size > 1) {
            newSearchHistory.terms.sortByDescending { it.timestamp }
        }
        // keep some user's last terms only
        newSearchHistory.terms =
            newSearchHistory.terms.take(SEARCH_TERMS_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        searchHistory = newSearchHistory
    }

    /**
     * Returns null when prefs is null.
     */
    override fun clearSearchHistory() = prefs?.remove("LAST_SEARCHS")

    /**
     * Unlike scans and searches, products are appended, so the oldest entry sits at index 0.
     */
    override fun addProductToHistory(sapId: String) {
        // only keep SAP ids made of digits
        if (!sapId.hasOnlyDigits()) return
        // remove leading zeros
        val cleanId = sapId.replace(Regex("0*(.*)"), "$1")
        // get history object
        val newProducts = lastProducts
        // remove existing product
        newProducts.products.removeAll { cleanId == it.sapId }
        // append new product
        newProducts.products.add(
            Product(
                sapId = cleanId,
                timestamp = System.currentTimeMillis()
            )
        )
        // keep some user's last products only
        if (newProducts.products.size > PRODUCT_HISTORY_BUFFER_SIZE) {
            // Drops the oldest entry; this removes one at most, so the list stays at the cap only
            // if it never grew past it.
            newProducts.products.removeAt(0)
        }
        // overwrite or create the history json record in the prefs
        lastProducts = newProducts
    }

    override fun removeProductFromHistory(sapId: String) {
        // remove leading zeros
        val cleanId = sapId.replace(Regex("0*(.*)"), "$1")
        // get history object
        val newProducts = lastProducts
        // remove existing product
        newProducts.products.removeAll { cleanId == it.sapId }
        // overwrite or create the history json record in the prefs
        lastProducts = newProducts
    }

}
