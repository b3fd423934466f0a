/*
 * Serializes ClinicalImpression.Effective through ClinicalImpressionEffectiveSurrogate, converting
 * the model with fromModel before encoding and rebuilding it with toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClinicalImpression
import dev.ohs.fhir.model.r4b.surrogates.ClinicalImpressionEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionEffectiveSerializer : KSerializer<ClinicalImpression.Effective> {
  internal val surrogateSerializer: KSerializer<ClinicalImpressionEffectiveSurrogate> by lazy { ClinicalImpressionEffectiveSurrogate.serializer() }

  /**
   * Serial name Effective over the surrogate's descriptor; evaluating it also initializes the
   * surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Effective", surrogateSerializer.descriptor) }

  /**
   * Unlike ClinicalImpressionSerializer, this performs no JSON check and no key reshaping.
   */
  override fun deserialize(decoder: Decoder): ClinicalImpression.Effective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalImpression.Effective) {
    surrogateSerializer.serialize(encoder, ClinicalImpressionEffectiveSurrogate.fromModel(value))
  }
}
