/*
 * Converts ImplementationGuide.Manifest to and from any kotlinx.serialization format by mapping it
 * through ImplementationGuideManifestSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideManifestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestSerializer : KSerializer<ImplementationGuide.Manifest> {
  /**
   * Lazy, so the surrogate serializer is built on first use, not when this object is created.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideManifestSurrogate> by lazy {
    ImplementationGuideManifestSurrogate.serializer()
  }

  /**
   * Surrogate's elements under the serial name "Manifest".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Manifest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest {
    // Fully delegated decoding; toModel then builds the model from the decoded surrogate.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest) {
    val surrogate = ImplementationGuideManifestSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
