/*
 * Converts SendSmsParams to and from a JSON object with two string fields, phone_number and
 * sms_body, using one String adapter from Moshi for both. Reading matches keys against precomputed
 * options, skips unknown keys, and fails if either field is null or absent. Writing emits both
 * fields in a fixed order.
 */
package com.google.ai.edge.gallery.customtasks.agentchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SendSmsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendSmsParams>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is phone_number, 1 is sms_body,
   * and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "sms_body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone_number")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SendSmsParams").append(')') }

  public override fun fromJson(reader: JsonReader): SendSmsParams {
    var phone_number: String? = null
    var sms_body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a missing key is caught only after the
        // loop.
        0 -> phone_number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone_number", "phone_number", reader)

        1 -> sms_body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms_body", "sms_body", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, since each match overwrites the local.
    return SendSmsParams(
        phone_number = phone_number ?: throw Util.missingProperty("phone_number", "phone_number", reader),
        sms_body = sms_body ?: throw Util.missingProperty("sms_body", "sms_body", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendSmsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phone_number)
    writer.name("sms_body")
    stringAdapter.toJson(writer, value_.sms_body)
    writer.endObject()
  }
}
