package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.Comparator
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductsComparable
import com.elsavia.data.models.catalog.PropertyComparison
import com.elsavia.data.models.graphql.fragment.AddressFragment
import com.elsavia.data.models.graphql.fragment.ComparableProducts
import com.elsavia.data.models.graphql.fragment.ComparatorFragment
import com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment
import com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment
import com.elsavia.data.models.graphql.fragment.OpeningHoursFragment
import com.elsavia.data.models.graphql.fragment.PeriodFragment
import com.elsavia.data.models.graphql.fragment.ProductComparisonFragment
import com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment
import com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment
import com.elsavia.data.models.graphql.fragment.PropertyComparisonFragment
import com.elsavia.data.models.graphql.fragment.SiteCommonFragment
import com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment
import com.elsavia.data.models.graphql.fragment.SiteDestockFragment
import com.elsavia.data.models.graphql.fragment.SiteEquipeFragment
import com.elsavia.data.models.graphql.fragment.SiteFragment
import com.elsavia.data.models.graphql.fragment.SiteImageFragment
import com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment
import com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment
import com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment
import com.elsavia.data.models.graphql.fragment.SiteServiceFragment
import com.elsavia.data.models.graphql.fragment.SiteTransportFragment
import com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment
import com.elsavia.data.models.graphql.fragment.WidgetFragment
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.models.product.comparator.ProductSheetComparison
import com.elsavia.data.models.product.comparator.Widget
import com.elsavia.data.models.rest.store.socle.Address
import com.elsavia.data.models.rest.store.socle.Location
import com.elsavia.data.models.rest.store.socle.OpeningDayHours
import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.data.models.rest.store.socle.StoreCommon
import com.elsavia.data.models.rest.store.socle.StoreCornerImage
import com.elsavia.data.models.rest.store.socle.StoreDestock
import com.elsavia.data.models.rest.store.socle.StoreFrequentationHours
import com.elsavia.data.models.rest.store.socle.StoreImage
import com.elsavia.data.models.rest.store.socle.StoreLinkedCorner
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.rest.store.socle.StoreOfferV2
import com.elsavia.data.models.rest.store.socle.StoreService
import com.elsavia.data.models.rest.store.socle.StoreTeamMember
import com.elsavia.data.models.rest.store.socle.StoreTransport

import timber.log.Timber

/**
 * These private extension forms only delegate to the public functions below, so the safe-call
 * chains on nested fragments read left to right.
 */
private fun SiteCommonFragment.mappingSiteCommon(): StoreCommon =
    mappingSiteCommon(this)

private fun SiteImageFragment.mappingSiteImage(): StoreImage =
    mappingSiteImage(this)

private fun SiteCornerImageFragment.mappingSiteCornerImage(): StoreCornerImage =
    mappingSiteCornerImage(this)

fun mappingSiteCommon(dto: SiteCommonFragment): StoreCommon =
    StoreCommon(text = dto.text, url = dto.url)

fun mappingSiteImage(dto: SiteImageFragment): StoreImage =
    StoreImage(alternateText = dto.alternateText, url = dto.url)

/**
 * Each per-day URL is copied one-to-one. No URL is checked or defaulted, so a missing day stays
 * null.
 */
fun mappingSiteFrequentationHours(dto: HorairesAffluenceInfosFragment): StoreFrequentationHours =
    StoreFrequentationHours(
        title = dto.titleHoraireAffluence,
        urlDaffluenceDimanche = dto.urlHoraireDaffluenceDimanche,
        urlDaffluenceJeudi = dto.urlHoraireDaffluenceJeudi,
        urlDaffluenceLundi = dto.urlHoraireDaffluenceLundi,
        urlDaffluenceMardi = dto.urlHoraireDaffluenceMardi,
        urlDaffluenceMercredi = dto.urlHoraireDaffluenceMercredi,
        urlDaffluenceSamedi = dto.urlHoraireDaffluenceSamedi,
        urlDaffluenceVendredi = dto.urlHoraireDaffluenceVendredi
    )

fun mappingSiteDestock(dto: SiteDestockFragment): StoreDestock {
    // The price string is parsed as a whole Int and formatted as a euro Amount. A decimal or
    // out-of-range value throws NumberFormatException, which is logged and the raw string is kept,
    // so a bad price never fails the whole destock mapping. A null price stays null.
    val currentPrice = dto.currentPriceString?.let {
        try {
            val priceAsInt = it.toInt()
            Amount(priceAsInt, Amount.CURRENCY_EURO).format()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            it
        }
    }

    val startDate = dto.dateDeDemarrage

    val endDate = dto.dateDeFin

    val description = dto.description

    // The image maps only when both the wrapper and its siteImageFragment are present; otherwise
    // it is null.
    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    // The percentage is copied as received, with no parsing or formatting, unlike the two prices.
    val percentage = dto.previousPercentageString

    // Same rule as the current price: Int text is formatted as a euro Amount, and any other text
    // is logged and passed through unchanged.
    val previousPrice = dto.previousPriceString?.let {
        try {
            val priceAsInt = it.toInt()
            Amount(priceAsInt, Amount.CURRENCY_EURO).format()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            it
        }
    }

    val title = dto.title

    val productUrl = dto.productUrl

    return StoreDestock(
        currentPriceString = currentPrice,
        dateStart = startDate,
        dateEnd = endDate,
        description = description,
        image = image,
        percentage = percentage,
        previousPriceString = previousPrice,
        title = title,
        urlProduct = productUrl
    )
}

fun mappingSiteEquipe(dto: SiteEquipeFragment): StoreTeamMember {
    val bio = dto.bio

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    val name = dto.name

    val position = dto.position

    return StoreTeamMember(bio = bio, image = image, name = name, position = position)
}

/**
 * legende maps to legend and photo maps to image. Dates and details are copied as received.
 */
fun mappingSiteOfferV2(dto: SiteOffreV2Fragment): StoreOfferV2 {
    val startDate = dto.dateDeDemarrage

    val endDate = dto.dateDeFin

    val details = dto.details

    val legend = dto.legende

    val image = dto.photo?.siteImageFragment?.mappingSiteImage()

    val url = dto.url

    return StoreOfferV2(
        dateStart = startDate,
        dateEnd = endDate,
        details = details,
        legend = legend,
        image = image,
        url = url
    )
}

fun mappingSiteService(dto: SiteServiceFragment): StoreService =
    StoreService(
        btnUrl = dto.btnUrl,
        description = dto.description,
        icon = dto.icon?.siteImageFragment?.mappingSiteImage()
    )

fun mappingSiteTransport(dto: SiteTransportFragment): StoreTransport = StoreTransport(
    image = dto.image?.siteImageFragment?.mappingSiteImage(), urlNavigation = dto.urlNavigation
)

/**
 * Each nested image, corner image and CTA becomes null when its wrapper or inner fragment is
 * missing. Plain fields are copied unchanged.
 */
fun mappingSiteLinkedCorner(dto: SiteLinkedCornerFragment): StoreLinkedCorner {
    return StoreLinkedCorner(
        active = dto.active,
        cornerImage = dto.cornerImage?.siteCornerImageFragment?.mappingSiteCornerImage(),
        cta1 = dto.cta1?.siteCommonFragment?.mappingSiteCommon(),
        cta4 = dto.cta4?.siteCommonFragment?.mappingSiteCommon(),
        description1 = dto.description1,
        description2 = dto.description2,
        description3 = dto.description3,
        description4 = dto.description4,
        image1 = dto.image1?.siteImageFragment?.mappingSiteImage(),
        image2 = dto.image2?.siteImageFragment?.mappingSiteImage(),
        image3 = dto.image3?.siteImageFragment?.mappingSiteImage(),
        logo = dto.logo?.siteImageFragment?.mappingSiteImage(),
        siteName = dto.siteName,
        subtitle1 = dto.subtitle1,
        subtitle2 = dto.subtitle2,
        subtitle3 = dto.subtitle3,
        subtitle4 = dto.subtitle4,
        title = dto.title,
    )
}

fun mappingSiteCornerImage(dto: SiteCornerImageFragment): StoreCornerImage {
    val description = dto.description

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    return StoreCornerImage(description = description, image = image)
}

/**
 * dateFin maps to dateEnd. The other fields keep their names, and the CTA and image become null
 * when their fragments are absent.
 */
fun mappingSiteLocalEvent(dto: SiteLocalEventFragment): StoreLocalEvent {
    val active = dto.active

    val cta = dto.cta?.siteCommonFragment?.mappingSiteCommon()

    val date = dto.date

    val dateEnd = dto.dateFin

    val description = dto.description

    val descriptionActualites = dto.descriptionActualites

    val details = dto.details

    val heure = dto.heure

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    val siteName = dto.siteName

    return StoreLocalEvent(
        active = active,
        cta = cta,
        date = date,
        dateEnd = dateEnd,
        description = description,
        descriptionActualites = descriptionActualites,
        details = details,
        heure = heure,
        image = image,
        siteName = siteName
    )
}

private fun ComparatorFragment.mappingComparator(): Comparator =
    mappingComparator(this)

private fun PropertyComparisonFragment.mappingPropertyComparison(): PropertyComparison =
    mappingPropertyComparison(this)

fun mappingPropertyComparison(dto: PropertyComparisonFragment): PropertyComparison =
    PropertyComparison(
        displayValue = dto.displayValue,
        label = dto.label
    )

/**
 * An absent properties list becomes an empty list. Null entries and entries without a property
 * fragment are skipped rather than failing.
 */
fun mappingComparator(dto: ComparatorFragment): Comparator =
    Comparator(
        label = dto.label,
        properties = dto.properties?.mapNotNull { it?.propertyComparisonFragment?.mappingPropertyComparison() }.orEmpty()
    )

/**
 * Comparators and product are required here. Each comparator must carry its fragment, so no
 * entries are dropped and the order of the list is kept.
 */
fun mappingProductComparison(dto: ProductComparisonFragment): ProductComparison =
    ProductComparison(
        comparators = dto.comparators.map { it.comparatorFragment.mappingComparator() },
        product = mappingProduct(dto.product.productFragment.productBaseFragment),
        null
    )

/**
 * Both comparable and noComparable are copied unchanged from the fragment.
 */
fun mappingComparableProducts(dto: ComparableProducts): ProductsComparable =
    ProductsComparable(
        comparable = dto.comparable,
        noComparable = dto.noComparable,
    )

private fun ProductSheetComparisonFragment.mappingProductSheetComparison(): ProductSheetComparison =
    mappingProductSheetComparison(this)

private fun WidgetFragment.mappingWidget(): Widget =
    mappingWidget(this)

/**
 * The widget is required, and every product entry must carry its comparison fragment. Products
 * keep their received order.
 */
fun mappingProductSheetComparator(dto: ProductSheetComparatorFragment): ProductSheetComparator =
    ProductSheetComparator(
        products = dto.products.map { it.productSheetComparisonFragment.mappingProductSheetComparison() },
        widget = dto.widget.widgetFragment.mappingWidget(),
    )

/**
 * comparatorProperties stays null when the field is absent, unlike mappingComparator, which turns
 * an absent list into an empty one. Null entries and entries without a fragment are dropped.
 */
fun mappingProductSheetComparison(dto: ProductSheetComparisonFragment): ProductSheetComparison =
    ProductSheetComparison(
        comparatorProperties = dto.comparatorProperties?.mapNotNull { it?.propertyComparisonFragment?.mappingPropertyComparison() },
        product = mappingProduct(dto.product.productBaseFragment)
    )

fun mappingWidget(dto: WidgetFragment): Widget =
    Widget(
        id = dto.id,
        title = dto.title,
    )

private fun AddressFragment.Location.mappingLocation(): Location =
    mappingLocation(this)

private fun PeriodFragment.mappingPeriod(): OpeningPeriod =
    mappingPeriod(this)

/**
 * Only the nested addressFragment is read. Location must be present, because it is mapped without
 * a null check.
 */
fun mappingSiteAddress(dto: SiteFragment.Address): Address = Address(
    outsideInformation = dto.addressFragment.outsideInformation,
    postalCode = dto.addressFragment.postalCode,
    addressLocality = dto.addressFragment.addressLocality,
    addressDepartment = dto.addressFragment.addressDepartment,
    addressCountry = dto.addressFragment.addressCountry,
    location = dto.addressFragment.location.mappingLocation(),
    streetAddress = dto.addressFragment.streetAddress
)

/**
 * Latitude and longitude are copied without conversion or range checks.
 */
fun mappingLocation(dto: AddressFragment.Location): Location = Location(
    lat = dto.locationFragment.lat,
    lon = dto.locationFragment.lon,
)

/**
 * A null fragment yields a default OpeningHours() instead of failing, so callers always get a
 * value.
 */
fun mappingOpeningHours(dtoOpt: OpeningHoursFragment?): OpeningHours = dtoOpt?.let { dto: OpeningHoursFragment ->
    // A missing day still maps to an empty OpeningDayHours
    OpeningHours(
        monday = mappingOpeningDayHour(dto.monday?.openingDayHourFragment),
        tuesday = mappingOpeningDayHour(dto.tuesday?.openingDayHourFragment),
        wednesday = mappingOpeningDayHour(dto.wednesday?.openingDayHourFragment),
        thursday = mappingOpeningDayHour(dto.thursday?.openingDayHourFragment),
        friday = mappingOpeningDayHour(dto.friday?.openingDayHourFragment),
        saturday = mappingOpeningDayHour(dto.saturday?.openingDayHourFragment),
        sunday = mappingOpeningDayHour(dto.sunday?.openingDayHourFragment)
    )
} ?: OpeningHours()

/**
 * A null day or a day without periods gives an OpeningDayHours with an empty period list, never
 * null.
 */
fun mappingOpeningDayHour(dto: OpeningDayHourFragment?): OpeningDayHours = OpeningDayHours(
    periods = dto?.periods?.map { period -> period.periodFragment.mappingPeriod() } ?: emptyList()
)

/**
 * The server's closed flag becomes closedAllDay. The periods list is required and mapped in its
 * received order.
 */
fun mappingSpecialOpeningHours(dto: SpecialOpeningHoursFragment): SpecialOpeningHours = SpecialOpeningHours(
    closedAllDay = dto.closed,
    startDate = dto.startDate,
    endDate = dto.endDate,
    periods = dto.periods.map { it.periodFragment.mappingPeriod() }
)

/**
 * Open and close times are copied as received. No parsing or check that open precedes close
 * happens here.
 */
fun mappingPeriod(dto: PeriodFragment): OpeningPeriod = OpeningPeriod(
    open = dto.openTime,
    close = dto.closeTime,
)
