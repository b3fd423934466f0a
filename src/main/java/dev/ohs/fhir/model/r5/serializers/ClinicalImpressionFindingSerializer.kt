/*
 * Converts ClinicalImpression.Finding to and from ClinicalImpressionFindingSurrogate. Only the
 * surrogate's generated serializer reads or writes the encoded data.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalImpression
import dev.ohs.fhir.model.r5.surrogates.ClinicalImpressionFindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalImpressionFindingSerializer : KSerializer<ClinicalImpression.Finding> {
  internal val surrogateSerializer by lazy { ClinicalImpressionFindingSurrogate.serializer() }

  /**
   * The serial name "Finding" is applied over the surrogate descriptor. Both values are computed
   * lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Finding", surrogateSerializer.descriptor) }

  /**
   * Decoding reads the surrogate with the given decoder and then maps it to the model. No format
   * is checked here.
   */
  override fun deserialize(decoder: Decoder): ClinicalImpression.Finding =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalImpression.Finding) {
    surrogateSerializer.serialize(encoder, ClinicalImpressionFindingSurrogate.fromModel(value))
  }
}
