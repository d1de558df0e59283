/*
 * Holds one toast's settings: type, optional duration, title and message as id or text, icon flag
 * and link callback.
 */
package fr.elsavia.designsystem.toaster

data class ToastData(
    val type: ToastType = ToastType.Info,
    val duration: ToastDuration? = ToastDuration.Long,
    val titleId: Int? = null,
    val title: String? = "",
    val messageId: Int? = null,
    val message: String? = null,
    val linkTextId: Int? = null,
    val withIcon: Boolean = true,
    val onLinkClicked: (() -> Unit)? = null,
)
