/*
 * Apollo adapter that maps LocalTime to and from a string in one pattern, by default 24-hour
 * hours, minutes and seconds.
 */
package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class LocalTimeAdapter(val format: String = TIME_FORMAT) : Adapter<LocalTime> {
    /**
     * HH is the 24-hour field, so 14:05:00 parses to five past two in the afternoon, and the
     * French locale is fixed.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format,
        Locale.FRANCE)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalTime {
        // With the default pattern, a value without seconds such as 14:05 fails to parse.
        return LocalTime.parse(reader.nextString(), formatter)
    }

    override fun toJson(writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: LocalTime) {
        writer.value(formatter.format(value))
    }

    companion object {
        const val TIME_FORMAT       = "HH:mm:ss"
        /**
         * Passing this to the constructor gives an adapter that reads and writes hours and minutes
         * only.
         */
        const val HOURS_FORMAT      = "HH:mm"
    }
}
