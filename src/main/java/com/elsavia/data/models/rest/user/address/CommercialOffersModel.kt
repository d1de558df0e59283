/*
 * Bundles identity information with a list of mailing-list subscription choices.
 */
package com.elsavia.data.models.rest.user.address

data class CommercialOffersModel(
    val information: InformationModel,
    val mailingList: List<MailingListModel>
)
