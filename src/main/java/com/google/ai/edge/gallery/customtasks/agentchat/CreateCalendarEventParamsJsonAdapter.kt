/*
 * Converts CreateCalendarEventParams to and from a JSON object through Moshi, passing every field
 * to one shared String adapter. Reading collects the fields by name in any order, skips unknown
 * keys, and builds the object only once all four are present.
 */
package com.google.ai.edge.gallery.customtasks.agentchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCalendarEventParamsJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreateCalendarEventParams>() {
  /**
   * selectName returns an index into this list, so the order here sets the 0–3 branches in
   * fromJson; for example, "begin_time" maps to 2.
   */
  private val `options`: JsonReader.Options =
    JsonReader.Options.of("title", "description", "begin_time", "end_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java,
      emptySet(), "title"
  )

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateCalendarEventParams").append(')') }

  /**
   * A key present with a JSON null value throws at once through unexpectedNull, while an absent
   * key throws missingProperty after the object ends. If a key repeats, the later value overwrites
   * the earlier one.
   */
  public override fun fromJson(reader: JsonReader): CreateCalendarEventParams {
    var title: String? = null
    var description: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) throw
              Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) throw
              Util.unexpectedNull("description", "description", reader)
        }
        2 -> {
          beginTime = stringAdapter.fromJson(reader)
          if (beginTime == null) throw
              Util.unexpectedNull("begin_time", "begin_time", reader)
        }
        3 -> {
          endTime = stringAdapter.fromJson(reader)
          if (endTime == null) throw
              Util.unexpectedNull("end_time", "end_time", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (title == null) throw Util.missingProperty("title", "title", reader)
    if (description == null)
        throw Util.missingProperty("description", "description", reader)
    if (beginTime == null)
        throw Util.missingProperty("begin_time", "begin_time", reader)
    if (endTime == null) throw Util.missingProperty("end_time", "end_time", reader)
    // Here all four locals are smart-cast to non-null String, because each null case has already
    // thrown above.
    return CreateCalendarEventParams(
        title = title,
        description = description,
        begin_time = beginTime,
        end_time = endTime
    )
  }

  /**
   * The four keys are always written in the same fixed order, whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateCalendarEventParams?): Unit {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("begin_time")
    stringAdapter.toJson(writer, value_.begin_time)
    writer.name("end_time")
    stringAdapter.toJson(writer, value_.end_time)
    writer.endObject()
  }
}
