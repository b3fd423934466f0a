/*
 * Converts HealthcareService.AvailableTime to and from its surrogate, and the surrogate's
 * generated serializer reads and writes the fields in any encoder format. Decoding builds a
 * surrogate and then calls toModel(), while encoding calls fromModel() first.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.surrogates.HealthcareServiceAvailableTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceAvailableTimeSerializer : KSerializer<HealthcareService.AvailableTime> {
  internal val surrogateSerializer by lazy { HealthcareServiceAvailableTimeSurrogate.serializer() }

  /**
   * Copies the surrogate's layout under the serial name "AvailableTime", and is built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("AvailableTime", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): HealthcareService.AvailableTime {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: HealthcareService.AvailableTime) {
    surrogateSerializer.serialize(encoder, HealthcareServiceAvailableTimeSurrogate.fromModel(value))
  }
}
