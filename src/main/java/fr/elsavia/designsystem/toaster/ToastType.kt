/*
 * Lists the three kinds of toast: error, success and info.
 */
package fr.elsavia.designsystem.toaster

enum class ToastType {
    Error,
    Success,
    Info,
}
