/*
 * Handles the offset date-time scalar in both directions through ThreeTen's ISO_OFFSET_DATE_TIME
 * format, using a plain JSON string on the wire.
 */
package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Adapter of the OffsetDateTime scalar: an ISO-8601 date-time with its offset.
 */
class ZonedDateTimeAdapter : Adapter<ZonedDateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZonedDateTime {
        // Text without an offset does not match this format and throws DateTimeParseException. The
        // parsed zone is the fixed offset from the string.
        return ZonedDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZonedDateTime) {
        // Only the offset is written, never a region id, so a region-based value reads back as a
        // fixed-offset ZonedDateTime.
        writer.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
    }
}
