/*
 * Registers suspend blocks to run on an MvpView through UiLaborBuilder.after.
 */
package com.elsavia.catalog.ui

import com.elsavia.catalog.di.KoinAware
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BlgUiComponent : KoinAware {

    fun <T: MvpView> UiLaborBuilder.afterWith(on: T, block: suspend T.() -> Unit) {
        after {
            on.block()
        }
    }

    fun <T: MvpView> UiLaborBuilder.afterWith(
        on: () -> T?, block: suspend T.() -> Unit) {
        after {
            // The view is fetched only when the after step runs, and a null view skips the block.
            on()?.let { it.block() }
        }
    }
}
