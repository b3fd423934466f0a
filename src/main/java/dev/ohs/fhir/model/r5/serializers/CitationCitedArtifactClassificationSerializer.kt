/*
 * Converts Citation.CitedArtifact.Classification to and from serialized form by way of its
 * surrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactClassificationSerializer : KSerializer<Citation.CitedArtifact.Classification> {
  internal val surrogateSerializer by lazy { CitationCitedArtifactClassificationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Classification", surrogateSerializer.descriptor) }

  /**
   * Errors from the surrogate serializer or from toModel propagate unchanged; nothing here catches
   * them.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Classification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Classification) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactClassificationSurrogate.fromModel(value))
  }
}
