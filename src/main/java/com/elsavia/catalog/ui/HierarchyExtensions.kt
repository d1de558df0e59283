/*
 * Moves between views, fragments and activities. A view is linked to its fragment by storing the
 * fragment under the R.id.fragment_extra tag. Lookups from a view find the nearest tagged
 * fragment, then climb the parentFragment chain. Downward lookups recurse through child fragment
 * managers, and the KClass overloads forward to the Class versions.
 */
package com.elsavia.catalog.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.elsavia.catalog.R
import kotlin.reflect.KClass

/**
 * Returns the fragment tagged on this view or on the nearest parent view that has one.
 */
fun View.findFirstFragment(): Fragment? {
    // The view's own tag wins, and parents are checked only when it has none; a tag that is not a
    // Fragment counts as absent.
    var fragment = getTag(R.id.fragment_extra) as? Fragment
    if (fragment == null) {
        var parent: ViewParent? = this.parent
        while (fragment == null) {
            if (parent == null) {
                return null
            }
            // Parents that are not views carry no tag and are skipped; the walk ends only when the
            // parent chain reaches null.
            if (parent is View) {
                fragment = parent.getTag(R.id.fragment_extra) as? Fragment
            }
            parent = parent.parent
        }
    }
    return fragment
}

private fun <T : Any> getChildren(manager: FragmentManager, clazz: KClass<T>, children: MutableList<T>) {
    getChildren(manager, clazz.java, children)
}

/**
 * Collects the fragments of [clazz], descending only into fragments that don't match.
 */
private fun <T : Any> getChildren(manager: FragmentManager, clazz: Class<T>, children: MutableList<T>) {
    // The search is depth-first in each manager's fragment order. A matching fragment's own
    // children are never searched, so a match nested inside another match is not collected.
    val fragments = manager.fragments
    for (fragment in fragments) {
        if (clazz.isAssignableFrom(fragment.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            children.add(fragment as T)
        } else {
            getChildren(fragment.childFragmentManager, clazz, children)
        }
    }
}

fun <C : Any> Fragment.getChildren(clazz: KClass<C>): List<C> {
    return getChildren(clazz.java)
}

/**
 * The search starts from this fragment's children, so the fragment itself is never in the result.
 */
fun <C : Any> Fragment.getChildren(clazz: Class<C>): List<C> {
    val children = mutableListOf<C>()
    getChildren(childFragmentManager, clazz, children)
    return children
}

fun <C : Any> AppCompatActivity.getChildren(clazz: KClass<C>): List<C> {
    return getChildren(clazz.java)
}

fun <C : Any> AppCompatActivity.getChildren(clazz: Class<C>): List<C> {
    val children = mutableListOf<C>()
    getChildren(supportFragmentManager, clazz, children)
    return children
}

/**
 * Returns the list of children after running op on each.
 */
fun <C : Any> Fragment.forEachChild(clazz: KClass<C>, op: (C) -> Unit) = getChildren(clazz.java).onEach { op(it) }

fun <C : Any> Fragment.forEachChild(clazz: Class<C>, op: (C) -> Unit) = getChildren(clazz).onEach { op(it) }

fun <C : Any> AppCompatActivity.forEachChild(clazz: KClass<C>, op: (C) -> Unit) = getChildren(clazz.java).onEach { op(it) }

fun <C : Any> AppCompatActivity.forEachChild(clazz: Class<C>, op: (C) -> Unit) = getChildren(clazz).onEach { op(it) }

fun <F : Any> Fragment.withParent(clazz: KClass<F>, op: F.() -> Unit): F? = getParent(clazz.java)?.apply { op() }

fun <F : Any> Fragment.withParent(clazz: Class<F>, op: F.() -> Unit): F? = getParent(clazz)?.apply { op() }

fun <F : Any> Fragment.getParent(clazz: KClass<F>): F? {
    return getParent(clazz.java)
}

/**
 * Ancestor fragments are tried first. The fragment's own activity is tested only when no ancestor
 * matches, and it is null when the fragment is not attached.
 */
fun <F : Any> Fragment.getParent(clazz: Class<F>): F? {
    var parentFragment = this.parentFragment
    while (parentFragment != null) {
        if (clazz.isAssignableFrom(parentFragment.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return parentFragment as F
        }
        parentFragment = parentFragment.parentFragment
    }
    val activity: FragmentActivity? = this.activity
    @Suppress("UNCHECKED_CAST")
    return if (activity != null && clazz.isAssignableFrom(activity.javaClass)) activity as F else null
}

inline fun <reified F : Any> View.getParent(clazz: KClass<F>): F? = getParent(clazz.java)

/**
 * The nearest tagged fragment is tested against the reified F first. Otherwise the search climbs
 * from that fragment with clazz, using the activity fallback; the result is null when no view up
 * the chain is tagged.
 */
inline fun <reified F : Any> View.getParent(clazz: Class<F>): F? {
    val fragment = findFirstFragment()
    return fragment as? F ?: fragment?.getParent(clazz)
}

inline fun <reified F : Fragment> Fragment.nested(): F? = childFragmentManager.fragments.firstOrNull { it is F } as F?

fun <F : Any> Fragment.getParentFragment(clazz: KClass<F>): F? = getParentFragment(clazz.java)

/**
 * This is the same walk as getParent but with no activity fallback, and this fragment itself never
 * matches.
 */
fun <F : Any> Fragment.getParentFragment(clazz: Class<F>): F? {
    var parentFragment = this.parentFragment
    while (parentFragment != null) {
        if (clazz.isAssignableFrom(parentFragment.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return parentFragment as F
        }
        parentFragment = parentFragment.parentFragment
    }
    return null
}

fun <F : Fragment> View.getParentFragment(clazz: KClass<F>): F? = getParentFragment(clazz.java)

/**
 * Unlike the Fragment version, the tagged fragment found from the view can itself be the result.
 */
fun <F : Fragment> View.getParentFragment(clazz: Class<F>): F? {
    val fragment = findFirstFragment()
    @Suppress("UNCHECKED_CAST")
    return if (fragment != null && clazz.isInstance(fragment)) fragment as F else fragment?.getParentFragment(clazz)
}

inline fun <reified F : Fragment> View.getViewFragment(): F? = getTag(R.id.fragment_extra) as? F

fun Fragment.setAsViewFragment(view: View?) {
    view?.setTag(R.id.fragment_extra, this)
}

fun View.setViewFragment(fragment: Fragment?) = setTag(R.id.fragment_extra, fragment)

fun View.getActivity(): Activity? {
    var context = context
    // Activity is itself a ContextWrapper, so unwrapping baseContext reaches it through wrapping
    // contexts. A chain that ends in a non-wrapper context yields null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun <A : Activity> Context.getActivity(clazz: KClass<A>): A? {
    var context = this
    while (context is ContextWrapper) {
        if (clazz.isInstance(context)) {
            @Suppress("UNCHECKED_CAST")
            return context as A
        }
        context = context.baseContext
    }
    return null
}

/**
 * Looks up the nearest [clazz] among the fragments tagged on this view and its parents,
 * then among the parent views, falling back to the activity.
 */
fun <C : Any> View.getContainer(clazz: KClass<C>): C? {
    return getContainer(clazz.java)
}

fun <C : Any> View.getContainer(clazz: Class<C>): C? {
    // Fragment types use only the fragment lookup, so the activity fallback does not apply to
    // them.
    if (Fragment::class.java.isAssignableFrom(clazz)) {
        @Suppress("UNCHECKED_CAST")
        return getParentFragment(clazz as Class<out Fragment>) as? C
    }
    // Any Activity-derived clazz gets the activity found through the view's context.
    if (Activity::class.java.isAssignableFrom(clazz)) {
        @Suppress("UNCHECKED_CAST")
        return getActivity() as C?
    }
    // For example, for an interface implemented by an ancestor ViewGroup, each step tests the
    // view's tagged fragment before its parent.
    var view: View? = this
    while (view != null) {
        val fragment = view.getTag(R.id.fragment_extra) as? Fragment
        if (fragment != null && clazz.isAssignableFrom(fragment.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return fragment as C
        }
        val v = view.parent
        // The parent is tested even when it is not a View, but the walk stops there because the
        // cast below yields null.
        if (v != null && clazz.isAssignableFrom(v.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return v as C
        }
        view = v as? View
    }
    // When no fragment or parent matched, the fallback is the activity from the view's context.
    @Suppress("UNCHECKED_CAST")
    return getActivity() as C?
}
