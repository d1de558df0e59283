/*
 * Loads a class by name once, then gives reflective access to its declared fields, logging lookup
 * failures and returning null instead of throwing.
 */
package com.solraren.android.compose.utils

import com.solraren.android.core.features.logging.Logger

import java.lang.reflect.Field

internal open class ReflectionBaseGetter(
    private val className: String,
) {
    companion object {
        private val logger = Logger("ReflectionBaseGetter")
    }

    val clazz: Class<*>? = runCatching { Class.forName(className) }.onFailure {
        logger.e(it, "Class not loaded.")
    }.getOrNull()

    fun getField(name: String): Field? = runCatching {
        clazz?.getDeclaredField(name)?.apply {
            // Opened so reads of private fields succeed.
            if (!isAccessible) isAccessible = true
        }
    }.onFailure {
        logger.e(it, "Field not found: $name.")
    }.getOrNull()

    fun isInstance(any: Any): Boolean = clazz?.isInstance(any) ?: false

    /**
     * Null if the field is null, reading throws, or the value isn't an R.
     */
    inline fun <reified R> Field?.getValue(any: Any): R? = runCatching {
        this?.get(any) as? R
    }.getOrNull()
}
