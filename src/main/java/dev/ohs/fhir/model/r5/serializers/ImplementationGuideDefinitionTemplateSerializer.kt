/*
 * Serializes ImplementationGuide.Definition.Template by mapping it to
 * ImplementationGuideDefinitionTemplateSurrogate and back, delegating every encoding step to the
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDefinitionTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionTemplateSerializer : KSerializer<ImplementationGuide.Definition.Template> {
  internal val surrogateSerializer by lazy { ImplementationGuideDefinitionTemplateSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Template", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Template =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The encoder receives the surrogate produced by fromModel, so the written structure is that of
   * the surrogate class.
   */
  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Template) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionTemplateSurrogate.fromModel(value))
  }
}
