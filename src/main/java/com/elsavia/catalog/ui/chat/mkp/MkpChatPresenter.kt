/*
 * Declares the actions a presenter attached to an MkpChatView performs: loading the form and
 * creating a thread for a purchase, then loading an existing thread and sending messages into it.
 */
package com.elsavia.catalog.ui.chat.mkp

import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

/**
 * The actions this presenter must performed on this screen.
 */
internal interface MkpChatPresenter : MvpPresenter<MkpChatView> {

    fun loadCreationForm(purchase: Purchase)

    fun createThread(purchase: Purchase,
                       reasonCode: String,
                       text: String,
                       attachments: List<WritingAttachment>)

    fun loadChat(thread: MkpChatThread)

    /**
     * Takes the purchase along with the thread, unlike loadChat, which needs only the thread.
     */
    fun sendMessage(purchase: Purchase,
                     thread: MkpChatThread,
                     text: String,
                     attachments: List<WritingAttachment>)
}
