/*
 * Empty open base type that StoreViewModel extends; it holds no state.
 */
package com.elsavia.catalog.ui.store.info

open class StoreViewModelGroup
