/*
 * Lets the snackbar text wrap to five lines and returns the same snackbar.
 */
package com.elsavia.data.utils

import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

fun Snackbar.config(): Snackbar {
    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
    return this
}
