/*
 * Presenter contract for the catalog screen; its only added action is loadCatalog.
 */
package com.elsavia.catalog.ui.catalog

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface CatalogPresenter : MvpPresenter<CatalogView> {
    fun loadCatalog()
}
