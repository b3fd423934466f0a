/*
 * Holds a JSON serializer for Double that always writes the number with a decimal point, as an
 * unquoted JSON literal, and reads it back with the decoder's plain double decoding. Writing goes
 * through the JSON element serializer, so it only works with a JSON encoder.
 */
package dev.ohs.fhir.model.r4.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral

object DoubleSerializer : KSerializer<Double> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("FormattedDouble", PrimitiveKind.DOUBLE)

  // Always writes a decimal point so whole numbers keep their double form in the JSON output.
  @ExperimentalSerializationApi
  override fun serialize(encoder: Encoder, value: Double) {
    val valueStr = value.toString()
    // Appends ".0" only when toString gave text without a point. Text that already has one, such
    // as "2.5" or "1.0E10", is written unchanged.
    val newValueStr = if (valueStr.contains('.')) valueStr else "$valueStr.0"
    encoder.encodeSerializableValue(
      serializer = JsonPrimitive.serializer(),
      value = JsonUnquotedLiteral(newValueStr),
    )
  }

  /**
   * Reading needs no formatting step, so both 5 and 5.0 in the JSON decode to 5.0.
   */
  override fun deserialize(decoder: Decoder): Double {
    return decoder.decodeDouble()
  }
}
