package io.heap.autocapture.compose.tree.buffer

import io.heap.autocapture.compose.tree.IndexedTreeNode

/**
 * Contains utility methods for all the types of edit operations supported on top of a
 * [GapBuffer][io.heap.autocapture.compose.tree.buffer.GapBuffer] that stores all the
 * [IndexedTreeNode][io.heap.autocapture.compose.tree.IndexedTreeNode]s corresponding to the
 * current UI tree snapshot. Keeps a list of filtered views that we use to filter the contents of
 * the unfiltered gap buffer.
 */
internal class GapBufferEditOperations(
    private val unfilteredGapBuffer: GapBuffer<IndexedTreeNode>
) {

    /**
     * Views are updated in registration order; a view registered twice is updated twice.
     */
    private val filteredViews = mutableListOf<FilteredView>()

    /**
     * Registers a filtered view, that will be used to filter the contents of the unfiltered
     * gap buffer.
     */
    fun registerFilteredView(filteredView: FilteredView) {
        filteredViews.add(filteredView)
    }

    /**
     * Adds the elements to the unfiltered gap buffer. Adds all the provided elements to all the
     * filtered gap buffer views.
     */
    fun addAll(treeNodes: Array<IndexedTreeNode>) {
        // Every view receives the same unfiltered batch and applies its own filter.
        unfilteredGapBuffer.addAll(treeNodes)
        for (filteredView in filteredViews) {
            filteredView.addAll(treeNodes)
        }
    }

    /** Invalidates (nulls out) the elements between the render pass indexed range. */
    fun invalidateRange(range: GapBuffer.IndexClosedRange) {
        // Views go first: the range holds absolute positions in the unfiltered buffer, and
        // invalidating that buffer moves its gap, so those positions would no longer name the same
        // elements.
        for (filteredView in filteredViews) {
            filteredView.invalidateRange(range)
        }
        unfilteredGapBuffer.invalidateRange(range)
    }
}
