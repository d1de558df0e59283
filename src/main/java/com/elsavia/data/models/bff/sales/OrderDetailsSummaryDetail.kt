/*
 * One labelled summary line whose amount may be absent.
 */
package com.elsavia.data.models.bff.sales

import com.elsavia.data.models.bff.Amount

data class OrderDetailsSummaryDetail(
    val amount: Amount?,
    val label: String
)
