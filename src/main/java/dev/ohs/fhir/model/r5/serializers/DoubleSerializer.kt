/*
 * Writes finite whole-number doubles in JSON as integer literals and all other values through
 * encodeDouble; reading is a plain decodeDouble.
 */
package dev.ohs.fhir.model.r5.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonUnquotedLiteral

/** Writes FHIR decimals as bare JSON numbers, whole numbers without a trailing `.0`. */
object DoubleSerializer : KSerializer<Double> {
  override val descriptor = PrimitiveSerialDescriptor("FhirDecimal", PrimitiveKind.DOUBLE)

  override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()

  override fun serialize(encoder: Encoder, value: Double) {
    // Takes the integer path only for JSON encoders and finite whole values below 1e15 in
    // magnitude, where toLong is exact. For example, 3.0 writes 3 and -0.0 writes 0, while 2.5 and
    // NaN (never equal to itself) go to encodeDouble.
    if (encoder is JsonEncoder && value == Math.rint(value) && !value.isInfinite() && Math.abs(value) < 1e15) {
      encoder.encodeJsonElement(JsonUnquotedLiteral(value.toLong().toString()))
    } else {
      encoder.encodeDouble(value)
    }
  }
}
