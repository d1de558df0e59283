/*
 * Parcelable holder for a list of invoice URLs, empty by default.
 */
package com.elsavia.data.models.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoiceUrlList(
    var invoiceUrls: List<String> = emptyList()
): Parcelable
