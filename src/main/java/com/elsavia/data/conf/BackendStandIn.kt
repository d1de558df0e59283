package com.elsavia.data.conf

/**
 * Points the app at the local stand-in backend (stubs/backend) when the run sets
 * -Delsavia.backend=http://127.0.0.1:8484; without it every service keeps its own address.
 */
const val BACKEND_STAND_IN_PROPERTY = "elsavia.backend"

/** [url], or the stand-in's address for [service] when the stand-in is set. */
fun standInUrl(url: String, service: String): String = standInUrl(service) ?: url

/** The stand-in's address for [service] when the stand-in is set, else null. */
fun standInUrl(service: String): String? =
    System.getProperty(BACKEND_STAND_IN_PROPERTY)?.let { "${it.trimEnd('/')}/$service/" }
