/*
 * Lets a BlgUiComponent start a labor by preparing a UiLaborBuilder with an optional loader view.
 */
package com.elsavia.catalog.ui

import com.elsavia.catalog.LaborHost
import com.elsavia.catalog.PresenterTasks
import com.elsavia.catalog.ui.views.HttpErrorView

fun BlgUiComponent.labor(
    name: String? = null,
    loader: HttpErrorView? = null,
    block: UiLaborBuilder.() -> Unit
) {
    val builder = UiLaborBuilder()
    builder.loader(loader)

    // The receiver must also be a LaborHost, otherwise this cast throws.
    PresenterTasks.runLabor(
        this as LaborHost,
        name,
        builder,
        block
    )
}
