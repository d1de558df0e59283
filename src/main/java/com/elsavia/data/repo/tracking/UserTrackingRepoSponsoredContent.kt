/*
 * Adds the optional parameters to a sponsored-content URL as query parameters, then posts the
 * built URL through sponsoredTrackingApi.
 */
package com.elsavia.data.repo.tracking

import android.net.Uri

suspend fun UserTrackingRepo.sendSponsoredContentTracking(url: String, parameters: Map<String, String>?) {

    val builder = Uri.parse(url).buildUpon()

    parameters?.forEach {
        builder.appendQueryParameter(it.key, it.value)
    }

    val builtUrl = builder.build().toString()

    // debugKamino receives the URL as passed in, without the added parameters.
    debugKamino(url)
    sponsoredTrackingApi.postTracking(builtUrl)
}
