/*
 * Holds a marketplace chat screen's state in read-only properties: load and send status, the
 * product, purchase and thread it concerns, the draft message with its attachments, and passing UI
 * flags.
 */
package com.elsavia.ui.account.marketplace.chat

import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.models.mkp.chat.WritingAttachment

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Defaults describe a fresh screen: loading under way, no send in progress, an empty draft, the
 * bottom sheet hidden, and every fetched object null until set.
 */
data class MkpChatUiState(
    val apiState: ApiState = ApiState.LOADING,
    val sendState: ApiState = ApiState.IDLE,
    val productId: String? = null,
    val product: BLGPurchaseDetailProduct? = null,
    val mkpThread: String? = null,
    val purchaseId: String? = null,
    val purchase: BLGPurchaseDetail? = null,
    val mkpChatThread: MkpChatThread? = null,
    val details: MkpChatDetails? = null,
    val subjects: List<MkpChatSubject>? = null,
    val message: String = "",
    val attachments: List<WritingAttachment>  = emptyList(),
    val reasonCode: String? = null,
    val bottomSheetStateShow : Boolean = false,
    val token : String? = null,
    val toastContent: ToastData? = null
)
