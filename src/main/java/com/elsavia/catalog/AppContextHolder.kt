package com.elsavia.catalog

import android.content.Context
import org.koin.core.context.GlobalContext

/** The application's context for code that has none at hand: the one the app gave Koin as it started. */
object AppContextHolder {
    val context: Context get() = GlobalContext.get().get()
}
