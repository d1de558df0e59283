/*
 * Converts the JSON of a loyalty-account response object to a LoyaltyFragment model and back,
 * through Apollo Kotlin's Adapter interface. The outer adapter reads the top-level fields by name
 * and hands each nested object to an inner adapter wrapped in obj(), which opens and closes the
 * JSON object around it. Five inner adapters read only __typename, then rewind and let a shared
 * AmountFragment or CheckFragment adapter read the same object again. AvailableCard reads its own
 * four fields. Dates go through whatever adapter customScalarAdapters holds for the schema's
 * LocalDate scalar, and the objects hold no state besides their fixed name lists.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import org.threeten.bp.LocalDate

object LoyaltyFragmentImpl_ResponseAdapter {

  object LoyaltyFragment  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment> {
    /**
     * Each name's position is the index that reader.selectName returns and that the when branches
     * in fromJson dispatch on. Adding, removing or reordering a name means renumbering those
     * branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "customerId",
            "programCode",
            "startDate",
            "endDate",
            "pointsToNextCheck",
            "amountToNextCheck",
            "points",
            "accumulatedAmount",
            "nextCheckAmount",
            "availableChecks",
            "futureChecks",
            "availableCard"
        )

    /**
     * The method never calls beginObject or endObject, so the reader must already be inside the
     * object. Fields may arrive in any order: each is kept in a local, and the model is built once
     * the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment {
            // Every local starts as null so that a key missing from the response can be detected
            // at construction. If a key appears twice, the later value overwrites the earlier one.
            var _customerId: String? = null
            var _programCode: String? = null
            var _startDate: LocalDate? = null
            var _endDate: LocalDate? = null
            var _pointsToNextCheck: Int? = null
            var _amountToNextCheck: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AmountToNextCheck? = null
            var _points: Int? = null
            var _accumulatedAmount: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AccumulatedAmount? = null
            var _nextCheckAmount: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.NextCheckAmount? = null
            var _availableChecks: List<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCheck?>? = null
            var _futureChecks: List<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.FutureCheck?>? = null
            var _availableCard: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCard? = null
            while (true) {
              // A result in 0..11 picks the matching field, and any other result takes the else
              // branch and ends the loop.
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _customerId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _programCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter registered for the schema's LocalDate scalar yields an
                // org.threeten.bp.LocalDate. nullable() lets a JSON null pass through as a null
                // date.
                2 -> _startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                3 -> _endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                4 -> _pointsToNextCheck = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before AmountToNextCheck reads it, which is
                // what makes the reader.rewind() inside that adapter work. There is no nullable()
                // here, so a JSON null for this key is not accepted.
                5 -> _amountToNextCheck = AmountToNextCheck.obj(true).fromJson(reader, customScalarAdapters)
                6 -> _points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _accumulatedAmount = AccumulatedAmount.obj(true).fromJson(reader, customScalarAdapters)
                8 -> _nextCheckAmount = NextCheckAmount.obj(true).fromJson(reader, customScalarAdapters)
                // There are two levels of nullability: the whole list may be null, and so may each
                // element. For example, [null, {…}] gives a two-element list whose first entry is
                // null. Each non-null element is buffered for the rewinding AvailableCheck
                // adapter.
                9 -> _availableChecks = AvailableCheck.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                10 -> _futureChecks = FutureCheck.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // AvailableCard never rewinds, so obj() is used without buffering.
                11 -> _availableCard = AvailableCard.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // If customerId, amountToNextCheck, accumulatedAmount or nextCheckAmount never
            // appeared, !! throws NullPointerException here. The other eight fields may be absent
            // and stay null.
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment(
              customerId = _customerId!!,
              programCode = _programCode,
              startDate = _startDate,
              endDate = _endDate,
              pointsToNextCheck = _pointsToNextCheck,
              amountToNextCheck = _amountToNextCheck!!,
              points = _points,
              accumulatedAmount = _accumulatedAmount!!,
              nextCheckAmount = _nextCheckAmount!!,
              availableChecks = _availableChecks,
              futureChecks = _futureChecks,
              availableCard = _availableCard
            )
          }

    /**
     * All twelve fields are written in RESPONSE_NAMES order, each name followed by its value, and
     * nullable fields are written as an explicit JSON null rather than left out. As with fromJson,
     * the enclosing braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment) {
            writer.name("customerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
            writer.name("programCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.programCode)
            writer.name("startDate")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
            writer.name("endDate")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
            writer.name("pointsToNextCheck")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.pointsToNextCheck)
            writer.name("amountToNextCheck")
            // obj(true) opens a nested object, lets AmountToNextCheck fill it, then closes it, so
            // the amount appears nested under its key.
            AmountToNextCheck.obj(true).toJson(writer, customScalarAdapters, value.amountToNextCheck)
            writer.name("points")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
            writer.name("accumulatedAmount")
            AccumulatedAmount.obj(true).toJson(writer, customScalarAdapters, value.accumulatedAmount)
            writer.name("nextCheckAmount")
            NextCheckAmount.obj(true).toJson(writer, customScalarAdapters, value.nextCheckAmount)
            writer.name("availableChecks")
            // A null list is written as null, and a null element inside a non-null list is written
            // as null in its slot, mirroring the reading side.
            AvailableCheck.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.availableChecks)
            writer.name("futureChecks")
            FutureCheck.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.futureChecks)
            writer.name("availableCard")
            AvailableCard.obj().nullable().toJson(writer, customScalarAdapters, value.availableCard)
          }
  }

  /**
   * Reads an amount object in two passes: first only its __typename, then the whole object again
   * through AmountFragment's adapter. The model thus keeps both the type name and the shared
   * amount fields.
   */
  object AmountToNextCheck  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AmountToNextCheck> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AmountToNextCheck {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is taken in this pass, and the amount fields are left to the
                // second pass.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A response object without __typename fails here with an IllegalStateException
            // carrying this message. This happens before any amount field is read.
            checkNotNull(__typename) {
              "__typename was not found"
            }
            // rewind moves back to the start of the current object. It relies on the buffered
            // reader that obj(true) supplies where LoyaltyFragment reads this field.
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AmountToNextCheck(
              __typename = __typename,
              amountFragment = amountFragment
            )
          }

    /**
     * The type name and the AmountFragment fields go into one flat object, the same shape that
     * fromJson reads twice.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AmountToNextCheck) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
          }
  }

  /**
   * Same two-pass reading as AmountToNextCheck, used for the accumulated amount, and it also
   * depends on the buffering from obj(true).
   */
  object AccumulatedAmount  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AccumulatedAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AccumulatedAmount {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // As in the other amount adapters, a missing __typename stops parsing with an
            // IllegalStateException.
            checkNotNull(__typename) {
              "__typename was not found"
            }
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AccumulatedAmount(
              __typename = __typename,
              amountFragment = amountFragment
            )
          }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AccumulatedAmount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
          }
  }

  /**
   * Identical in structure to AccumulatedAmount, producing the NextCheckAmount model from the same
   * AmountFragment fields.
   */
  object NextCheckAmount  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.NextCheckAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.NextCheckAmount {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            checkNotNull(__typename) {
              "__typename was not found"
            }
            // The loop above has already moved the reader past the fields it looked at, so without
            // this rewind AmountFragment would not see the whole object.
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.NextCheckAmount(
              __typename = __typename,
              amountFragment = amountFragment
            )
          }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.NextCheckAmount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
          }
  }

  /**
   * Two-pass adapter for one element of availableChecks: it reads __typename first, then every
   * check field through CheckFragment's adapter.
   */
  object AvailableCheck  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCheck> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCheck {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // An element without __typename aborts parsing of the whole response, not just this
            // list entry, because nothing here catches the exception.
            checkNotNull(__typename) {
              "__typename was not found"
            }
            // Rewinding lets CheckFragment read the element from its start. This works because the
            // parent's list adapter buffered the element with obj(true).
            reader.rewind()
            val checkFragment = CheckFragmentImpl_ResponseAdapter.CheckFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCheck(
              __typename = __typename,
              checkFragment = checkFragment
            )
          }

    /**
     * Writes __typename and the check fields flat into the element's object, which obj(true) opens
     * and closes around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCheck) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            CheckFragmentImpl_ResponseAdapter.CheckFragment.toJson(writer, customScalarAdapters, value.checkFragment)
          }
  }

  /**
   * Same layout as AvailableCheck, applied to each element of futureChecks, so both kinds of check
   * end up holding a CheckFragment.
   */
  object FutureCheck  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.FutureCheck> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.FutureCheck {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            checkNotNull(__typename) {
              "__typename was not found"
            }
            reader.rewind()
            // CheckFragment reads the same buffered element that the loop above has just scanned.
            val checkFragment = CheckFragmentImpl_ResponseAdapter.CheckFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.FutureCheck(
              __typename = __typename,
              checkFragment = checkFragment
            )
          }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.FutureCheck) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            CheckFragmentImpl_ResponseAdapter.CheckFragment.toJson(writer, customScalarAdapters, value.checkFragment)
          }
  }

  /**
   * Reads the card object in a single pass, since it has its own fields and embeds no fragment. No
   * rewind is needed, which is why the parent wraps it in an unbuffered obj().
   */
  object AvailableCard  : Adapter<com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCard> {
    val RESPONSE_NAMES: List<String> = listOf(
            "cardId",
            "programCode",
            "startDate",
            "endDate"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCard {
            var _cardId: String? = null
            var _programCode: String? = null
            var _startDate: LocalDate? = null
            var _endDate: LocalDate? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _cardId = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike the top-level programCode, this one is read with the non-null
                // StringAdapter, so a JSON null value for it is not accepted.
                1 -> _programCode = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                3 -> _endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // cardId and programCode are required, and if either key is missing, !! throws
            // NullPointerException. Both dates may be absent and stay null.
            return com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCard(
              cardId = _cardId!!,
              programCode = _programCode!!,
              startDate = _startDate,
              endDate = _endDate
            )
          }

    /**
     * Writes the four fields in RESPONSE_NAMES order, using the same LocalDate scalar adapter as
     * reading does. Null dates are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment.AvailableCard) {
            writer.name("cardId")
            StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
            writer.name("programCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.programCode)
            writer.name("startDate")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
            writer.name("endDate")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
          }
  }
}
