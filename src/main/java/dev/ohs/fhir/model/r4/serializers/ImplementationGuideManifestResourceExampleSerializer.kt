/*
 * Converts ImplementationGuide.Manifest.Resource.Example to and from any kotlinx.serialization
 * format by mapping it through ImplementationGuideManifestResourceExampleSurrogate and its
 * generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideManifestResourceExampleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestResourceExampleSerializer : KSerializer<ImplementationGuide.Manifest.Resource.Example> {
  /**
   * Built lazily on first use; the descriptor and both methods share this instance.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideManifestResourceExampleSurrogate> by lazy {
    ImplementationGuideManifestResourceExampleSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's elements under the serial name "Example".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Example", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest.Resource.Example {
    // No format check here, so this works with any decoder the surrogate serializer accepts.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest.Resource.Example) {
    // The model is mapped to its surrogate first, so encoding follows the surrogate's layout.
    val surrogate = ImplementationGuideManifestResourceExampleSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
