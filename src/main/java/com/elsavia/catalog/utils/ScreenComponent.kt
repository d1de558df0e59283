package com.elsavia.catalog.utils

import com.elsavia.catalog.LaborHost

/** A screen that runs its own labors. */
interface ScreenComponent : LaborHost
