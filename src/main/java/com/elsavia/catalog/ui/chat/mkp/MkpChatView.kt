package com.elsavia.catalog.ui.chat.mkp

import com.elsavia.catalog.ErrorClassifier
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * What this screen have to display depending on user interactions.
 */
internal interface MkpChatView : MvpView {

    fun displayCreationForm(subjects: List<MkpChatThread.Subject>)

    /**
     * When the caller omits fatal, it is computed from the given error at each call.
     * Implementations cannot redeclare this default.
     */
    fun displayErrorLoadingCreationForm(purchase: Purchase,
                                         error: Throwable,
                                         fatal: Boolean = !ErrorClassifier.isRecoverable(error))

    /**
     * The user's reason, text and attachments come back with the error, so the input survives a
     * failed call.
     */
    fun displayErrorCreatingThread(reasonCode: String,
                                    text: String,
                                    attachments: List<WritingAttachment>,
                                    error: Throwable,
                                    fatal: Boolean = !ErrorClassifier.isRecoverable(error))

    fun displayThreadCreated(details: MkpChatThread.Details)

    fun displayErrorLoadingChat(thread: MkpChatThread,
                                 error: Throwable,
                                 fatal: Boolean = !ErrorClassifier.isRecoverable(error))

    fun displayChat(details: MkpChatThread.Details)

    fun displayErrorSendingMessage(thread: MkpChatThread,
                                    text: String,
                                    attachments: List<WritingAttachment>,
                                    error: Throwable,
                                    fatal: Boolean = !ErrorClassifier.isRecoverable(error))

    fun displayNewMessageSent(details: MkpChatThread.Details)
}
