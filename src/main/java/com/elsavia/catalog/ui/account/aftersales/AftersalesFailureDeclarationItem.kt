/*
 * Wraps one failure declaration as a row in the after-sales interventions list.
 */
package com.elsavia.catalog.ui.account.aftersales

data class AftersalesFailureDeclarationItem(
    val declaration: AftersalesFailureDeclaration
) : AftersalesInterventionsListItem()
