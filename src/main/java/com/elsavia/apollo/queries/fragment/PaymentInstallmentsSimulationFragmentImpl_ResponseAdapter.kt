/*
 * Converts one installment-simulation JSON object into the PaymentInstallmentsSimulationFragment
 * model and back. The top-level adapter reads thirteen keyed fields in any order, sending scalars
 * to Apollo's built-in adapters and five nested amount objects to the sibling adapters below.
 * After reading, it rejects any absent required field and builds the model. Each nested adapter
 * reads only __typename, rewinds, and lets AmountFragmentImpl_ResponseAdapter re-read the same
 * object for the amount data. When writing, every field is emitted in a fixed order, and each
 * nested object is written as __typename followed by the amount fragment's fields.
 */
package com.elsavia.apollo.queries.fragment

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

// AUTO-GENERATED FILE. DO NOT MODIFY.

@Suppress("unused")
object PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter {

    /**
     * Adapter for the outer fragment; it reads and writes the fields of an object its caller has
     * already opened, since neither method calls beginObject or endObject.
     */
    object PaymentInstallmentsSimulationFragment: Adapter<com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment> {
        /**
         * Position in this list is the index that reader.selectName returns, and the when branches
         * in fromJson depend on it: index 3 must stay "termCount". Inserting or reordering a name
         * without renumbering the branches would put values into the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "titlePaymentSimulationFreeOfCharge", "codePaymentMode", "labelPaymentMode", "termCount", "free", "isHighlighted", "firstMonthlyPayment", "amountPerMonth", "nbMonthlyPayment", "financingCost", "effectiveAnnualPercentageRate", "amountTotal", "totalDueAmount"
        )
        /**
         * Each field starts as null so that, after the loop, null means the key never appeared;
         * keys may arrive in any order, and a repeated key overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment {
            // Only this field is read with NullableStringAdapter and has no missingField check
            // below, so it may be absent or JSON null and still reach the model as null.
            var titlePaymentSimulationFreeOfCharge: String? = null
            var codePaymentMode: Int? = null
            var labelPaymentMode: String? = null
            var termCount: Int? = null
            var free: Boolean? = null
            var isHighlighted: Boolean? = null
            var firstMonthlyPayment: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment? = null
            var amountPerMonth: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth? = null
            var nbMonthlyPayment: Int? = null
            var financingCost: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FinancingCost? = null
            var effectiveAnnualPercentageRate: Double? = null
            var amountTotal: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountTotal? = null
            var totalDueAmount: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount? = null
            // Reads one key per pass and dispatches on its index; any result outside 0..12 leaves
            // the loop, which is how reading of the object ends.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> titlePaymentSimulationFreeOfCharge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> codePaymentMode = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> labelPaymentMode = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> termCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> free = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isHighlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) wraps the nested adapter so it reads a whole JSON object in
                    // buffered form, which is what lets that adapter call reader.rewind() on it.
                    6 -> firstMonthlyPayment = FirstMonthlyPayment.obj(true).fromJson(reader, customScalarAdapters)
                    7 -> amountPerMonth = AmountPerMonth.obj(true).fromJson(reader, customScalarAdapters)
                    8 -> nbMonthlyPayment = IntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> financingCost = FinancingCost.obj(true).fromJson(reader, customScalarAdapters)
                    10 -> effectiveAnnualPercentageRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    11 -> amountTotal = AmountTotal.obj(true).fromJson(reader, customScalarAdapters)
                    12 -> totalDueAmount = TotalDueAmount.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField does not return, so after each of these checks the compiler treats the
            // variable as non-null in the constructor call below. The checks run in declaration
            // order, so an error names the first absent field in RESPONSE_NAMES order.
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
            // Every variable except titlePaymentSimulationFreeOfCharge is known non-null here
            // because of the checks above.
            return com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment(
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
         * Writes all thirteen fields in RESPONSE_NAMES order, with no check on the values beyond
         * what each adapter does.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment) {
            // The title key is written even when its value is null; NullableStringAdapter emits
            // JSON null, which fromJson reads back as null.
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
            // The same obj(true) wrapper used for reading opens and closes the nested object
            // around the FirstMonthlyPayment adapter's output.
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
     * Reads an amount object in two passes: first its __typename, then, after a rewind, the whole
     * object again through the amount fragment adapter.
     */
    object FirstMonthlyPayment: Adapter<com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment> {
        /**
         * Only __typename is selected here; every other key is left for the amount fragment
         * adapter's second pass.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns the reader to the start of this object, so the fragment adapter sees every
            // key, __typename included. Without it, that adapter would start at the end of the
            // object and find none of its fields.
            reader.rewind()
            // The fragment is parsed before __typename is checked, so a failure inside the amount
            // data is reported ahead of a missing __typename.
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment(
                __typename = __typename,
                amountFragment = amountFragment
            )
        }

        /**
         * Writes __typename, then lets the amount fragment adapter append its own keys to the same
         * object, which produces the flat shape fromJson reads back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FirstMonthlyPayment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }

    }

    /**
     * Same two-pass read as FirstMonthlyPayment, used for the amountPerMonth field.
     */
    object AmountPerMonth: Adapter<com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in FirstMonthlyPayment, this rewind must come before the fragment parse; it
            // relies on the buffered reader created by obj(true).
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth(
                __typename = __typename,
                amountFragment = amountFragment
            )
        }

        /**
         * The amount keys share this object with __typename, and the enclosing object is opened
         * and closed by the obj wrapper in the outer adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountPerMonth) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }

    }

    /**
     * Same two-pass read as FirstMonthlyPayment, used for the financingCost field.
     */
    object FinancingCost: Adapter<com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FinancingCost> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FinancingCost {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This rewind lets the amount fragment adapter read the financingCost object again
            // from its first key.
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FinancingCost(
                __typename = __typename,
                amountFragment = amountFragment
            )
        }

        /**
         * Writes the financingCost object in the same flat layout that its fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.FinancingCost) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }

    }

    /**
     * Same two-pass read as FirstMonthlyPayment, used for the amountTotal field.
     */
    object AmountTotal: Adapter<com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountTotal> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountTotal {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without this rewind, the amountTotal object's amount fields would already be
            // consumed by the __typename loop.
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountTotal(
                __typename = __typename,
                amountFragment = amountFragment
            )
        }

        /**
         * Writes amountTotal as __typename followed by the amount fragment's keys in one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.AmountTotal) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }

    }

    /**
     * Same two-pass read as FirstMonthlyPayment, used for the last outer field, totalDueAmount.
     */
    object TotalDueAmount: Adapter<com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds to the start of the totalDueAmount object so the amount fragment adapter can
            // re-read it.
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount(
                __typename = __typename,
                amountFragment = amountFragment
            )
        }

        /**
         * Writes totalDueAmount the same way as the other amount objects, so a round trip through
         * fromJson gives back an equal structure.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment.TotalDueAmount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }

    }
}
