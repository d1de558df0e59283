/*
 * Holds folder id, reference, header and product; carries no history.
 */
package com.elsavia.feature.durablife.modelui.entities

data class SupportCaseUi(
    val folderId: String,
    val reference: String,
    val header: SupportCaseDetailHeaderUi,
    val product: SupportCaseDetailProductUi
)
