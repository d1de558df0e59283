package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The schema's OffsetDateTime scalar, read and written in ISO form with its offset.
 */
class ZonedDateTimeAdapter(val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME) : Adapter<ZonedDateTime> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZonedDateTime {
        return ZonedDateTime.parse(reader.nextString(), formatter)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZonedDateTime) {
        writer.value(formatter.format(value))
    }
}
