/*
 * Groups an alert dialog's texts and confirm callback; the cancel label is nullable.
 */
package com.elsavia.core.ui.compose.designsystem

data class AlertDialogData(
    val title: String,
    val message: String,
    val cancelText: String?,
    val confirmText: String,
    val onConfirm: () -> Unit,
)
