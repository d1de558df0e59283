/*
 * Converts the cart computed rules query response between JSON and the generated model objects, in
 * both directions. Data reads the top-level getCartComputedRules key and passes that nested object
 * to GetCartComputedRules through obj(), which opens and closes the JSON object around the field
 * reads. Each fromJson collects fields into nullable locals, then builds the model; missingField
 * throws when a required field never appeared.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetCartComputedRulesQuery

object GetCartComputedRulesQuery_ResponseAdapter {
    /**
     * Reads fields with the reader already inside the object, because obj() in Data supplies the
     * braces. For {"canAddMobileInsuranceService": true} the second field stays null and the
     * result is (true, null); without the first key, missingField throws.
     */
    object GetCartComputedRules : Adapter<GetCartComputedRulesQuery.GetCartComputedRules> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartComputedRulesQuery.GetCartComputedRules {
            var _canAddMobileInsuranceService: Boolean? = null
            var _canAddAppleCarePlusService: Boolean? = null
            loop@while(true) {
                // The returned number is a position in RESPONSE_NAMES, so the when branches and
                // that list must keep the same order; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _canAddMobileInsuranceService = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _canAddAppleCarePlusService = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetCartComputedRulesQuery.GetCartComputedRules(_canAddMobileInsuranceService ?: missingField(reader, "canAddMobileInsuranceService"),_canAddAppleCarePlusService)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartComputedRulesQuery.GetCartComputedRules){
            writer.name("canAddMobileInsuranceService")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.canAddMobileInsuranceService)
            // Both keys are always written, and a null canAddAppleCarePlusService is written as
            // JSON null rather than left out.
            writer.name("canAddAppleCarePlusService")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canAddAppleCarePlusService)
        }
        val RESPONSE_NAMES: List<String> = listOf("canAddMobileInsuranceService",
            "canAddAppleCarePlusService"
        )
    }
    object Data : Adapter<GetCartComputedRulesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartComputedRulesQuery.Data {
            var _getCartComputedRules: GetCartComputedRulesQuery.GetCartComputedRules? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _getCartComputedRules = GetCartComputedRules.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The required check is a separate statement here; because missingField throws, the
            // constructor below runs only once a value was read.
            if(_getCartComputedRules == null){
                missingField(reader, "getCartComputedRules")
            }
            return GetCartComputedRulesQuery.Data(_getCartComputedRules)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartComputedRulesQuery.Data){
            writer.name("getCartComputedRules")
            GetCartComputedRules.obj().toJson(writer, customScalarAdapters, value.getCartComputedRules)
        }
        val RESPONSE_NAMES: List<String> = listOf("getCartComputedRules")
    }
}
