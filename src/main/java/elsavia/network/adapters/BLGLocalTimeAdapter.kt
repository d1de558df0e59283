/*
 * Passes the scalar's JSON string to BLGLocalTime and writes its raw field back, with no other
 * conversion here.
 */
package elsavia.network.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the BLGLocalTime scalar as its raw JSON string.
 */
object BLGLocalTimeAdapter : Adapter<BLGLocalTime> {
    /**
     * The !! throws if the reader yields null instead of a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BLGLocalTime =
        BLGLocalTime(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BLGLocalTime) {
        writer.value(value.raw)
    }
}
