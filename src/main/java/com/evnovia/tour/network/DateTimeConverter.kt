/*
 * A Gson adapter pair for Joda DateTime: serialize prints the full ISO form with milliseconds and
 * offset, and deserialize accepts any ISO form. withOffsetParsed keeps the offset written in the
 * text instead of converting to the device's default zone, so a parsed time prints back with the
 * same offset.
 */
package com.evnovia.tour.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

/**
 * Reads and writes Joda DateTimes as ISO-8601 text, e.g. 2026-12-16T18:55:49.626Z.
 */
class DateTimeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    /**
     * The output uses src's own zone, so a UTC time ends in Z and a +09:00 time ends in +09:00.
     */
    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(ISODateTimeFormat.dateTime().print(src))

    // An empty string reads as no time.
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime? =
        json.asString.takeIf { it.isNotEmpty() }?.let { ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(it) }
}
