/*
 * Converts ClinicalImpression.Finding to and from any kotlinx format through
 * ClinicalImpressionFindingSurrogate. Decoding reads a surrogate and then calls toModel, and
 * encoding calls fromModel and then writes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClinicalImpression
import dev.ohs.fhir.model.r4.surrogates.ClinicalImpressionFindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionFindingSerializer : KSerializer<ClinicalImpression.Finding> {
  /**
   * Obtained lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<ClinicalImpressionFindingSurrogate> by lazy {
    ClinicalImpressionFindingSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the serial name "Finding".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Finding", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClinicalImpression.Finding {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes whatever fields the surrogate's generated serializer defines.
   */
  override fun serialize(encoder: Encoder, value: ClinicalImpression.Finding) {
    val surrogate = ClinicalImpressionFindingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
