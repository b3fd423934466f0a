/*
 * Converts ClinicalImpression.Effective to and from any kotlinx format through
 * ClinicalImpressionEffectiveSurrogate. The generated serializer handles the fields, and fromModel
 * and toModel translate between the model and the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClinicalImpression
import dev.ohs.fhir.model.r4.surrogates.ClinicalImpressionEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionEffectiveSerializer : KSerializer<ClinicalImpression.Effective> {
  /**
   * Created lazily when first accessed.
   */
  internal val surrogateSerializer: KSerializer<ClinicalImpressionEffectiveSurrogate> by lazy {
    ClinicalImpressionEffectiveSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "Effective" and keeps its layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClinicalImpression.Effective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model must become a surrogate first because the generated serializer accepts only the
   * surrogate type.
   */
  override fun serialize(encoder: Encoder, value: ClinicalImpression.Effective) {
    val surrogate = ClinicalImpressionEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
