/*
 * Handles Citation.CitedArtifact.Contributorship.Entry by going through its surrogate in both
 * directions: decoding then toModel on input, fromModel then encoding on output.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactContributorshipEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipEntrySerializer : KSerializer<Citation.CitedArtifact.Contributorship.Entry> {
  internal val surrogateSerializer by lazy { CitationCitedArtifactContributorshipEntrySurrogate.serializer() }

  /**
   * The serial name is the short "Entry", with the layout taken from the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Entry", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship.Entry =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship.Entry) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipEntrySurrogate.fromModel(value))
  }
}
