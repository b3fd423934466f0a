/*
 * Handles ElementDefinition.DefaultValue for kotlinx.serialization through
 * ElementDefinitionDefaultValueSurrogate. Writing converts the model with fromModel before
 * encoding. Reading decodes the surrogate and converts it back with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionDefaultValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionDefaultValueSerializer : KSerializer<ElementDefinition.DefaultValue> {
  internal val surrogateSerializer by lazy { ElementDefinitionDefaultValueSurrogate.serializer() }

  /**
   * Keeps the surrogate's element structure but names it "DefaultValue", which is the name formats
   * see for this type.
   */
  override val descriptor by lazy { SerialDescriptor("DefaultValue", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.DefaultValue {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.DefaultValue) {
    surrogateSerializer.serialize(encoder, ElementDefinitionDefaultValueSurrogate.fromModel(value))
  }
}
