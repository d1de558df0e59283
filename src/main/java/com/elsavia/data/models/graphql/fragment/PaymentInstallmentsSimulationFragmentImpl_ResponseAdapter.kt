/*
 * Converts a payment installment simulation between JSON and its Kotlin model through Apollo
 * adapters. The outer adapter matches each JSON key to a position in its name list, decodes
 * scalars directly, and hands five money-valued fields to nested adapters. It then throws if any
 * required field is absent. Each nested adapter is wrapped with obj(true), which buffers the
 * sub-object. That buffering lets the nested adapter read the object once for __typename, rewind,
 * and read it again through AmountFragmentImpl_ResponseAdapter. Writing mirrors this, with each
 * nested object getting its own braces from the wrapper.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Groups the outer adapter with the five nested ones it delegates to. Those five differ only in
 * the model type they build.
 */
object PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter {
  object PaymentInstallmentsSimulationFragment : Adapter<com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment> {
    /**
     * The position of each name here is the number the when branches in fromJson match on.
     * Reordering or inserting a name without renumbering those branches sends values into the
     * wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("titlePaymentSimulationFreeOfCharge", "codePaymentMode", "labelPaymentMode", "termCount", "free", "isHighlighted", "firstMonthlyPayment", "amountPerMonth", "nbMonthlyPayment", "financingCost", "effectiveAnnualPercentageRate", "amountTotal", "totalDueAmount")

    /**
     * Expects the reader to already be inside the object, since no beginObject or endObject call
     * appears here. Fields may arrive in any order, and if a key repeats, the later value
     * overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment {
      // Every local starts as null so that after the loop a null means the key never arrived. The
      // required checks below rely on that.
      var titlePaymentSimulationFreeOfCharge: String? = null
      var codePaymentMode: Int? = null
      var labelPaymentMode: String? = null
      var termCount: Int? = null
      var free: Boolean? = null
      var isHighlighted: Boolean? = null
      var firstMonthlyPayment: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment? = null
      var amountPerMonth: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth? = null
      var nbMonthlyPayment: Int? = null
      var financingCost: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FinancingCost? = null
      var effectiveAnnualPercentageRate: Double? = null
      var amountTotal: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountTotal? = null
      var totalDueAmount: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount? = null
      // The loop ends only through the else branch. That happens when selectName returns a value
      // outside 0..12, which is how it signals that no listed name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the only field read with a nullable adapter and left out of the required
          // checks. If it is absent, it simply stays null in the result.
          0 -> titlePaymentSimulationFreeOfCharge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> codePaymentMode = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> labelPaymentMode = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> termCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> free = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isHighlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Passing true makes obj buffer the whole sub-object before handing it over. The nested
          // adapter needs this because it calls reader.rewind() to read the same fields twice.
          6 -> firstMonthlyPayment = FirstMonthlyPayment.obj(true).fromJson(reader, customScalarAdapters)
          7 -> amountPerMonth = AmountPerMonth.obj(true).fromJson(reader, customScalarAdapters)
          8 -> nbMonthlyPayment = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> financingCost = FinancingCost.obj(true).fromJson(reader, customScalarAdapters)
          // The rate is read as a Double, so a JSON integer such as 3 becomes 3.0 here.
          10 -> effectiveAnnualPercentageRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> amountTotal = AmountTotal.obj(true).fromJson(reader, customScalarAdapters)
          12 -> totalDueAmount = TotalDueAmount.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField has return type Nothing, so each check either throws or leaves the variable
      // smart-cast to non-null. That is what allows the constructor call below to compile without
      // !! operators. The checks run in list order, so the first absent key reported is the
      // earliest one in RESPONSE_NAMES.
      if (codePaymentMode == null) {
        missingField(reader, "codePaymentMode")
      }
      if (labelPaymentMode == null) {
        missingField(reader, "labelPaymentMode")
      }
      if (termCount == null) {
        missingField(reader, "termCount")
      }
      if (free == null) {
        missingField(reader, "free")
      }
      if (isHighlighted == null) {
        missingField(reader, "isHighlighted")
      }
      if (firstMonthlyPayment == null) {
        missingField(reader, "firstMonthlyPayment")
      }
      if (amountPerMonth == null) {
        missingField(reader, "amountPerMonth")
      }
      if (nbMonthlyPayment == null) {
        missingField(reader, "nbMonthlyPayment")
      }
      if (financingCost == null) {
        missingField(reader, "financingCost")
      }
      if (effectiveAnnualPercentageRate == null) {
        missingField(reader, "effectiveAnnualPercentageRate")
      }
      if (amountTotal == null) {
        missingField(reader, "amountTotal")
      }
      if (totalDueAmount == null) {
        missingField(reader, "totalDueAmount")
      }
      // By this point all twelve required values are non-null. The title is the only one that can
      // still be null.
      return com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment(
        titlePaymentSimulationFreeOfCharge = titlePaymentSimulationFreeOfCharge,
        codePaymentMode = codePaymentMode,
        labelPaymentMode = labelPaymentMode,
        termCount = termCount,
        free = free,
        isHighlighted = isHighlighted,
        firstMonthlyPayment = firstMonthlyPayment,
        amountPerMonth = amountPerMonth,
        nbMonthlyPayment = nbMonthlyPayment,
        financingCost = financingCost,
        effectiveAnnualPercentageRate = effectiveAnnualPercentageRate,
        amountTotal = amountTotal,
        totalDueAmount = totalDueAmount
      )
    }

    /**
     * Writes name and value pairs without opening or closing an object. The caller must already
     * have started the enclosing JSON object and must close it afterwards.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES. A nullable title is still emitted,
      // as a JSON null, rather than skipped.
      writer.name("titlePaymentSimulationFreeOfCharge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titlePaymentSimulationFreeOfCharge)
      writer.name("codePaymentMode")
      IntAdapter.toJson(writer, customScalarAdapters, value.codePaymentMode)
      writer.name("labelPaymentMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.labelPaymentMode)
      writer.name("termCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.termCount)
      writer.name("free")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      writer.name("isHighlighted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHighlighted)
      writer.name("firstMonthlyPayment")
      // The obj wrapper writes the braces around this sub-object. The nested toJson only fills in
      // its fields.
      FirstMonthlyPayment.obj(true).toJson(writer, customScalarAdapters, value.firstMonthlyPayment)
      writer.name("amountPerMonth")
      AmountPerMonth.obj(true).toJson(writer, customScalarAdapters, value.amountPerMonth)
      writer.name("nbMonthlyPayment")
      IntAdapter.toJson(writer, customScalarAdapters, value.nbMonthlyPayment)
      writer.name("financingCost")
      FinancingCost.obj(true).toJson(writer, customScalarAdapters, value.financingCost)
      writer.name("effectiveAnnualPercentageRate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.effectiveAnnualPercentageRate)
      writer.name("amountTotal")
      AmountTotal.obj(true).toJson(writer, customScalarAdapters, value.amountTotal)
      writer.name("totalDueAmount")
      TotalDueAmount.obj(true).toJson(writer, customScalarAdapters, value.totalDueAmount)
    }
  }

  /**
   * Builds the AmountTotal model from its __typename plus the amount fragment's fields. The other
   * four nested adapters in this object follow the same steps for their own types.
   */
  object AmountTotal : Adapter<com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountTotal> {
    /**
     * Only __typename is listed because every other key in this object belongs to the amount
     * fragment and is read in the second pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the buffered object twice: first to find __typename, then, after rewinding, to let the
     * fragment adapter pick out its own keys.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountTotal {
      var __typename: String? = null
      // selectName returns 0 only when it reaches __typename. The loop stops at the first other
      // result, which leaves the reader past the typename or at the end of the object.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Moves back to the start of the buffered object. Without this, the fragment adapter would
      // begin wherever the typename loop stopped and could miss keys that came before it. This
      // call works only because the parent used obj(true).
      reader.rewind()
      // Starts from the beginning of the same object. It reads whichever keys AmountFragment lists
      // and gives back the parsed fragment held alongside the typename.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // This check runs only after the fragment has been parsed. If both are faulty, an error from
      // the fragment adapter surfaces before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountTotal(__typename, amountFragment)
    }

    /**
     * Writes __typename and then the fragment's keys into one object, so the JSON stays flat
     * instead of nesting the fragment under its own key.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountTotal,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the same open object right after __typename. Any key it shares
      // with this adapter would appear twice in the output.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same two-pass scheme as AmountTotal, producing the AmountPerMonth model.
   */
  object AmountPerMonth : Adapter<com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth {
      var __typename: String? = null
      // Consumes the object up to __typename or to its end; the rewind below undoes this position.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Needed so the fragment adapter sees every key, including those before __typename.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth(__typename, amountFragment)
    }

    /**
     * Output is the flat pair of __typename and fragment fields. The surrounding braces come from
     * the obj wrapper in the outer toJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same two-pass scheme, producing FirstMonthlyPayment from the buffered sub-object.
   */
  object FirstMonthlyPayment : Adapter<com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Returns to the object's first key for the fragment pass.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws here, even when the fragment itself was read successfully.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment(__typename, amountFragment)
    }

    /**
     * Called from the outer toJson through obj(true), which opens and closes the object around
     * these writes.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same two-pass scheme, producing FinancingCost.
   */
  object FinancingCost : Adapter<com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FinancingCost> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FinancingCost {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding is valid only on the buffered reader supplied by obj(true).
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // Required for the same reason as in AmountTotal: the model takes it as a non-null argument.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FinancingCost(__typename, amountFragment)
    }

    /**
     * Writes the typename first and then the fragment fields, matching the order fromJson reads
     * them back in.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.FinancingCost,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same two-pass scheme, producing TotalDueAmount, the last field in the outer name list.
   */
  object TotalDueAmount : Adapter<com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Resets to the start so the fragment pass sees every key.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // Checked last, after the fragment pass, matching the other nested adapters.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount(__typename, amountFragment)
    }

    /**
     * Mirrors fromJson: one typename key followed by the fragment's keys in one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
