/*
 * Maps ElementDefinition.Example.Value to and from ElementDefinitionExampleValueSurrogate and lets
 * the surrogate's generated serializer do the reading and writing, so any kotlinx format works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionExampleValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionExampleValueSerializer : KSerializer<ElementDefinition.Example.Value> {
  internal val surrogateSerializer by lazy { ElementDefinitionExampleValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * No key is removed or rewritten here, unlike the JSON-only Example serializer; the input must
   * already match the surrogate's layout.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Example.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Example.Value) {
    surrogateSerializer.serialize(encoder, ElementDefinitionExampleValueSurrogate.fromModel(value))
  }
}
