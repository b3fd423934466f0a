/*
 * Encodes ClinicalImpression.Investigation by converting it to
 * ClinicalImpressionInvestigationSurrogate with fromModel, and decodes it by reading the surrogate
 * and calling toModel on it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClinicalImpression
import dev.ohs.fhir.model.r4b.surrogates.ClinicalImpressionInvestigationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionInvestigationSerializer : KSerializer<ClinicalImpression.Investigation> {
  /**
   * Lazy, so the surrogate's serializer is obtained only when this object is first used for a
   * descriptor, a read or a write.
   */
  internal val surrogateSerializer: KSerializer<ClinicalImpressionInvestigationSurrogate> by lazy { ClinicalImpressionInvestigationSurrogate.serializer() }

  /**
   * Reports the name Investigation while keeping the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Investigation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClinicalImpression.Investigation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalImpression.Investigation) {
    surrogateSerializer.serialize(encoder, ClinicalImpressionInvestigationSurrogate.fromModel(value))
  }
}
