/*
 * Delegates appointment-response serialization to its surrogate. The model is converted with
 * fromModel before writing, and toModel is applied after reading, so any format that the surrogate
 * serializer supports works here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AppointmentResponse
import dev.ohs.fhir.model.r4.surrogates.AppointmentResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentResponseSerializer : KSerializer<AppointmentResponse> {
  internal val surrogateSerializer by lazy { AppointmentResponseSurrogate.serializer() }

  /**
   * This is lazy, so the surrogate serializer is only touched when this descriptor is first
   * requested.
   */
  override val descriptor by lazy {
    SerialDescriptor("AppointmentResponse", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AppointmentResponse =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AppointmentResponse) =
    surrogateSerializer.serialize(encoder, AppointmentResponseSurrogate.fromModel(value))
}
