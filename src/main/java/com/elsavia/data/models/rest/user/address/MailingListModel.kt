/*
 * One subscription choice: a list type and whether to subscribe to it.
 */
package com.elsavia.data.models.rest.user.address

data class MailingListModel(
    val type: String,
    val subscribe: Boolean
)
