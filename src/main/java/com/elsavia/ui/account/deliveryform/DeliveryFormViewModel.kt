/*
 * Drives a form for reporting a delivery problem on an order. Form values, per-field validity
 * flags, request status and order details all live in one StateFlow of DeliveryFormUiState, and
 * every change replaces it with a copy. initialize must run first: it stores the orderId, address
 * and invoice URLs that sendEmail later needs, then prefills the name, email and phone fields from
 * the user's account in the background. Each update call writes its field and then recomputes that
 * field's flag, while isFormValid recomputes every check from the current values. sendEmail
 * encodes the pictures, builds the request from state, and ends with apiState IDLE and isFormSent
 * set, or with apiState ERROR.
 */
package com.elsavia.ui.account.deliveryform

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.contact.BLGInputEmailDeliveryProblem

import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.combo1.form.picture.Picture
import com.elsavia.core.utils.isEmail
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.getBase64ForUri
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.launchApiRequest

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeliveryFormViewModel: ViewModel(), KoinComponent {
    /**
     * These dependencies come from Koin through inject, so each one is resolved lazily on first
     * use.
     */
    private val deepLinkManager by inject<DeepLinkManager>()
    private val countryUtils by inject<CountryUtils>()
    private val phoneUtils by inject<PhoneNumberUtil>()
    private val trackingRepo by inject<UserTrackingRepo>()
    private val blgMobileSDK by inject<BLGMobileSDK>()
    private val userRepo by inject<UserRepo>()
    private val context by inject<Context>()

    /**
     * This is the only state holder, and every writer replaces its value with a copy, so
     * collectors of uiState always receive a new object.
     */
    private val _uiState = MutableStateFlow(DeliveryFormUiState())
    val uiState: StateFlow<DeliveryFormUiState> = _uiState

    fun initialize(orderId: String?, address: String?, invoiceUrls: List<String>?) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = "Mes achats terminés - signaler un souci de livraison")

        // orderId, address and invoiceUrls are stored whether or not user info is found.
        _uiState.value = _uiState.value.copy(orderId = orderId, address = address, invoiceUrls = invoiceUrls)

        // The prefill runs asynchronously and copies the form as it is at that moment, so anything
        // the user typed into the name, email or phone fields in the meantime is overwritten,
        // while the comment is kept. When getUserInfo returns null, nothing changes.
        viewModelScope.launchApiRequest("BLGInputEmailDeliveryProblem") {
            userRepo.getUserInfo()?.let { userInfo ->
                updateForm(
                    _uiState.value.form.copy(
                        lastName = userInfo.lastName,
                        firstName = userInfo.firstName,
                        email = userInfo.loginEmail() ?: userInfo.contactEmail() ?: userInfo.emails.firstOrNull()?.email ?: "",
                        phone = userInfo.loginPhoneNumber() ?: userInfo.contactPhoneNumber() ?: userInfo.phoneNumbers.firstOrNull()?.phoneNumber ?:""
                    )
                )
            }
        }
    }

    fun updateLastName(lastName: String) {
        updateForm(_uiState.value.form.copy(lastName = lastName))
        // The form must be written before the flag is set, because isLastNameValid reads the
        // stored form rather than the argument.
        updateLastNameValid(isLastNameValid)
    }

    private val isLastNameValid: Boolean
        get() = _uiState.value.form.lastName.isNotEmpty()

    fun updateLastNameValid(isValid: Boolean) {
        _uiState.value = _uiState.value.copy(formValidation = _uiState.value.formValidation.copy(isLastNameValid = isValid))
    }

    fun updateFirstName(firstName: String) {
        updateForm(_uiState.value.form.copy(firstName = firstName))
        updateFirstNameValid(isFirstNameValid)
    }

    private val isFirstNameValid: Boolean
        get() = _uiState.value.form.firstName.isNotEmpty()

    fun updateFirstNameValid(isValid: Boolean) {
        _uiState.value = _uiState.value.copy(formValidation = _uiState.value.formValidation.copy(isFirstNameValid = isValid))
    }

    fun updatePhone(phone: String) {
        updateForm(_uiState.value.form.copy(phone = phone))
        updatePhoneValid(isPhoneValid)
    }

    /**
     * Checks the phone number against the FRANCE entry of countryUtils through the
     * isContactPhoneNumberValid helper.
     */
    val isPhoneValid: Boolean
        get() = phoneUtils.isContactPhoneNumberValid(countryUtils.FRANCE, _uiState.value.form.phone)

    fun updatePhoneValid(isValid: Boolean) {
        _uiState.value = _uiState.value.copy(formValidation = _uiState.value.formValidation.copy(isPhoneValid = isValid))
    }

    fun updateEmail(email: String) {
        updateForm(_uiState.value.form.copy(email = email))
        updateEmailValid(isEmailValid)
    }

    /**
     * The isNotEmpty check makes an empty string fail without depending on how isEmail treats it.
     */
    val isEmailValid: Boolean
        get() = _uiState.value.form.email.isNotEmpty() && _uiState.value.form.email.isEmail()

    fun updateEmailValid(isValid: Boolean) {
        _uiState.value = _uiState.value.copy(formValidation = _uiState.value.formValidation.copy(isEmailValid = isValid))
    }

    fun updateComment(comment: String) {
        updateForm(_uiState.value.form.copy(comment = comment))
        updateCommentValid(isCommentValid)
    }

    /**
     * Both bounds are inclusive: "ok" (2 characters) fails, "abc" (3) passes, 200 characters pass
     * and 201 fail.
     */
    val isCommentValid: Boolean
        get() = _uiState.value.form.comment.length in COMMENT_MIN_LENGTH..COMMENT_MAX_LENGTH

    fun updateCommentValid(isValid: Boolean) {
        _uiState.value = _uiState.value.copy(formValidation = _uiState.value.formValidation.copy(isCommentValid = isValid))
    }

    fun showWebView() {
        // The address is handed to deepLinkManager.open and is not loaded by this view model.
        deepLinkManager.open(
            Uri.parse(
                // Chooses the production or qualification web view
                if ("prod".contains("prod")) {
                    "https://m.shop.example/evenement/avis-produit"
                } else {
                    "https://qlf.webview.example/evenement/avis-produit"
                }
            )
        )
    }

    /**
     * Reads the getters rather than formValidation, so a fully prefilled form can be valid even
     * while its flags still hold their defaults.
     */
    fun isFormValid(): Boolean {
        return (
                isLastNameValid &&
                        isFirstNameValid &&
                        isEmailValid &&
                        isPhoneValid &&
                        isCommentValid
                )
    }

    fun sendEmail(pictureList: List<Picture>) {
        // LOADING is set synchronously, before the request coroutine starts.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        trackingRepo.trackClickNavigation(Page.PurchaseDeliveryProblem(), "envoyer_ma_demande", null, "pop_in_probleme_livraison")
        viewModelScope.launchApiRequest("BLGInputEmailDeliveryProblem", {
            // This first lambda sets ERROR. When it runs is decided by launchApiRequest.
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }) {
            // Any picture whose URI getBase64ForUri turns into null is dropped from the list, and
            // the request is still sent.
            val base64List = pictureList.mapNotNull { context.getBase64ForUri(it.uri) }
            // The request is built only when both address and orderId are set; otherwise nothing
            // is sent and apiState is set to ERROR below.
            val deliveryEmail = _uiState.value.address?.let { orderAddress ->
                _uiState.value.orderId?.let { orderId ->
                    BLGInputEmailDeliveryProblem(
                        _uiState.value.form.lastName,
                        _uiState.value.form.firstName,
                        _uiState.value.form.email,
                        orderAddress,
                        _uiState.value.form.phone,
                        orderId,
                        _uiState.value.invoiceUrls ?: emptyList(),
                        base64List,
                        _uiState.value.form.comment
                    )
                }
            }
            // emailSent is null when no request was built, or when sendEmailReportDeliveryProblem
            // returns null. Both cases take the ERROR branch below, because it checks for exactly
            // true.
            val emailSent = deliveryEmail?.let {
                blgMobileSDK.contactRepository.sendEmailReportDeliveryProblem(it)?.checkResult()
            }

            // State changes from the request are applied on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (emailSent == true) {
                    _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, isFormSent = true)
                } else {
                    _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                }
            }
        }
    }

    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    /**
     * A null argument leaves the form unchanged. Every caller shown here passes a non-null copy.
     */
    private fun updateForm(deliveryProblemForm: DeliveryProblemForm?) {
        if (deliveryProblemForm != null) {
            _uiState.value = _uiState.value.copy(form = deliveryProblemForm)
        }
    }

    fun goToPurchases() {
        deepLinkManager.navigate("purchase_list")
    }

    companion object {
        const val COMMENT_MAX_LENGTH = 200
        const val COMMENT_MIN_LENGTH = 3
    }
}
