/*
 * Shows the fragment's country names in a cancelable AlertDialog and routes taps to
 * CountryDialogClickListener.
 */
package com.elsavia.catalog.ui.login.profile

import android.app.AlertDialog
import android.view.View

class CountryPickerClickListener(private val fragment: ProfileCompletionFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mapping keeps list order, so a tapped item index matches the same position in
        // countryList.
        val items = fragment.countryList.map { it.name }
        AlertDialog.Builder(fragment.activity)
            .setCancelable(true)
            .setItems(items.toTypedArray(), CountryDialogClickListener(fragment))
            .show()
    }
}
