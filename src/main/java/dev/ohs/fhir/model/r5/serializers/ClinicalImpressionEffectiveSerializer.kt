/*
 * Serializes ClinicalImpression.Effective through ClinicalImpressionEffectiveSurrogate. The model
 * is mapped to the surrogate with fromModel before writing, and back with toModel after the
 * surrogate is decoded.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalImpression
import dev.ohs.fhir.model.r5.surrogates.ClinicalImpressionEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionEffectiveSerializer : KSerializer<ClinicalImpression.Effective> {
  internal val surrogateSerializer by lazy { ClinicalImpressionEffectiveSurrogate.serializer() }

  /**
   * The descriptor exposes the surrogate's elements under the serial name "Effective". The lazy
   * delegate defers it and the surrogate serializer until first use.
   */
  override val descriptor by lazy { SerialDescriptor("Effective", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClinicalImpression.Effective =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalImpression.Effective) {
    surrogateSerializer.serialize(encoder, ClinicalImpressionEffectiveSurrogate.fromModel(value))
  }
}
