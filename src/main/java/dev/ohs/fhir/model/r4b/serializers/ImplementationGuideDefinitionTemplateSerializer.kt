/*
 * Converts ImplementationGuide.Definition.Template to its surrogate with fromModel before encoding
 * and back with toModel after decoding. The generated surrogate serializer handles the
 * format-level work in any encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionTemplateSerializer : KSerializer<ImplementationGuide.Definition.Template> {
  /**
   * Held lazily: the surrogate's serializer is obtained on first access and then reused for every
   * call.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionTemplateSurrogate> by lazy { ImplementationGuideDefinitionTemplateSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Template", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Template = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Template) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionTemplateSurrogate.fromModel(value))
  }
}
