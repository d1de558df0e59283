/*
 * Fragment that issues permission requests through the injected PermissionsManager and hands the
 * results to a single stored PermissionsCallback. The callback is put in the instance state and
 * restored in onCreate, so it survives recreation between the request and the result.
 */
package com.elsavia.core.managers

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elsavia.core.utils.PermissionsRequester
import org.koin.android.ext.android.inject

class PermissionsManagementFragment : Fragment(), PermissionsRequester {

    val permissionsManager: PermissionsManager by inject()

    var callback: PermissionsCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            callback = savedInstanceState.getParcelable(STATE_CALLBACK)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_CALLBACK, callback)
    }

    fun requestPermissions(permissions: Array<String>) {
        permissionsManager.requestPermissions(this, permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val results = permissionsManager.onRequestPermissionsResults(this, permissions, grantResults)
        // Results go to the parent fragment if there is one, otherwise to the activity. With
        // neither, the method returns and the callback stays stored, uncalled.
        val source: Any = parentFragment ?: activity ?: return
        callback?.also {
            // The field is cleared before the call so each callback fires at most once, and a
            // callback set during onResults is not wiped out.
            callback = null
            it.onResults(source, permissions, true, results)
        }
    }

    companion object {
        const val TAG = "PermissionsManagementFragment"
        const val REQUEST_CODE = 45
        const val STATE_CALLBACK = "$TAG.CALLBACK"
    }

}
