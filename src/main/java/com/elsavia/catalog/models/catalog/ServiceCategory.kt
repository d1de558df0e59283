/*
 * Groups services under a code; out-variance lets a category of a Service subtype be used as
 * ServiceCategory<Service>.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

interface ServiceCategory<out S : Service> : Parcelable {
    val code: String
    val services: List<S>
}
