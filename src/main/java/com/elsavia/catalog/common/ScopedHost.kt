package com.elsavia.catalog.common

/** A screen part whose dependencies come from its activity's Koin scope (its skope). */
interface ScopedHost
