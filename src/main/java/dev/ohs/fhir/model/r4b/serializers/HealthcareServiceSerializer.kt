/*
 * Serializes HealthcareService through HealthcareServiceSurrogate. Reading decodes the surrogate
 * and calls toModel; writing calls fromModel and encodes the surrogate in the caller's format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.surrogates.HealthcareServiceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceSerializer : KSerializer<HealthcareService> {
  /**
   * Lazy, so the generated serializer is fetched once and then reused.
   */
  internal val surrogateSerializer: KSerializer<HealthcareServiceSurrogate> by lazy { HealthcareServiceSurrogate.serializer() }

  /**
   * Uses the serial name "HealthcareService" over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("HealthcareService", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): HealthcareService = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: HealthcareService) {
    surrogateSerializer.serialize(encoder, HealthcareServiceSurrogate.fromModel(value))
  }
}
