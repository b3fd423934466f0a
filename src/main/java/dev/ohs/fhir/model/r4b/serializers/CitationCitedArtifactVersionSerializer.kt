/*
 * Provides the kotlinx serializer for Citation.CitedArtifact.Version by converting through its
 * surrogate. Reading decodes a surrogate and maps it with toModel; writing maps with fromModel and
 * encodes the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactVersionSerializer : KSerializer<Citation.CitedArtifact.Version> {
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactVersionSurrogate> by lazy { CitationCitedArtifactVersionSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's, given the serial name Version, so formats see the
   * surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Version = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Version) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactVersionSurrogate.fromModel(value))
  }
}
