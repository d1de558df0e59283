package com.elsavia.catalog

/** Told first of a labor's failure; returns true when it treated it (the failure is then a system error). */
interface LaborListener {
    fun onFailure(exec: BuildResult, error: Throwable): Boolean
}
