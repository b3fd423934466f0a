/*
 * Converts ElementDefinition.MaxValue to and from any serial format by way of
 * ElementDefinitionMaxValueSurrogate. The model passes through fromModel before the generated
 * surrogate serializer writes it, and decoded surrogates return to the model through toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionMaxValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMaxValueSerializer : KSerializer<ElementDefinition.MaxValue> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionMaxValueSurrogate> by lazy {
    ElementDefinitionMaxValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reports the serial name "MaxValue" while reusing every element of the surrogate's
    // descriptor.
    SerialDescriptor("MaxValue", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.MaxValue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.MaxValue) {
    val surrogate = ElementDefinitionMaxValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
