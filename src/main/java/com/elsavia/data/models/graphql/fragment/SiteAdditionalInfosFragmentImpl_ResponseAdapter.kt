/*
 * Converts the site additional-infos fragment between the GraphQL JSON response and its Kotlin
 * model, using Apollo's streaming JsonReader and JsonWriter. The top-level adapter reads the
 * object one key at a time and matches each key against a fixed name list. It hands each value to
 * a scalar, list, custom-scalar or nested object adapter, then builds the model in a single
 * constructor call. Each nested adapter reads only __typename, rewinds the buffered object and
 * passes the whole object to a separate fragment adapter, so one JSON object fills both the
 * wrapper and its fragment. Writing follows the same fixed order, and the when-branch numbers in
 * fromJson must stay in step with the positions in each RESPONSE_NAMES list.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

/**
 * Holds one adapter for the fragment itself and one for each nested object that is expanded
 * through another fragment. The top-level adapter refers to the nested ones by name, as in
 * ImagesMagasin.obj(true), so a rename must be matched at those call sites.
 */
object SiteAdditionalInfosFragmentImpl_ResponseAdapter {
  /**
   * Has no mutable state of its own: each fromJson call keeps its partial results in local
   * variables, and the only property is the fixed key list.
   */
  object SiteAdditionalInfosFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment> {
    /**
     * Expects the reader to be positioned inside the object already: it never calls beginObject or
     * endObject, which the obj() wrapper or the caller handles. Each variable starts as null and
     * is set only when its key appears. If a key appears twice, the value read last wins. Keys
     * that are not in RESPONSE_NAMES are never assigned to any variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment {
      // Scalar fields such as this one may stay null without error when their key is absent,
      // because they reach the constructor with no missingField check.
      var _departement: String? = null
      var _active: Boolean? = null
      // List fields are required even though their variables start as null: each element may be
      // null, but the list itself must have been read or the constructor call below fails.
      var _imagesMagasin: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.ImagesMagasin?>? = null
      var _parking: String? = null
      var _internalRegion: String? = null
      var _region: String? = null
      var _csStrategyName: String? = null
      var _csStrategyDescription: String? = null
      var _director: String? = null
      var _equipeTitle: String? = null
      var _descriptionEquipeMagasin: String? = null
      var _sectionEquipe: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionEquipe?>? = null
      var _videoTitle: String? = null
      var _urlVideo: String? = null
      // Date fields are parsed by the custom-scalar adapter registered for the schema's LocalDate
      // type, not by a built-in adapter.
      var _dateDemarrageSectionVideo: LocalDate? = null
      var _dateFinSectionVideo: LocalDate? = null
      var _dateDemarrageMsgAlerte: LocalDate? = null
      var _dateFinMsgAlerte: LocalDate? = null
      var _messageAlerte: String? = null
      var _titleSectionOffreDateV2: String? = null
      var _sectionOffresV2: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionOffresV2?>? = null
      var _titleDestock: String? = null
      var _descriptionDestock: String? = null
      var _sectionDestockV2: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestockV2?>? = null
      var _sectionDestock: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestock?>? = null
      var _dateFinEventActuInfo: LocalDate? = null
      var _titleNearbyShop: String? = null
      // A single nested object may be null as a whole, unlike the lists above, and the constructor
      // does not check it with missingField.
      var _nearbyShop: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.NearbyShop? = null
      var _horairesAffluenceInfos: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.HorairesAffluenceInfos? = null
      var _servicesTitle: String? = null
      var _sectionServices: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionService?>? = null
      var _linkedCornersIds: List<String?>? = null
      var _localEventsIds: List<String?>? = null
      var _localPageDescription: String? = null
      var _localPageTitle: String? = null
      var _appointment: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Appointment? = null
      var _urlAppointment: String? = null
      var _labelBtnNumTel: String? = null
      var _transports: List<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Transport?>? = null
      var _cities: List<String?>? = null
      var _steedDelivery: Boolean? = null
      var _itinerarySubtitle: String? = null
      var _citiesTitle: String? = null
      var _jobSection: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.JobSection? = null
      // Each pass asks selectName for the next key that is in RESPONSE_NAMES and gets back its
      // position in that list. For example, branch 11 handles "sectionEquipe" because that is the
      // twelfth entry, at index 11. The else branch ends the loop once no further known key is
      // found.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _departement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The chain is read from the inside out. obj(true) buffers each element object so that
          // ImagesMagasin.fromJson can rewind it, nullable() accepts a JSON null element, and
          // list() reads the enclosing array. No nullable() wraps list(), so the array itself is
          // not treated as optional.
          2 -> _imagesMagasin = ImagesMagasin.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          3 -> _parking = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _internalRegion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _csStrategyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _csStrategyDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _director = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _equipeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _descriptionEquipeMagasin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _sectionEquipe = SectionEquipe.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          12 -> _videoTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _urlVideo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // responseAdapterFor finds the LocalDate adapter in customScalarAdapters by the
          // generated scalar type. The outer nullable() turns a JSON null into a null date before
          // that adapter is reached.
          14 -> _dateDemarrageSectionVideo = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          15 -> _dateFinSectionVideo = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          16 -> _dateDemarrageMsgAlerte = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          17 -> _dateFinMsgAlerte = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          18 -> _messageAlerte = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> _titleSectionOffreDateV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _sectionOffresV2 = SectionOffresV2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          21 -> _titleDestock = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _descriptionDestock = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _sectionDestockV2 = SectionDestockV2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          24 -> _sectionDestock = SectionDestock.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          25 -> _dateFinEventActuInfo = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          26 -> _titleNearbyShop = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Here nullable() wraps the buffered object directly, so a JSON null yields a null
          // nearbyShop instead of reaching NearbyShop.fromJson.
          27 -> _nearbyShop = NearbyShop.obj(true).nullable().fromJson(reader, customScalarAdapters)
          28 -> _horairesAffluenceInfos = HorairesAffluenceInfos.obj(true).nullable().fromJson(reader, customScalarAdapters)
          29 -> _servicesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> _sectionServices = SectionService.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          // Id lists use the built-in nullable string adapter for their elements. The list itself
          // is still required, which the constructor enforces with missingField.
          31 -> _linkedCornersIds = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          32 -> _localEventsIds = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          33 -> _localPageDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> _localPageTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The appointment object is parsed the same way as nearbyShop and jobSection: the nested
          // adapter reads it through SiteCommonFragmentImpl_ResponseAdapter.
          35 -> _appointment = Appointment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          36 -> _urlAppointment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          37 -> _labelBtnNumTel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          38 -> _transports = Transport.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          39 -> _cities = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          40 -> _steedDelivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          41 -> _itinerarySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          42 -> _citiesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is the highest branch. A new field needs index 44 here, its name at the end of
          // RESPONSE_NAMES and a matching write in toJson.
          43 -> _jobSection = JobSection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs once selectName finds no more known keys. The ten list fields pass through
      // missingField, which throws when the key never appeared. For example, a response without
      // "cities" fails here even though every scalar, date and single-object field may be absent.
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment(
        departement = _departement,
        active = _active,
        imagesMagasin = _imagesMagasin ?: missingField(reader, "imagesMagasin"),
        parking = _parking,
        internalRegion = _internalRegion,
        region = _region,
        csStrategyName = _csStrategyName,
        csStrategyDescription = _csStrategyDescription,
        director = _director,
        equipeTitle = _equipeTitle,
        descriptionEquipeMagasin = _descriptionEquipeMagasin,
        sectionEquipe = _sectionEquipe ?: missingField(reader, "sectionEquipe"),
        videoTitle = _videoTitle,
        urlVideo = _urlVideo,
        dateDemarrageSectionVideo = _dateDemarrageSectionVideo,
        dateFinSectionVideo = _dateFinSectionVideo,
        dateDemarrageMsgAlerte = _dateDemarrageMsgAlerte,
        dateFinMsgAlerte = _dateFinMsgAlerte,
        messageAlerte = _messageAlerte,
        titleSectionOffreDateV2 = _titleSectionOffreDateV2,
        sectionOffresV2 = _sectionOffresV2 ?: missingField(reader, "sectionOffresV2"),
        titleDestock = _titleDestock,
        descriptionDestock = _descriptionDestock,
        sectionDestockV2 = _sectionDestockV2 ?: missingField(reader, "sectionDestockV2"),
        sectionDestock = _sectionDestock ?: missingField(reader, "sectionDestock"),
        dateFinEventActuInfo = _dateFinEventActuInfo,
        titleNearbyShop = _titleNearbyShop,
        nearbyShop = _nearbyShop,
        horairesAffluenceInfos = _horairesAffluenceInfos,
        servicesTitle = _servicesTitle,
        sectionServices = _sectionServices ?: missingField(reader, "sectionServices"),
        linkedCornersIds = _linkedCornersIds ?: missingField(reader, "linkedCornersIds"),
        localEventsIds = _localEventsIds ?: missingField(reader, "localEventsIds"),
        localPageDescription = _localPageDescription,
        localPageTitle = _localPageTitle,
        appointment = _appointment,
        urlAppointment = _urlAppointment,
        labelBtnNumTel = _labelBtnNumTel,
        transports = _transports ?: missingField(reader, "transports"),
        cities = _cities ?: missingField(reader, "cities"),
        steedDelivery = _steedDelivery,
        itinerarySubtitle = _itinerarySubtitle,
        citiesTitle = _citiesTitle,
        jobSection = _jobSection
      )
    }

    /**
     * Writes into an object the caller has already opened and does not close it. Every field is
     * written, nulls included, in the same order as RESPONSE_NAMES, so fromJson can read the
     * output back through the same branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment) {
      // Each field is written as its name followed by its value, so the writer always has a key in
      // place before the value adapter runs.
      writer.name("departement")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departement)

      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)

      writer.name("imagesMagasin")
      // Uses the same adapter chain as the read branch for this field: null elements are written
      // as JSON null, and the list is always written as an array.
      ImagesMagasin.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.imagesMagasin)

      writer.name("parking")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parking)

      writer.name("internalRegion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.internalRegion)

      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)

      writer.name("csStrategyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.csStrategyName)

      writer.name("csStrategyDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.csStrategyDescription)

      writer.name("director")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.director)

      writer.name("equipeTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.equipeTitle)

      writer.name("descriptionEquipeMagasin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionEquipeMagasin)

      writer.name("sectionEquipe")
      SectionEquipe.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.sectionEquipe)

      writer.name("videoTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTitle)

      writer.name("urlVideo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlVideo)

      writer.name("dateDemarrageSectionVideo")
      // Dates are written through the same registered LocalDate adapter used for reading, and the
      // nullable() wrapper writes a null date as JSON null.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateDemarrageSectionVideo)

      writer.name("dateFinSectionVideo")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateFinSectionVideo)

      writer.name("dateDemarrageMsgAlerte")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateDemarrageMsgAlerte)

      writer.name("dateFinMsgAlerte")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateFinMsgAlerte)

      writer.name("messageAlerte")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageAlerte)

      writer.name("titleSectionOffreDateV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleSectionOffreDateV2)

      writer.name("sectionOffresV2")
      SectionOffresV2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.sectionOffresV2)

      writer.name("titleDestock")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleDestock)

      writer.name("descriptionDestock")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionDestock)

      writer.name("sectionDestockV2")
      SectionDestockV2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.sectionDestockV2)

      writer.name("sectionDestock")
      SectionDestock.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.sectionDestock)

      writer.name("dateFinEventActuInfo")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateFinEventActuInfo)

      writer.name("titleNearbyShop")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleNearbyShop)

      writer.name("nearbyShop")
      // A null nearbyShop becomes JSON null. Otherwise the nested adapter's toJson writes
      // __typename and the site-common fragment fields inside the object that obj() opens.
      NearbyShop.obj(true).nullable().toJson(writer, customScalarAdapters, value.nearbyShop)

      writer.name("horairesAffluenceInfos")
      HorairesAffluenceInfos.obj(true).nullable().toJson(writer, customScalarAdapters, value.horairesAffluenceInfos)

      writer.name("servicesTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.servicesTitle)

      writer.name("sectionServices")
      SectionService.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.sectionServices)

      writer.name("linkedCornersIds")
      // The id lists are written with the same list-of-nullable-strings chain used to read them,
      // so the list is always written as an array, with nulls kept as JSON null elements.
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.linkedCornersIds)

      writer.name("localEventsIds")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.localEventsIds)

      writer.name("localPageDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localPageDescription)

      writer.name("localPageTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localPageTitle)

      writer.name("appointment")
      Appointment.obj(true).nullable().toJson(writer, customScalarAdapters, value.appointment)

      writer.name("urlAppointment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAppointment)

      writer.name("labelBtnNumTel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.labelBtnNumTel)

      writer.name("transports")
      Transport.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.transports)

      writer.name("cities")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.cities)

      writer.name("steedDelivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.steedDelivery)

      writer.name("itinerarySubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itinerarySubtitle)

      writer.name("citiesTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.citiesTitle)

      writer.name("jobSection")
      // Last field written. Writing stops here, and the caller closes the object.
      JobSection.obj(true).nullable().toJson(writer, customScalarAdapters, value.jobSection)
    }

    /**
     * Key table for selectName: each entry's position is its branch number in fromJson, from 0 for
     * "departement" to 43 for "jobSection", 44 entries in all. Moving an entry without renumbering
     * the branches would send values into the wrong variables. toJson writes literal names and
     * does not read this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "departement",
      "active",
      "imagesMagasin",
      "parking",
      "internalRegion",
      "region",
      "csStrategyName",
      "csStrategyDescription",
      "director",
      "equipeTitle",
      "descriptionEquipeMagasin",
      "sectionEquipe",
      "videoTitle",
      "urlVideo",
      "dateDemarrageSectionVideo",
      "dateFinSectionVideo",
      "dateDemarrageMsgAlerte",
      "dateFinMsgAlerte",
      "messageAlerte",
      "titleSectionOffreDateV2",
      "sectionOffresV2",
      "titleDestock",
      "descriptionDestock",
      "sectionDestockV2",
      "sectionDestock",
      "dateFinEventActuInfo",
      "titleNearbyShop",
      "nearbyShop",
      "horairesAffluenceInfos",
      "servicesTitle",
      "sectionServices",
      "linkedCornersIds",
      "localEventsIds",
      "localPageDescription",
      "localPageTitle",
      "appointment",
      "urlAppointment",
      "labelBtnNumTel",
      "transports",
      "cities",
      "steedDelivery",
      "itinerarySubtitle",
      "citiesTitle",
      "jobSection",
    )
  }

  /**
   * Maps the horairesAffluenceInfos object to a wrapper holding its __typename and the same object
   * parsed as HorairesAffluenceInfosFragment.
   */
  object HorairesAffluenceInfos : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.HorairesAffluenceInfos> {
    /**
     * Must be reached through obj(true). The buffered wrapper holds the current object in a form
     * that reader.rewind() can return to; without buffering, the second pass by the fragment
     * adapter would have nothing to reread.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.HorairesAffluenceInfos {
      // __typename is required, but the variable stays null if the key never appears, and that
      // case is caught by missingField below.
      var __typename: String? = null
      while (true) {
        // RESPONSE_NAMES holds only "__typename", so this branch is the only assignment. Every
        // other key is left for the fragment adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The fragment is parsed before __typename is checked, so an error inside the fragment is
      // raised ahead of a missing-__typename error.
      val horairesAffluenceInfosFragment = HorairesAffluenceInfosFragmentImpl_ResponseAdapter.HorairesAffluenceInfosFragment.fromJson(reader, customScalarAdapters)
      // missingField throws when __typename was never read, so this wrapper is built only when the
      // response included a type name.
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.HorairesAffluenceInfos(
        __typename = __typename ?: missingField(reader, "__typename"),
        horairesAffluenceInfosFragment = horairesAffluenceInfosFragment
      )
    }

    /**
     * Writes into the one object that the caller opened: __typename first, then the fragment
     * adapter's own keys next to it. The result is a single flat JSON object, not a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.HorairesAffluenceInfos) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      HorairesAffluenceInfosFragmentImpl_ResponseAdapter.HorairesAffluenceInfosFragment.toJson(writer, customScalarAdapters, value.horairesAffluenceInfosFragment)
    }

    /**
     * The single entry at index 0 matches branch 0 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses each non-null element of the transports list. JSON null elements are turned into null
   * by the caller's nullable() wrapper and never reach this adapter.
   */
  object Transport : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Transport> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Transport {
      var __typename: String? = null
      while (true) {
        // The loop goes on past __typename until no known key remains, so the reader has passed
        // the whole object before rewind returns it to the start.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // After the rewind, SiteTransportFragmentImpl_ResponseAdapter starts where this loop
      // started, so it sees __typename again as well as the transport fields.
      val siteTransportFragment = SiteTransportFragmentImpl_ResponseAdapter.SiteTransportFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Transport(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteTransportFragment = siteTransportFragment
      )
    }

    /**
     * value.__typename is non-null in the model, so the non-null StringAdapter is used for
     * writing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Transport) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteTransportFragmentImpl_ResponseAdapter.SiteTransportFragment.toJson(writer, customScalarAdapters, value.siteTransportFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Apart from the model type it builds, this adapter's code is the same as that of NearbyShop and
   * JobSection: all three parse their object as SiteCommonFragment.
   */
  object Appointment : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Appointment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Appointment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The parsed SiteCommonFragment becomes the appointment's siteCommonFragment property. No
      // field of the appointment is read directly, apart from __typename.
      val siteCommonFragment = SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Appointment(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteCommonFragment = siteCommonFragment
      )
    }

    /**
     * The appointment is written back as __typename followed by whatever
     * SiteCommonFragmentImpl_ResponseAdapter writes, matching the single object it was read from.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.Appointment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.toJson(writer, customScalarAdapters, value.siteCommonFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Used only through nullable(), so fromJson here always receives an actual JSON object for
   * nearbyShop.
   */
  object NearbyShop : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.NearbyShop> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.NearbyShop {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The reader has been rewound, so the site-common fragment adapter reads every key of this
      // object, including those this adapter skipped.
      val siteCommonFragment = SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.NearbyShop(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteCommonFragment = siteCommonFragment
      )
    }

    /**
     * Called only for a non-null nearbyShop. A null one is written as JSON null by the nullable()
     * wrapper before this method is reached.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.NearbyShop) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.toJson(writer, customScalarAdapters, value.siteCommonFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses elements of the sectionDestock list through SiteDestockFragment.
   */
  object SectionDestock : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestock {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // This is the same fragment adapter that SectionDestockV2 uses, so the two list variants in
      // the response share one element shape and differ only in their wrapper type.
      val siteDestockFragment = SiteDestockFragmentImpl_ResponseAdapter.SiteDestockFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestock(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteDestockFragment = siteDestockFragment
      )
    }

    /**
     * The order is __typename, then the destock fragment's keys. fromJson does not depend on this
     * order, since it rewinds and rereads the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteDestockFragmentImpl_ResponseAdapter.SiteDestockFragment.toJson(writer, customScalarAdapters, value.siteDestockFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses elements of the sectionDestockV2 list. Its body matches SectionDestock, but it builds
   * the V2 wrapper type.
   */
  object SectionDestockV2 : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestockV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestockV2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // A failure inside SiteDestockFragmentImpl_ResponseAdapter propagates out of this call and,
      // through the list adapter, out of the top-level fromJson, so one bad element fails the
      // whole fragment.
      val siteDestockFragment = SiteDestockFragmentImpl_ResponseAdapter.SiteDestockFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestockV2(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteDestockFragment = siteDestockFragment
      )
    }

    /**
     * Writes the element as one flat object for the sectionDestockV2 array produced by the list()
     * chain in the top-level toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionDestockV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteDestockFragmentImpl_ResponseAdapter.SiteDestockFragment.toJson(writer, customScalarAdapters, value.siteDestockFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses elements of the sectionServices list, each expanded through SiteServiceFragment.
   */
  object SectionService : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionService {
      var __typename: String? = null
      while (true) {
        // A missing __typename does not stop this loop; it simply runs until no known key remains,
        // and the missing value is reported later by missingField.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The fragment adapter gets the same customScalarAdapters, so any custom scalars inside the
      // service fragment resolve through the same registry.
      val siteServiceFragment = SiteServiceFragmentImpl_ResponseAdapter.SiteServiceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionService(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteServiceFragment = siteServiceFragment
      )
    }

    /**
     * The service fragment's keys follow __typename in the same object, matching the layout that
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionService) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteServiceFragmentImpl_ResponseAdapter.SiteServiceFragment.toJson(writer, customScalarAdapters, value.siteServiceFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses elements of the sectionOffresV2 list through SiteOffreV2Fragment.
   */
  object SectionOffresV2 : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionOffresV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionOffresV2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The wrapper keeps the fragment as a separate property instead of copying its fields, so
      // code reading offers goes through siteOffreV2Fragment.
      val siteOffreV2Fragment = SiteOffreV2FragmentImpl_ResponseAdapter.SiteOffreV2Fragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionOffresV2(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteOffreV2Fragment = siteOffreV2Fragment
      )
    }

    /**
     * Writing delegates the offer fields to SiteOffreV2FragmentImpl_ResponseAdapter, so any change
     * to how those fields are written belongs there, not here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionOffresV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteOffreV2FragmentImpl_ResponseAdapter.SiteOffreV2Fragment.toJson(writer, customScalarAdapters, value.siteOffreV2Fragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses elements of the sectionEquipe list through SiteEquipeFragment.
   */
  object SectionEquipe : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionEquipe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionEquipe {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // Only __typename comes from the first pass; every team field comes from this second pass
      // over the rewound object.
      val siteEquipeFragment = SiteEquipeFragmentImpl_ResponseAdapter.SiteEquipeFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionEquipe(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteEquipeFragment = siteEquipeFragment
      )
    }

    /**
     * As in the other wrappers, __typename is written before the fragment's keys inside the one
     * object opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.SectionEquipe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteEquipeFragmentImpl_ResponseAdapter.SiteEquipeFragment.toJson(writer, customScalarAdapters, value.siteEquipeFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses elements of the imagesMagasin list, the first required list in the top-level
   * constructor, through SiteImageFragment.
   */
  object ImagesMagasin : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.ImagesMagasin> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.ImagesMagasin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The image fragment is parsed from the start of the buffered object. __typename is then
      // checked by missingField when the wrapper is built.
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.ImagesMagasin(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    /**
     * Each image is written as one flat object holding __typename and the image fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.ImagesMagasin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Parses the nullable jobSection object through SiteCommonFragment, like the appointment and
   * nearbyShop adapters.
   */
  object JobSection : Adapter<com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.JobSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.JobSection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // This is the third use of the site-common fragment in this file, so changes to that
      // fragment's adapter affect jobSection, appointment and nearbyShop alike.
      val siteCommonFragment = SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.JobSection(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteCommonFragment = siteCommonFragment
      )
    }

    /**
     * Called only for a non-null jobSection. It writes __typename and then the site-common
     * fragment fields into the object opened by obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment.JobSection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.toJson(writer, customScalarAdapters, value.siteCommonFragment)
    }

    /**
     * The only key read in the first pass. Every other jobSection key is consumed by
     * SiteCommonFragmentImpl_ResponseAdapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
}
