/*
 * Delegates ImplementationGuide.Manifest.Resource to ImplementationGuideManifestResourceSurrogate,
 * converting on each call and letting the surrogate serializer do the encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideManifestResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideManifestResourceSerializer : KSerializer<ImplementationGuide.Manifest.Resource> {
  internal val surrogateSerializer by lazy { ImplementationGuideManifestResourceSurrogate.serializer() }

  /**
   * Shares the serial name "Resource" with ImplementationGuideDefinitionResourceSerializer, while
   * wrapping a different surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Manifest.Resource =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Manifest.Resource) {
    surrogateSerializer.serialize(encoder, ImplementationGuideManifestResourceSurrogate.fromModel(value))
  }
}
