/*
 * Turns a tap in the country dialog into a CountrySelectionAction for the tapped index and hands
 * it to the fragment under the name "country".
 */
package com.elsavia.catalog.ui.login.profile

import android.content.DialogInterface

internal class CountryDialogClickListener(private val fragment: ProfileCompletionFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.updateFieldsThenCheckThem("country", CountrySelectionAction(fragment, which))
    }

}
