/*
 * Drives a purchase-details screen. It loads one purchase and its marketplace rating status into a
 * single PurchaseDetailsUiState flow, then answers user actions with tracking calls, navigation
 * through DeepLinkManager, calendar and invoice intents, and cancel or return requests. init must
 * run first, since it seeds purchaseId, isParent and status, which getPurchase and the calendar
 * and update paths read back from the state. Every change goes through _uiState with copy, so each
 * method replaces only its own fields and keeps the rest. Sheets, toasts and reason lists live in
 * nullable fields that show or load methods set and hide or close methods clear, and
 * cancelPurchase and returnPurchase depend on fields that earlier update calls filled in.
 */
package com.elsavia.ui.account.purchases.details

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.CalendarContract
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.coordinates.BLGCoordinates
import elsavia.network.models.durablife.BLGActionType
import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import elsavia.network.models.purchase.BLGHomeDeliveryDetail
import elsavia.network.models.purchase.BLGPurchaseCancellationInput
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct
import elsavia.network.models.purchase.BLGPurchaseDetailResponse
import elsavia.network.models.purchase.BLGPurchaseInvoice
import elsavia.network.models.purchase.BLGPurchaseReturnInput
import elsavia.network.models.purchase.BLGPurchaseReturnability
import com.elsavia.core.R as CoreR
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.BarcodeGenerator
import com.elsavia.core.utils.navigateTo
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.mkp.MarketPlaceRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.checkWebPath
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.toTimestampMillis
import com.elsavia.data.utils.webviewUrl
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * View model for PurchaseDetails screen.
 *
 * This view model retrieves purchase details from API.
 *
 */
class PurchaseDetailsViewModel : ViewModel(), KoinComponent {
    /**
     * Injected Context used for string resources, location navigation and starting the calendar
     * activity; it is not guaranteed to be an Activity.
     */
    private val context: Context by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val marketPlaceRepo: MarketPlaceRepo by inject()
    /**
     * SDK entry point whose purchaseRepository serves the load, reason, cancel and return
     * requests; each result shown here goes through checkResult before use.
     */
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * Single mutable source of screen state; writers read value, copy it with their own fields
     * changed and assign it back, so fields they do not name survive the update.
     */
    internal val _uiState = MutableStateFlow(PurchaseDetailsUiState())

    /**
     * UI state exposed to detail purchases view.
     */
    val uiState: StateFlow<PurchaseDetailsUiState>
        get() = _uiState

    /**
     * Call this function exactly once on start.
     *
     * @param purchaseId Purchase id
     * @param isParent Parent indicator
     * @param status Order status
     */
    fun init(purchaseId: String?, isParent: Boolean?, status: BLGFilterPurchaseStatus?) {
        // Tracking comes before the state reset, so the screen is reported even when the ids are
        // missing and the load then ends in ERROR.
        trackScreenView()
        // Only PENDING picks the in-progress label; any other status, including null, is tracked
        // under the finished-order label.
        trackingRepo.trackCSQScreen(
            "Espace client",
            if (status == BLGFilterPurchaseStatus.PENDING) {
                "Mes achats en cours - détail d'une commande en cours"
            } else {
                "Mes achats terminés  - détail d'une commande terminée"
            }
        )
        // Replaces the whole state rather than copying it, so earlier details, sheets, toasts or
        // selected reasons are dropped; the request below reads its three inputs back from this
        // fresh state.
        _uiState.value = PurchaseDetailsUiState(
            purchaseId = purchaseId,
            isParent = isParent,
            status = status
        )
        getPurchase()
        setCurrentPageUseCase.invoke(Page.PurchaseDetails())
    }

    /**
     * Loads the purchase for the ids stored by init and publishes it with the seller rating flag;
     * a missing id, a null response or an error in the request ends in apiState ERROR instead.
     */
    private fun getPurchase() {
        val purchaseId = _uiState.value.purchaseId
        val isParent = _uiState.value.isParent
        val status = _uiState.value.status

        // All three inputs must be non-null; if any is null no request starts and the else branch
        // sets ERROR directly.
        if (purchaseId != null && isParent != null && status != null) {
            viewModelScope.launchApiRequest(
                coroutineName = "loadPurchase",
                exceptionBlock = {
                    Timber.w(it, "Error while loading purchase details")
                    _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                }
            ) {
                val response = kmm.purchaseRepository.getPurchase(
                    purchaseId,
                    isParent,
                    status
                ).checkResult()

                // A null result after checkResult is treated as a failure, the same way as a
                // thrown error.
                if (response == null) {
                    Timber.w("Empty response")
                    _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                } else {
                    // Only purchases with a marketplace sale id take part in the rating check;
                    // with none, no rating call is made and isSellerRated stays false.
                    val saleIds = response.purchases.mapNotNull { it.mkpSaleId }
                    var isSellerRated = false

                    if (saleIds.isNotEmpty()) {
                        // A failing rating check is caught here, so it only turns isSellerRated
                        // false and never hides the loaded purchase.
                        try {
                            val ratingStatus: Map<String, Boolean> = marketPlaceRepo.checkRatings(saleIds)

                            // True as soon as one sale is rated: a map with one false and one true
                            // value gives true, and an empty map gives false.
                            isSellerRated = ratingStatus.values.any { isRated -> isRated }
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to check checkRatings")
                            isSellerRated = false
                        }
                    }
                    // The final state is written on the main dispatcher, setting IDLE, the
                    // response and the rating flag in one copy.
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            apiState = ApiState.IDLE,
                            orderDetails = response,
                            isSellerRated = isSellerRated
                        )
                    }
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }
    }

    /**
     * Generates new bitmap with the barcode.
     */
    fun generateBarcode(width: Int, height: Int): Bitmap? {
        // Returns null until showBarcodeBottomSheet stores a barcode, and again after
        // hideBarcodeBottomSheet clears it; a new Bitmap of the requested size is built on every
        // call.
        return if (_uiState.value.barcode != null) {
            BarcodeGenerator(width, height, _uiState.value.barcode!!).bitmap
        } else {
            null
        }
    }

    /**
     * Handles purchase track click.
     */
    fun trackPurchase(url: String) {
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "suivre_mon_colis",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        // The given url goes straight to the webview route under the webview_url key, the same key
        // redirectFAQ and webviewReturnMoreInfo use.
        val args = Bundle()
        args.putString("webview_url", url)
        deepLinkManager.navigate("webview", args)
    }

    /**
     * Navigate to the location.
     */
    fun navigateToLocation(location: BLGCoordinates) {
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "my_rendre",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        // The block passed to navigateTo builds a short error toast from the
        // navigation-unavailable string and stores it in toastData, where it stays until
        // closeToast clears it.
        context.navigateTo(location) {
            val toast = ToastData(
                type = ToastType.Error,
                duration = ToastDuration.Short,
                message = context.getString(
                    CoreR.string.purchase_details_info_navigation_unavailable
                )
            )
            _uiState.value = _uiState.value.copy(toastData = toast)
        }
    }

    /**
     * Adds the delivery as an event in the user's calendar.
     */
    fun addToCalendar(delivery: BLGHomeDeliveryDetail) {
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "ajouter_a_mon_agenda",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        // Define variables
        val title = context.getString(CoreR.string.purchase_details_calendar_title)
        // The description is formatted with purchaseId from state, so it carries the id given to
        // init.
        val description = context.getString(
            CoreR.string.purchase_details_calendar_description,
            _uiState.value.purchaseId
        )

        // Create intent with event
        val intent = Intent(Intent.ACTION_INSERT)
        // ACTION_INSERT on the events content URI asks a calendar app to open a prefilled new
        // event rather than writing the event directly.
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        val streetAddress = delivery.address.streetAddress ?: ""
        val postalCode = delivery.address.postalCode ?: ""
        val addressLocality = delivery.address.addressLocality ?: ""
        // Missing address parts become empty strings, so the location is always the street, a
        // newline, then postal code and locality separated by a space; with all three null it is a
        // newline followed by one space.
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "$streetAddress\n$postalCode $addressLocality")

        // Define start and end date
        delivery.deliveryDate?.localDate?.let { deliveryDate ->
            // Fall back to the whole day when the planning slot is not defined
            val beginTime = delivery.startPlanningSlot?.localDateTime
                ?: deliveryDate.atTime(LocalTime(0, 0))
            // Each side falls back on its own, so a start slot with no end slot gives an event
            // from that slot until 23:59 of the delivery date, and no slots at all give 00:00 to
            // 23:59.
            val endTime = delivery.endPlanningSlot?.localDateTime
                ?: deliveryDate.atTime(LocalTime(23, 59))
            // Begin and end extras are added only when deliveryDate is present; with no date the
            // intent carries no times.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.toTimestampMillis())
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.toTimestampMillis())
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, and the injected context gives no such guarantee.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Execute event
        try {
            // When no app handles the intent or the start fails, the error is only logged and the
            // user gets no feedback.
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e, "Error while adding event to calendar")
        }
    }

    /**
     * Displays a download for every invoice.
     */
    fun downloadInvoice(context: Context, invoices: List<BLGPurchaseInvoice>) {
        // Both tracking calls fire before the invoice count is checked, so they run even for an
        // empty list; inside this method context means the parameter, which shadows the injected
        // field.
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "telecharger_la_facture",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        trackingRepo.trackCSQScreen(
            "Espace client",
            "Mes achats terminés - télécharger ma facture",
            true
        )
        // Exactly one invoice downloads at once; zero or several go to the dialog, and with zero
        // the dialog shows only its title.
        if (invoices.size == 1) {
            invoices.firstOrNull()?.let {
                downloadInvoice(it)
            }
        // Add to account - My purchases - Download my invoice - If more than one invoice (alert need to be displayed)
        } else { // Display an alert with all the invoices
            // Labels keep the order of invoices, so the position the dialog reports indexes the
            // same invoice in the click handler.
            val items = invoices.map {
                context.getString(
                    CoreR.string.purchases_product_invoice_index,
                    it.sequenceId
                )
            }
            AlertDialog.Builder(context)
                .setTitle(CoreR.string.purchases_product_invoice)
                .setCancelable(true)
                .setItems(items.toTypedArray()) { _, position ->
                    downloadInvoice(invoices[position])
                }
                .show()
        }
    }

    /**
     * Displays a download for the specified invoice.
     */
    private fun downloadInvoice(invoice: BLGPurchaseInvoice) {
        // The file is named from the sequence id, so sequenceId 2 gives facture-2.
        deepLinkManager.downloadPdf(invoice.pdf, "facture-${invoice.sequenceId}")
    }

    /**
     * Evaluate seller
     */
    fun evaluateSeller() {
        // The click is tracked even when details are not loaded yet; the early return below then
        // skips navigation.
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "evaluer_le_vendeur",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        val purchaseDetails = _uiState.value.orderDetails
        if (purchaseDetails == null) return

        // Only the first purchase's marketplace sale id is sent, and it is null when that purchase
        // has none.
        val purchaseId = purchaseDetails.purchases.firstOrNull()?.mkpSaleId

        val args = Bundle().apply {
            putString("purchase_id", purchaseId)
            // The seller name comes from getSellerName and may also be null.
            putString("mkp_seller_name", getSellerName(purchaseDetails))
        }
        deepLinkManager.navigate(
            internalPath = "mkp_seller_review",
            arguments = args
        )
    }

    /**
     * Retrieve the seller name from the mkpVendor object.
     */
    private fun getSellerName(purchases: BLGPurchaseDetailResponse): String? {
        // Flattens the products of all purchases in order and returns the first non-null
        // vendorName, so the name may come from a later purchase than the sale id chosen in
        // evaluateSeller; null when no product has one.
        return purchases.purchases
            .flatMap { it.product }
            .firstNotNullOfOrNull { product ->
                product.purchaseDetailProduct?.mkpVendor?.vendorName
            }
    }

    /**
     * Redirects to FAQ.
     */
    fun redirectFAQ() {
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "modifier_ma_commande",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        // The FAQ address comes from a string resource and goes through checkWebPath before the
        // webview gets it, along with a title string.
        val url = context.getString(CoreR.string.purchase_details_faq_url)
        val args = Bundle()
        args.putString(
            "webview_url",
            url.checkWebPath()
        )
        args.putString(
            "webview_title",
            context.getString(CoreR.string.contact_faq)
        )
        deepLinkManager.navigate("webview", args)
    }

    /**
     * Redirects to contact.
     */
    fun redirectContact() {
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "obtenir_aide",
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
        deepLinkManager.navigate("contact")
    }

    /**
     * Redirects to retour info webview.
     */
    fun webviewReturnMoreInfo(){
        // Builds the return-info address from the relative path with webviewUrl; unlike most entry
        // points here, this method sends no tracking.
        val url = context.webviewUrl("evenement/retourner-produit")
        val args = Bundle()
        args.putString("webview_url", url)
        deepLinkManager.navigate("webview", args)
    }

    /**
     * Redirects to product.
     */
    fun redirectProduct(productId: String) {
        val args = Bundle()
        args.putString("product_id", productId)
        // Opens the product route with the id under product_id; no tracking is sent here.
        deepLinkManager.navigate("product", args)
    }

    /**
     * Close toast.
     */
    fun closeToast() {
        // Clearing toastData removes the toast set by navigateToLocation.
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    /**
     * Close return info bottom sheet.
     */
    fun closeReturnInfoBottomSheet() {
        // Also clears the id shared by the cancel and return flows, so afterwards cancelPurchase
        // or returnPurchase ends in ERROR until updateCancellableOrReturnPurchaseId is called
        // again.
        _uiState.value = _uiState.value.copy(
            cancellableOrReturnPurchaseId = null,
            returnability = null
        )
    }

    /**
     * Show barcode bottom sheet.
     */
    fun showBarcodeBottomSheet(barcode: String, purchaseId: String) {
        // Sets the flag, the barcode read by generateBarcode and its purchase id together;
        // hideBarcodeBottomSheet resets all three.
        _uiState.value = _uiState.value.copy(
            barcodeBottomSheetState = true,
            barcode = barcode,
            barcodePurchaseId = purchaseId
        )
    }

    /**
     * Hide barcode bottom sheet.
     */
    fun hideBarcodeBottomSheet() {
        _uiState.value = _uiState.value.copy(
            barcodeBottomSheetState = false,
            barcode = null,
            barcodePurchaseId = null
        )
    }

    /**
     * Show more options bottom sheet.
     */
    fun showMoreOptionsBottomSheet(
        actionList: List<BLGActionItem>,
        purchase: BLGPurchaseDetail,
        product: BLGPurchaseDetailProduct
    ) {
        trackingRepo.trackCSQScreen(
            "Espace client",
            "Mes achats terminés - plus d'infos",
            true
        )
        // Keeps the actions, purchase and product together in one MoreOptionsItem, which
        // hideMoreOptionsBottomSheet resets to null.
        _uiState.value = _uiState.value.copy(
            moreOptionsItem = MoreOptionsItem(
                moreOptionsActionsItem = actionList,
                moreOptionsPurchase = purchase,
                moreOptionsProduct = product
            )
        )
    }

    /**
     * Hide more options bottom sheet.
     */
    fun hideMoreOptionsBottomSheet() {
        _uiState.value = _uiState.value.copy(moreOptionsItem = null)
    }

    /**
     * Track click navigation.
     */
    fun trackClickNavigation(clickName: String) {
        // Shortcut that fills in this screen's fixed source, action and label; the overload
        // further down lets callers pass every field.
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = clickName,
            action = "mes_commandes-detail",
            label = Page.PurchaseDetails().cat1
        )
    }

    /**
     * Screen view, default value is [Page.PurchaseDetails]
     */
    fun trackScreenView(
        page: Page = Page.PurchaseDetails(),
        errorStatus: Boolean = false
    ) {
        // The defaults report the plain details page without an error; the trackDisplay methods
        // reuse this with their own pages.
        trackingRepo.trackScreenView(
            page = page,
            errorStatus = errorStatus
        )
    }

    /**
     * Tracking when displaying the popin "Annuler la commande"
     */
    fun trackDisplayCancelPopIn(errorStatus: Boolean = false) {
        trackScreenView(
            page = Page.PurchaseDetailsCancelOrder(),
            errorStatus = errorStatus
        )
    }

    /**
     * Tracking when displaying the popin "Retourner la commande"
     */
    fun trackDisplayReturnPopIn(errorStatus: Boolean = false) {
        trackScreenView(
            page = Page.PurchaseDetailsReturnOrder(),
            errorStatus = errorStatus
        )
    }

    /**
     * Tracking when displaying the popin "Comment retourner un produit
     */
    fun trackDisplayReturnInfoPopIn() {
        trackScreenView(
            page = Page.PurchaseDetailsReturnInfo()
        )
    }

    /**
     * Update cancellable or return purchase id
     */
    fun updateCancellableOrReturnPurchaseId(purchaseId: String) {
        // Target id for cancelPurchase and returnPurchase; the caller must set it before either of
        // them runs.
        _uiState.value = _uiState.value.copy(
            cancellableOrReturnPurchaseId = purchaseId
        )
    }

    /**
     * Update return state for checking behaviour return purchase.
     */
    fun updateReturnability(returnability: BLGPurchaseReturnability) {
        _uiState.value = _uiState.value.copy(
            returnability = returnability
        )
    }

    /**
     * Update cancellation reason selected
     */
    fun updateCancellationReasonSelected(label: String? = null) {
        // The null default clears the selection, and cancelPurchase treats a null reason as an
        // error.
        _uiState.value = _uiState.value.copy(
            cancellationReasonSelected = label
        )
    }

    /**
     * Update return reason selected
     */
    fun updateReturnReasonSelected(label: String? = null) {
        // As for cancellation, null clears the choice and makes returnPurchase fail without a
        // request.
        _uiState.value = _uiState.value.copy(
            returnReasonSelected = label
        )
    }

    /**
     * Execute load Purchase Cancellation Reasons
     */
    fun loadPurchaseCancellationReasons() {
        // Reasons are fetched once and kept: while the list is non-null later calls do nothing,
        // and after a failure it stays null, so the next call tries again.
        if (_uiState.value.purchaseCancellationReasons == null) {
            // Start request
            _uiState.value = _uiState.value.copy(bottomSheetApiState = ApiState.LOADING)
            // bottomSheetApiState is shared with loadPurchaseReturnReasons, so whichever request
            // finishes last sets the state the sheet sees.
            viewModelScope.launchApiRequest(
                coroutineName = "getPurchaseCancellationReasons",
                exceptionBlock = {
                    Timber.w(it, "Error while loading purchase details")
                    _uiState.value = _uiState.value.copy(bottomSheetApiState = ApiState.ERROR)
                }
            ) {
                val response = kmm.purchaseRepository.getPurchaseCancellationReasons().checkResult()

                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        bottomSheetApiState = ApiState.IDLE,
                        purchaseCancellationReasons = response
                    )
                }
            }
        }
    }

    /**
     * Execute load Purchase Return Reasons
     */
    fun loadPurchaseReturnReasons() {
        // Same caching as loadPurchaseCancellationReasons, applied to return reasons.
        if (_uiState.value.purchaseReturnReasons == null) {
            // Start request
            _uiState.value = _uiState.value.copy(bottomSheetApiState = ApiState.LOADING)
            viewModelScope.launchApiRequest(
                coroutineName = "getPurchaseReturnReasons",
                exceptionBlock = {
                    Timber.w(it, "Error while loading purchase details")
                    _uiState.value = _uiState.value.copy(bottomSheetApiState = ApiState.ERROR)
                }
            ) {
                val response = kmm.purchaseRepository.getPurchaseReturnReasons().checkResult()

                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        bottomSheetApiState = ApiState.IDLE,
                        purchaseReturnReasons = response
                    )
                }
            }
        }
    }

    /**
     * Execute cancel Purchase
     */
    fun cancelPurchase() {
        val cancellationReasonSelected: String? = _uiState.value.cancellationReasonSelected
        val purchaseId = _uiState.value.cancellableOrReturnPurchaseId
        // The validation click is tracked before the checks, so it is recorded even when the
        // request never starts.
        trackClickNavigation("validation_annulation_commande")
        // A missing reason or purchase id sets cancelApiState ERROR without sending any request.
        if (cancellationReasonSelected != null && purchaseId != null) {
            // Start request
            _uiState.value = _uiState.value.copy(cancelApiState = ApiState.LOADING)
            viewModelScope.launchApiRequest(
                coroutineName = "cancelPurchase",
                exceptionBlock = {
                    Timber.w(it, "Error while cancellingPurchase")
                    _uiState.value = _uiState.value.copy(cancelApiState = ApiState.ERROR)
                }
            ) {
                val cancellationInput = BLGPurchaseCancellationInput(
                    purchaseId,
                    cancellationReasonSelected
                )
                // The repository result becomes isCancellationSuccess, and cancelApiState returns
                // to IDLE whatever that result is.
                val isCancelled = kmm.purchaseRepository.cancelPurchase(
                    cancellationInput
                ).checkResult()

                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        cancelApiState = ApiState.IDLE,
                        isCancellationSuccess = isCancelled
                    )
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(
                cancelApiState = ApiState.ERROR
            )
        }
    }

    /**
     * Execute return Purchase
     */
    fun returnPurchase() {
        trackClickNavigation("validation_retour_commande")
        val returnReasonSelected: String? = _uiState.value.returnReasonSelected
        val purchaseId = _uiState.value.cancellableOrReturnPurchaseId
        // Same guard as in cancelPurchase, setting returnApiState ERROR when the reason or target
        // id is missing.
        if (returnReasonSelected != null && purchaseId != null) {
            // Start request
            _uiState.value = _uiState.value.copy(returnApiState = ApiState.LOADING)
            viewModelScope.launchApiRequest(
                coroutineName = "returnPurchase",
                exceptionBlock = {
                    Timber.w(it, "Error while returningPurchase")
                    _uiState.value = _uiState.value.copy(returnApiState = ApiState.ERROR)
                }
            ) {
                val returnInput = BLGPurchaseReturnInput(
                    purchaseId,
                    returnReasonSelected
                )
                // The result lands in isReturnSuccess, and returnApiState goes back to IDLE.
                val isReturned = kmm.purchaseRepository.returnPurchase(
                    returnInput
                ).checkResult()

                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        returnApiState = ApiState.IDLE,
                        isReturnSuccess = isReturned
                    )
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(
                returnApiState = ApiState.ERROR
            )
        }
    }

    /**
     * Navigate based on path and arguments passed.
     */
    fun navigate(path: String, args: Bundle?, actionItem: BLGActionItem) {
        // Only device-detail and instruction actions add a CSQ screen event; any other type, or a
        // null action, goes straight to navigation.
        when (actionItem.action?.actionType) {
            BLGActionType.DURABLIFE_DEVICE_DETAIL -> {
                trackingRepo.trackCSQScreen("Espace client", "Mes achats terminés - plus d'infos - assistance")
            }
            BLGActionType.VIEW_INSTRUCTIONS -> {
                trackingRepo.trackCSQScreen(
                    "Espace client",
                    "Mes achats terminés - plus d'infos - notices",
                    true
                )
            }
            else -> {}
        }
        // Navigation runs for every action type with the given path and arguments.
        deepLinkManager.navigate(
            internalPath = path,
            arguments = args
        )
    }

    /**
     * Tracking when click on navigation (in this view model)
     */
    fun trackClickNavigation(
        source: Page,
        clickName: String?,
        label: String? = null,
        action: String? = null,
        category: String? = null
    ) {
        // Passes each argument through unchanged, so an omitted label, action or category reaches
        // the repository as null.
        trackingRepo.trackClickNavigation(
            source = source,
            clickName = clickName,
            label = label,
            action = action,
            category = category
        )
    }

    /**
     * Redirects to purchase cancellation or return.
     */
    fun redirectPurchaseCancelReturn(isReturn: Boolean) {
        // One route serves both flows, and is_return is the only argument that differs between
        // them.
        deepLinkManager.navigate(
            "purchase_cancel_return",
            bundleOf("is_return" to isReturn)
        )
    }

    /**
     * Redirects to a webview to update LVB.
     */
    fun redirectToPurchaseUpdateLVB() {
        trackingUpdateLVB()
        // Sends the purchaseId given to init under purchase_sale_id; it is null if init received
        // null.
        deepLinkManager.navigate(
            "purchase_update_lvb",
            bundleOf("purchase_sale_id" to uiState.value.purchaseId)
        )
    }

    private fun trackingUpdateLVB() {
        // Unlike the other click events in this class, this one passes no label.
        trackingRepo.trackClickNavigation(
            source = Page.PurchaseDetails(),
            clickName = "demander_un_nouveau_rdv",
            action = "mes_commandes_detail"
        )
    }
}
