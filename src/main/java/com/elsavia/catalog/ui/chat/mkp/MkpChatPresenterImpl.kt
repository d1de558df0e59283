package com.elsavia.catalog.ui.chat.mkp

import com.elsavia.data.repo.mkp.chat.MkpChatRepo
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.AttachmentToSend
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope

class MkpChatPresenterImpl(skope: Scope) : BaseMvpPresenter<MkpChatView>(skope), MkpChatPresenter {

    /**
     * Resolved from the scope on first use rather than at construction.
     */
    val mkpChatRepo: MkpChatRepo by lazy { this.skope.get() }

    override fun createThread(
        purchase: Purchase,
        reasonCode: String,
        text: String,
        attachments: List<WritingAttachment>
    ) {
        labor("createThread") {
            // These checks run before execute, and each cancels with its own reason when a
            // required value is missing or blank.
            val purchaseId = purchase.id?.takeIf { it.isNotBlank() } ?: cancel("no purchase id")
            val mkpVendorId = purchase.mkpVendorId ?: cancel("no mkp vendor id")
            // Text shorter than 3 characters cancels the labor, so "ok" is refused while "oui"
            // goes through.
            val msg = text.takeIf { it.length >= 3 } ?: cancel("no message")
            execute {
                val atts = attachments.map { AttachmentToSend(it.name, it.mimetype, it.uri) }
                val details = mkpChatRepo.createThread(purchaseId, mkpVendorId, reasonCode, msg, atts)
                // When no view is attached, the safe call shows nothing and the created thread is
                // not displayed.
                attachedView?.displayThreadCreated(details)
            }
            onNotTreatedError {
                // The reason, the unsent text and the original attachments are passed back along
                // with the error, so the view still holds the user's input.
                attachedView?.displayErrorCreatingThread(reasonCode, msg, attachments, it)
            }
        }
    }

    override fun loadChat(thread: MkpChatThread) {
        labor("loadChat") {
            execute {
                attachedView?.displayChat(mkpChatRepo.loadThread(thread.externalSaleId, thread.id))
            }
            onNotTreatedError {
                attachedView?.displayErrorLoadingChat(thread, it)
            }
        }
    }

    override fun loadCreationForm(purchase: Purchase) {
        labor("loadCreationForm") {
            execute {
                attachedView?.displayCreationForm(
                    mkpChatRepo.loadCreationForm(purchase.orderStatus.code)
                )
            }
            onNotTreatedError {
                attachedView?.displayErrorLoadingCreationForm(purchase, it)
            }
        }
    }

    override fun sendMessage(
        purchase: Purchase,
        thread: MkpChatThread,
        text: String,
        attachments: List<WritingAttachment>
    ) {
        labor("sendMessage") {
            val purchaseId = purchase.id?.takeIf { it.isNotBlank() } ?: cancel("no purchase id")
            // A blank or missing thread id cancels here, just like a missing purchase id.
            val threadId = thread.id?.takeIf { it.isNotBlank() } ?: cancel("no thread id")
            val mkpVendorId = purchase.mkpVendorId ?: cancel("no mkp vendor id")
            val msg = text.takeIf { it.length >= 3 } ?: cancel("no message")
            execute {
                val atts = attachments.map { AttachmentToSend(it.name, it.mimetype, it.uri) }
                val details = mkpChatRepo.sendMessage(purchaseId, mkpVendorId, threadId, msg, atts)
                attachedView?.displayNewMessageSent(details)
            }
            onNotTreatedError {
                attachedView?.displayErrorSendingMessage(thread, msg, attachments, it)
            }
        }
    }
}
