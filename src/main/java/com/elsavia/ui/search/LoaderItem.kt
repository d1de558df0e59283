package com.elsavia.ui.search

/**
 * Class that represent a next loading item.
 */
object LoaderItem
