/*
 * Nests the product inside a buy-back web view diagnostic.
 */
package com.elsavia.data.models.bff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyBackWebviewDiagnostic(
        val product: BuyBackWebviewProduct
) : Parcelable
