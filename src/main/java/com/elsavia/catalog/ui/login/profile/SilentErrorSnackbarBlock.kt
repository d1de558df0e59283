/*
 * Snackbar setup block that does nothing with the snackbar.
 */
package com.elsavia.catalog.ui.login.profile

import com.google.android.material.snackbar.Snackbar

internal object SilentErrorSnackbarBlock : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) = Unit
}
