/*
 * Drives a product review form: one PublishReviewUiState held in a state flow is filled from
 * navigation arguments, a product lookup or a saved state, then rewritten as the user edits each
 * field and its validation flag. Publishing runs sendPicture first when there are pictures: it
 * uploads them, stores the returned URLs and then calls sendReview, which reads the stored state
 * and submits the review. Network work goes through launchApiRequest on viewModelScope, and
 * results are written back on the main dispatcher. Failures become apiState values. Navigation to
 * login, purchases, terms and moderation pages goes through the deep link manager, and refresh
 * rechecks whether the product can still be reviewed.
 */
package com.elsavia.ui.article.productsheet.review.publish

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.inputs.BLGBase64FileInput
import elsavia.network.models.inputs.BLGReviewInput
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.combo1.form.picture.Picture
import com.elsavia.core.ui.compose.designsystem.combo1.form.picture.PictureState
import com.elsavia.core.utils.isEmail
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.formatForReview
import com.elsavia.data.utils.getBase64ForUri
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.toTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class PublishReviewViewModel : ViewModel(), KoinComponent {
    /**
     * Both bounds are inclusive, because isTextValid and isPseudoValid test against MAX+1 with
     * until: a 200-character review and a 25-character pseudo pass, while 201 and 26 characters
     * fail.
     */
    companion object {
        const val PSEUDO_MIN_LENGTH = 4
        const val PSEUDO_MAX_LENGTH = 25
        const val REVIEW_MIN_LENGTH = 3
        const val REVIEW_MAX_LENGTH = 200
    }

    private val userRepo : UserRepo by inject()
    private val trackingRepo : UserTrackingRepo by inject()
    private val deepLinkManager : DeepLinkManager by inject()
    private val blgMobileSDK : BLGMobileSDK by inject()
    /**
     * Used only by sendPicture, to read each picture URI as base64.
     */
    private val context : Context by inject()
    private val reviewRepo : ReviewRepo by inject()
    private val productRepo : ProductRepo by inject()
    private val purchaseRepo : PurchaseRepo by inject()

    /**
     * Every method reads _uiState.value, copies it with changes and writes it back, so each update
     * replaces the whole snapshot.
     */
    private val _uiState = MutableStateFlow(PublishReviewUiState())
    val uiState : StateFlow<PublishReviewUiState> = _uiState

    fun initialize(
        productId : String?,
        purchaseId : String?,
        productName : String?,
        productImage : String?,
        deliveryDate : LocalDate?,
        isReviewable : Boolean?,
        isFromPurchase : Boolean?,
        productBrand : String?
    ) {
        trackScreenView()
        trackingRepo.trackCSQScreen("Espace client", "Mes achats terminés - plus d'infos - donner mon avis ", isModal = true)
        // With no profile, email and pseudo start as empty strings. The contact email is preferred
        // over the login email.
        val profile = userRepo.profile
        val form = _uiState.value.form
        _uiState.value = _uiState.value.copy(
            productId = productId,
            purchaseId = purchaseId,
            productName = productName,
            productBrand = productBrand,
            productImage = productImage,
            firstUsageDate = deliveryDate ?: LocalDate.now(),
            isReviewable = isReviewable,
            isFromPurchase = isFromPurchase,
            form = form.copy(
                email = profile?.let { it.contactEmail() ?: it.loginEmail() } ?: "",
                pseudo = profile?.firstName ?: "",
                dateUsage = deliveryDate ?: LocalDate.now()
            )
        )
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.PublishReview,
            errorStatus = errorStatus
        )
    }

    fun initializeByProductId(productId : String?) {
        // Without an id the screen goes straight to ERROR and no request is made.
        if (productId.isNullOrEmpty()) {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            return
        }
        // The id is stored before the request so that login and refresh can read it while loading.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING, productId = productId)
        viewModelScope.launchApiRequest(
            coroutineName = "getProductDetails",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                Timber.w(it, "Error while requesting product details")
            },
            executableBlock= {
                val product = productRepo.getProduct(productId)
                val form = _uiState.value.form
                val profile = userRepo.profile
                withContext(Dispatchers.Main) {
                    // Unlike initialize, this resets the usage date to today and leaves purchaseId
                    // and isReviewable as they were. The image is the first one in the product's
                    // list.
                    _uiState.value = _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        productName = product?.commercialLabel,
                        productBrand = product?.brand,
                        productImage = product?.media?.images?.first(),
                        form = form.copy(
                            email = profile?.let { it.contactEmail() ?: it.loginEmail() } ?: "",
                            pseudo = profile?.firstName ?: "",
                            dateUsage = LocalDate.now()
                        )
                    )
                }
            }
        )
    }

    /**
     * Replaces the whole state in one step, for instance with a state rebuilt after login. Only
     * the screen view is tracked here.
     */
    fun initializeFromState(state: PublishReviewUiState) {
        trackingRepo.trackScreenView(
            page = Page.PublishReview
        )
        _uiState.value = state
    }

    fun isUserLogged(): Boolean {
        return userRepo.isUserLogged
    }

    /**
     * Packs everything needed to rebuild the form after login into a nested bundle. Null
     * isFromPurchase or isReviewable is stored as false.
     */
    fun login() {
        deepLinkManager.navigate(
            internalPath = "login_identifier",
            arguments = Bundle().apply {
                putString("login_redirection", "publish_review")
                putBundle("login_redirection_params", Bundle().apply {
                    putString("product_id", _uiState.value.productId)
                    putString("product_brand", _uiState.value.productBrand)
                    putString("product_name", _uiState.value.productName)
                    putString("product_image", _uiState.value.productImage)
                    putString("purchase_id", _uiState.value.purchaseId)
                    putBoolean("is_from_purchase", _uiState.value.isFromPurchase == true)
                    putBoolean("is_reviewable", _uiState.value.isReviewable == true)
                })
            }
        )
    }

    fun sendPicture(pictureList: List<Picture>) {
        val value = _uiState.value
        // value is the snapshot taken before LOADING is set. On failure that snapshot is restored
        // with IDLE.
        _uiState.value = value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "uploadReviewPictures",
            exceptionBlock = {
                _uiState.value = value.copy(apiState = ApiState.IDLE)
            },
            executableBlock = {
                // Uploads each readable picture and keeps the returned URLs
                val list = pictureList.mapNotNull { picture ->
                    var url: String? = null
                    // If a URI yields no base64, url stays null and mapNotNull drops that picture
                    // without failing the upload.
                    context.getBase64ForUri(picture.uri)?.let {
                        url = blgMobileSDK.reviewsRepository.uploadReviewPhoto(BLGBase64FileInput(
                            base64 = it,
                            fileName = LocalDateTime.now().toTimestamp().toString() + ".jpg",
                            contentType = "image/jpeg"
                        )).checkResult() as String?
                        if (url.isNullOrBlank()) {
                            picture.state = PictureState.ERROR
                            throw Exception("Url is null or blank")
                        }
                        // The picture object is changed in place, so its holder sees the SEND
                        // state.
                        picture.state = PictureState.SEND
                    }
                    url
                }
                withContext(Dispatchers.Main) {
                    // The same batch event is sent again when sendReview succeeds.
                    trackingRepo.trackBatchEvent("has_rate_article")
                    // Rebuilds the state from the pre-upload snapshot plus the URLs; apiState
                    // returns to its value before LOADING.
                    _uiState.value = value.copy(
                        pictureUrlList = list
                    )
                    // sendReview reads _uiState.value, so the URLs have to be written first.
                    sendReview()
                }
            }
        )
    }

    fun sendReview() {
        trackingRepo.trackClickNavigation(
            source = Page.PublishReview,
            clickName = "publier_mon_avis"
        )
        // The snapshot is taken before the request, so later edits are not part of this
        // submission.
        val value = _uiState.value
        viewModelScope.launchApiRequest(
            coroutineName = "sendReview",
            exceptionBlock = {
                _uiState.value = value.copy(apiState = ApiState.ERROR)
            },
            executableBlock = {
                blgMobileSDK.reviewsRepository.submitReview(
                    review = BLGReviewInput(
                        productId = value.productId!!,
                        purchaseId = value.purchaseId ?: "",
                        customerName = value.form.pseudo,
                        customerEmail = value.form.email,
                        reviewTitle = value.form.title,
                        reviewText = value.form.text,
                        photoUrls = value.pictureUrlList ?: emptyList(),
                        rating = value.form.rating,
                        experienceDate = BLGLocalDate(value.form.dateUsage.formatForReview())
                    )
                ).checkResult()
                withContext(Dispatchers.Main) {
                    trackingRepo.trackBatchEvent("has_rate_article")
                    // isFormSent set to true is the success signal for the screen.
                    _uiState.value = value.copy(apiState = ApiState.IDLE, isFormSent = true)
                }
            }
        )
    }

    fun updateFirstUsageDate(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int) {
        // The picker's month is 0-based, so selectedMonth 0 becomes month 1.
        val date = LocalDate.of(selectedYear, selectedMonth+1, selectedDayOfMonth)
        updateForm(_uiState.value.form.copy(dateUsage = date))
    }

    fun updateTitle(title : String) {
        updateForm(_uiState.value.form.copy(title = title))
        // The flag is computed from the form that was just written, so the two calls must stay in
        // this order. Each updateX below follows the same pattern.
        updateTitleValid(isTitleValid())
    }

    /**
     * Any non-empty title passes; there is no upper bound.
     */
    private fun isTitleValid() = (_uiState.value.form.title.length > 0)

    fun updateTitleValid(valid : Boolean) {
        _uiState.value = _uiState.value.copy(
            formValidation = _uiState.value.formValidation.copy(isTitleValid = valid)
        )
    }

    fun updateText(text : String) {
        updateForm(_uiState.value.form.copy(text = text))
        updateTextValid(isTextValid())
    }

    /**
     * For example, lengths 2 and 201 fail, and 3 and 200 pass.
     */
    fun isTextValid() =(_uiState.value.form.text.length in REVIEW_MIN_LENGTH until REVIEW_MAX_LENGTH+1)

    fun updateTextValid(valid : Boolean) {
        _uiState.value = _uiState.value.copy(
            formValidation = _uiState.value.formValidation.copy(isTextValid = valid)
        )
    }

    fun updatePseudo(pseudo : String) {
        updateForm(_uiState.value.form.copy(pseudo = pseudo))
        updatePseudoValid(isPseudoValid())
    }

    fun isPseudoValid() = (_uiState.value.form.pseudo.length in PSEUDO_MIN_LENGTH until PSEUDO_MAX_LENGTH+1)

    fun updatePseudoValid(valid : Boolean) {
        _uiState.value = _uiState.value.copy(
            formValidation = _uiState.value.formValidation.copy(isPseudoValid = valid)
        )
    }

    fun updateRating(rating : Int) {
        updateForm(_uiState.value.form.copy(rating = rating))
        updateRatingValid(isRatingValid())
    }

    /**
     * A rating of 0 fails; any positive value passes, with no upper bound checked here.
     */
    fun isRatingValid() = (_uiState.value.form.rating > 0)

    fun updateRatingValid(valid : Boolean) {
        _uiState.value = _uiState.value.copy(
            formValidation = _uiState.value.formValidation.copy(isRatingValid = valid)
        )
    }

    fun updateEmail(email : String) {
        updateForm(_uiState.value.form.copy(email = email))
        updateEmailValid(isEmailValid())
    }

    /**
     * isEmail is checked only for a non-empty string.
     */
    fun isEmailValid() = (_uiState.value.form.email.length > 0 && _uiState.value.form.email.isEmail())

    fun updateEmailValid(valid : Boolean) {
        _uiState.value = _uiState.value.copy(
            formValidation = _uiState.value.formValidation.copy(isEmailValid = valid)
        )
    }

    fun updateCGUState(cgu : Boolean) {
        updateForm(_uiState.value.form.copy(cgu = cgu))
        updateCGUValid(isCGUValid())
    }

    fun isCGUValid() = (_uiState.value.form.cgu)

    fun updateCGUValid(valid : Boolean) {
        _uiState.value = _uiState.value.copy(
            formValidation = _uiState.value.formValidation.copy(isCGUValid = valid)
        )
    }

    fun showGcu(string : String) {
        trackingRepo.trackCSQScreen("Espace client", "Mes achats terminés - plus d'infos - donner mon avis - CGU", isModal = true)
        deepLinkManager.navigate(
            internalPath = "additional_info",
            arguments = Bundle().apply {
                // The given text is passed as the description argument of the additional_info
                // destination.
                putString("description", string)
            }
        )
    }

    fun goToPurchases() {
        deepLinkManager.navigate("purchase_list")
    }

    fun showWebView() {
        trackingRepo.trackCSQScreen("Espace client", "Mes achats terminés - plus d'infos - donner mon avis - charte de modération", isModal = true)
        val uri = if ("prod".contains("prod")) Uri.parse("https://m.shop.example/evenement/avis-produit") else Uri.parse("https://qlf.webview.example/evenement/avis-produit")
        deepLinkManager.open(
            uri = uri
        )
    }

    /**
     * A null form is ignored. Every caller in this class passes a non-null copy.
     */
    private fun updateForm(form : PublishForm?) {
        form?.let {
            _uiState.value = _uiState.value.copy(form = form)
        }
    }

    /**
     * Recomputes every rule from the current form rather than reading the formValidation flags, so
     * it can disagree with flags for fields the user never edited.
     */
    fun isValid() = isEmailValid() && isTitleValid() && isTextValid() && isCGUValid() && isPseudoValid() && isRatingValid()

    fun refresh() {
        if (isUserLogged()) {
            // Reviewability is checked only for a logged-in user. Anyone else is sent to login
            // with the current product details.
            viewModelScope.launchApiRequest(
                coroutineName = "checkReviewableProduct",
                exceptionBlock = {
                    _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                    Timber.w(it, "Error while requesting review")
                },
                executableBlock= {
                    _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
                    val productId = _uiState.value.productId
                    if (productId.isNullOrEmpty()) {
                        return@launchApiRequest
                    }
                    val sale = reviewRepo.getReviewableProductSales(productId.asPimId())
                    if (sale == null) {
                        // No reviewable sale means the form is shown as not reviewable.
                        _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, isReviewable = false)
                        return@launchApiRequest
                    }
                    purchaseRepo.getPurchase(purchaseId = sale.saleId)?.let {
                        withContext(Dispatchers.Main) {
                            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, isReviewable = true)
                        }
                    }
                }
            )
        } else {
            // The redirect bundle built by login carries the product and purchase fields back to
            // this screen.
            login()
        }
    }
}
