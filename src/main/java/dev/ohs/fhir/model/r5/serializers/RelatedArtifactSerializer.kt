/*
 * Maps RelatedArtifact to and from a surrogate and lets the surrogate's serializer do the reading
 * and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.surrogates.RelatedArtifactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedArtifactSerializer : KSerializer<RelatedArtifact> {
  /**
   * Created lazily on first use and then shared by both directions and the descriptor; internal,
   * so visible across the module.
   */
  internal val surrogateSerializer by lazy { RelatedArtifactSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("RelatedArtifact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RelatedArtifact =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RelatedArtifact) {
    surrogateSerializer.serialize(encoder, RelatedArtifactSurrogate.fromModel(value))
  }
}
