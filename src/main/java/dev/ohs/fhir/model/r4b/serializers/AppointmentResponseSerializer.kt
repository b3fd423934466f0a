/*
 * Serializes AppointmentResponse by converting it to AppointmentResponseSurrogate with fromModel
 * and encoding that. Deserializing decodes the surrogate and converts it back with toModel, and
 * works with any encoder or decoder format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AppointmentResponse
import dev.ohs.fhir.model.r4b.surrogates.AppointmentResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentResponseSerializer : KSerializer<AppointmentResponse> {
  internal val surrogateSerializer: KSerializer<AppointmentResponseSurrogate> by lazy {
    AppointmentResponseSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is changed to "AppointmentResponse" while the surrogate's elements are kept.
    SerialDescriptor("AppointmentResponse", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AppointmentResponse {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: AppointmentResponse) {
    surrogateSerializer.serialize(encoder, AppointmentResponseSurrogate.fromModel(value))
  }
}
