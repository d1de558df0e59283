/*
 * Finds enclosing containers by walking up from fragments and views. A view is linked to its
 * fragment through the R.id.view_fragment tag set by setViewFragment; findFirstFragment climbs
 * view parents to the nearest tagged view, getParentFragment then climbs fragment parents, and
 * getActivity unwraps the context chain. getContainer picks one of these searches based on the
 * requested type.
 */
package com.elsavia.core.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import com.elsavia.core.R
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T> Fragment.getParentFragment(clazz: Class<T>): T? {

    var parentFragment: Fragment? = parentFragment
    while (parentFragment != null) {
        // Testing starts at the parent, never the receiver itself, and isAssignableFrom also
        // matches subclasses and implemented interfaces.
        if (clazz.isAssignableFrom(parentFragment.javaClass)) return parentFragment as T
        parentFragment = parentFragment.parentFragment
    }
    return null
}

fun View.setViewFragment(fragment: Fragment?) = setTag(R.id.view_fragment, fragment)

inline fun <reified T : Fragment> View.getViewFragment(): T? = getTag(R.id.view_fragment) as? T?

fun View.findFirstFragment(): Fragment? {
    var fragment = getTag(R.id.view_fragment) as? Fragment
    if (fragment != null) return fragment
    var parent = this.parent
    do {
        if (parent == null) return null
        // A ViewParent that is not a View cannot carry the tag, but the climb continues through it
        // until the parent is null.
        if (parent is View) fragment = parent.getTag(R.id.view_fragment) as? Fragment
        parent = parent.parent
    } while (fragment == null)
    return fragment
}

fun <T : Fragment> View.getParentFragment(clazz: Class<T>): T? {
    val fragment = findFirstFragment() ?: return null
    // The nearest fragment itself wins when it already has the requested type
    if (clazz.isInstance(fragment)) return clazz.cast(fragment)
    return fragment.getParentFragment(clazz)
}

fun View.getActivity(): Activity? {

    var context: Context? = context
    // Activity is itself a ContextWrapper, so it is found inside the loop; a context chain that
    // ends in a non-wrapper gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <T> View.getContainer(clazz: Class<T>): T? {
    return when {
        // Fragment types are searched through tags and fragment parents, and Activity types
        // through the context, so neither falls into the view walk below.
        Fragment::class.java.isAssignableFrom(clazz) -> getParentFragment(clazz as Class<Fragment>) as? T?
        Activity::class.java.isAssignableFrom(clazz) -> getActivity() as? T?
        else -> {

            var view: View? = this
            var fragment: Fragment?
            var parent: Any?

            while (view != null) {

                fragment = view.getViewFragment()
                // At each level, the view's tagged fragment is tested before its parent, so
                // interfaces implemented by a fragment or by a parent ViewGroup both match; if
                // nothing matches, the activity is cast as a last resort.
                if (fragment != null && clazz.isAssignableFrom(fragment.javaClass)) return fragment as T

                parent = view.parent
                if (parent != null && clazz.isAssignableFrom(parent.javaClass)) return parent as T

                view = if (parent is View) parent else null
            }

            return getActivity() as? T?
        }
    }
}

fun <T : Any> View.getContainer(clazz: KClass<T>): T? = getContainer(clazz.java)
