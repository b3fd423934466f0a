package dev.ohs.fhir.model.r4b.serializers

import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** FHIR time (hh:mm:ss with optional fraction) as a JSON string. */
object LocalTimeSerializer : KSerializer<LocalTime> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: LocalTime) {
    // FHIR time always carries seconds; LocalTime.toString() leaves them out when they are zero.
    val text = value.toString()
    encoder.encodeString(if (text.length == 5) "$text:00" else text)
  }

  override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
}
