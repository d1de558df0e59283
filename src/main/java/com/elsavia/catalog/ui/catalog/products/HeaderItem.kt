/*
 * Declares HeaderItem, a single marker object visible only inside this module.
 */
package com.elsavia.catalog.ui.catalog.products

internal object HeaderItem
