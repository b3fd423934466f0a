/*
 * Reads and writes ImplementationGuide.Definition via ImplementationGuideDefinitionSurrogate, with
 * no JSON-specific handling of its own.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionSerializer : KSerializer<ImplementationGuide.Definition> {
  internal val surrogateSerializer by lazy { ImplementationGuideDefinitionSurrogate.serializer() }

  /**
   * Lazy, like surrogateSerializer, so the surrogate serializer is not built until this descriptor
   * or a conversion is first needed.
   */
  override val descriptor by lazy { SerialDescriptor("Definition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionSurrogate.fromModel(value))
  }
}
