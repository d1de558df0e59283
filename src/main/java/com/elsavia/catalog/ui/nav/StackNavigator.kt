/*
 * StackNavigator keeps one ScreenStack of entries for each integer stack id in a sparse array that
 * is saved and restored as instance state, and shows one fragment at a time in a single host view
 * through FragmentManager transactions. navigate runs a builder on a StackNavigation and then
 * apply, which checks that the top entry of the shown stack holds the shown fragment, applies the
 * clear mode to the previous or next stack, picks the next stack through a callback, commits a
 * replace and pushes entries. display(stackId) switches to the top entry of a stack, creating a
 * root entry on demand and rebuilding fragments from a class name, arguments and saved state.
 * Every fragment carries its stack id in its arguments, so the shown stack is always read back
 * from the FragmentManager. The host forwards onCreate, onPostCreate and onSaveInstanceState so
 * the stacks survive recreation and the restored fragment is reattached to its entry.
 */
package com.elsavia.catalog.ui.nav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.elsavia.catalog.AppContextHolder
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.InstanceStateOwner
import com.elsavia.catalog.ui.nav.Navigation.ClearMode
import com.elsavia.catalog.ui.parcelableState
import com.elsavia.catalog.utils.list.ParcelableSparseArray
import com.elsavia.catalog.utils.list.ScreenStack
import com.elsavia.catalog.utils.list.StackTrimmer
import timber.log.Timber
import java.util.Stack

/**
 * The helper is both stored and used as the InstanceStateOwner delegate, so the state-backed
 * stacks property is read and written through the same object that onCreate and
 * onSaveInstanceState drive.
 */
open class StackNavigator<N : StackNavigator.StackNavigation> private constructor(
        private val instanceStateOwnerHelper: InstanceStateOwner.Helper,
        private val fragmentManager: () -> FragmentManager,
        private val hostViewId: Int,
        private val defaultStackId: Int,
        private val computeSelectedStackId: (N) -> Int,
        private val onStackSelected: (Int) -> Unit,
        private val onStackEmptied: (Int) -> Unit,
        private val computeStackDirection: (Int, Int) -> Int?,
        private val createRootFragment: (Int) -> Fragment,
        private val ensureRootFragment: (Int) -> Boolean) : InstanceStateOwner by instanceStateOwnerHelper {

    /**
     * Each navigator built here gets its own fresh Helper; by default every stack id asks for a
     * root entry to be ensured when it is first pushed to.
     */
    constructor(
            fragmentManager: () -> FragmentManager,
            hostViewId: Int,
            defaultStackId: Int,
            computeSelectedStackId: (N) -> Int,
            onStackSelected: (Int) -> Unit,
            onStackEmptied: (Int) -> Unit,
            computeStackDirection: (Int, Int) -> Int?,
            createRootFragment: (Int) -> Fragment,
            ensureRootFragment: (Int) -> Boolean = { _: Int -> true }
    ) : this(InstanceStateOwner.Helper(), fragmentManager, hostViewId, defaultStackId, computeSelectedStackId, onStackSelected,
            onStackEmptied, computeStackDirection, createRootFragment, ensureRootFragment)

    /**
     * Describes one navigation request; apply reads stackId only through computeSelectedStackId,
     * and reads clearNewStack to decide which stack the clear mode trims.
     */
    open class StackNavigation : Navigation() {
        /**
         *  Stack to show.
         *  It can be different from the stack of the original [Fragment]
         */
        var stackId: Int? = null
            // Only subclasses can choose a target stack, so the order in which they set stackId
            // and call clearMode matters.
            protected set

        /**
         * Applies the clear mode to the new stack instead of the previous one
         *
         * By default the clear mode applies to the previous stack
         */
        var clearNewStack = false
            private set

        /**
         * Ask for clearing new stack
         */
        fun applyClearOnNewStack() {
            clearNewStack = true
        }

        /**
         * Sets the clear mode, which then applies to the new stack when a target stack is set
         */
        override fun clearMode(clearMode: ClearMode?) {
            // clearNewStack only ever turns on: if stackId is set before clearMode is called, the
            // clear moves to the new stack, but setting stackId afterwards leaves the clear on the
            // previous stack.
            clearNewStack = clearNewStack || stackId != null
            super.clearMode(clearMode)
        }
    }

    /**
     * Used when then is no navigation panel neither tabs
     * @param fragmentManager lambda to get the [FragmentManager]
     * @param hostViewId id of the parent where the fragment is hosted
     */
    open class MonoStackNavigator<N : StackNavigator.StackNavigation> constructor(
            fragmentManager: () -> FragmentManager,
            hostViewId: Int,
            onStackEmptied: () -> Unit,
            createRootFragment: () -> Fragment,
            ensureRootFragment: Boolean = true) :
            StackNavigator<N>(
                    fragmentManager = fragmentManager,
                    hostViewId = hostViewId,
                    defaultStackId = 0,
                    computeSelectedStackId = { 0 },
                    onStackSelected = {},
                    onStackEmptied = { onStackEmptied() },
                    computeStackDirection = { _, _ -> null },
                    createRootFragment = { createRootFragment() },
                    ensureRootFragment = { ensureRootFragment }
            )

    /**
     * Fixes the navigation type to the base StackNavigation, for screens that need no custom
     * navigation fields.
     */
    open class SimpleStackNavigator constructor(
            fragmentManager: () -> FragmentManager,
            hostViewId: Int,
            onStackEmptied: () -> Unit,
            createRootFragment: () -> Fragment,
            ensureRootFragment: Boolean = true) :
            MonoStackNavigator<StackNavigation>(fragmentManager, hostViewId, onStackEmptied, createRootFragment, ensureRootFragment)

    /**
     * Backup and restores [ScreenStack] by tab to be able to navigate between tabs or reset stack
     */
    private val stacks by parcelableState<ParcelableSparseArray<ScreenStack<ScreenStackEntry>>>(
            "stacks",
            ParcelableSparseArray()
    )

    /**
     * Apply navigation
     * @param navigation The rules to perform the navigation
     */
    open fun navigate(navigation: N, builder: N.() -> Unit) {
        // The builder fills in the navigation before apply reads it; apply may still do nothing,
        // for example after the state was saved or when the stack is found inconsistent.
        navigation.builder()
        apply(navigation)
    }

    /**
     * Displays a fragment
     * @param stackId id of the target stack
     * @param anim should we show the fragment with an animation
     */
    fun display(stackId: Int, anim: Boolean = true) {
        val fm = fragmentManager()
        // Committing a transaction after the manager saved its state would fail, so the request is
        // dropped and only logged.
        if (fm.isStateSaved) {
            Timber.w("navigation applied when manager already saved")
            return
        }

        val previousFragment = currentFragment
        val previousStackId = previousFragment?.navStackId
        // No animation is asked for when anim is false or nothing is shown yet; otherwise
        // computeStackDirection decides, and a null result makes changeFragment skip custom
        // animations.
        val direction = if (!anim || previousStackId == null) null else computeStackDirection(previousStackId, stackId)
        // save previous fragment instance state
        if (previousStackId != null) {
            // Storing a copy of the arguments and the saved instance state in the top entry of the
            // stack being left lets a later display(entry) rebuild that screen after its fragment
            // is dropped.
            val popped = getStack(previousStackId).lastOrNull()
            if (previousFragment != null && popped != null) {
                Timber.d("save ${previousFragment.label} args & state in stack entry")
                popped.arguments = Bundle(previousFragment.arguments)
                popped.state = fm.saveFragmentInstanceState(previousFragment)
            }
        }

        val stack = getStack(stackId)
        // An empty stack gets a root entry from createRootFragment and keeps it; a non-empty stack
        // shows its top entry unchanged, without pushing.
        val entry = if (stack.isEmpty()) {
            createRootEntry(stackId).also { stack.push(it) }
        } else {
            stack.peek()
        }
        display(entry, stackId, direction)
    }

    /**
     * Read from the FragmentManager rather than from the stacks, so it reflects what is actually
     * attached to the host view.
     */
    val currentFragment: Fragment?
        get() = fragmentManager().findFragmentById(hostViewId)
    val currentStackId: Int?
        get() = currentFragment?.navStackId

    /**
     * Bundle.getInt returns 0 when the key is absent, so a fragment with arguments but no stored
     * id reports stack 0, while one with no arguments reports null.
     */
    val Fragment.navStackId: Int?
        get() = arguments?.getInt(KEY_NAV_STACK_ID)
    val Fragment.label: String
        get() = "${navStackId}:${javaClass.simpleName}"

    fun getStack(stackId: Int): ScreenStack<ScreenStackEntry> {
        // Lookups here register an empty stack for an unknown id, unlike getStackSize and
        // isStackEmpty, which leave the array untouched.
        return stacks[stackId] ?: ScreenStack<ScreenStackEntry>().also {
            stacks.put(stackId, it)
        }
    }

    fun getStackSize(stackId: Int): Int {
        return stacks[stackId]?.size ?: 0
    }

    fun isStackEmpty(stackId: Int): Boolean {
        return stacks[stackId]?.isEmpty() ?: true
    }

    fun onCreate(savedInstanceState: Bundle?) {
        // Hands the saved bundle to the helper so the stacks are brought back before any
        // navigation reads them.
        instanceStateOwnerHelper.onCreate(null, savedInstanceState)
    }

    fun onPostCreate(savedInstanceState: Bundle?) {
        val currentFragment = currentFragment
        // With no fragment shown, the default stack is used; after recreation its top entry may
        // have no fragment object, so it is linked to the fragment the FragmentManager restored.
        val currentStackId = currentFragment?.navStackId ?: defaultStackId
        val stack: ScreenStack<ScreenStackEntry> = getStack(currentStackId)
        val currentEntry = stack.lastOrNull()
        if (currentEntry != null && currentEntry.fragment == null) currentEntry.fragment = currentFragment
    }

    fun onSaveInstanceState(outState: Bundle) {
        instanceStateOwnerHelper.onSaveInstanceState(outState)
    }

    /**
     * Purges a fragment by reference in all stacks
     */
    fun purge(fragment: Fragment) {
        // Removes every entry that references the fragment, except the top entry of the currently
        // shown stack, which stays because it is still on screen; e.g. a fragment at the top of
        // stack 1 while stack 1 is shown is kept there but dropped from stack 2.
        val stacksSize = stacks.size()
        for (i in 0 until stacksSize) {
            val stackId = stacks.keyAt(i)
            val stack: ScreenStack<ScreenStackEntry> = stacks.valueAt(i)
            stack.removeAll {
                when {
                    it.fragment != fragment -> false
                    // currentStackId is read through the FragmentManager for each matching entry,
                    // not once per call.
                    currentStackId == null || stackId != currentStackId -> true
                    else -> it != stack.last()
                }
            }
        }
    }

    /**
     * Creates a root screen in the stack.
     */
    private fun createRootEntry(stackId: Int): ScreenStackEntry {
        // The root fragment gets its stack id in its arguments and the entry carries the single
        // tag ROOT.
        val root = createRootFragment(stackId)
        setNavStackId(root, stackId)
        return ScreenStackEntry(root, listOf("ROOT"))
    }

    /**
     * Displays the new fragment in the current screen with a custom animation
     */
    private fun changeFragment(fragment: Fragment?, anim: Int? = null) {
        val fm = fragmentManager()
        // Unlike the public entry points, this returns silently when the state is already saved.
        if (fm.isStateSaved) return
        fm.beginTransaction()
                .apply {
                    if (anim != null) setCustomAnimationsByDirection(anim)
                    // A null fragment removes the shown fragment without putting anything in its
                    // place.
                    if (fragment == null) {
                        currentFragment?.let {
                            remove(it)
                        }
                    } else replace(hostViewId, fragment)
                }
                .commit()
    }

    /**
     * Displays the fragment in the stack.
     * @param stackId id of the stack to display
     */
    private fun display(entry: ScreenStackEntry, stackId: Int, anim: Int? = null) {
        // Entries restored from saved state or added as inserts hold only a class name; the class
        // is loaded with the application class loader, created through its no-argument
        // constructor, and given the saved arguments and the stack id.
        if (entry.fragment == null) {
            // restore entry fragment & arguments & instance state
            Timber.d("restore ${entry.fragmentClassName} fragment")
            @Suppress("UNCHECKED_CAST")
            entry.fragmentClass = AppContextHolder.context.classLoader.loadClass(entry.fragmentClassName) as Class<Fragment>
            val fragment = entry.fragmentClass!!.newInstance()
            fragment.arguments = entry.arguments
            setNavStackId(fragment, stackId)
            entry.fragment = fragment
        }
        // setInitialSavedState is only allowed for a fragment that is not yet added, so it is
        // skipped otherwise, and any error is logged instead of aborting the display.
        entry.state?.also { entryState ->
            entry.fragment?.also { fragment ->
                if (!fragment.isAdded && !fragment.isRemoving)
                    try {
                        fragment.setInitialSavedState(entryState)
                    } catch (e: Throwable) {
                        Timber.w(e, "error restoring fragment state")
                    }
            }
        }
        changeFragment(entry.fragment, anim)
    }

    private fun setNavStackId(fragment: Fragment, value: Int?) {
        // Setting the navigator's class loader on the bundle lets parcelable arguments be
        // unmarshalled; the stack id is written or, for null, removed.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply {
            classLoader = StackNavigator::class.java.classLoader
            if (value == null) remove(KEY_NAV_STACK_ID) else putInt(KEY_NAV_STACK_ID, value)
        }
    }

    /**
     * Trims a stack in place: ByCount pops up to count entries and stops early when the stack
     * empties, e.g. count 3 on two entries leaves it empty; ToRoot inclusive clears all, otherwise
     * keeps only the bottom entry.
     */
    private fun apply(mode: Navigation.ClearMode, stack: Stack<ScreenStackEntry>) {
        when (mode) {
            is ClearMode.ByCount -> for (i in 1..mode.count) {
                if (stack.isNotEmpty()) stack.pop()
            }
            is ClearMode.ToRoot -> if (mode.inclusive) stack.clear() else while (stack.size > 1) stack.pop()
            is ClearMode.ByTag -> {
                val predicate = { it: ScreenStackEntry -> it.tags?.contains(mode.tag) == true }
                // Greedy picks the lowest matching entry, so more of the stack is trimmed;
                // otherwise the highest match is used.
                val index = if (mode.greedy) stack.indexOfFirst(predicate) else stack.indexOfLast(predicate)
                StackTrimmer.trim(stack, index, mode.inclusive)
            }
            is ClearMode.ByClass<*> -> {
                val clazz = mode.clazz.java
                val predicate: (ScreenStackEntry) -> Boolean = {
                    if (mode.strict) {
                        it.fragmentClass == clazz
                    } else {
                        clazz.isAssignableFrom(it.fragmentClass)
                    }
                }
                val index = if (mode.greedy) stack.indexOfFirst(predicate) else stack.indexOfLast(predicate)
                StackTrimmer.trim(stack, index, mode.inclusive)
            }
            is ClearMode.ByWorkflow -> {
                // A workflow is cut from its first entry upward, and that entry is always removed
                // too.
                val index = stack.indexOfFirst { it.workflow == mode.workflow }
                StackTrimmer.trim(stack, index, true)
            }
        }
    }

    /**
     * Applies the animations matching the navigation direction.
     */
    fun FragmentTransaction.setCustomAnimationsByDirection(direction: Int): FragmentTransaction = when {
        // Zero and negative values fade, except DIRECTION_DOWNWARD, which is tested before the
        // negative check and gets its own partial push; the -1 passed when redisplaying after a
        // clear fades unless it equals DIRECTION_DOWNWARD.
        direction == 0 -> setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        direction == Navigation.DIRECTION_DOWNWARD -> setCustomAnimations(R.anim.push_left_in_partial, R.anim.push_right_out_partial)
        direction < 0 -> setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        direction == Navigation.DIRECTION_UPWARD -> setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out_partial)
        else -> setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out)
    }

    /**
     * Applies the navigation
     */
    private fun apply(navigation: N) {
        val fm = fragmentManager()
        if (fm.isStateSaved) {
            Timber.w("navigation applied when manager already saved")
            return
        }

        val previousFragment = currentFragment
        val previousStackId = previousFragment?.navStackId ?: defaultStackId
        val previousStack = getStack(previousStackId)
        val previousEntry = previousStack.lastOrNull()

        // The top entry must hold the fragment that is shown; if not, the stack is logged as
        // corrupted and the request is dropped with no change.
        if (previousEntry != null && previousEntry.fragment != previousFragment) {
            Timber.e(IllegalStateException("corrupted screens stack"), "currentEntry.fragment = ${previousEntry.fragment?.javaClass?.simpleName}, currentFragment = ${previousFragment?.javaClass?.simpleName}")
            return
        }

        // A fragment still being removed means an earlier transaction is pending; this is only
        // logged and navigation continues.
        val cancellingEntry = previousStack.firstOrNull { it.fragment?.isRemoving == true }
        if (cancellingEntry != null) {
            Timber.w(IllegalStateException("${cancellingEntry.fragmentClass?.simpleName} already in a transaction"), "UI starts too many navigation operations")
        }

        // clears previous stack based on navigation clear mode
        if (!navigation.clearNewStack) {
            navigation.clearMode?.also { apply(it, previousStack) }
        }

        // select stack & screen
        val nextStackId = computeSelectedStackId(navigation)
        val nextStack: ScreenStack<ScreenStackEntry> = getStack(nextStackId)

        // warn about pending transactions on the new stack
        if (nextStackId != previousStackId) {
            val cancellingEntry = nextStack.firstOrNull { it.fragment?.isRemoving == true }
            if (cancellingEntry != null) {
                Timber.w(IllegalStateException("${cancellingEntry.fragmentClass?.simpleName} already in a transaction"), "UI starts too many navigation operations")
            }
        }

        if (previousStackId != nextStackId) {
            // Stack selection is reported before the new stack is trimmed and before any fragment
            // is committed.
            onStackSelected(nextStackId)
        }

        if (navigation.clearNewStack) {
            navigation.clearMode?.also { apply(it, nextStack) }
        }

        val nextFragment = navigation.fragment

        // apply returns the fragment itself, so the run branch below is taken only when the
        // navigation has no fragment.
        nextFragment?.apply {
            setNavStackId(nextFragment, nextStackId)

            val currentEntry = if (nextStack.isNotEmpty()) nextStack.peek() else null
            // clear ghost entry
            if (currentEntry?.ghost == true) {
                nextStack.pop()
            }

            // clear screen by fragment in next stack
            nextStack.removeAll { it.fragment == nextFragment }

            var direction: Int? = null
            // display the new screen in the target stack
            direction = if (previousStackId != nextStackId) {
                computeStackDirection(previousStackId, nextStackId)
            } else if (navigation.animated) {
                navigation.direction ?: Navigation.DIRECTION_FORWARD
            } else null

            // save current fragment instance state
            if (previousFragment != null && previousEntry != null) {
                Timber.d("save ${previousFragment.label} args & state in stack entry")
                previousEntry.arguments = Bundle(previousFragment.arguments)
                previousEntry.state = fm.saveFragmentInstanceState(previousFragment)
            }

            // The stack is edited after the commit is requested, so the new entry sits on top when
            // the transaction runs.
            changeFragment(nextFragment, direction)
            // push the new fragment as screen in the new stack
            if (nextStack.isEmpty() && navigation.clearMode?.isPreventingRootFragmentEnsuring != true
                    && (navigation.ensureRoot || ensureRootFragment(nextStackId))) {
                // ensures entries are showed before user go in the embedded stack
                createRootEntry(nextStackId).also {
                    // The root entry is pushed below the new screen only when its class differs;
                    // navigating to the root class on an empty stack pushes just one entry.
                    if (it.fragmentClassName != nextFragment.javaClass.name) {
                        nextStack.add(it)
                    }
                }
            }
            // Inserted screens sit between any root and the new screen as class-name entries,
            // rebuilt later by display(entry) when revealed.
            if (navigation.inserts.isNotEmpty()) {
                Timber.d("insert fragments in stack")
                navigation.inserts.forEach { cmd ->
                    nextStack.add(ScreenStackEntry(cmd.fragmentClassName, arguments = cmd.arguments, state = cmd.state))
                }
            }
            // The new screen's entry always ends on top, carrying its tags, workflow and ghost
            // flag.
            nextStack.add(ScreenStackEntry(this, navigation.tags, navigation.workflow, navigation.ghost))
        } ?: run {
            // just display the stack
            if (previousStackId == nextStackId && previousFragment != null) {
                navigation.clearMode?.let {
                    if (previousStack.size > 0) {
                        display(previousStack.peek(), previousStackId, -1)
                    } else {
                        onStackEmptied(previousStackId)
                    }
                }

            } else {
                display(nextStackId, navigation.animated)
            }
        }
    }

    companion object {
        /**
         * Arguments key holding each fragment's stack id, read by navStackId and written by
         * setNavStackId.
         */
        private const val KEY_NAV_STACK_ID = "navigation_stack"
    }

}
