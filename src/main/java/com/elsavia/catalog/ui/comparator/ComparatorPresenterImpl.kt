package com.elsavia.catalog.ui.comparator

import android.content.Context
import com.elsavia.catalog.applyOnUI
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Service
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Implementation of [ComparatorPresenter]
 */
class ComparatorPresenterImpl(skope: Scope) : BaseMvpPresenter<ComparatorView>(skope),
    ComparatorPresenter {

    val catalogRepo: CatalogRepo by lazy { this.skope.get<CatalogRepo>() }
    val productsRepo: ProductRepo by lazy { this.skope.get<ProductRepo>() }

    /**
     * Key of the product id set in the "comparator_pref_user" file. As a string set, it keeps no
     * order and merges duplicate ids.
     */
    val PREFS_PRODUCTS_COMPARATOR = "comparator_key_blg"

    override fun getProducts() {
        labor("getProductsComparator") {
            compute {

                val sharedPref = context.getSharedPreferences("comparator_pref_user", Context.MODE_PRIVATE)
                // The set from getStringSet must not be modified, so it is copied first. A missing
                // key gives an empty set.
                val productsIds : MutableSet<String> = sharedPref.getStringSet(PREFS_PRODUCTS_COMPARATOR, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

                // On recupere directement la comparaison du produit dans le catalogue
                val comparisons = catalogRepo.findComparisons(productsIds.toList())

                // On complete chaque produit de comparaison avec son detail
                comparisons?.forEach {
                    // One detail lookup per compared product, run one after another inside
                    // compute.
                    it.productDetail = productsRepo.productDetail(it.product.id)
                }

                attachedView?.applyOnUI {
                    displayProductsComparison(comparisons ?: listOf())
                }

            }
            onNotTreatedError {
                attachedView?.displayError()
            }
        }
    }

    /**
     * Suppression d'un produit dans le comparateur
     */
    override fun removeProductToComparator(oldId : String){
        labor("removeProductToComparator") {
            compute {

                val sharedPref = context.getSharedPreferences("comparator_pref_user", Context.MODE_PRIVATE)
                // The removal is made on this copy, and the copy is written back. The set returned
                // by the preferences is never edited in place.
                val productsIds : MutableSet<String> = sharedPref.getStringSet(PREFS_PRODUCTS_COMPARATOR, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

                productsIds.remove(oldId)
                val editor = sharedPref.edit()
                editor.putStringSet(PREFS_PRODUCTS_COMPARATOR, productsIds)
                // apply updates the in-memory preferences at once and writes to disk later, so a
                // following getProducts already sees the removal.
                editor.apply()

                // When the last product is removed, the view is cleared at once. The lookup below
                // still runs with an empty id list.
                if(productsIds.isEmpty()){
                    attachedView?.applyOnUI {
                        displayProductsComparison(listOf())
                    }
                }

                // On recupere directement la comparaison du produit
                val comparisons = catalogRepo.findComparisons(productsIds.toList())

                // On complete chaque produit de comparaison avec son detail
                comparisons?.forEach {
                    it.productDetail = productsRepo.productDetail(it.product.id)
                }

                attachedView?.applyOnUI {
                    displayProductsComparison(comparisons ?: listOf())
                }

            }
            onNotTreatedError {
                attachedView?.displayError()
            }
        }
    }

    override fun addItemToCart(product: Product, offer :MerchantOffer, services: List<Service>, anonymousCart: AnonymousCart?) {
        labor("addItemToCart") {
            execute {
                // Always adds one unit of the chosen offer.
                cartRepo.addItem(offer, 1, services, anonymousCart)
                attachedView?.displayItemAddedToCartConfirmation(offer);
            }
            onNotTreatedError { e ->
                attachedView?.displayErrorAddingItemToCart(e, offer)
            }
        }
    }

    override fun createAnonymousCart() {
        // Blocks the calling thread until the cart is both created and saved.
        runBlocking(Dispatchers.Default) {
            val ac = cartRepo.createCart()
            cartRepo.saveAnonymousCart(ac)
            Timber.d("Anonymous cart created => $ac")
        }
    }

    override fun haAnonymousCart(): Boolean {
        return cartRepo.hasAnonymousCart()
    }

    override fun getAnonymousCart(): AnonymousCart {
        return cartRepo.anonymousCart
    }
}
