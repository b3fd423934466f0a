/*
 * Converts ImplementationGuide.Definition.Page.Source to
 * ImplementationGuideDefinitionPageSourceSurrogate and back, leaving all encoding to the
 * surrogate's serializer. It works with any encoder, not just JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDefinitionPageSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionPageSourceSerializer : KSerializer<ImplementationGuide.Definition.Page.Source> {
  internal val surrogateSerializer by lazy { ImplementationGuideDefinitionPageSourceSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name "Source". Accessing it forces the lazy
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Page.Source =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Page.Source) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionPageSourceSurrogate.fromModel(value))
  }
}
