package com.elsavia.catalog.utils.list

import java.util.Stack

object StackTrimmer {
    /**
     * Pops the entries above [index], and the one at [index] too when [inclusive]. A negative index
     * (no entry matched) leaves the stack as it is.
     */
    fun <E> trim(stack: Stack<E>, index: Int, inclusive: Boolean) {
        if (index < 0) return
        val keep = if (inclusive) index else index + 1
        while (stack.size > keep) stack.pop()
    }
}
