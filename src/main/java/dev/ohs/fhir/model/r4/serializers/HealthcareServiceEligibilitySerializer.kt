/*
 * Handles HealthcareService.Eligibility by delegating all field work to the generated serializer
 * of HealthcareServiceEligibilitySurrogate. Each direction makes exactly one conversion: toModel()
 * after decoding and fromModel() before encoding. Unlike GuidanceResponseSerializer, it does no
 * JSON reshaping and works with any decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.surrogates.HealthcareServiceEligibilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceEligibilitySerializer : KSerializer<HealthcareService.Eligibility> {
  internal val surrogateSerializer by lazy { HealthcareServiceEligibilitySurrogate.serializer() }

  /**
   * Created lazily from the surrogate descriptor and renamed "Eligibility".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Eligibility", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): HealthcareService.Eligibility {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: HealthcareService.Eligibility) {
    surrogateSerializer.serialize(encoder, HealthcareServiceEligibilitySurrogate.fromModel(value))
  }
}
