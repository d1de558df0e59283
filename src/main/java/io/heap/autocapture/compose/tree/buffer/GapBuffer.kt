package io.heap.autocapture.compose.tree.buffer

import java.util.Arrays

/**
 * Efficient, array-based buffer that maintains elements of type [T] and operations for insertions /
 * deletions at any particular index within the buffer. Even though it uses an array, it does not
 * incur the runtime complexity of adding and removing at any index within an array. It is assumed
 * that everyone is familiar with the gap buffer structure and is familiar
 * with basic array operations such as
 * [System.arraycopy][java.lang.System.arraycopy] and [Arrays.fill][java.util.Arrays.fill].
 *
 * This buffer exposes two scopes of indices: absolute and logical. For most (if not all) use cases,
 * all indices passed into its operations should be of type [GapBuffer.Index] which encapsulates
 * both the absolute and the logical position within the buffer.
 *
 * This buffer by default starts with a non-zero capacity.
 */
internal sealed class GapBuffer<T>(capacityFloor: Int = DEFAULT_CAPACITY) {

    /**
     * Elements sit in [0, currentGapStart) and [currentGapEnd, arr.size); gap slots are null.
     * Example: size 8 with gap [3, 6) holds 8 + 3 - 6 = 5 elements.
     */
    private var arr: Array<Any?>
    private var currentGapStart: Int = 0
    private var currentGapEnd: Int
    /**
     * Rounded up to a power of two, so the default 128 stays 128 and 100 becomes 128.
     */
    internal var capacity: Int = calculateCapacity(capacityFloor)

    init {
        this.arr = arrayOfNulls(capacity)
        this.currentGapEnd = this.arr.size
    }

    /** Current index location of the buffer. */
    val currentIndex: Index
        get() = Index(this, currentGapStart)

    /** Number of elements currently stored in the buffer. */
    val numElements: Int
        get() = this.arr.size + this.currentGapStart - this.currentGapEnd

    /** Adds the element at the current index within the array. */
    fun add(element: T) = add(currentIndex, element)

    private fun add(idx: Index, element: T) {
        moveCursor(idx)
        // An empty gap means the array is full, so it is doubled before writing.
        if (currentGapStart == currentGapEnd) resize()
        // Writing at gapStart and advancing it shrinks the gap by one and leaves the cursor after
        // the new element.
        this[currentGapStart++.toIndex()] = element
    }

    /** Adds the elements at the current index. */
    fun addAll(elements: Array<T>) = addAll(currentIndex, elements)

    /** Adds the elements at the provided index. */
    open fun addAll(idx: Index, elements: Array<T>) {
        moveCursor(idx)

        // Grows to the power of two covering every element, so the gap is then at least
        // elements.size wide. Example: capacity 128 with 120 elements, adding 20, gives 256.
        if (currentGapStart + elements.size > currentGapEnd) {
            resize(calculateCapacity(numElements + elements.size))
        }

        System.arraycopy(elements, 0, this.arr, currentGapStart, elements.size)
        currentGapStart += elements.size
    }

    /** Stores the provided element under the absolute index location within the gap buffer array. */
    open operator fun set(idx: Index, updated: T) {
        // A value written inside the gap is lost on the next cursor move, which nulls the gap.
        this.arr[idx.absoluteIndex] = updated
    }

    /** Retrieves the element under the absolute index location within the gap buffer array. */
    @Suppress("UNCHECKED_CAST")
    operator fun get(idx: Index): T {
        // Gap slots are null, so reading one throws instead of returning a stale element.
        val element = this.arr[idx.absoluteIndex] ?: throw IllegalAccessException(
            "Null element found in gap buffer at absolute index ${idx.absoluteIndex}. " +
                "(Gap start = $currentGapStart. Gap end = $currentGapEnd. " +
                "Capacity = $capacity. # elements = $numElements. Gap buffer = ${hashCode()}.)"
        )
        return element as? T ?: throw IllegalStateException(
            "Incorrect element type: ${element.javaClass.name}. Gap buffer = ${hashCode()}."
        )
    }

    /** Retrieves the elements between the given (inclusive) range. */
    @Suppress("UNCHECKED_CAST")
    fun getRange(range: IndexClosedRange): Array<T> {
        // The range straddles the gap when start is before gapStart and end is at or after it, so
        // the two halves are copied separately. Example: gap [3, 6) and logical 1..4 copy absolute
        // 1..2, then 6..7.
        return if (range.endInclusive >= currentIndex && range.start < currentIndex) {
            // Range spans buffer gap.
            val resArray = arrayOfNulls<Any>(
                range.endInclusive.logicalIndex + 1 - range.start.logicalIndex
            )
            System.arraycopy(
                arr,
                range.start.absoluteIndex,
                resArray,
                0,
                currentGapStart - range.start.logicalIndex
            )
            System.arraycopy(
                arr,
                currentGapEnd,
                resArray,
                currentGapStart - range.start.absoluteIndex,
                range.endInclusive.logicalIndex + 1 - currentGapStart
            )
            // Null slots are dropped, so the result can be shorter than the range.
            resArray.filterNotNull().toTypedArray() as Array<T>
        } else {
            // On one side of the gap the absolute positions are contiguous.
            arr.copyOfRange(range.start.absoluteIndex, range.endInclusive.absoluteIndex + 1)
                .filterNotNull().toTypedArray() as Array<T>
        }
    }

    /**
     * Invalidate the buffer (null out elements) between the provided range. If the provided
     * range is null, only sets the gap buffer current cursor location and starts. When a nullable
     * range is provided, we must make sure that:
     * 1) gap buffer cursor points to the start of this range.
     * 2) gap buffer begins at the start of the nulled out range.
     * If the provided range is null, this implies that the range to nullify will appear within two
     * different gaps in the gap buffer logical view. Therefore, we have no mechanism other than
     * the provided [fallbackCursorPosition] to make sure that property #1 is satisfied.
     */
    fun invalidateNullableRange(
        range: IndexClosedRange?,
        fallbackCursorPosition: Index
    ) {
        // A null range only positions the cursor; no element is removed.
        return if (range != null) {
            invalidateRange(range)
        } else {
            // Need to nullify elements in gap buffer from [Gap Start...Gap End).
            moveCursor(fallbackCursorPosition)
        }
    }

    /** Invalidate the buffer (null out elements) between the provided range. */
    fun invalidateRange(range: IndexClosedRange) {
        // Read the logical start before moving the gap, since the move leaves range.start's stored
        // absolute position naming something else.
        val beginIdx = range.start.logicalIndex
        // Placing the gap right after the range and then pulling gapStart back to the range start
        // turns the range into gap. Example: 10 elements, range 2..4: cursor moves to 5, gapStart
        // becomes 2, 7 elements remain.
        moveCursor(range.endInclusive + 1)
        currentGapStart = beginIdx
        Arrays.fill(arr, currentGapStart, currentGapEnd, null)
    }

    /**
     * Resizes this buffer to [newCapacity]. The added capacity ends up in the gap of the
     * resultant buffer.
     */
    protected open fun resize(newCapacity: Int = arr.size * 2) {
        val newArr = arrayOfNulls<Any>(newCapacity)
        // The front part keeps its positions and the tail moves to the end of the new array, so
        // the added slots join the gap. Example: size 8, gap [3, 5), new size 16 moves absolute
        // 5..7 to 13..15 and gapEnd becomes 13.
        System.arraycopy(arr, 0, newArr, 0, currentGapStart)
        System.arraycopy(
            arr,
            currentGapEnd,
            newArr,
            currentGapEnd + (newCapacity - arr.size),
            arr.size - currentGapEnd
        )
        this.currentGapEnd += newCapacity - arr.size
        this.arr = newArr
        this.capacity = newCapacity
    }

    private fun moveCursor(idx: Index) {
        // Moves the gap so currentGapStart equals idx.logicalIndex; idx must lie outside the gap,
        // as logicalIndex throws inside it.
        if (idx == currentIndex) return

        val gap = currentGapEnd - currentGapStart
        // Signed: positive when the gap moves right, negative when it moves left.
        val elements = idx.logicalIndex - currentGapStart

        if (idx > currentIndex) {
            // Elements just past the gap end move left across the gap.
            for (i in currentGapStart until idx.logicalIndex) {
                this[i.toIndex()] = this[(i + gap).toIndex()]
            }
        } else if (idx.logicalIndex <= currentGapStart - 1) {
            // Copying in reverse keeps each element from being overwritten before it is moved.
            for (i in currentGapStart - 1 downTo idx.logicalIndex) {
                this[(i + gap).toIndex()] = this[i.toIndex()]
            }
        }

        this.currentGapStart += elements
        this.currentGapEnd += elements
        // Clears stale copies left in the new gap.
        Arrays.fill(arr, currentGapStart, currentGapEnd, null)
    }

    /** Wraps this absolute position into an [Index] of this buffer. */
    private fun Int.toIndex() = Index(this@GapBuffer, this)

    /**
     * An index maps the absolute location and the logical location of an element in the gap
     * buffer. The absolute location denotes where exactly in the buffer the element is located.
     * The logical location denotes where an index of an element appears relatively to the elements
     * that reside before it.
     */
    data class Index(
        private val buffer: GapBuffer<*>,
        internal var absoluteIndex: Int
    ) : Comparable<Index> {

        // Stores an absolute position, so an Index made before the gap moves can then name another
        // element or fall in the gap. Allowed range is 0..capacity, where capacity is the end
        // position after the last element. Checked only at construction; the gap adjustment in
        // plus and minus runs afterwards.
        init {
            if (absoluteIndex < 0) {
                throw IllegalStateException(
                    "Invalid absolute index: $absoluteIndex. Absolute indices must be non-negative." +
                        " Gap buffer = ${buffer.hashCode()}."
                )
            }
            if (absoluteIndex > buffer.capacity) {
                throw IllegalStateException(
                    "Invalid absolute index: $absoluteIndex. Absolute indices must not exceed the" +
                        " gap buffer capacity (${buffer.capacity}). Gap buffer = " +
                        buffer.hashCode() + "."
                )
            }
        }

        val logicalIndex: Int
            get() {
                if (absoluteIndex >= buffer.currentGapStart &&
                    absoluteIndex < buffer.currentGapEnd
                ) {
                    throw ArrayIndexOutOfBoundsException(
                        "Invalid logical index: logical indices cannot exist in the buffer gap. " +
                            "(absolute = $absoluteIndex, start = " +
                            "${buffer.currentGapStart}, end = ${buffer.currentGapEnd}. Gap " +
                            "buffer = ${buffer.hashCode()}.)"
                    )
                }

                // Positions after the gap subtract its width. Example: gap [3, 6): absolute 7 is
                // logical 4.
                return if (absoluteIndex < buffer.currentGapStart) {
                    absoluteIndex
                } else {
                    absoluteIndex - buffer.currentGapEnd + buffer.currentGapStart
                }
            }

        override fun compareTo(other: Index): Int {
            if (buffer != other.buffer) {
                throw UnsupportedOperationException(
                    "Illegal comparison: $this and $other are indices for different " +
                        "gap buffers. Gap buffer 1 = ${buffer.hashCode()}. Gap buffer 2 = " +
                        "${other.buffer.hashCode()}."
                )
            }
            // Absolute order matches logical order for positions outside the gap.
            return absoluteIndex.compareTo(other.absoluteIndex)
        }

        operator fun inc() = this + 1

        // Stepping across the gap skips it. Example: gap [3, 6): absolute 2 + 1 is 3, moved to 6.
        operator fun plus(i: Int): Index {
            val newIdx = Index(buffer, absoluteIndex + i)

            if (absoluteIndex < buffer.currentGapStart &&
                newIdx.absoluteIndex >= buffer.currentGapStart
            ) {
                newIdx.absoluteIndex += buffer.currentGapEnd - buffer.currentGapStart
            } else if (absoluteIndex >= buffer.currentGapEnd &&
                newIdx.absoluteIndex < buffer.currentGapEnd
            ) {
                newIdx.absoluteIndex -= buffer.currentGapEnd - buffer.currentGapStart
            }

            return newIdx
        }

        operator fun dec() = this - 1

        operator fun minus(i: Int): Index {
            // Mirror of plus. Example: gap [3, 6): absolute 6 - 1 is 5, moved to 2.
            val newIdx = Index(buffer, absoluteIndex - i)

            if (absoluteIndex < buffer.currentGapStart &&
                newIdx.absoluteIndex >= buffer.currentGapStart
            ) {
                newIdx.absoluteIndex += buffer.currentGapEnd - buffer.currentGapStart
            } else if (absoluteIndex >= buffer.currentGapEnd &&
                newIdx.absoluteIndex < buffer.currentGapEnd
            ) {
                newIdx.absoluteIndex -= buffer.currentGapEnd - buffer.currentGapStart
            }

            return newIdx
        }

        operator fun rangeTo(endInclusive: Index): IndexClosedRange {
            if (buffer != endInclusive.buffer) {
                throw UnsupportedOperationException(
                    "Illegal range: $this and $endInclusive are indices for different " +
                        "gap buffers. Gap buffer 1 = ${buffer.hashCode()}. Gap buffer 2 = " +
                        "${endInclusive.buffer.hashCode()}."
                )
            }
            return IndexClosedRange(this, endInclusive, buffer)
        }

        companion object {

            fun <U> fromLogicalIndex(buffer: GapBuffer<U>, logicalIndex: Int) =
                Index(
                    buffer,
                    if (logicalIndex >= buffer.currentGapStart) {
                        // Logical positions at or after gapStart lie past the gap. Example: gap
                        // [3, 6): logical 4 is absolute 7.
                        logicalIndex + buffer.currentGapEnd - buffer.currentGapStart
                    } else logicalIndex
                )
        }
    }

    /**
     * The closed range is akin to the implementation of the
     * [ClosedRange][kotlin.ranges.ClosedRange] with a few nuances:
     * 1) It allows the iteration over the indices of the items _in between_ the start and the
     * endpoints of the range.
     * 2) Does not use a comparison operator implementation as indices are only meaningful from left
     * to right (no possibility of negative index ranges).
     */
    class IndexClosedRange(
        override val start: Index,
        override val endInclusive: Index,
        val buffer: GapBuffer<*>
    ) : ClosedRange<Index>, Iterator<Index> {

        /**
         * Start and end must name elements, so the end position capacity is rejected for both.
         */
        init {
            if (start.absoluteIndex == buffer.capacity) {
                throw IllegalStateException(
                    "Invalid start index for closed range: absoluteIndex = " +
                        "${start.absoluteIndex}. Buffer = Buffer(hash code = ${buffer.hashCode()}" +
                        "; capacity = ${buffer.capacity}; size = ${buffer.numElements}; gap start " +
                        "= ${buffer.currentGapStart})."
                )
            }

            if (endInclusive.absoluteIndex == buffer.capacity) {
                throw IllegalStateException(
                    "Invalid end index for closed range: absoluteIndex = " +
                        "${endInclusive.absoluteIndex}. Buffer = Buffer(hash code = " +
                        "${buffer.hashCode()}; capacity = ${buffer.capacity}; size = " +
                        "${buffer.numElements}; gap start = ${buffer.currentGapStart})."
                )
            }

            if (start > endInclusive) {
                throw IllegalStateException(
                    "Invalid range definition: Ranges must be defined in increasing order. (start = " +
                        "${start.absoluteIndex}, end = ${endInclusive.absoluteIndex}. Buffer = " +
                        "Buffer(hash code = ${buffer.hashCode()}; capacity = ${buffer.capacity}; " +
                        "size = ${buffer.numElements}; gap start = ${buffer.currentGapStart}))."
                )
            }
        }

        /**
         * The range is its own iterator and can be walked only once; stepping uses inc, which
         * skips the gap.
         */
        override fun hasNext(): Boolean {
            return next <= endInclusive
        }

        private var next: Index = start

        override fun next(): Index {
            return (next).also { next = it.inc() }
        }
    }

    companion object {

        private fun calculateCapacity(minCapacity: Int): Int {
            // Find next power of 2.
            var v = minCapacity
            // Halving while even reaches 1 only for a power of two, which is returned unchanged.
            while (v != 1 && v % 2 != 1) {
                v /= 2
            }
            if (v == 1) {
                return minCapacity
            }

            v = minCapacity
            // Smearing the top bit rightwards and adding one gives the next power of two. An exact
            // power would come out doubled, hence the check above. Example: 100 becomes 127, then
            // 128.
            v = v or (v ushr 1)
            v = v or (v ushr 2)
            v = v or (v ushr 4)
            v = v or (v ushr 8)
            v = v or (v ushr 16)
            v++
            return v
        }

        const val DEFAULT_CAPACITY = 128
    }
}
