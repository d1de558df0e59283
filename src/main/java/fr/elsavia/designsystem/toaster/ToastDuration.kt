/*
 * Toast durations, each carrying an integer value that rises from Short to Long.
 */
package fr.elsavia.designsystem.toaster

enum class ToastDuration(val value: Int) {
    Short(3000),
    Medium(4000),
    Long(5000),
}
