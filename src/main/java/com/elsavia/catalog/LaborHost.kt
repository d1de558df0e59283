package com.elsavia.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs labors in its scope and keeps the running ones by name. */
interface LaborHost : LaborListenerFactory {
    val jobs: HashMap<String, Job>
    val scope: CoroutineScope
}
