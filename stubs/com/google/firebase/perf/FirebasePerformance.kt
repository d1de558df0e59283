// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf is not served):
// it records whether collection is enabled; nothing is collected or sent.
package com.google.firebase.perf

class FirebasePerformance private constructor() {

    var isPerformanceCollectionEnabled = true
        private set

    fun setPerformanceCollectionEnabled(enable: Boolean) {
        isPerformanceCollectionEnabled = enable
    }

    companion object {
        private val default by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = default
    }
}
