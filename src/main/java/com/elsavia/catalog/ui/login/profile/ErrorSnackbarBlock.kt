/*
 * Snackbar setup block that leaves the snackbar unchanged.
 */
package com.elsavia.catalog.ui.login.profile

import com.google.android.material.snackbar.Snackbar

internal object ErrorSnackbarBlock : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) = Unit
}
