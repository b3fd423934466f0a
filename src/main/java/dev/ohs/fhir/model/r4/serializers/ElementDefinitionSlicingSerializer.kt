/*
 * Converts ElementDefinition.Slicing to and from its serialized form by routing through
 * ElementDefinitionSlicingSurrogate. Decoding reads a surrogate with the generated serializer and
 * then calls toModel. Encoding builds a surrogate with fromModel and writes it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionSlicingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionSlicingSerializer : KSerializer<ElementDefinition.Slicing> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionSlicingSurrogate> by lazy {
    ElementDefinitionSlicingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's element layout under the serial name "Slicing", so formats see the
    // surrogate's fields reported with this name.
    SerialDescriptor("Slicing", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Slicing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Slicing) {
    val surrogate = ElementDefinitionSlicingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
