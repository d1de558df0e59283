/*
 * Callbacks that hand each loaded piece of store data to the summary screen, on top of the
 * inherited HTTP error and common store view methods.
 */
package com.elsavia.catalog.ui.store

import com.elsavia.data.models.rest.store.yext.YextReviewsDTO
import com.elsavia.catalog.ui.store.info.StoreInfoViewModel
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.store.info.point.StoreStrongPointItem
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

import java.util.ArrayList

interface StoreSummaryView : MvpView, HttpErrorView, StoresCommonView {

    /**
     * The model is nullable, so implementers must handle a missing store.
     */
    fun onStoreLoaded(storeModel: StoreViewModel?)

    /**
     * Has an empty default body, so views that don't show reviews need not override it.
     */
    fun onStoreReviewsLoaded(
        reviews: YextReviewsDTO
    ) {
    }

    fun onYextStoreInfosLoaded(
        storeView: StoreInfoViewModel
    )

    /**
     * Both list callbacks take java.util.ArrayList, so callers must pass that concrete type rather
     * than any List.
     */
    fun onActualitiesLoaded(
        actualitiesList: ArrayList<StoreActualityItem>
    )

    fun onStrongPointLoaded(
        strongPoints: ArrayList<StoreStrongPointItem>
    )
}
