/*
 * Converts ElementDefinition.MinValue to ElementDefinitionMinValueSurrogate for writing and back
 * for reading, in whatever format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionMinValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMinValueSerializer : KSerializer<ElementDefinition.MinValue> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionMinValueSurrogate> by lazy { ElementDefinitionMinValueSurrogate.serializer() }

  /**
   * The surrogate's structure, renamed to "MinValue"; both lazy properties are built on first use,
   * not when the object loads.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MinValue", surrogateSerializer.descriptor) }

  /**
   * Decodes a complete surrogate first, then turns it into the model with toModel.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.MinValue = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.MinValue) {
    surrogateSerializer.serialize(encoder, ElementDefinitionMinValueSurrogate.fromModel(value))
  }
}
