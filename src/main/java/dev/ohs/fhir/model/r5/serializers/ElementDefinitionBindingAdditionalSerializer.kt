/*
 * Maps ElementDefinition.Binding.Additional through ElementDefinitionBindingAdditionalSurrogate,
 * letting the surrogate's generated serializer handle the encoded fields in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionBindingAdditionalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionBindingAdditionalSerializer : KSerializer<ElementDefinition.Binding.Additional> {
  /**
   * Lazily built, so nothing is created until Additional is first described, read or written; the
   * same instance then serves all three members.
   */
  internal val surrogateSerializer by lazy { ElementDefinitionBindingAdditionalSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Additional", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Binding.Additional =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Binding.Additional) {
    surrogateSerializer.serialize(encoder, ElementDefinitionBindingAdditionalSurrogate.fromModel(value))
  }
}
