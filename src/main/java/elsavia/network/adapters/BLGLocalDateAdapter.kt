/*
 * Passes the scalar's JSON string to BLGLocalDate and writes its raw field back, with no other
 * conversion here.
 */
package elsavia.network.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the BLGLocalDate scalar as its raw JSON string.
 */
object BLGLocalDateAdapter : Adapter<BLGLocalDate> {
    /**
     * The !! throws if the reader yields null instead of a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BLGLocalDate =
        BLGLocalDate(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BLGLocalDate) {
        writer.value(value.raw)
    }
}
