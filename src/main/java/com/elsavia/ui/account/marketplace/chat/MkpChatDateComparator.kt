/*
 * Orders chat messages by their date in ascending order, using compareValues.
 */
package com.elsavia.ui.account.marketplace.chat

import com.elsavia.data.models.mkp.chat.MkpChatMessage

class MkpChatDateComparator : Comparator<MkpChatMessage> {
    override fun compare(a: MkpChatMessage, b: MkpChatMessage): Int = compareValues(a.date, b.date)
}
