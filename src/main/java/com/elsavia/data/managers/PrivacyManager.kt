package com.elsavia.data.managers

/**
 * true gives 1 and false gives 0; no other value is possible.
 */
fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
