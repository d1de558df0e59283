/*
 * Backs a store summary screen by loading one store from the local repository and, from the Yext
 * API, its news items, corners, reviews and store details, then pushing mapped results to the
 * attached view. Every fetch follows the same shape: a named labor block, an optional loader bound
 * to the view, an execute block doing the work, and an onError hook using httpErrorManager.
 * StoresCommonPresenter members are delegated through Kotlin class delegation, and that same
 * instance is attached and detached alongside this presenter, so both always see the same view.
 */
package com.elsavia.catalog.ui.store

import com.elsavia.data.network.YextQueryFilter as StoreFilter
import com.elsavia.data.network.YextApi
import com.elsavia.data.models.rest.store.yext.YextActualities
import com.elsavia.data.models.rest.store.yext.YextCornersDTO
import com.elsavia.data.models.rest.store.yext.YextReviewsDTO
import com.elsavia.data.models.rest.store.yext.YextStoreDTO
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.store.info.StoreInfoViewModel
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.store.info.point.StoreStrongPointItem
import com.elsavia.catalog.ui.store.info.point.StoreStrongPointSection
import org.koin.core.scope.Scope

/**
 * When no delegate is passed, it is resolved from the Koin scope, and that one object serves both
 * as the delegation target and as the property used in attachView and detachView.
 */
class StoreSummaryPresenterImpl(skope: Scope, val storesCommonPresenter : StoresCommonPresenter = skope.get())
    : BaseMvpPresenter<StoreSummaryView>(skope)
    , StoreSummaryPresenter
    , StoresCommonPresenter by storesCommonPresenter {

    // The view always gets onStoreLoaded, even when the repository finds nothing; in that case it
    // receives null rather than a view model.
    override fun fetchStore(code : String, loader: Boolean) {
        labor("store") {
            // The loader is handed the view only when the caller asks for it, so silent refreshes
            // can skip it.
            if (loader) loader(attachedView)

            execute {
                val store = storeRepo.findStoreById(code)
                val storeViewModel = store?.let { StoreViewModel.from(it) }
                // The safe call means a result arriving after the view has detached is simply
                // dropped.
                attachedView?.onStoreLoaded(storeViewModel)
            }

            // The error handler is registered on the same labor block, after the work is declared.
            onError(httpErrorManager, presenter)
        }
    }

    override fun fetchStoreActualities(filter: StoreFilter, loader: Boolean) {
        labor("yext-actualities") {
            if (loader) loader(attachedView)
            execute {
                // The API key is read from the current environment on each call, not cached, so an
                // environment switch applies to the next fetch.
                val apiKey = environmentManager.getEnvironment().yextConfig().apiKey

                // The response result is loosely typed and is cast here to the DTO this endpoint
                // returns.
                val actualities = yextApi.getStoreActualities(apiKey, filter = filter).result as YextActualities

                // The mapping keeps only entries flagged active, so the view can receive a shorter
                // list or an empty one.
                val storeActualityList = mapActualities(actualities)
                attachedView?.onActualitiesLoaded(storeActualityList)
            }
            onError(httpErrorManager, presenter)
        }
    }

    override fun fetchStoreCorners(filter: StoreFilter, loader: Boolean) {
        labor("yext-corners") {
            if (loader) loader(attachedView)
            execute {
                val apiKey = environmentManager.getEnvironment().yextConfig().apiKey

                val cornersDTO = yextApi.getStoreCorners(apiKey, filter = filter).result as YextCornersDTO

                val storeActualityList = mapStrongPoints(cornersDTO)
                attachedView?.onStrongPointLoaded(storeActualityList)
            }
            onError(httpErrorManager, presenter)
        }
    }

    override fun fetchStoreReviews(code: String, loader: Boolean) {
        labor("yext-reviews") {
            if (loader) loader(attachedView)
            execute {
                val apiKey = environmentManager.getEnvironment().yextConfig().apiKey

                // Reviews go to the view as the raw DTO, without mapping into a view model.
                val reviews = yextApi.getStoreReviews(apiKey, code).result as YextReviewsDTO
                attachedView?.onStoreReviewsLoaded(reviews)
            }
            onError(httpErrorManager, presenter)
        }
    }

    override fun fetchYextStoreInfos(code: String, loader: Boolean) {
        labor("yext-store") {
            if (loader) loader(attachedView)

            execute {
                val apiKey = environmentManager.getEnvironment().yextConfig().apiKey

                // This endpoint takes the store code before the key, unlike getStoreReviews, which
                // takes the key first.
                val storeInfo = yextApi.getStoreInfos(code, apiKey)
                attachedView?.onYextStoreInfosLoaded(StoreInfoViewModel.map(storeInfo.result as YextStoreDTO))
            }

            onError(httpErrorManager, presenter)
        }

    }
    // The API client is resolved from the scope on first use, so creating the presenter does not
    // need it.
    val yextApi:YextApi by lazy {
        skope.get<YextApi>()
    }


    // The base presenter is attached first and the delegate second; detachView below reverses this
    // order.
    override fun attachView(view: StoreSummaryView) {
        super.attachView(view)
        storesCommonPresenter.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        storesCommonPresenter.detachView(retainInstance)
        super.detachView(retainInstance)
    }

    companion object {
        /**
         * An entity is kept only when activeStore is exactly true, so null and false are both
         * skipped. For example, entities flagged true, null and false yield one item.
         */
        fun mapActualities(actualities:YextActualities) : ArrayList<StoreActualityItem>{
            val list = ArrayList<StoreActualityItem>()
            actualities.entities.forEach { actuality ->
                if(actuality.activeStore == true) {
                    list.add(
                            StoreActualityItem(
                                    actuality.name,
                                    actuality.nameStoreLinked,
                                    actuality.activeStore,
                                    actuality.eventsActuImage1,
                                    actuality.eventsActuInfoDate,
                                    actuality.eventsActuInfoHour,
                                    actuality.eventsActuInfoDateEnd,
                                    actuality.eventsActuDescriptionField,
                                    actuality.descriptionActuality,
                                    actuality.buttonCommunity,
                                    actuality.descriptionActuality
                                    )
                    )
                }
            }
            return list
        }

        /**
         * An entity is kept only when c_actifSurStoreLoc is exactly true. A missing title becomes
         * an empty string, and each entity becomes one item with four fixed sections.
         */
        fun mapStrongPoints(cornersDTO : YextCornersDTO) : ArrayList<StoreStrongPointItem>{
            val list = ArrayList<StoreStrongPointItem>()
            cornersDTO.entities.forEach {entity->
                if(entity.c_actifSurStoreLoc == true) {

                    // Newlines in every section description become "<br/>", so "a\nb" turns into
                    // "a<br/>b". Only the first and fourth sections carry a CTA, and the fourth
                    // section takes its image from c_imageVotreCorner.
                    list.add(
                            StoreStrongPointItem(
                                    entity.c_titreCorner?:"",
                                    entity.c_nomDuMagasinLié,
                                    entity.c_actifSurStoreLoc,
                                    entity.c_cornerLogo,

                                    StoreStrongPointSection(
                                            entity.c_cornersSubtitle1,
                                            entity.c_cornersDescriptionField1?.replace("\n", "<br/>"),
                                            entity.c_cornersImage1,
                                            entity.c_cornersCTAField1
                                    ),

                                    StoreStrongPointSection(
                                            entity.c_cornersSubtitle2,
                                            entity.c_cornersDescriptionField2?.replace("\n", "<br/>"),
                                            entity.c_cornersImage2,
                                            null
                                    ),

                                    StoreStrongPointSection(
                                            entity.c_cornersSubtitle3,
                                            entity.c_cornersDescriptionField3?.replace("\n", "<br/>"),
                                            entity.c_cornersImage3,
                                            null
                                    ),

                                    StoreStrongPointSection(
                                            entity.c_cornersSubtitle4,
                                            entity.c_cornersDescriptionField4?.replace("\n", "<br/>"),
                                            entity.c_imageVotreCorner?.image,
                                            entity.c_cornersCTAField2
                                    )

                            )
                    )
                }
            }
            return list
        }
    }
}
