/*
 * Builds the data for the home screen header carousel. A cached result is returned if one is held;
 * otherwise it loads pending purchases, after-sales support cases and the club loyalty record.
 * Each becomes a carousel item, and the combined result is stored in a shared in-memory cache.
 * Items are appended orders first (newest first), then support cases (newest first), then at most
 * one loyalty item.
 */
package com.elsavia.data.usecase

import elsavia.core.BLGMobileSDK
import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.cache.HomeHeaderMemCache
import com.elsavia.data.utils.cache.MemCacheProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class GetHomeHeaderUseCase : KoinComponent {

  private val purchaseRepo: PurchaseRepo by inject()
  private val backForFrontApi: BackForFrontApi by inject()
  private val kmm: BLGMobileSDK by inject()
  private val userRepo: UserRepo by inject()

  companion object {
    // Held in the companion, so a header stored by one instance is returned by any other until
    // MemCacheProperty drops it.
    var headerCache: UiHomeHeader? by MemCacheProperty(10 * 60, HomeHeaderMemCache)
  }

  data class UiHomeHeader(
    val items: List<HeaderCarouselItem>,
    val orders: List<Order>,
    val interventions: List<BLGDurabLifeSupportCase>
  )

  suspend fun fetchHeader() = withContext(Dispatchers.Default) {
    /**
     * The property is read once into a local, so the null check and the returned value come from
     * the same read.
     */
    val cache = headerCache
    if (cache != null) {
      Timber.d("home header was in memcache")
      return@withContext cache
    }
    Timber.d("Loading home header")
    val carousItems = mutableListOf<HeaderCarouselItem>()
    val useLight = purchaseRepo.lightPurchasesEnabled
    val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    /**
     * A null response or null purchases list becomes an empty list, so the header still builds
     * with no order items.
     */
    val allOrders = backForFrontApi.getPurchases(FilterPurchaseStatus.PENDING, null, 0, useLight)?.purchases ?: emptyList()

    /**
     * Sorting on the parsed day/month/year value keeps calendar order, which sorting the raw
     * strings would not; a date in another format makes parse throw.
     */
    val orders = allOrders.sortedByDescending { LocalDate.parse(it.date, dateFormat) }

    orders.forEach {
      val date = it.date
      carousItems.add(
        HeaderCarouselItem.OrderItem(
          order = it,
          date = date,
          status = it.status?.label ?: "",
          items = it.items.size,
          total = it.totalPrice ?: ""
        )
      )
    }
    val interventions = (kmm.durabLifeRepository.getDurabLifeSupportCases(true)).checkResult()
      .sortedByDescending { it.creationDate.localDate }
    interventions.forEach {
      carousItems.add(
        HeaderCarouselItem.AftersalesItem(
          intervention = it,
          number = it.id,
          date = it.creationDate.raw,
          status = it.status?.label ?: ""
        )
      )
    }
    /**
     * This item is added only when a loyalty record exists. Missing birthday check fields become
     * empty strings.
     */
    userRepo.findClubLoyalty()?.let { loyalty ->
      carousItems.add(
        HeaderCarouselItem.FidCheckItem(
          loyalty,
          loyalty.birthdayCheck?.expirationDate?.toString() ?: "",
          loyalty.birthdayCheck?.amount?.format()?.toString() ?: ""
        )
      )
    }

    /**
     * The cache is written only at the end, so a load that throws leaves it unset and the next
     * call loads again.
     */
    UiHomeHeader(
      items = carousItems,
      orders = orders,
      interventions = interventions
    ).also { headerCache = it }
  }

}
