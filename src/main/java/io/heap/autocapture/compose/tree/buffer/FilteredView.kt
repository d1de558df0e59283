package io.heap.autocapture.compose.tree.buffer

import io.heap.autocapture.compose.tree.IndexedTreeNode
import io.heap.autocapture.compose.tree.get

/**
 * Composite data structure that consists of a [FilteredGapBuffer] and a [TreeNodeFilter]. The
 * view maintains all the elements in the unfiltered buffer that pass the filter within the given
 * view. It also exposes read, add and invalidate operations on this view.
 */
internal class FilteredView(private val treeNodeFilter: TreeNodeFilter) {

    /**
     * Holds only the nodes that passed treeNodeFilter when they were added.
     */
    val filteredGapBuffer = FilteredGapBuffer<IndexedTreeNode>()

    /**
     * Returns all the elements in the filtered gap buffer that are passed within the provided
     * indices.
     */
    operator fun get(range: GapBuffer.IndexClosedRange) =
        convertRange(range)?.let { filteredGapBuffer[it] } ?: emptyArray()

    /** Returns the element at the provided indices. */
    operator fun get(idx: GapBuffer.Index): IndexedTreeNode? = with(filteredGapBuffer) {
        if (numElements == 0) return@with null

        val convertedIdx = treeNodeFilter.locatorFunction(this, idx)
        // A located index equal to numElements is the end position past the last element, so no
        // filtered node lies at or after idx.
        if (convertedIdx.logicalIndex == numElements) {
            return@with null
        }

        get(convertedIdx)
    }

    /** Returns the element after the element provided within the filtered gap buffer view. */
    fun nextElement(element: IndexedTreeNode): IndexedTreeNode? = with(filteredGapBuffer) {
        if (numElements == 0) return@with null

        val elementIdx = treeNodeFilter.locatorFunction(this, element.idx)
        if (elementIdx.logicalIndex == numElements) {
            return@with null
        }

        // If the node is itself in the view, its successor is the next slot; otherwise the located
        // node already comes after it.
        if (get(elementIdx) == element) {
            if (elementIdx.logicalIndex + 1 == numElements) {
                null
            } else {
                get(elementIdx + 1)
            }
        } else {
            get(elementIdx)
        }
    }

    /** Returns the element before the element provided within the filtered gap buffer view. */
    fun prevElement(element: IndexedTreeNode): IndexedTreeNode? = with(filteredGapBuffer) {
        if (numElements == 0) return@with null

        val elementIdx = treeNodeFilter.locatorFunction(this, element.idx)

        // Logical 0 is the first element of the view, which has no predecessor.
        if (elementIdx.logicalIndex - 1 >= 0) {
            get(elementIdx - 1)
        } else {
            null
        }
    }

    /** Invalidates the gap buffer between the given absolute indices. */
    fun invalidateRange(range: GapBuffer.IndexClosedRange) {
        // An empty view only has absolute 0 as a cursor. Otherwise the cursor goes where
        // range.start would sit, which is used when no filtered node falls inside the range.
        val gbCursorPosition = if (filteredGapBuffer.numElements == 0) {
            GapBuffer.Index(filteredGapBuffer, 0)
        } else {
            treeNodeFilter.locatorFunction(filteredGapBuffer, range.start)
        }

        filteredGapBuffer.invalidateNullableRange(convertRange(range), gbCursorPosition)
    }

    /** Adds all the provided elements to the filtered gap buffer. */
    fun addAll(treeNodes: Array<IndexedTreeNode>) {
        // Only nodes passing the filter are kept; they are inserted at the view buffer's current
        // cursor.
        filteredGapBuffer.addAll(treeNodes.filter { treeNodeFilter.filterFunction(it) }.toTypedArray())
    }

    private fun convertRange(indexedGapBufferRange: GapBuffer.IndexClosedRange): GapBuffer.IndexClosedRange? =
        with(filteredGapBuffer) {
            if (numElements == 0) {
                return@with null
            }

            val newStartIdx = treeNodeFilter.locatorFunction(
                this, indexedGapBufferRange.start
            )

            // Locating one past endInclusive gives an exclusive end; subtracting one below makes
            // it inclusive again.
            val newEndIdx = treeNodeFilter.locatorFunction(
                this, indexedGapBufferRange.endInclusive + 1
            )

            // Equal start and end means no filtered node lies within the range.
            if (newStartIdx == newEndIdx) {
                return@with null
            }

            GapBuffer.IndexClosedRange(
                newStartIdx,
                newEndIdx - 1,
                filteredGapBuffer
            )
        }
}
