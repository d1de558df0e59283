/*
 * Shows a bottom sheet listing sort options as radio buttons, with the current sort checked, and
 * passes the picked sort to callback before closing. The init block builds the group from sorts
 * and wires a help icon. The icon opens an alert whose extra button opens a help page in
 * WebViewActivity. The companion's show builds the sheet and displays it in one call.
 */
package com.elsavia.catalog.ui.catalog.products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortsBottomSheetDialog(val containerContext: Context, val current: SortMode?, val sorts: List<SortMode>, val callback: (SortMode) -> Unit) : BottomSheetDialog(containerContext, R.style.BoulevardTheme_BottomSheetTheme) {

  init {
    val inflater = LayoutInflater.from(containerContext)
    val sheet = inflater.inflate(R.layout.dialog_sort_choice, null)
    sheet.findViewById<ImageView>(ViewIds.helpIcon)?.setOnClickListener { showHelp(containerContext) }
    val radios = sheet.findViewById<RadioGroup>(ViewIds.sortGroup)
    // Clearing both the check and the children leaves the group holding only the options built
    // below.
    radios.clearCheck()
    radios.removeAllViews()
    // Each option's id is its index in sorts, so the current sort can be checked by index.
    for ((index, item) in sorts.withIndex()) {
      val option = inflater.inflate(R.layout.item_sort_choice, radios, false)
      option.id = index
      option.tag = item
      (option as TextView).text = item.title
      radios.addView(option)
    }
    // If current is not in sorts, indexOf gives -1, and check(-1) clears the selection, so nothing
    // is checked.
    current?.let { radios.check(sorts.indexOf(it)) }
    // The listener is set after the initial check, so marking the current sort does not fire
    // callback. Any selection dismisses the sheet, and the chosen sort is read back from the
    // option's tag.
    radios.setOnCheckedChangeListener { g, i -> (g.findViewById<View>(i)?.tag as? SortMode)?.let { callback(it) }; dismiss() }
    setContentView(sheet)
  }

  private fun showHelp(context: Context) = AlertDialog.Builder(context)
    .setTitle(R.string.catalog_sort_help_title)
    .setMessage(R.string.catalog_sort_help)
    .setNeutralButton(R.string.generic_more_words) { closing, _ -> closing.dismiss(); context.startActivity(WebViewActivity.intent(context, context.getString(R.string.url_help_sort))) }
    .setPositiveButton(R.string.generic_ok_word) { closing, _ -> closing.dismiss() }
    .show()

  companion object {
    fun show(context: Context, current: SortMode?, sorts: List<SortMode>, callback: (SortMode) -> Unit) = SortsBottomSheetDialog(context, current, sorts, callback).apply { show() }
  }

}
