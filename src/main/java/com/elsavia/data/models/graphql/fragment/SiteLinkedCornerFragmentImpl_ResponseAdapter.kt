/*
 * Converts the SiteLinkedCornerFragment model and its seven nested objects to and from Apollo JSON
 * streams. The top-level adapter matches each key of the response object against a fixed name
 * list. It sends nested objects to the small adapters declared above it, wrapped so that they are
 * buffered and may be null. Each nested adapter makes two passes over the same object: it first
 * pulls out __typename, then rewinds the reader and hands the whole object to a shared fragment
 * adapter, combining both results into one model. Writing follows the same split, and every key is
 * emitted even when its value is null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "IMPLICIT_NOT_USED")
/**
 * Holds one stateless adapter per nested object type plus the top-level one. All of them are
 * singleton objects, so per-call state lives only in local variables and in the reader or writer
 * passed in.
 */
object SiteLinkedCornerFragmentImpl_ResponseAdapter {
  /**
   * Parses and writes a corner image. Its content beyond __typename comes entirely from
   * SiteCornerImageFragment's adapter.
   */
  object CornerImage : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.CornerImage> {
    /**
     * Only __typename is read directly here; every other key of this object is left to the
     * delegated fragment adapter in the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.CornerImage {
      // Stays null unless the key appears; if the key repeats, the last value read wins because
      // each match overwrites it.
      var __typename: String? = null
      // selectName gives 0 when the next key is __typename; any other result ends the loop, so
      // this first pass builds nothing else from the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees every key,
      // including the one consumed above. Rewinding relies on the object having been buffered,
      // which the top-level adapter arranges by wrapping this adapter with obj(true).
      reader.rewind()
      // The fragment adapter parses the same object from its first key, so its fields are filled
      // independently of the loop above.
      val siteCornerImageFragment = SiteCornerImageFragmentImpl_ResponseAdapter.SiteCornerImageFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through missingField instead of producing a model with a null
      // type name. For example, an object holding only the fragment's keys fails here even though
      // the fragment pass succeeded.
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.CornerImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteCornerImageFragment = siteCornerImageFragment
      )
    }

    /**
     * Writes into an object already opened by the caller: there is no beginObject or endObject
     * here, so the obj wrapper in the top-level adapter supplies the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.CornerImage
    ) {
      // __typename is written first, and the fragment then appends its own keys to the same
      // object, giving one flat object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteCornerImageFragmentImpl_ResponseAdapter.SiteCornerImageFragment.toJson(writer, customScalarAdapters, value.siteCornerImageFragment)
    }
  }

  /**
   * Same two-pass scheme as CornerImage, but the rest of the object is parsed as
   * SiteCommonFragment. Cta4 below differs only in the model type it builds.
   */
  object Cta1 : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in CornerImage: the common fragment reads this object from
      // its first key.
      reader.rewind()
      val siteCommonFragment = SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta1(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteCommonFragment = siteCommonFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.toJson(writer, customScalarAdapters, value.siteCommonFragment)
    }
  }

  /**
   * Identical to Cta1 apart from the target type; both get their content from SiteCommonFragment.
   */
  object Cta4 : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val siteCommonFragment = SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta4(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteCommonFragment = siteCommonFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta4
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.toJson(writer, customScalarAdapters, value.siteCommonFragment)
    }
  }

  /**
   * Image1, Image2, Image3 and Logo all hand the object to SiteImageFragment after reading
   * __typename, so each produces image data of the same shape.
   */
  object Image1 : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds within the buffered object before the image fragment makes its own pass.
      reader.rewind()
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image1(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }
  }

  /**
   * Same as Image1, but builds the Image2 model.
   */
  object Image2 : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image2(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }
  }

  /**
   * Same as Image1, but builds the Image3 model.
   */
  object Image3 : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image3(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }
  }

  /**
   * Same pattern as the numbered images; only the produced Logo type differs.
   */
  object Logo : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Logo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Logo(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Logo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }
  }

  /**
   * Reads and writes the corner itself: text fields and a flag, plus up to seven nested objects,
   * each of which may be null.
   */
  object SiteLinkedCornerFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment> {
    /**
     * The position of each name is the number matched in fromJson's when branches, so reordering
     * or inserting a name shifts every later branch. For example, "cornerImage" is index 14 and
     * must stay paired with the CornerImage adapter at branch 14.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "siteName", "active", "subtitle1", "image1",
        "cta1", "description1", "subtitle2", "image2", "description2", "subtitle3", "image3",
        "description3", "subtitle4", "cornerImage", "description4", "cta4", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment {
      // All fields start null and none is checked for presence. A key that is absent and a key
      // sent as JSON null therefore both give null in the model, and a duplicated key keeps its
      // last value.
      var title: String? = null
      var siteName: String? = null
      var active: Boolean? = null
      var subtitle1: String? = null
      var image1: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image1? = null
      var cta1: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta1? = null
      var description1: String? = null
      var subtitle2: String? = null
      var image2: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image2? = null
      var description2: String? = null
      var subtitle3: String? = null
      var image3: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Image3? = null
      var description3: String? = null
      var subtitle4: String? = null
      var cornerImage: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.CornerImage? = null
      var description4: String? = null
      var cta4: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Cta4? = null
      var logo: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment.Logo? = null
      // Keys may arrive in any order. selectName maps each known key to its index, and any result
      // outside 0 to 17 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> siteName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // active goes through the nullable boolean adapter, so a JSON null stays null rather
          // than becoming false.
          2 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this nested object, which lets Image1's fromJson rewind inside it.
          // nullable() returns null for a JSON null without calling the inner adapter, so
          // missingField is not reached for a null image.
          4 -> image1 =
              Image1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> cta1 =
              Cta1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> description1 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> subtitle2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> image2 =
              Image2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> description2 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> subtitle3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> image3 =
              Image3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> description3 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> subtitle4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same wrapping as the images; cornerImage is parsed by CornerImage, whose second pass
          // uses the corner image fragment.
          14 -> cornerImage =
              CornerImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> description4 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> cta4 =
              Cta4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          17 -> logo =
              Logo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no presence checks, even an empty object yields a model with every property null.
      return com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment(
        title = title,
        siteName = siteName,
        active = active,
        subtitle1 = subtitle1,
        image1 = image1,
        cta1 = cta1,
        description1 = description1,
        subtitle2 = subtitle2,
        image2 = image2,
        description2 = description2,
        subtitle3 = subtitle3,
        image3 = image3,
        description3 = description3,
        subtitle4 = subtitle4,
        cornerImage = cornerImage,
        description4 = description4,
        cta4 = cta4,
        logo = logo
      )
    }

    /**
     * Emits every key in the same order as RESPONSE_NAMES and writes null values explicitly
     * instead of omitting them. A model read from JSON with absent keys is therefore written back
     * with those keys present as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("siteName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteName)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("subtitle1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle1)
      writer.name("image1")
      // The wrapper opens and closes the nested object around Image1.toJson, or writes null when
      // image1 is null, so the inner adapter never receives a null value.
      Image1.obj(true).nullable().toJson(writer, customScalarAdapters, value.image1)
      writer.name("cta1")
      Cta1.obj(true).nullable().toJson(writer, customScalarAdapters, value.cta1)
      writer.name("description1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description1)
      writer.name("subtitle2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle2)
      writer.name("image2")
      Image2.obj(true).nullable().toJson(writer, customScalarAdapters, value.image2)
      writer.name("description2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description2)
      writer.name("subtitle3")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle3)
      writer.name("image3")
      Image3.obj(true).nullable().toJson(writer, customScalarAdapters, value.image3)
      writer.name("description3")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description3)
      writer.name("subtitle4")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle4)
      writer.name("cornerImage")
      CornerImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.cornerImage)
      writer.name("description4")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description4)
      writer.name("cta4")
      Cta4.obj(true).nullable().toJson(writer, customScalarAdapters, value.cta4)
      writer.name("logo")
      // logo is written last, so it is always the final key of the written object, whatever the
      // model holds.
      Logo.obj(true).nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }
}
