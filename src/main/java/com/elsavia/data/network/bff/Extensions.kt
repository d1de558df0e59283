package com.elsavia.data.network.bff

import com.elsavia.data.models.graphql.GetSuggestedSubscriptionsQuery
import com.elsavia.data.models.graphql.fragment.ContactFragment
import com.elsavia.data.models.graphql.fragment.ExceptionalFrequentationHoursFragment
import com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment
import com.elsavia.data.models.graphql.fragment.OpeningHoursFragment
import com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment
import com.elsavia.data.models.graphql.fragment.SiteCommonFragment
import com.elsavia.data.models.graphql.fragment.SiteDestockFragment
import com.elsavia.data.models.graphql.fragment.SiteEquipeFragment
import com.elsavia.data.models.graphql.fragment.SiteFragment
import com.elsavia.data.models.graphql.fragment.SiteImageFragment
import com.elsavia.data.models.graphql.fragment.SiteMediaFragment
import com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment
import com.elsavia.data.models.graphql.fragment.SiteReviewFragment
import com.elsavia.data.models.graphql.fragment.SiteServiceFragment
import com.elsavia.data.models.graphql.fragment.SiteTransportFragment
import com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment
import com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment
import com.elsavia.data.models.graphql.fragment.TypicalFrequentationHoursFragment
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.rest.store.socle.Address
import com.elsavia.data.models.rest.store.socle.Coordinates
import com.elsavia.data.models.rest.store.socle.ExceptionalFrequentationHours
import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreCommon
import com.elsavia.data.models.rest.store.socle.StoreContact
import com.elsavia.data.models.rest.store.socle.StoreDestock
import com.elsavia.data.models.rest.store.socle.StoreFrequentationHours
import com.elsavia.data.models.rest.store.socle.StoreImage
import com.elsavia.data.models.rest.store.socle.StoreMedia
import com.elsavia.data.models.rest.store.socle.StoreOfferV2
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.models.rest.store.socle.StoreService
import com.elsavia.data.models.rest.store.socle.StoreTeamMember
import com.elsavia.data.models.rest.store.socle.StoreTransport
import com.elsavia.data.models.rest.store.socle.TimeSpan
import com.elsavia.data.models.rest.store.socle.TypicalFrequentationHours
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscription
import com.elsavia.data.models.user.SuggestedSubscriptions

internal fun mappingSubscriptions(subscriptionInfosFragment: SubscriptionInfosFragment): SuggestedSubscription {
    // Only the three known loyalty programs are mapped. Any other value gives a null program, but
    // the subscription is still returned with its offer id rather than dropped.
    val program = when (subscriptionInfosFragment.program) {
        ProgramLoyalty.CLUB -> Program.CLUB
        ProgramLoyalty.CLUB_PLUS -> Program.CLUB_PLUS
        ProgramLoyalty.CLUB_PLUS_RENEW -> Program.CLUB_PLUS_RENEW
        else -> null
    }
    // The arguments are positional, with the offer id first and the program second. Reordering the
    // constructor parameters would silently swap them if their types matched.
    return SuggestedSubscription(
        subscriptionInfosFragment.subscriptionOfferId,
        program
    )
}

/**
 * A missing suggested or unsuggested list stays null instead of becoming empty, so callers can
 * tell "not sent" from "sent but empty". Null entries, and entries without a subscription
 * fragment, are removed.
 */
internal fun mappingSuggestedSubscriptions(suggestedSubscriptionsInfoFragment: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions)
        : SuggestedSubscriptions {
    return SuggestedSubscriptions(
        suggestedSubscriptionsInfoFragment.suggestedSubscriptions?.mapNotNull {
            it?.subscriptionInfosFragment?.let { subscriptionInfosFragment ->
                mappingSubscriptions(
                    subscriptionInfosFragment
                )
            }
        },
        suggestedSubscriptionsInfoFragment.unsuggestedSubscriptions?.mapNotNull {
            it?.subscriptionInfosFragment?.let { subscriptionInfosFragment ->
                mappingSubscriptions(
                    subscriptionInfosFragment
                )
            }
        }
    )
}

/**
 * Hours are never null here, even when the source has no opening hours. The special hours, drive
 * special hours and contact lists become empty when absent, and their null entries are removed.
 * Address is mapped without a null check, so the fragment must always carry one.
 */
internal fun mappingSite(dto: SiteFragment): Store {
    return Store(
        storeId = dto.siteId,
        active = dto.active,
        type = dto.type,
        label = dto.label,
        withdrawal = dto.storeWithdrawal,
        drive = dto.drive,
        reopenDate = dto.reopenDate,
        address = mappingSiteAddress(dto.address),
        hours = mappingOpeningHours(dto.openingHours?.openingHoursFragment),
        specialHours = dto.specialOpeningHours?.mapNotNull { it?.specialOpeningHoursFragment?.let { specialOpeningHoursFragment -> mappingSpecialOpeningHours(specialOpeningHoursFragment) } }
            ?: listOf(),
        driveHours = mappingOpeningHours(dto.driveOpeningHours?.openingHoursFragment),
        driveSpecialHours = dto.driveSpecialOpeningHours?.mapNotNull { it?.specialOpeningHoursFragment?.let { specialOpeningHoursFragment -> mappingSpecialOpeningHours(specialOpeningHoursFragment) } }
            ?: listOf(),
        openingDate = dto.openingDate,
        closingDate = dto.closingDate,
        media = dto.media?.siteMediaFragment?.let { mappingSiteMedia(it) },
        contact = dto.contacts?.mapNotNull { it?.contactFragment?.let { contactFragment -> mappingSiteContact(contactFragment) } }
            ?: listOf(),
    )
}

internal fun mappingSiteContact(dto: ContactFragment): StoreContact {
    return StoreContact(
        email = dto.email,
        faxNumber = dto.faxNumber,
        phone = dto.phone,
    )
}

/**
 * Media URLs that are null are dropped. A missing media list becomes empty. The store detail link
 * comes from the fragment's own url.
 */
internal fun mappingSiteMedia(dto: SiteMediaFragment): StoreMedia {
    return StoreMedia(
        facebook = dto.facebookUrl,
        instagram = dto.instagram,
        main = dto.mediaMains?.mapNotNull { it?.url } ?: listOf(),
        site = dto.mediaSites?.mapNotNull { it?.url } ?: listOf(),
        storeDetail = dto.url
    )
}

/**
 * The average rating is narrowed to Float, and a missing rating stays null. Count is passed
 * through unchanged, so a missing count is kept as it is rather than turned into zero.
 */
internal fun mappingSiteReviews(dto: SiteReviewFragment): StoreReviews {
    return StoreReviews(
        rate = dto.averageRating?.toFloat(),
        count = dto.count
    )
}

/**
 * The list fields here are read without a safe call, so they are non-null in the fragment and only
 * their elements can be null. Null elements, and elements lacking the expected fragment, are
 * dropped, and the order of the rest is kept.
 */
internal fun mappingSiteAdditionalInfo(dto: SiteAdditionalInfosFragment): StoreAdditionalInfo {
    return StoreAdditionalInfo(
        active = dto.active,
        appointment = dto.appointment?.siteCommonFragment?.let { mappingSiteCommon(it) },
        cities = dto.cities.filterNotNull(),
        citiesTitle = dto.citiesTitle,
        csStrategyDescription = dto.csStrategyDescription,
        csStrategyName = dto.csStrategyName,
        dateDemarrageMsgAlerte = dto.dateDemarrageMsgAlerte,
        dateDemarrageSectionVideo = dto.dateFinSectionVideo,
        dateFinEventActuInfo = dto.dateFinEventActuInfo,
        dateFinMsgAlerte = dto.dateFinMsgAlerte,
        dateFinSectionVideo = dto.dateFinSectionVideo,
        departement = dto.departement,
        destockDescription = dto.descriptionDestock,
        equipeDescription = dto.descriptionEquipeMagasin,
        director = dto.director,
        equipeTitle = dto.equipeTitle,
        frequentationHours = dto.horairesAffluenceInfos?.horairesAffluenceInfosFragment?.let {
            mappingSiteFrequentationHours(
                it
            )
        },
        images = dto.imagesMagasin.mapNotNull {
            it?.siteImageFragment?.let { siteImageFragment ->
                mappingSiteImage(
                    siteImageFragment
                )
            }
        },
        internalRegion = dto.internalRegion,
        itinerarySubtitle = dto.itinerarySubtitle,
        jobSection = dto.jobSection?.siteCommonFragment?.let { siteCommonFragment ->
            mappingSiteCommon(
                siteCommonFragment
            )
        },
        labelBtnNumTel = dto.labelBtnNumTel,
        linkedCornersIds = dto.linkedCornersIds.filterNotNull(),
        localEventsIds = dto.localEventsIds.filterNotNull(),
        localPageDescription = dto.localPageDescription,
        localPageTitle = dto.localPageTitle,
        messageAlerte = dto.messageAlerte,
        nearbyShop = dto.nearbyShop?.siteCommonFragment?.let { siteCommonFragment ->
            mappingSiteCommon(
                siteCommonFragment
            )
        },
        parking = dto.parking,
        region = dto.region,
        destockSections = dto.sectionDestock.mapNotNull {
            it?.siteDestockFragment?.let { siteDestockFragment ->
                mappingSiteDestock(
                    siteDestockFragment
                )
            }
        },
        destockV2Sections = dto.sectionDestockV2.mapNotNull { sectionV2 ->
            sectionV2?.siteDestockFragment?.let { siteDestockFragment ->
                mappingSiteDestock(
                    siteDestockFragment
                )
            }
        },
        equipeSections = dto.sectionEquipe.mapNotNull { equipe ->
            equipe?.siteEquipeFragment?.let { siteEquipeFragment ->
                mappingSiteEquipe(
                    siteEquipeFragment
                )
            }
        },
        offreSections = dto.sectionOffresV2.mapNotNull { sectionOffre ->
            sectionOffre?.siteOffreV2Fragment?.let { siteOffreV2Fragment ->
                mappingSiteOfferV2(
                    siteOffreV2Fragment
                )
            }
        },
        serviceSections = dto.sectionServices.mapNotNull { service ->
            service?.siteServiceFragment?.let { siteServiceFragment ->
                mappingSiteService(
                    siteServiceFragment
                )
            }
        },
        servicesTitle = dto.servicesTitle,
        steedDelivery = dto.steedDelivery,
        titleDestock = dto.titleDestock,
        titleNearbyShop = dto.titleNearbyShop,
        titleSectionOffreDateV2 = dto.titleSectionOffreDateV2,
        transportSites = dto.transports.mapNotNull { transport ->
            transport?.siteTransportFragment?.let { siteTransportFragment ->
                mappingSiteTransport(
                    siteTransportFragment
                )
            }
        },
        urlAppointment = dto.urlAppointment,
        videoUrl = dto.urlVideo,
        videotitle = dto.videoTitle
    )
}

internal fun mappingSiteCommon(dto: SiteCommonFragment): StoreCommon {
    return StoreCommon(
        title = dto.title,
        description = dto.description,
        img = dto.img
    )
}

internal fun mappingSiteImage(dto: SiteImageFragment): StoreImage {
    return StoreImage(
        url = dto.url,
        tabId = dto.tabId,
    )
}

/**
 * Both hour lists drop null entries and entries lacking their fragment. An empty source gives an
 * empty list, never null.
 */
internal fun mappingSiteFrequentationHours(dto: HorairesAffluenceInfosFragment): StoreFrequentationHours {
    return StoreFrequentationHours(
        title = dto.titleHorairesAfluence,
        infos = dto.infosHorairesAfluence,
        picto = dto.pictoHorairesAfluence,
        typical = dto.typicalFrequentationHours.mapNotNull {
            it?.typicalFrequentationHoursFragment?.let { typicalFrequentationHoursFragment ->
                mappingTypicalFrequentationHours(
                    typicalFrequentationHoursFragment
                )
            }
        },
        exception = dto.exceptionalFrequentationHours.mapNotNull {
            it?.exceptionalFrequentationHoursFragment?.let { exceptionalFrequentationHoursFragment ->
                mappingExceptionalFrequentationHours(
                    exceptionalFrequentationHoursFragment
                )
            }
        }
    )
}

/**
 * Typical and exceptional hours have the same fields but come from distinct fragment types, so
 * each needs its own mapper.
 */
private fun mappingTypicalFrequentationHours(dto: TypicalFrequentationHoursFragment): TypicalFrequentationHours {
    return TypicalFrequentationHours(
        day = dto.day,
        rotate = dto.rotate,
        friday = dto.friday,
        saturday = dto.saturday,
    )
}

private fun mappingExceptionalFrequentationHours(dto: ExceptionalFrequentationHoursFragment): ExceptionalFrequentationHours {
    return ExceptionalFrequentationHours(
        day = dto.day,
        rotate = dto.rotate,
        friday = dto.friday,
        saturday = dto.saturday,
    )
}

internal fun mappingSiteDestock(dto: SiteDestockFragment): StoreDestock {
    return StoreDestock(
        title = dto.title,
        description = dto.description,
        img = dto.img,
        sticker = dto.sticker,
    )
}

internal fun mappingSiteEquipe(dto: SiteEquipeFragment): StoreTeamMember {
    return StoreTeamMember(
        name = dto.name,
        role = dto.role,
        img = dto.img,
    )
}

/**
 * The French and English date fields are both copied as they are. Neither is derived from the
 * other.
 */
internal fun mappingSiteOfferV2(dto: SiteOffreV2Fragment): StoreOfferV2 {
    return StoreOfferV2(
        title = dto.title,
        description = dto.description,
        img = dto.img,
        dateDebut = dto.dateDebut,
        dateFin = dto.dateFin,
        endDate = dto.endDate,
        startDate = dto.startDate,
        expirationDay = dto.displayExpirationDay,
        onlyOffer = dto.onlyOffer,
        topBar = dto.topBarOffreDate?.siteCommonFragment?.let { siteCommonFragment ->
            mappingSiteCommon(siteCommonFragment)
        }
    )
}

internal fun mappingSiteService(dto: SiteServiceFragment): StoreService {
    return StoreService(
        title = dto.title,
        description = dto.description,
        style = dto.style,
        slug = dto.slug,
    )
}

internal fun mappingSiteTransport(dto: SiteTransportFragment): StoreTransport {
    return StoreTransport(
        title = dto.title,
        description = dto.description,
        picto = dto.picto,
    )
}

/**
 * Coordinates and their position are read without null checks. The address fragment must always
 * contain both a latitude and a longitude.
 */
internal fun mappingSiteAddress(dto: SiteFragment.Address): Address {
    return Address(
        addressStreet = dto.addressStreet,
        addressStreetBis = dto.addressStreetBis,
        addressCity = dto.addressCity,
        addressZipcode = dto.addressZipcode,
        coordinates = Coordinates(
            pos = Coordinates.Pos(
                latitude = dto.coordinates.pos.latitude,
                longitude = dto.coordinates.pos.longitude
            )
        )
    )
}

/**
 * A null fragment still yields an OpeningHours object, with every day null. An absent schedule and
 * a schedule with no open day therefore map to the same value. A day is set only when its source
 * entry exists.
 */
internal fun mappingOpeningHours(dto: OpeningHoursFragment?): OpeningHours {
    return OpeningHours(
        mon = dto?.mon?.let { TimeSpan(start = it.start, end = it.end) },
        tue = dto?.tue?.let { TimeSpan(start = it.start, end = it.end) },
        wed = dto?.wed?.let { TimeSpan(start = it.start, end = it.end) },
        thu = dto?.thu?.let { TimeSpan(start = it.start, end = it.end) },
        fri = dto?.fri?.let { TimeSpan(start = it.start, end = it.end) },
        sat = dto?.sat?.let { TimeSpan(start = it.start, end = it.end) },
        sun = dto?.sun?.let { TimeSpan(start = it.start, end = it.end) }
    )
}

/**
 * Date, start and duration are copied unchanged, with no conversion or validation.
 */
internal fun mappingSpecialOpeningHours(dto: SpecialOpeningHoursFragment): SpecialOpeningHours {
    return SpecialOpeningHours(
        date = dto.date,
        start = dto.start,
        duration = dto.duration
    )
}
