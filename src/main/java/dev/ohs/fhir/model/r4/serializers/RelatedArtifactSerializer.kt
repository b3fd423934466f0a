/*
 * Reads and writes RelatedArtifact by going through RelatedArtifactSurrogate; fromModel builds the
 * surrogate for encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.surrogates.RelatedArtifactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedArtifactSerializer : KSerializer<RelatedArtifact> {
  internal val surrogateSerializer: KSerializer<RelatedArtifactSurrogate> by lazy {
    RelatedArtifactSurrogate.serializer()
  }

  /**
   * Shares the surrogate's structure but names it "RelatedArtifact", and is built lazily like the
   * surrogate serializer it depends on.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RelatedArtifact", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): RelatedArtifact {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * No keys are reshaped on output, so the written form is exactly what the surrogate serializer
   * emits.
   */
  override fun serialize(encoder: Encoder, value: RelatedArtifact) {
    val surrogate = RelatedArtifactSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
