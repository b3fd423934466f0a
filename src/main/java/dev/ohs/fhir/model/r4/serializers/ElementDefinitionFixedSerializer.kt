/*
 * Converts ElementDefinition.Fixed to and from any serial format via
 * ElementDefinitionFixedSurrogate. fromModel prepares the surrogate for writing, and toModel
 * rebuilds the model from a decoded surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionFixedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionFixedSerializer : KSerializer<ElementDefinition.Fixed> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionFixedSurrogate> by lazy {
    ElementDefinitionFixedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "Fixed" wrapped around the surrogate's descriptor, so the encoded layout is the
    // surrogate's.
    SerialDescriptor("Fixed", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Fixed {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Fixed) {
    val surrogate = ElementDefinitionFixedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
