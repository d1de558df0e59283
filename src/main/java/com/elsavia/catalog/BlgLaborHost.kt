package com.elsavia.catalog

/** A screen, dialog or presenter of the app that runs labors. */
interface BlgLaborHost : LaborHost
