/*
 * Bridges the HealthcareService model and HealthcareServiceSurrogate for kotlinx.serialization.
 * The surrogate's generated serializer does the actual reading and writing, while this object only
 * converts with toModel() and fromModel(). No JSON-specific step is present, so any format's
 * encoder or decoder is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.surrogates.HealthcareServiceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceSerializer : KSerializer<HealthcareService> {
  internal val surrogateSerializer by lazy { HealthcareServiceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "HealthcareService" wraps the surrogate's descriptor, which is built lazily.
    SerialDescriptor("HealthcareService", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): HealthcareService {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: HealthcareService) {
    surrogateSerializer.serialize(encoder, HealthcareServiceSurrogate.fromModel(value))
  }
}
