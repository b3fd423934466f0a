/*
 * Handles ImplementationGuide.Definition.Resource.Example through its surrogate. When encoding,
 * fromModel prepares the value for the generated serializer; after decoding, toModel turns the
 * surrogate back into the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionResourceExampleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionResourceExampleSerializer : KSerializer<ImplementationGuide.Definition.Resource.Example> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionResourceExampleSurrogate> by lazy { ImplementationGuideDefinitionResourceExampleSurrogate.serializer() }

  /**
   * Reported under the name Example, with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Example", surrogateSerializer.descriptor) }

  /**
   * ImplementationGuideDefinitionResourceSerializer treats example as a multi-choice property, yet
   * this serializer only delegates and works with any decoder.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Resource.Example = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Resource.Example) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionResourceExampleSurrogate.fromModel(value))
  }
}
