/*
 * Passes the scalar's JSON string to BLGOffsetDateTime and writes its raw field back, with no
 * other conversion here.
 */
package elsavia.network.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the BLGOffsetDateTime scalar as its raw JSON string.
 */
object BLGOffsetDateTimeAdapter : Adapter<BLGOffsetDateTime> {
    /**
     * The !! throws if the reader yields null instead of a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BLGOffsetDateTime =
        BLGOffsetDateTime(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BLGOffsetDateTime) {
        writer.value(value.raw)
    }
}
