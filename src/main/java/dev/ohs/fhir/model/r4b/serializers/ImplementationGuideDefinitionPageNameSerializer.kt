/*
 * Serializes ImplementationGuide.Definition.Page.Name by going through
 * ImplementationGuideDefinitionPageNameSurrogate. fromModel and toModel do the conversion, and the
 * generated surrogate serializer does the encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionPageNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionPageNameSerializer : KSerializer<ImplementationGuide.Definition.Page.Name> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionPageNameSurrogate> by lazy { ImplementationGuideDefinitionPageNameSurrogate.serializer() }

  /**
   * Lazily renames the surrogate's descriptor to Name, keeping its elements unchanged.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Name", surrogateSerializer.descriptor) }

  /**
   * ImplementationGuideDefinitionPageSerializer lists name among its multi-choice properties, but
   * this serializer applies no transform and accepts any format.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Page.Name = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Page.Name) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionPageNameSurrogate.fromModel(value))
  }
}
