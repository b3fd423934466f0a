/*
 * Maps appointments to and from their surrogate and hands the encoding itself to the surrogate
 * serializer. Nothing in this object inspects the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Appointment
import dev.ohs.fhir.model.r4.surrogates.AppointmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentSerializer : KSerializer<Appointment> {
  /**
   * Created on first access and shared by both directions.
   */
  internal val surrogateSerializer by lazy { AppointmentSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Appointment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any failure from fromModel occurs before the encoder sees any data.
   */
  override fun serialize(encoder: Encoder, value: Appointment) =
    surrogateSerializer.serialize(encoder, AppointmentSurrogate.fromModel(value))
}
