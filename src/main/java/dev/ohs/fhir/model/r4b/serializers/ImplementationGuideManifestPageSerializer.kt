/*
 * Serializes ImplementationGuide.Manifest.Page through ImplementationGuideManifestPageSurrogate,
 * converting with fromModel before encoding and with toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideManifestPageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestPageSerializer : KSerializer<ImplementationGuide.Manifest.Page> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideManifestPageSurrogate> by lazy { ImplementationGuideManifestPageSurrogate.serializer() }

  /**
   * Wrapped lazily under the serial name Page, exposing the surrogate's elements unchanged.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Page", surrogateSerializer.descriptor) }

  /**
   * Unlike the Definition.Page serializer, this applies no multi-choice transform, so any Decoder
   * the surrogate serializer accepts works here.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest.Page = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest.Page) {
    surrogateSerializer.serialize(encoder, ImplementationGuideManifestPageSurrogate.fromModel(value))
  }
}
