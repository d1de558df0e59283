/*
 * Records whether the user subscribes to one mailing list, named by type.
 */
package com.elsavia.catalog.models.rest.user.address

data class MailingListModel(
    val type: String,
    val subscribe: Boolean
)
