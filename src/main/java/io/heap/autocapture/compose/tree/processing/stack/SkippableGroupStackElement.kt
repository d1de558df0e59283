package io.heap.autocapture.compose.tree.processing.stack

/**
 * Heap uses this class to reconstruct composable element trees from the lifecycle of
 * RecomposeScope objects. Each element records the child elements visited while it is on the
 * stack. Once [onSkipStarted] is called, the element is treated as skipped and its size is
 * derived from its original size plus the deltas of the recorded invalidations.
 */
internal abstract class SkippableGroupStackElement(
        private val origSize: Int
        ) {
    /**
     * Becomes true after onSkipStarted -- that is, after the current group, not an arbitrary child,
     * was skipped.
     */
    var isSkipped = false
        private set

    private val invalidations = mutableListOf<RestartGroupStackElement>()

    private val childrenMutableList = mutableListOf<SkippableGroupStackElement>()

    /**
     * Child stack elements visited during the current composition.
     */
    val currentCompositionChildren: List<SkippableGroupStackElement> = childrenMutableList

    val size: Int
        get() = if (isSkipped) {
            // A skipped group's children are not revisited, so its size is its previous size plus
            // the changes of restart groups recomposed inside it. Example: origSize 5 and one
            // invalidation with delta 2 gives 7.
            origSize + invalidations.sumOf { it.delta }
        } else {
            // The group counts itself plus its children. Example: a group with two leaf children
            // has size 1 + 1 + 1 = 3.
            1 + childrenMutableList.sumOf { it.size }
        }

    //  How much did the size of the group change because of this initial composition?
    val delta: Int
        get() = size - origSize

    fun visitChild(child: SkippableGroupStackElement) {
        childrenMutableList.add(child)
    }

    /**
     * Marks this group as skipped.
     */
    fun onSkipStarted() {
        isSkipped = true
    }

    fun recordInvalidation(invalidatedRootElement: RestartGroupStackElement) {
        invalidations += invalidatedRootElement
    }
}
