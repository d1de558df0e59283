/*
 * Common parent type for order delivery models, which must all be Parcelable.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcelable

interface OrderDetailsDelivery : Parcelable
