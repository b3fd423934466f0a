/*
 * Serializes HealthcareService.AvailableTime through HealthcareServiceAvailableTimeSurrogate.
 * Reading passes the decoder to the generated surrogate serializer and then calls toModel; writing
 * calls fromModel and then encodes the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.surrogates.HealthcareServiceAvailableTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceAvailableTimeSerializer : KSerializer<HealthcareService.AvailableTime> {
  internal val surrogateSerializer: KSerializer<HealthcareServiceAvailableTimeSurrogate> by lazy { HealthcareServiceAvailableTimeSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout; only the serial name "AvailableTime" differs.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AvailableTime", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, because no JSON check or tree rewrite happens here.
   */
  override fun deserialize(decoder: Decoder): HealthcareService.AvailableTime = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: HealthcareService.AvailableTime) {
    surrogateSerializer.serialize(encoder, HealthcareServiceAvailableTimeSurrogate.fromModel(value))
  }
}
