/*
 * Serializes the RiskEvidenceSynthesis resource through its surrogate. Unlike the JSON-specific
 * resource serializers beside it, it neither removes "resourceType" nor applies
 * FhirJsonTransformer; all encoding is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.RiskEvidenceSynthesisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskEvidenceSynthesisSerializer : KSerializer<RiskEvidenceSynthesis> {
  internal val surrogateSerializer: KSerializer<RiskEvidenceSynthesisSurrogate> by lazy {
    RiskEvidenceSynthesisSurrogate.serializer()
  }

  /**
   * Serial name "RiskEvidenceSynthesis" over the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RiskEvidenceSynthesis", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): RiskEvidenceSynthesis {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model is converted with fromModel before anything is written.
   */
  override fun serialize(encoder: Encoder, value: RiskEvidenceSynthesis) {
    val surrogate = RiskEvidenceSynthesisSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
