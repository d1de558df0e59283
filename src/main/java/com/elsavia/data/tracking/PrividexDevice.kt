/*
 * Gathers the device fields of a Prividex payload from the advertising ID and android.os.Build.
 */
package com.elsavia.data.tracking

import android.os.Build
import java.util.Locale

data class PrividexDevice(
    val idfa: String,
    val adid: String,
    val platform: String,
    val model: String,
    val osName: String,
    val osVersion: String
) {
    companion object {
        fun getDevice(advertisingId: String?) : PrividexDevice {
            // A null ID becomes an empty string for both idfa and adid.
            val idfa = advertisingId ?: ""
            val adid = advertisingId ?: ""

            var model = Build.BRAND
            // Capitalises the brand, e.g. brand samsung with model SM-G991B gives "Samsung
            // SM-G991B"; the check avoids indexing an empty brand.
            if (model.isNotEmpty())
                model = model[0].toString().uppercase(Locale.ROOT) + model.substring(1)
            model += " ${Build.MODEL}"

            return PrividexDevice(
                idfa,
                adid,
                "android",
                model,
                "Android",
                Build.VERSION.RELEASE
            )
        }
    }
}
