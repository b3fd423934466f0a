/*
 * Delegates ImplementationGuide.Definition.Resource to
 * ImplementationGuideDefinitionResourceSurrogate, whose serializer handles the wire format in both
 * directions.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDefinitionResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionResourceSerializer : KSerializer<ImplementationGuide.Definition.Resource> {
  internal val surrogateSerializer by lazy { ImplementationGuideDefinitionResourceSurrogate.serializer() }

  /**
   * The serial name "Resource" is also used by ImplementationGuideManifestResourceSerializer for a
   * different model type.
   */
  override val descriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Resource =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Resource) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionResourceSurrogate.fromModel(value))
  }
}
