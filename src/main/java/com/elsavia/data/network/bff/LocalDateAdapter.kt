/*
 * Apollo custom-scalar adapter that turns JSON strings into LocalDate and back, using one pattern
 * that defaults to four-digit year, month and day.
 */
package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class LocalDateAdapter(val format: String = FORMAT) : Adapter<LocalDate> {
    /**
     * Built once for each adapter with the French locale; both directions share it, so what is
     * written can be read back with the same pattern.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format,
        Locale.FRANCE)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate {
        // Throws a parse exception when the string does not match the pattern, for example when
        // month or day lacks its two digits.
        return LocalDate.parse(reader.nextString(), formatter)
    }

    override fun toJson(writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: LocalDate) {
        writer.value(formatter.format(value))
    }

    companion object {
        const val FORMAT = "yyyy-MM-dd"
    }
}
