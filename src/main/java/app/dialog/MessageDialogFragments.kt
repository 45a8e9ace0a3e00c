@file:JvmName("MessageDialogFragments")

package app.dialog

/**
 * The named-argument form of [MessageDialogFragment]'s constructor that Kotlin callers use:
 * `MessageDialogFragment(text, optionCancelVisible = true)`, `fullWidth = true`, `withDivider = true`.
 */
fun MessageDialogFragment(
    message: String,
    title: String? = null,
    optionCancelVisible: Boolean = false,
    cancelText: String? = null,
    fullWidth: Boolean = false,
    withDivider: Boolean = false
): MessageDialogFragment {
    val dialog = MessageDialogFragment(message, title, optionCancelVisible, cancelText, 0)
    dialog.fullWidth = fullWidth
    dialog.withDivider = withDivider
    return dialog
}
