package com.elsavia.catalog.util

/**
 * Holds one value that may be null, so that a lateinit property can keep it.
 */
class ValueHolder<T>(val value: T)
