/*
 * Serializes Appointment by delegating to a generated surrogate serializer, converting with
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.surrogates.AppointmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentSerializer : KSerializer<Appointment> {
  /**
   * Lazily built when first needed.
   */
  internal val surrogateSerializer by lazy { AppointmentSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's structure named "Appointment".
   */
  override val descriptor by lazy { SerialDescriptor("Appointment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment) {
    surrogateSerializer.serialize(encoder, AppointmentSurrogate.fromModel(value))
  }
}
