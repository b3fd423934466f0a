/*
 * Converts ClinicalImpression.Investigation to and from any kotlinx format through
 * ClinicalImpressionInvestigationSurrogate. fromModel and toModel translate between model and
 * surrogate, while the surrogate's generated serializer reads and writes the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClinicalImpression
import dev.ohs.fhir.model.r4.surrogates.ClinicalImpressionInvestigationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionInvestigationSerializer : KSerializer<ClinicalImpression.Investigation> {
  /**
   * Resolved lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ClinicalImpressionInvestigationSurrogate> by lazy {
    ClinicalImpressionInvestigationSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the serial name "Investigation".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Investigation", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is decoded fully before toModel builds the returned value.
   */
  override fun deserialize(decoder: Decoder): ClinicalImpression.Investigation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ClinicalImpression.Investigation) {
    val surrogate = ClinicalImpressionInvestigationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
