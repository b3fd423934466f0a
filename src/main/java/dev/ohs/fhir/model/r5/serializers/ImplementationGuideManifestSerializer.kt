/*
 * Reads and writes ImplementationGuide.Manifest via ImplementationGuideManifestSurrogate, using
 * that surrogate's serializer for any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideManifestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestSerializer : KSerializer<ImplementationGuide.Manifest> {
  internal val surrogateSerializer by lazy { ImplementationGuideManifestSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Manifest" and keeps its element layout unchanged.
   */
  override val descriptor by lazy { SerialDescriptor("Manifest", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest) {
    surrogateSerializer.serialize(encoder, ImplementationGuideManifestSurrogate.fromModel(value))
  }
}
