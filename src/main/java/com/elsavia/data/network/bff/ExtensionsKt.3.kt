package com.elsavia.data.network.bff

import android.net.Uri
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.Buyability
import com.elsavia.data.models.catalog.Category
import com.elsavia.data.models.catalog.CharacteristicDetail
import com.elsavia.data.models.catalog.CharacteristicsGroup
import com.elsavia.data.models.catalog.Durability
import com.elsavia.data.models.catalog.InsuranceService
import com.elsavia.data.models.catalog.InsuranceServiceCategory
import com.elsavia.data.models.catalog.Media
import com.elsavia.data.models.catalog.MediaSummary
import com.elsavia.data.models.catalog.ProductCompliance
import com.elsavia.data.models.catalog.ProductCondition
import com.elsavia.data.models.catalog.Repairability
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.ServicePrice
import com.elsavia.data.models.catalog.Services
import com.elsavia.data.models.catalog.Universe
import com.elsavia.data.models.graphql.fragment.BuyableFragment
import com.elsavia.data.models.graphql.fragment.CharacteristicDetailsFragment
import com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment
import com.elsavia.data.models.graphql.fragment.DurabilityFragment
import com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment
import com.elsavia.data.models.graphql.fragment.MediaLightProductFragment
import com.elsavia.data.models.graphql.fragment.MediaProductFragment
import com.elsavia.data.models.graphql.fragment.OfferComplianceFragment
import com.elsavia.data.models.graphql.fragment.ProductBaseFragment
import com.elsavia.data.models.graphql.fragment.ProductConditionFragment
import com.elsavia.data.models.graphql.fragment.ReparabilityFragment
import com.elsavia.data.models.graphql.fragment.SearchCategoryFragment
import com.elsavia.data.models.graphql.fragment.SellingPriceFragment
import com.elsavia.data.models.graphql.fragment.ServicesFragment
import com.elsavia.data.models.graphql.fragment.SubCategoryFragment
import com.elsavia.data.models.graphql.type.ProductConditionState
import com.elsavia.data.utils.filterNotBlank
import com.elsavia.data.utils.takeIfNotBlank

/**
 * The path is [parentId, id], and subcategories extend it. For example, parent "u1" and category
 * "c2" give a subcategory "s3" the path [u1, c2, s3].
 */
internal fun mappingCategory(dto: SearchCategoryFragment, parentId: String): Category =
  Category(
    path = listOf(parentId, dto.id),
    id = dto.id,
    label = dto.label,
    imageUrl = dto.imageUrl,
    siteUrlPathSlug = dto.siteUrlPathSlug,
    redirectUrl = dto.redirectionUrl?.let(Uri::parse),
    subCategories = dto.subCategories.map { mappingSubCategory(it.subCategoryFragment, listOf(parentId, dto.id)) }
  )

internal fun mappingSubCategory(dto: SubCategoryFragment, path: List<String>): Category =
  Category(
    path = buildList {
      addAll(path)
      add(dto.id)
    },
    id = dto.id,
    label = dto.label,
    imageUrl = dto.imageUrl,
    redirectUrl = dto.redirectionUrl?.let(Uri::parse),
    siteUrlPathSlug = dto.siteUrlPathSlug
  )

internal fun mappingCategoryBySlug(dto: SearchCategoryFragment): Universe? {
  // A blank id or label yields no universe at all.
  val id = dto.id.takeIfNotBlank() ?: return null
  // The universe id is the path root here, so subcategories get [id, subId] with no parent in
  // front.
  val path = listOf(id)
  val name = dto.label.takeIfNotBlank() ?: return null
  val categories = dto.subCategories.map { mappingSubCategory(it.subCategoryFragment, path) }
  return Universe(id, name, null, null, categories)
}

internal fun mappingProductCompliance(dto: OfferComplianceFragment): ProductCompliance =
  ProductCompliance(
    subtitle = dto.subtitle,
    title = dto.title,
    value = dto.value
  )

internal fun mappingProductCondition(dto: ProductConditionFragment): ProductCondition =
  ProductCondition(
    id = dto.id.toInt(),
    name = dto.label,
    state = mappingProductConditionState(dto.state),
    description = dto.description.takeIfNotBlank(),
  )

/**
 * A null fragment or a missing flag counts as not buyable.
 */
internal fun mappingBuyable(dto: BuyableFragment?): Buyability =
  Buyability(
    store = dto?.store == true,
    web = dto?.web == true
  )

internal fun mappingProductMedia(media: ProductBaseFragment.Media?): MediaSummary =
  MediaSummary(
    images = media?.mediaProductFragment?.images?.filterNotBlank().orEmpty(),
    energeticArrow = media?.mediaProductFragment?.energeticArrow,
    durability = media?.mediaProductFragment?.durability?.durabilityFragment?.let { mappingDurability(it) }
  )

/**
 * A null fragment still yields a Media with empty lists and null fields, never null.
 */
internal fun mappingMedia(media: MediaProductFragment?): Media =
  Media(
    images = media?.images?.filterNotBlank().orEmpty(),
    energeticArrow = media?.energeticArrow?.takeIfNotBlank(),
    videos = media?.videos?.filterNotBlank().orEmpty(),
    repairability = media?.reparability?.let { mappingRepairability(it.reparabilityFragment) },
    durability = media?.durability?.let { mappingDurability(it.durabilityFragment) }
  )

internal fun mappingMediaSummary(media: MediaLightProductFragment?): MediaSummary =
  MediaSummary(
    images = media?.images?.filterNotBlank().orEmpty(),
    durability = media?.durability?.let { mappingDurability(it.durabilityFragment) },
    energeticArrow = media?.energeticArrow?.takeIfNotBlank()
  )

/**
 * A blank image makes the whole result null, even when a pdf is present; the return leaves the
 * function before the constructor runs.
 */
internal fun mappingDurability(dto: DurabilityFragment): Durability? =
  Durability(
    image = dto.image.takeIfNotBlank() ?: return null,
    pdf = dto.pdf.takeIfNotBlank()
  )

/**
 * As with durability, a blank image discards the result whatever the pdf holds.
 */
internal fun mappingRepairability(dto: ReparabilityFragment): Repairability? =
  Repairability(
    image = dto.image.takeIfNotBlank() ?: return null,
    pdf = dto.pdf.takeIfNotBlank()
  )

internal fun mappingProductConditionState(dto: ProductConditionState): ProductCondition.State =
  when (dto) {
    ProductConditionState.NEW -> ProductCondition.State.NEW
    ProductConditionState.EXCELLENT -> ProductCondition.State.EXCELLENT
    ProductConditionState.VERY_GOOD -> ProductCondition.State.VERY_GOOD
    ProductConditionState.GOOD -> ProductCondition.State.GOOD
    ProductConditionState.CORRECT -> ProductCondition.State.CORRECT
    else -> ProductCondition.State.OTHER
  }

/**
 * A blank code or label drops the whole group. Details with any blank field are dropped one by one
 * and do not affect the group.
 */
internal fun mappingCharacteristicsGroup(dto: CharacteristicsGroupFragment): CharacteristicsGroup? = CharacteristicsGroup(
  code = dto.code.takeIfNotBlank() ?: return null,
  label = dto.label.takeIfNotBlank() ?: return null,
  details = dto.details.mapNotNull { mappingCharacteristicDetails(it.characteristicDetailsFragment) }
)

/**
 * All four fields are required; one blank field drops the detail.
 */
internal fun mappingCharacteristicDetails(dto: CharacteristicDetailsFragment): CharacteristicDetail? = CharacteristicDetail(
  code = dto.code.takeIfNotBlank() ?: return null,
  label = dto.label.takeIfNotBlank() ?: return null,
  value = dto.value.takeIfNotBlank() ?: return null,
  displayValue = dto.displayValue.takeIfNotBlank() ?: return null
)

internal fun mappingServices(dto: ServicesFragment): Services =
  Services(
    serviceCategories = dto.serviceCategories.mapNotNull { mappingServices(it) }
  )

/**
 * Tries insurance, then warranty, then installation; the first matching fragment type wins. Any
 * other type gives null, which mappingServices(ServicesFragment) drops through mapNotNull.
 */
internal fun mappingServices(dto: ServicesFragment.ServiceCategory): ServiceCategory<out Service>? =
  dto.anyServiceCategoryFragment.onInsuranceServiceCategory?.let { mappingInsuranceServiceCategory(it.insuranceServiceCategoryFragment) }
    ?: dto.anyServiceCategoryFragment.onWarrantyServiceCategory?.let { mappingWarrantyServiceCategory(it.warrantyServiceCategoryFragment) }
    ?: dto.anyServiceCategoryFragment.onInstallationServiceCategory?.let { mappingInstallationServiceCategory(it.installationServiceCategoryFragment) }

internal fun mappingSellingPriceWithVAT(dto: SellingPriceFragment.CurrentAmountWithVAT): Amount =
  mappingAmount(dto.amountFragment)

internal fun mappingSellingPriceWithoutVAT(dto: SellingPriceFragment.CurrentAmountWithoutVAT): Amount =
  mappingAmount(dto.amountFragment)

internal fun mappingSellingPrice(dto: SellingPriceFragment): ServicePrice =
  ServicePrice(
    currentPriceWithVat = mappingSellingPriceWithVAT(dto.currentAmountWithVAT),
    currentPriceWithoutVat = mappingSellingPriceWithoutVAT(dto.currentAmountWithoutVAT),
  )

// The whole category is dropped if any service lacks an offer id or a label, or if it has no services
internal fun mappingInsuranceServiceCategory(dto: InsuranceServiceCategoryFragment): InsuranceServiceCategory? {
  val code = dto.code.takeIfNotBlank() ?: return null
  return InsuranceServiceCategory(
    code = code,
    services = dto.values.map {
      it.insuranceServiceFragment.run {
        // The return nulls below leave mappingInsuranceServiceCategory itself, not just this
        // lambda, because map and run are inline.
        InsuranceService(
          offerId = offerId.takeIfNotBlank() ?: return null,
          title = label.takeIfNotBlank() ?: return null,
          description = shortDescription.takeIfNotBlank() ?: label,
          fullDescription = longDescription.takeIfNotBlank(),
          price = mappingSellingPrice(sellingPrice.sellingPriceFragment),
          durationMonths = it.insuranceServiceFragment.duration
        )
      }
    }
  ).takeIf { it.services.isNotEmpty() }
}
