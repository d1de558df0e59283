/*
 * Builds a description of one navigation step without carrying it out: the new fragment, how much
 * of the screen stack to clear, extra stack entries to insert, the transition direction, and flags
 * for ghost, workflow, tags, animation and root ensuring. Each field has a public getter, but most
 * are set only through the methods here. Helper methods combine these settings, so call order
 * matters: a clear method called before backward(fragment) is kept, while replace and backward
 * without an earlier clear remove exactly one entry.
 */
package com.elsavia.catalog.ui.nav

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

open class Navigation {

    /**
     * Stays null until a clear method runs; each later clear call overwrites the previous mode
     * rather than combining with it.
     */
    var clearMode: ClearMode? = null
        private set

    var fragment: Fragment? = null
        private set

    var direction: Int? = null
        private set


    var inserts: List<ScreenStackEntry> = emptyList()
        private set


    var ghost: Boolean = false
        private set

    /**
     * Unlike the other fields, this has a public setter, so it can be set directly as well as
     * through ensureRoot().
     */
    var ensureRoot: Boolean = false

    var workflow: String? = null
        private set

    var tags: List<String>? = null
        private set

    var animated: Boolean = true
        private set

    /**
     * Keeps the root entry, because ToRoot is non-inclusive here, while root() below clears
     * inclusively.
     */
    open fun onroot(fragment: Fragment) {
        backToRoot()
        this.fragment = fragment
    }

    open fun push(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * With no clear mode chosen yet, this falls back to replace, which is ByCount(1). After
     * clearStackByTag("a"), for example, the ByTag mode stays and only the fragment is set. Either
     * way the direction becomes -1.
     */
    open fun backward(fragment: Fragment) {
        if (clearMode == null) {
            replace(fragment)
        } else {
            this.fragment = fragment
        }

        backward()
    }

    open fun root(fragment: Fragment) {
        clearAllStack()
        this.fragment = fragment
    }

    protected open fun clearMode(clearMode: ClearMode?) {
        this.clearMode = clearMode
    }

    open fun clearAllStack() = clearMode(ClearMode.ToRoot(inclusive = true))

    open fun backToRoot() = clearMode(ClearMode.ToRoot(inclusive = false))

    open fun <T : Fragment> clearStackByClass(clazz: KClass<T>, strict: Boolean = false, inclusive: Boolean = true) = clearMode(ClearMode.ByClass(clazz, strict = strict, inclusive = inclusive, greedy = true))

    open fun <T : Fragment> clearStackUntilClass(clazz: KClass<T>, strict: Boolean = false) = clearMode(ClearMode.ByClass(clazz, strict = strict, inclusive = false, greedy = true))

    open fun clearStackByWorkflow(workflow: String) = clearMode(ClearMode.ByWorkflow(workflow))

    open fun clearStackByTag(tag: String, inclusive: Boolean = true) = clearMode(ClearMode.ByTag(tag, inclusive, greedy = true))

    open fun clearStackUntilTag(tag: String, inclusive: Boolean = true) = clearMode(ClearMode.ByTag(tag, inclusive, greedy = false))

    /**
     * Overwrites any earlier clear mode, so back(2) after clearAllStack() leaves ByCount(2).
     */
    open fun back(count: Int = 1) = clearMode(ClearMode.ByCount(count))

    open fun replace(fragment: Fragment) {
        back(1)
        this.fragment = fragment
    }

    open fun <F : Fragment> insert(
        fragmentClass: KClass<F>,
        tags: List<String>? = null,
        workflow: String? = null,
        ghost: Boolean = false,
        arguments: Bundle? = null,
        state: Fragment.SavedState? = null
    ) {
        // Builds a new list on each call, so entries stay in call order and earlier lists are
        // never mutated.
        inserts += listOf(ScreenStackEntry(
            fragmentClass.java.name,
            tags = tags,
            workflow = workflow,
            ghost = ghost,
            arguments = arguments,
            state = state
        ))
    }

    /**
     * Only the class and its arguments are stored, so the given instance and any saved state are
     * not kept.
     */
    open fun insert(
        fragment: Fragment,
        tags: List<String>? = null,
        workflow: String? = null,
        ghost: Boolean = false
    ) {
        insert(
            fragment::class,
            tags = tags,
            workflow = workflow,
            ghost = ghost,
            arguments = fragment.arguments
        )
    }

    fun ghost(ghost: Boolean) {
        this.ghost = ghost
    }

    open fun direction(direction: Int) {
        this.direction = direction
    }

    open fun backward() = direction(DIRECTION_BACKWARD)

    open fun forward() = direction(DIRECTION_FORWARD)

    open fun downward() = direction(DIRECTION_DOWNWARD)

    open fun upward() = direction(DIRECTION_UPWARD)

    open fun workflow(workflow: String) {
        this.workflow = workflow
    }

    open fun tag(tag: String) {
        // Stays null until the first tag, then gains one element per call, including duplicates.
        tags = (tags ?: emptyList()) + tag
    }

    open fun animated(animated: Boolean) {
        this.animated = animated
    }

    fun ensureRoot() {
        this.ensureRoot = true
    }

    sealed class ClearMode {
        /**
         * True only for ToRoot with inclusive set, which clearAllStack() and root() produce.
         */
        open val isPreventingRootFragmentEnsuring: Boolean = false

        class ByClass<T : Fragment>(
            val clazz: KClass<T>,
            val strict: Boolean,
            val inclusive: Boolean,
            val greedy: Boolean
        ) : ClearMode()

        class ByTag(
            val tag: String,
            val inclusive: Boolean,
            val greedy: Boolean
        ) : ClearMode()

        class ByCount(val count: Int) : ClearMode()

        class ByWorkflow(val workflow: String) : ClearMode()

        class ToRoot(
            val inclusive: Boolean
        ) : ClearMode() {
            override val isPreventingRootFragmentEnsuring: Boolean
                get() = inclusive
        }
    }

    companion object {
        const val ROOT = "ROOT"

        /**
         * Negative values are backward and downward, positive are forward and upward, and
         * magnitude 2 marks the vertical pair.
         */
        const val DIRECTION_BACKWARD = -1

        const val DIRECTION_FORWARD = 1

        const val DIRECTION_DOWNWARD = -2

        const val DIRECTION_UPWARD = 2
    }
}
