/*
 * Drives a marketplace chat screen for one purchase, keeping all screen data in one immutable
 * state that every update replaces with a copy. init stores the ids and starts a fixed chain of
 * loads. getPurchase loads the purchase and product, then loadChatThread gets a token, then
 * loadChat shows the existing thread or, if there is none, loadCreationForm fetches subjects for
 * the purchase status. sendMessage and createThread post to the chat repo, clear the draft text
 * and attachments on success, and set an error toast on failure. The attachment helpers keep a
 * draft list with no repeated URIs, and getAvailableWritingAttachment reports how many slots
 * remain.
 */
package com.elsavia.ui.account.marketplace.chat

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.purchase.BLGPurchaseDetailResponse
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.mkp.chat.AttachmentToSend
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.models.mkp.chat.WritingAttachment
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.mkp.chat.MkpChatRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.takeIfNotBlank
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Headers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MkpChatViewModel : ViewModel(), KoinComponent {

    private val marketChatRepo: MkpChatRepo by inject()
    private val jaltaLiaRepo: JaltaLiaRepo by inject()
    private val userRepo: UserRepo by inject()
    /**
     * Used only to resolve picked URIs into DocumentFile instances when attachments are added.
     */
    private val context: Context by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val kmm: BLGMobileSDK by inject()

    /**
     * Each write reads the current value and stores a copy, so a field set by one step stays in
     * place when a later step updates other fields.
     */
    private val _uiState = MutableStateFlow(MkpChatUiState())
    val uiState: StateFlow<MkpChatUiState> = _uiState

    /**
     * Must run before the loads, because getPurchase filters the response by the purchaseId and
     * productId stored here.
     */
    fun init(mkThread: String?, product: String?, purchase: String?) {
        this._uiState.value = _uiState.value.copy(productId = product, mkpThread = mkThread, purchaseId = purchase)
        getPurchase()
    }


    /**---------------------------------------------------------------------------------------------
     * INTERNAL CHAT INFRASTRUCTURE
     ---------------------------------------------------------------------------------------------*/
    private fun loadChatThread() {
        // The token is kept in state so that getHeaders can build the Authorization header for
        // later requests.
        viewModelScope.launchApiRequest("loadChat", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }) {
            jaltaLiaRepo.executeWithToken(userRepo) {
                this._uiState.value = this._uiState.value.copy(token = it.accessToken)
                // The purchase status is already in state here, because getPurchase stores the
                // purchase before it calls loadChatThread.
                loadChat(_uiState.value.mkpThread, _uiState.value.purchase?.status)
            }
        }
    }

    private fun getPurchase() {
        viewModelScope.launchApiRequest("getPurchase", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }) {
            // The response may list several purchases, so only the one whose id matches the stored
            // purchaseId is kept; if none match, purchase and product both become null.
            val purchaseDetailResponse = kmm.purchaseRepository.getPurchase(_uiState.value.purchaseId.toString(), null, null).checkResult() as BLGPurchaseDetailResponse?
            val purchaseDetail = purchaseDetailResponse?.purchases?.firstOrNull { it.id == _uiState.value.purchaseId }
            val purchaseDetailProduct = purchaseDetail?.product?.firstOrNull { it.purchaseDetailProduct?.id == _uiState.value.productId }?.purchaseDetailProduct

            this._uiState.value = _uiState.value.copy(product = purchaseDetailProduct, purchase = purchaseDetail)
            // This call comes after the state update above so that the chat load sees the purchase
            // status.
            loadChatThread()
        }
    }

    private fun loadChat(markThreadId: String?, status: Int?) {
        // LOADING is set at once, before the coroutine starts, so the screen shows progress right
        // away.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("loadChat", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }) {
            // A null thread id skips the lookup, and both that case and a lookup that finds
            // nothing lead to the creation form.
            val thread = markThreadId?.let { marketChatRepo.getPurchaseThread(it) }
            if (thread == null) {
                loadCreationForm(status)
            } else {
                // Thread details are looked up by the thread's external sale id together with its
                // own id.
                val details = marketChatRepo.getThreadDetails(thread.externalSaleId, thread.id)
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, mkpChatThread = thread, details = details)
                }
            }
        }
    }

    private fun loadCreationForm(status: Int?) {
        viewModelScope.launchApiRequest("loadCreationForm", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }) {
            // A missing status is sent as 0, so a purchase with no status still gets a subject
            // list.
            val subjects = marketChatRepo.getSubjects(status ?: 0)
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, subjects = subjects)
            }
        }
    }



    fun sendMessage(mkThread: String?, sellerId: Int?, thread: MkpChatThread, text: String, attachments: List<WritingAttachment>) {
        // With the minimum of 3, a message such as "ab" is rejected with a toast and no request is
        // sent.
        if (text.length < MKP_CHAT_MIN_MSG_TEXT_SIZE) {
            _uiState.value = _uiState.value.copy(sendState = ApiState.IDLE, toastContent = ToastData(ToastType.Error, ToastDuration.Medium, R.string.mkp_chat_text_size_error))
        } else if (!mkThread.isNullOrBlank()
            && !thread.id.isNullOrBlank()
            && sellerId != null) {
            // If mkThread, thread.id or sellerId is missing, neither branch runs and the state
            // stays unchanged.
            _uiState.value = _uiState.value.copy(sendState = ApiState.LOADING)
            viewModelScope.launchApiRequest("sendMessage", {
                _uiState.value = _uiState.value.copy(sendState = ApiState.IDLE, toastContent = ToastData(ToastType.Error, ToastDuration.Medium, R.string.mkp_chat_error_sending_message))
            }) {
                val details = marketChatRepo.sendMessage(
                    purchaseId = mkThread,
                    mkpVendorId = sellerId,
                    threadId = thread.id, text = text,
                    attachments = attachments.map {
                        // Only the name, mimetype and uri are forwarded; the size kept on the
                        // draft attachment is not sent.
                        AttachmentToSend(
                            name = it.name,
                            mimetype = it.mimetype,
                            uri = it.uri
                        )
                    })

                withContext(Dispatchers.Main) {
                    // The draft text and attachments are cleared only after the send succeeds, so
                    // a failed send keeps what the user wrote.
                    _uiState.value = _uiState.value.copy(sendState = ApiState.IDLE, details = details, message = "", attachments = arrayListOf())
                }
            }
        }
    }

    fun createThread(mkThread: String?, sellerId: Int?, reasonCode: String, text: String) {
        // A blank id becomes null, and then no thread is created or fetched; the state goes back
        // to IDLE with a null thread and null details.
        val thread = mkThread.takeIfNotBlank()
        _uiState.value = _uiState.value.copy(sendState = ApiState.LOADING)
        viewModelScope.launchApiRequest("createThread", {
            _uiState.value = _uiState.value.copy(sendState = ApiState.IDLE, toastContent = ToastData(ToastType.Error, ToastDuration.Medium, R.string.mkp_chat_error_sending_message))
        }) {
            val details =
                if (thread != null && sellerId != null) {
                    marketChatRepo.createThread(
                        mkpVendorId = sellerId,
                        purchaseId = thread,
                        text = text,
                        reasonCode = reasonCode
                    )
                } else {
                    null
                }

            // This fetches the thread that was just created and stores it in state, so the screen
            // switches from the creation form to the chat.
            val thread = thread?.let { marketChatRepo.getPurchaseThread(thread) }

            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(sendState = ApiState.IDLE, mkpChatThread = thread, details = details, message = "", attachments = arrayListOf())
            }
        }
    }


    fun getHeaders(): Headers {
        // The token comes from loadChatThread, so these headers depend on that load having
        // finished.
        return Headers.headersOf("Authorization", "Bearer ${_uiState.value.token}")
    }

    fun openPdf(url: String, title: String) {
        deepLinkManager.downloadPdf(url, title)
    }

    fun updateMessage(message: String) {
        _uiState.value = _uiState.value.copy(message = message)
    }

    fun updateReasonCode(reasonCode: String) {
        _uiState.value = _uiState.value.copy(reasonCode = reasonCode)
    }


    fun addWritingAttachmentOnResult(uris: List<Uri>, isPdf: Boolean = false) {
        if (uris.isNotEmpty()) {
            // A URI that is already in the attachment list is dropped, so picking the same file
            // twice adds it once.
            val nonDuplicate = uris.filter { uri ->
                _uiState.value.attachments.none { it.uri == uri }
            }

            nonDuplicate.forEach { uri ->
                val documentFile = DocumentFile.fromSingleUri(context, uri) ?: return@forEach
                _uiState.value.let { model ->
                    val modelCurrentAttachments = model.attachments.toMutableList()
                    // The index is the count before the add, so with two attachments already
                    // listed the next picture is named Picture_n2.jpeg.
                    val id = model.attachments.count()
                    val name = if (isPdf)  "Pdf_n${id}.pdf" else "Picture_n${id}.jpeg"
                    // PDFs always get the PDF type; for pictures the document's own type is used,
                    // with image/jpeg as the fallback.
                    val mimeType = if (isPdf) "application/pdf" else documentFile.type ?: "image/jpeg"
                    // The size is the document length if it is positive, otherwise the length of
                    // the file at the URI path; a URI with no path is skipped.
                    val size = documentFile.length().takeIf { it > 0 } ?: uri.path?.let { File(it).length() } ?: return@forEach

                    // State is re-read on each pass, so several URIs picked at once each add to
                    // the list instead of overwriting one another.
                    _uiState.value =
                        model.copy(
                            attachments = modelCurrentAttachments.apply {
                                add(WritingAttachment(name, mimeType, size, uri))
                            }.toList()
                        )
                }
            }
        }
    }

    fun removeAttachment(writingAttachment: WritingAttachment) {
        _uiState.value.let { model ->
            _uiState.value =
                model.copy(
                    attachments = model.attachments.toMutableList().apply {
                        // Only the first element equal to the argument is removed.
                        remove(writingAttachment)
                    }.toList()
                )
        }
    }

    fun getAvailableWritingAttachment(): Int {
        // With 3 attachments this returns 20 - 3 = 17.
        return MKP_CHAT_MAX_MSG_ATTACHMENTS_COUNT - _uiState.value.attachments.count()
    }

    fun changeToastContent(toastContent: ToastData?) {
        // Passing null clears the current toast.
        _uiState.value = _uiState.value.copy(toastContent = toastContent)
    }


    companion object {
        const val MKP_CHAT_MAX_MSG_ATTACHMENTS_COUNT = 20
        const val MKP_CHAT_MIN_MSG_TEXT_SIZE = 3
    }
}
