/*
 * Apollo adapter that reads and writes LocalDateTime as a single string whose default pattern
 * joins date and time with a literal T and includes seconds.
 */
package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class LocalDateTimeAdapter(val format: String = FORMAT) : Adapter<LocalDateTime> {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format, Locale.FRANCE)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDateTime {
        // A string with fractional seconds or a zone offset does not match the default pattern, so
        // parse throws and reading the field fails.
        return LocalDateTime.parse(reader.nextString(), formatter)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDateTime) {
        writer.value(formatter.format(value))
    }

    companion object {
        const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
