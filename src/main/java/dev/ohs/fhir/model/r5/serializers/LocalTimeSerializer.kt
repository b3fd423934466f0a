/*
 * Writes and reads kotlinx.datetime LocalTime as a single string primitive.
 */
package dev.ohs.fhir.model.r5.serializers

import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** FHIR `time` text (`hh:mm:ss` with optional fraction), always written with seconds. */
object LocalTimeSerializer : KSerializer<LocalTime> {
  override val descriptor = PrimitiveSerialDescriptor("FhirTime", PrimitiveKind.STRING)

  /**
   * Parsing is left entirely to LocalTime.parse, so any text it rejects makes decoding throw.
   */
  override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())

  override fun serialize(encoder: Encoder, value: LocalTime) {
    // %02d pads each field, so 9:5:7 becomes 09:05:07, and seconds appear even when they are zero.
    val base = "%02d:%02d:%02d".format(value.hour, value.minute, value.second)
    // padStart restores leading zeros and trimEnd drops trailing ones. For example, nanosecond
    // 120000000 gives 09:05:07.12 and 5000 gives 09:05:07.000005.
    val text = if (value.nanosecond == 0) base else base + "." + value.nanosecond.toString().padStart(9, '0').trimEnd('0')
    encoder.encodeString(text)
  }
}
