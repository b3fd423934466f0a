/*
 * Writes a kotlinx.datetime LocalTime as a FHIR time string and parses it back with
 * LocalTime.parse.
 */
package dev.ohs.fhir.model.r4.serializers

import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * FHIR time as "hh:mm:ss" (with a fraction only when there is one).
 */
object LocalTimeSerializer : KSerializer<LocalTime> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("FhirLocalTime", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: LocalTime) {
    val hms = "%02d:%02d:%02d".format(value.hour, value.minute, value.second)
    // Pads the nanoseconds to nine digits and drops trailing zeros: 120000000 gives .12, 5000
    // gives .000005, and 0 gives no fraction at all.
    val frac = if (value.nanosecond == 0) "" else "." + value.nanosecond.toString().padStart(9, '0').trimEnd('0')
    encoder.encodeString(hms + frac)
  }

  /**
   * Malformed input makes LocalTime.parse throw.
   */
  override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
}
