/*
 * Converts ImplementationGuide.Definition.Template to and from any kotlinx.serialization format by
 * mapping it through ImplementationGuideDefinitionTemplateSurrogate, whose generated serializer
 * does the field encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideDefinitionTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionTemplateSerializer : KSerializer<ImplementationGuide.Definition.Template> {
  /**
   * Built on first access through lazy; the descriptor and both methods share this instance.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionTemplateSurrogate> by lazy {
    ImplementationGuideDefinitionTemplateSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's layout under the serial name "Template".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Template", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Template {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Template) {
    // The model is mapped to its surrogate first, so the encoded layout is always the surrogate's.
    val surrogate = ImplementationGuideDefinitionTemplateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
