/*
 * Copies the purchase id to the clipboard as plain text under copiedLabel, then shows a short
 * toast. It suspends because setClipEntry is a suspend call. The toast text is a fixed resource.
 */
package com.elsavia.ui.account.purchases.details

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import elsavia.network.models.purchase.BLGPurchaseDetail
import com.elsavia.core.R

internal suspend fun copyPurchaseOrderId(clipboard: Clipboard, copiedLabel: String, orderDetails: BLGPurchaseDetail,context: Context){
    val clip = ClipData.newPlainText(copiedLabel, orderDetails.id)
    clipboard.setClipEntry(ClipEntry(clip))
    Toast.makeText(context, R.string.purchase_copy_order_id, Toast.LENGTH_SHORT).show()
}
