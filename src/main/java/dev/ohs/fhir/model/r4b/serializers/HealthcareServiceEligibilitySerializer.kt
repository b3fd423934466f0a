/*
 * Serializes HealthcareService.Eligibility through HealthcareServiceEligibilitySurrogate. The
 * generated surrogate serializer does the encoding and decoding, and fromModel and toModel bridge
 * to the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.surrogates.HealthcareServiceEligibilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceEligibilitySerializer : KSerializer<HealthcareService.Eligibility> {
  /**
   * Created lazily on first access and then reused by every call.
   */
  internal val surrogateSerializer: KSerializer<HealthcareServiceEligibilitySurrogate> by lazy { HealthcareServiceEligibilitySurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and uses the name "Eligibility".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Eligibility", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): HealthcareService.Eligibility = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: HealthcareService.Eligibility) {
    surrogateSerializer.serialize(encoder, HealthcareServiceEligibilitySurrogate.fromModel(value))
  }
}
