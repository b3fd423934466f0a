/*
 * Converts ImplementationGuide.Manifest.Page to and from any kotlinx.serialization format by
 * mapping it through ImplementationGuideManifestPageSurrogate and that surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideManifestPageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestPageSerializer : KSerializer<ImplementationGuide.Manifest.Page> {
  /**
   * Lazy, so creating this object does not build the surrogate serializer; first access does.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideManifestPageSurrogate> by lazy {
    ImplementationGuideManifestPageSurrogate.serializer()
  }

  /**
   * Same element layout as the surrogate, under the serial name "Page".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Page", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest.Page {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest.Page) {
    // fromModel runs before encoding, so the output follows the surrogate's layout.
    val surrogate = ImplementationGuideManifestPageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
