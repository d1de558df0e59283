/*
 * Groups a person's information with their mailing-list subscription choices.
 */
package com.elsavia.catalog.models.rest.user.address

 data class CommercialOffersModel(
    val information: InformationModel,
    val mailingList: List<MailingListModel>,
)
