/*
 * Converts Citation.CitedArtifact.RelatesTo through CitationCitedArtifactRelatesToSurrogate for
 * any format: the generated surrogate serializer reads or writes the data, and toModel and
 * fromModel translate between surrogate and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactRelatesToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactRelatesToSerializer : KSerializer<Citation.CitedArtifact.RelatesTo> {
  /**
   * Not built until first access, then reused for every call.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactRelatesToSurrogate.serializer() }

  /**
   * Presents the surrogate's elements under the serial name "RelatesTo".
   */
  override val descriptor by lazy { SerialDescriptor("RelatesTo", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.RelatesTo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.RelatesTo) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactRelatesToSurrogate.fromModel(value))
  }
}
