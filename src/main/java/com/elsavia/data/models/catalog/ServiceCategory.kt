/*
 * Groups services of one type S under a code; the interface is sealed.
 */
package com.elsavia.data.models.catalog

import android.os.Parcelable

sealed interface ServiceCategory<S: Service> : Parcelable{
    val code: String
    val services: List<S>
}
