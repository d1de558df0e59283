package com.elsavia.catalog.ui

import android.app.Dialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.elsavia.core.R
import com.elsavia.data.utils.toHtml

/**
 * Adaption of [setMessage] that first enhances [messageResId] as an HTML (using [String.toHtml])
 */
fun AlertDialog.Builder.setHtmlMessage(@StringRes messageResId: Int) =
    context.getString(messageResId).let {
        setMessage(it.toHtml())
    }

/**
 * Show an alert with an Adapter based on a list of icon/text provided
 */
fun AlertDialog.Builder.setItems(items: List<Pair<Int, String>>, listener: DialogInterface.OnClickListener)
        = setAdapter(
    IconAndTextArrayAdapter(context, 2131558592, 2131363555, items),
    listener)

/**
 * Show an alert with an Adapter based on a list of icon/text provided
 */
@JvmName("setItemsWithStringRes")
fun AlertDialog.Builder.setItems(items: List<Pair<Int, Int>>, listener: DialogInterface.OnClickListener)
            = setAdapter(
        IconAndTextArrayAdapter(context, 2131558592, 2131363555,
            items.map { it.first to context.getString(it.second) }), listener)

/**
 * Version of [setMessage] that loads a string resource
 */
fun AlertDialog.Builder.setMessage(@StringRes stringResId: Int, vararg params: Any)
        = setMessage(context.getString(stringResId, *params))

/**
 * [setPositiveButton] typed to a 'ok' button with the default behaviour 'dismiss', i.e. remove the overlay.
 */
fun AlertDialog.Builder.setOkButton(cancelable: Boolean = true): AlertDialog.Builder
        = setCancelable(cancelable).setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }

/**
 * Shows the dialog, passing it to [onCreate] once it is shown.
 */
inline fun <reified D: Dialog> D.show(noinline onCreate: (D) -> Unit) {
    // The listener is set before show() so the first show event is caught. The safe cast drops the
    // call if the dialog is not a D.
    setOnShowListener {
        (it as? D)?.let(onCreate)
    }
    // The member Dialog.show() takes precedence over this extension, so this does not recurse.
    show()
}

/**
 * Creates then shows the dialog, passing it to [onCreate] once it is shown.
 */
fun AlertDialog.Builder.show(onCreate: (AlertDialog) -> Unit) {
    // create() is called before show() so the listener is attached before the dialog appears.
    create().apply {
        setOnShowListener {
            (it as? AlertDialog)?.let(onCreate)
        }
    }.show()
}
