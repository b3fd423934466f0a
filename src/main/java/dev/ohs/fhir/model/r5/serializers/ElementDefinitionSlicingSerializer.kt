/*
 * Serializes ElementDefinition.Slicing through ElementDefinitionSlicingSurrogate in any kotlinx
 * format, with fromModel used on write and toModel on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionSlicingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionSlicingSerializer : KSerializer<ElementDefinition.Slicing> {
  internal val surrogateSerializer by lazy { ElementDefinitionSlicingSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Slicing", surrogateSerializer.descriptor) }

  /**
   * The decoder goes straight to the surrogate serializer, with no JSON-specific key handling, so
   * input must match the surrogate's fields.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Slicing =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Slicing) {
    surrogateSerializer.serialize(encoder, ElementDefinitionSlicingSurrogate.fromModel(value))
  }
}
