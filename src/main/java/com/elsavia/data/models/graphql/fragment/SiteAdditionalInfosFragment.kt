/*
 * Models one GraphQL fragment result as immutable Kotlin values. The outer class holds nullable
 * scalars, LocalDate fields from threeten, and nested objects. Each nested object is a small
 * wrapper that pairs the server's __typename with another fragment's data class. Beyond the
 * equality, hashing and copy methods that Kotlin data classes generate, no behaviour is defined
 * here.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

/**
 * Every scalar and every single nested object is nullable. The lists themselves are never null,
 * but their entries may be, so code reading them must skip null elements. Implementing
 * Fragment.Data lets Apollo treat this class as a fragment's data.
 */
data class SiteAdditionalInfosFragment(
    val departement: String?,
    val active: Boolean?,
    val imagesMagasin: List<ImagesMagasin?>,
    val parking: String?,
    val internalRegion: String?,
    val region: String?,
    val csStrategyName: String?,
    val csStrategyDescription: String?,
    val director: String?,
    val equipeTitle: String?,
    val descriptionEquipeMagasin: String?,
    val sectionEquipe: List<SectionEquipe?>,
    val videoTitle: String?,
    val urlVideo: String?,
    val dateDemarrageSectionVideo: LocalDate?,
    val dateFinSectionVideo: LocalDate?,
    val dateDemarrageMsgAlerte: LocalDate?,
    val dateFinMsgAlerte: LocalDate?,
    val messageAlerte: String?,
    val titleSectionOffreDateV2: String?,
    val sectionOffresV2: List<SectionOffresV2?>,
    val titleDestock: String?,
    val descriptionDestock: String?,
    val sectionDestockV2: List<SectionDestockV2?>,
    val sectionDestock: List<SectionDestock?>,
    val dateFinEventActuInfo: LocalDate?,
    val titleNearbyShop: String?,
    val nearbyShop: NearbyShop?,
    val horairesAffluenceInfos: HorairesAffluenceInfos?,
    val servicesTitle: String?,
    val sectionServices: List<SectionService?>,
    val linkedCornersIds: List<String?>,
    val localEventsIds: List<String?>,
    val localPageDescription: String?,
    val localPageTitle: String?,
    val appointment: Appointment?,
    val urlAppointment: String?,
    val labelBtnNumTel: String?,
    val transports: List<Transport?>,
    val cities: List<String?>,
    val steedDelivery: Boolean?,
    val itinerarySubtitle: String?,
    val citiesTitle: String?,
    val jobSection: JobSection?
) : Fragment.Data {
    // Each wrapper keeps __typename as a non-null String beside the reused fragment, so the
    // concrete GraphQL type stays available after parsing.
    data class ImagesMagasin(
        val __typename: String,
        val siteImageFragment: SiteImageFragment
    )

    data class SectionEquipe(
        val __typename: String,
        val siteEquipeFragment: SiteEquipeFragment
    )

    data class SectionOffresV2(
        val __typename: String,
        val siteOffreV2Fragment: SiteOffreV2Fragment
    )

    data class SectionDestockV2(
        val __typename: String,
        val siteDestockFragment: SiteDestockFragment
    )

    // This class has the same shape as SectionDestockV2, and both wrap SiteDestockFragment. They
    // are distinct classes, so instances with equal contents still compare unequal across the two.
    data class SectionDestock(
        val __typename: String,
        val siteDestockFragment: SiteDestockFragment
    )

    // NearbyShop, Appointment and JobSection all wrap SiteCommonFragment, so any handling written
    // for that fragment applies to all three.
    data class NearbyShop(
        val __typename: String,
        val siteCommonFragment: SiteCommonFragment
    )

    data class HorairesAffluenceInfos(
        val __typename: String,
        val horairesAffluenceInfosFragment: HorairesAffluenceInfosFragment
    )

    data class SectionService(
        val __typename: String,
        val siteServiceFragment: SiteServiceFragment
    )

    data class Appointment(
        val __typename: String,
        val siteCommonFragment: SiteCommonFragment
    )

    // The transports list holds these wrappers, and any entry may be null.
    data class Transport(
        val __typename: String,
        val siteTransportFragment: SiteTransportFragment
    )

    data class JobSection(
        val __typename: String,
        val siteCommonFragment: SiteCommonFragment
    )
}
