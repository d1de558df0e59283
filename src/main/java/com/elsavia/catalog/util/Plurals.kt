package com.elsavia.catalog.util

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/** The plural of quantity, or stringForZero when there is none. */
fun Resources.getQuantityStringOrZero(@PluralsRes resid: Int, quantity: Int, @StringRes stringForZero: Int, vararg formatArgs: Any?): String =
    if (quantity == 0) getString(stringForZero, *formatArgs) else getQuantityString(resid, quantity, *formatArgs)
