package com.elsavia.catalog.ui.activities

import android.net.Uri
import com.elsavia.catalog.R
import com.elsavia.catalog.utils.mainAddress
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.product.ProductBasePresenter
import com.elsavia.catalog.ui.webview.WebViewActivity
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

/**
 * Logique commune aux écrans de produit pour l'affichage de la promesse d'achat.
 */
abstract class ProductBaseActivity<T, U> :
        ElsaviaBaseActivity<ProductBaseView, ProductBasePresenter<T>>(), ProductBaseView {

    private var recommendations: Recommendations? = null
    private var promise: Promise? by nullableParcelableState("promise")

    /**
     * Affiche dans une WebView l'URL https construite à partir de [path] (la partie suivant
     * un éventuel "#" devient le fragment), complétée du prix de l'offre principale, de sa devise,
     * de la quantité, de l'identifiant de l'offre, du code postal et du pays, du skuId,
     * de l'état du produit s'il est connu et du marchand.
     */
    fun displayPromiseUrl(product: ElsaviaProduct?, path: String, title: String? = null) {
        // A null product opens nothing.
        if (product == null) return

        val leadOffer = product.leadOffer
        val leadOfferPrice = leadOffer.price.current
        val (postalCode, countryName)  = this.getPostalAndCountryCode()

        val newWebViewUri = Uri.Builder()
                .scheme("https")
                .authority(getString(R.string.promise_base_url))
        // Splits at the first '#'. For example, 'a/b#c' gives path 'a/b' and fragment 'c'. Without
        // '#' no fragment is set.
        val pathAndFragment: List<String> = path.indexOf("#").let {
            if (it < 0) listOf(path) else listOf(path.substring(0, it), path.substring(it + 1))
        }
        newWebViewUri.path(pathAndFragment[0])
        if (pathAndFragment.size > 1) newWebViewUri.fragment(pathAndFragment[1])
        // Quantity is fixed at 1, so totalPrice equals the unit price. productCondition is added
        // only when known, and merchantId falls back to "ACME".
        newWebViewUri.appendQueryParameter("price", leadOfferPrice.value.toString())
                .appendQueryParameter("priceCurrency", leadOfferPrice.currency.currencyCode)
                .appendQueryParameter("quantity", "1")
                .appendQueryParameter("totalPrice", leadOfferPrice.value.toString())
                .appendQueryParameter("totalPriceCurrency", leadOfferPrice.currency.currencyCode)
                .appendQueryParameter("offerId", leadOffer.offerId)
                .appendQueryParameter("postalCode", postalCode)
                .appendQueryParameter("countryName", countryName)
                .appendQueryParameter("productSkuId", product.skuId)
                .apply { leadOffer.condition?.state?.name?.also { appendQueryParameter("productCondition", it) } }
                .appendQueryParameter("merchantId", leadOffer.merchantSlug ?: "ACME")

        val newUrl = newWebViewUri.build().toString()
        Timber.d("Displaying webView with url : => $newUrl")
        startActivity(WebViewActivity.intent(this, newUrl, title,
                recommendations?.feedbackProducts,
                PromiseWebviewBehavior(product)
        ))
    }

    /**
     * Détermine le code postal et le code pays en cours, à partir :
     *  - du magasin favori de l'utilisateur s'il y en a un
     *  - ou du code postal courant de l'utilisateur (pays "FRA")
     *  - ou de l'adresse du profil utilisateur si code postal et pays sont renseignés
     *  - ou pour finir, la valeur par défaut (75001, "FRA")
     */
    fun getPostalAndCountryCode(): Pair<String?, String?> {
        val countryOfFavorite = userRepo.favoriteStoreCountry()
        if (countryOfFavorite != null) {
            // A favourite store country takes precedence over the location and the profile
            // address.
            return presenter.getUserFavoriteStore(countryOfFavorite)
        }
        if (userRepo.currentLocationPostalCode() != null) {
            return Pair(userRepo.currentLocationPostalCode(), "FRA")
        }
        val profileZipcode = userRepo.profile?.let { mainAddress(it) }?.postalCode
        val profileCountry = userRepo.profile?.let { mainAddress(it) }?.country
        // Both address fields must be set. If only one is known, the default 75001/FRA is
        // returned.
        return if (profileZipcode != null && profileCountry != null) Pair(profileZipcode, userRepo.profile?.let { mainAddress(it) }?.country)
        else Pair("75001", "FRA")
    }

    /**
     * Parcelable so it can be passed in the WebViewActivity intent.
     */
    @Parcelize
    class PromiseWebviewBehavior(override val product: ElsaviaProduct?) : WebViewActivity.Behavior(), WebViewActivity.Behavior.WithProduct{
        /**
         * Adding the product to the cart closes the promise WebView.
         */
        override fun onProductAddedToCart(activity: WebViewActivity){
            activity.finish()
        }
    }

}
