/*
 * Permission callback that fetches an invoice PDF through its authenticated download base class
 * and shows a fixed error dialog on failure. The three strings are written in the order url,
 * filename, laborname, and CREATOR reads them back in that same order.
 */
package com.elsavia.catalog.ui.account.purchases

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import com.elsavia.catalog.ui.activities.ElsaviaActivity
import com.elsavia.catalog.ui.download.AbstractDownloadAndDisplayPdfWithAuthPermissionCallback
import com.elsavia.core.R

class DownloadInvoicePermissionCallback(
        override val url: String,
        override val filename: String,
        override val laborname: String = "download-invoice"
) : AbstractDownloadAndDisplayPdfWithAuthPermissionCallback<ElsaviaActivity>(url, filename, laborname) {

    /**
     * The source is already the activity, so it is returned as is.
     */
    override fun getActivity(source: ElsaviaActivity) = source

    /**
     * The error is ignored, so every failure shows the same title and message.
     */
    override fun displayLoadingError(source: ElsaviaActivity, error: Throwable) {
        AlertDialog.Builder(source)
            .setTitle(R.string.erreur)
            .setMessage(R.string.error_happened)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(filename)
        dest.writeString(laborname)
    }

    companion object CREATOR : Parcelable.Creator<DownloadInvoicePermissionCallback> {
        /**
         * The non-null reads hold because writeToParcel only writes the three non-null properties.
         */
        override fun createFromParcel(source: Parcel): DownloadInvoicePermissionCallback {
            return DownloadInvoicePermissionCallback(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DownloadInvoicePermissionCallback?> = arrayOfNulls(size)
    }
}
