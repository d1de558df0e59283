/*
 * Converts the GraphQL date scalar to and from java.util.Date as UTC ISO 8601 text. Writing always
 * uses the millisecond pattern. Reading tries the millisecond pattern first, then the pattern
 * without milliseconds, and falls back to the current time when neither matches.
 */
package com.quavitro.conversation.sdk.feature.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ApolloDateAdapter : Adapter<Date> {

    companion object {
        private const val ISO_8601_WITHOUT_MS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val ISO_8601_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    /**
     * Both formatters are built once per adapter and set to UTC in init, so the quoted 'Z' suffix
     * is read and written as UTC.
     */
    private val dateFormatWithMs = SimpleDateFormat(ISO_8601_WITH_MS, Locale.ROOT)
    private val dateFormatWithoutMs = SimpleDateFormat(ISO_8601_WITHOUT_MS, Locale.ROOT)

    init {
        dateFormatWithMs.timeZone = TimeZone.getTimeZone("UTC")
        dateFormatWithoutMs.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        writer.value(dateFormatWithMs.format(value))
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val value = reader.nextString()
        return try {
            // A null parse result also becomes the current time rather than an error.
            dateFormatWithMs.parse(value!!) ?: Date()
        } catch (exception: ParseException) {
            try {
                dateFormatWithoutMs.parse(value!!)
            } catch (exception: ParseException) {
                Date()
            }
        }
    }

    /** The date as it is sent, with milliseconds. */
    fun format(date: Date): String = dateFormatWithMs.format(date)
}
