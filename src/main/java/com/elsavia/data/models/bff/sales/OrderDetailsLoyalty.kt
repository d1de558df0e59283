/*
 * Holds an order's loyalty entry as a Parcelable value; only name is non-null, the rest may be
 * absent.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcelable
import androidx.annotation.Keep
import com.elsavia.data.models.bff.Amount
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderDetailsLoyalty (
    val amount: Amount?,
    val id: String?,
    val imgUrl: String?,
    val name: String
): Parcelable
