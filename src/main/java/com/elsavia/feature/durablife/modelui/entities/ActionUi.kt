/*
 * Pairs an optional action kind with an optional device and value, and builds a localized download
 * title.
 */
package com.elsavia.feature.durablife.modelui.entities

import android.content.Context
import com.elsavia.core.R

data class ActionUi(
    val device: DeviceUi?,
    val actionType: ActionTypeUi?,
    val value: String?
) {
    /**
     * Gives null for other types, or when device, its saleId or its content name is null.
     */
    fun getDownloadTitle(context: Context): String? = when (actionType) {
        ActionTypeUi.INVOICE ->
            device?.saleId?.let { context.getString(R.string.durablife_invoice, it) }

        ActionTypeUi.VIEW_INSTRUCTIONS ->
            device?.content?.name?.let { context.getString(R.string.durablife_instructions, it) }

        else -> null
    }
}
