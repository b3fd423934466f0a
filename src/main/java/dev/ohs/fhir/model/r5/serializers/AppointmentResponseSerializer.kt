/*
 * Encodes and decodes AppointmentResponse in any serial format by delegating to a generated
 * surrogate serializer, with fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AppointmentResponse
import dev.ohs.fhir.model.r5.surrogates.AppointmentResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentResponseSerializer : KSerializer<AppointmentResponse> {
  /**
   * Lazy, so it is built on first use.
   */
  internal val surrogateSerializer by lazy { AppointmentResponseSurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the name "AppointmentResponse".
   */
  override val descriptor by lazy { SerialDescriptor("AppointmentResponse", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AppointmentResponse =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AppointmentResponse) {
    surrogateSerializer.serialize(encoder, AppointmentResponseSurrogate.fromModel(value))
  }
}
