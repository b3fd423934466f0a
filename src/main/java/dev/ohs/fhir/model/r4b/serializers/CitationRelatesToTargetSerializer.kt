/*
 * Converts Citation.RelatesTo.Target for any format via its surrogate: it decodes and then calls
 * toModel, or calls fromModel and then encodes.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationRelatesToTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationRelatesToTargetSerializer : KSerializer<Citation.RelatesTo.Target> {
  internal val surrogateSerializer: KSerializer<CitationRelatesToTargetSurrogate> by lazy { CitationRelatesToTargetSurrogate.serializer() }

  /**
   * The serial name Target is the same as in CitationCitedArtifactRelatesToTargetSerializer; the
   * element layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-only check here, so non-JSON formats are accepted.
   */
  override fun deserialize(decoder: Decoder): Citation.RelatesTo.Target = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.RelatesTo.Target) {
    surrogateSerializer.serialize(encoder, CitationRelatesToTargetSurrogate.fromModel(value))
  }
}
