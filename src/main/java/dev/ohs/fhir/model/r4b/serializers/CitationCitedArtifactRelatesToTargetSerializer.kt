/*
 * Converts Citation.CitedArtifact.RelatesTo.Target in any format by decoding or encoding its
 * surrogate, and switches representation with toModel and fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactRelatesToTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactRelatesToTargetSerializer : KSerializer<Citation.CitedArtifact.RelatesTo.Target> {
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactRelatesToTargetSurrogate> by lazy { CitationCitedArtifactRelatesToTargetSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name Target, which
   * CitationRelatesToTargetSerializer also uses. Reading it also triggers the lazy
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  /**
   * No JSON check and no resourceType removal happen on this path.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.RelatesTo.Target = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.RelatesTo.Target) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactRelatesToTargetSurrogate.fromModel(value))
  }
}
