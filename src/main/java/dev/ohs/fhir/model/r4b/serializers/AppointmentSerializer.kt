/*
 * Serializes Appointment through AppointmentSurrogate. Encoding goes through fromModel and
 * decoding through toModel, and the surrogate serializer handles everything else for any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Appointment
import dev.ohs.fhir.model.r4b.surrogates.AppointmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentSerializer : KSerializer<Appointment> {
  /**
   * The lazy delegate waits to call AppointmentSurrogate.serializer() until something first reads
   * this property.
   */
  internal val surrogateSerializer: KSerializer<AppointmentSurrogate> by lazy {
    AppointmentSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Appointment", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Appointment {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Appointment) {
    surrogateSerializer.serialize(encoder, AppointmentSurrogate.fromModel(value))
  }
}
