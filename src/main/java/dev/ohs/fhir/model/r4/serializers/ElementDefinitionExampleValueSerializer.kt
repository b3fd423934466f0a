/*
 * Converts ElementDefinition.Example.Value to and from any serial format through
 * ElementDefinitionExampleValueSurrogate. Serializing runs fromModel and then the surrogate's
 * generated serializer; deserializing runs that serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionExampleValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionExampleValueSerializer : KSerializer<ElementDefinition.Example.Value> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionExampleValueSurrogate> by lazy {
    ElementDefinitionExampleValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Exposes the surrogate's elements under the serial name "Value", built lazily after
    // surrogateSerializer.
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Example.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Example.Value) {
    val surrogate = ElementDefinitionExampleValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
