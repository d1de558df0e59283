/*
 * Single hook for back handling that answers with a Boolean.
 */
package com.elsavia.core.ui

interface BackHandler {
    fun handleBack(): Boolean
}
