/*
 * Adds startActivityForResult to ActivityStarter, with Activity and Fragment wrappers that forward
 * the call to the held activity or fragment. wrap(Any) picks the wrapper from the runtime type of
 * its argument.
 */
package com.elsavia.core.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.elsavia.data.utils.ActivityStarter

interface ActivityStarterForResult : ActivityStarter {

    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?)

    open class ActivityWrapper(activity: Activity) :
        ActivityStarter.ActivityWrapper(activity),
        ActivityStarterForResult {

        override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
            activity.startActivityForResult(intent, requestCode, options)
        }
    }

    open class FragmentWrapper(fragment: Fragment) :
        ActivityStarter.FragmentWrapper(fragment),
        ActivityStarterForResult {

        override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
            fragment.startActivityForResult(intent, requestCode, options)
        }
    }

    companion object {

        private fun wrap(wrapped: Activity) = ActivityWrapper(wrapped)

        private fun wrap(wrapped: Fragment) = FragmentWrapper(wrapped)

        /**
         * An object that already implements ActivityStarterForResult is returned as is, checked
         * before Activity and Fragment, so it is not wrapped again. Anything else yields null, so
         * callers must handle a null result.
         */
        fun wrap(wrapped: Any): ActivityStarterForResult? {
            return when (wrapped) {
                is ActivityStarterForResult -> wrapped
                is Activity -> wrap(wrapped)
                is Fragment -> wrap(wrapped)
                else -> null
            }
        }
    }
}
