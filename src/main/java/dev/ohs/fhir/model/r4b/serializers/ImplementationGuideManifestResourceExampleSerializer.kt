/*
 * Converts ImplementationGuide.Manifest.Resource.Example to
 * ImplementationGuideManifestResourceExampleSurrogate and back, so the surrogate's generated
 * serializer performs the actual encoding and decoding in any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideManifestResourceExampleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestResourceExampleSerializer : KSerializer<ImplementationGuide.Manifest.Resource.Example> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideManifestResourceExampleSurrogate> by lazy { ImplementationGuideManifestResourceExampleSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Example", surrogateSerializer.descriptor) }

  /**
   * toModel turns the decoded surrogate into the model; an error during decoding stops before that
   * conversion runs.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest.Resource.Example = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest.Resource.Example) {
    // fromModel builds the surrogate first, and only then does the generated serializer write it
    // to the encoder.
    surrogateSerializer.serialize(encoder, ImplementationGuideManifestResourceExampleSurrogate.fromModel(value))
  }
}
