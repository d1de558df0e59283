// Stand-in for the Airship push SDK (com.urbanairship.android:urbanairship-core is not served): a
// plain push-service stand-in. Its channel is the one the Airship servers register for the device;
// none can be reached here, so the channel stays unregistered (no id).
package com.urbanairship

class UAirship private constructor() {
    val channel = Channel()

    class Channel {
        val id: String? = null
    }

    companion object {
        private val instance = UAirship()

        @JvmStatic
        fun shared(): UAirship = instance
    }
}
