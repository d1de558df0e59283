/*
 * Gives callers one way to launch activities and get a context, whether they hold an Activity or a
 * Fragment. The wrap overloads choose the matching wrapper. The untyped overload returns an
 * existing ActivityStarter as-is and returns null for anything else. The fragment wrapper skips
 * the launch while the fragment is not added, because Fragment.startActivity throws when the
 * fragment is detached.
 */
package com.elsavia.data.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

interface ActivityStarter : ContextHandler {
    fun startActivity(intent: Intent, options: Bundle? = null)

    open class ActivityWrapper(val activity: Activity) : ActivityStarter {

        override fun getContext(): Activity = activity

        override fun startActivity(intent: Intent, options: Bundle?) {
            activity.startActivity(intent, options)
        }
    }

    open class FragmentWrapper(val fragment: Fragment) : ActivityStarter {

        /**
         * This is null while the fragment is detached, so callers must handle a missing context.
         */
        override fun getContext(): Context? = fragment.context

        override fun startActivity(intent: Intent, options: Bundle?) {
            if (fragment.isAdded) {
                fragment.startActivity(intent, options)
            }
        }
    }

    companion object {
        fun wrap(wrapped: Activity): ActivityStarter {
            return ActivityWrapper(wrapped)
        }

        fun wrap(wrapped: Fragment): ActivityStarter {
            return FragmentWrapper(wrapped)
        }

        /**
         * The ActivityStarter check comes first, so an object that already implements the
         * interface is never rewrapped.
         */
        fun wrap(wrapped: Any?): ActivityStarter? {
            return when (wrapped) {
                is ActivityStarter -> wrapped
                is Activity -> wrap(wrapped)
                is Fragment -> wrap(wrapped)
                else -> null
            }
        }
    }
}
