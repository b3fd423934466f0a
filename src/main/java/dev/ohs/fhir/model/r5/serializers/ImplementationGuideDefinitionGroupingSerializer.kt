/*
 * Serializes ImplementationGuide.Definition.Grouping by converting it to
 * ImplementationGuideDefinitionGroupingSurrogate and back. The surrogate's generated serializer
 * performs the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDefinitionGroupingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionGroupingSerializer : KSerializer<ImplementationGuide.Definition.Grouping> {
  internal val surrogateSerializer by lazy { ImplementationGuideDefinitionGroupingSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Grouping". It is lazy, like surrogateSerializer, so both
   * are built on first use.
   */
  override val descriptor by lazy { SerialDescriptor("Grouping", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Grouping =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Grouping) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionGroupingSurrogate.fromModel(value))
  }
}
