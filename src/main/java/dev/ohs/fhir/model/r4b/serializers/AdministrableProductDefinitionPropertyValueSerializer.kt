/*
 * Serializes AdministrableProductDefinition.Property.Value by round-tripping it through a
 * surrogate and that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.AdministrableProductDefinitionPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionPropertyValueSerializer : KSerializer<AdministrableProductDefinition.Property.Value> {
  internal val surrogateSerializer: KSerializer<AdministrableProductDefinitionPropertyValueSurrogate> by lazy { AdministrableProductDefinitionPropertyValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate with whatever decoder is passed, then converts it with toModel. No
   * JSON-specific step is applied.
   */
  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.Property.Value = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate first, and the surrogate serializer then writes it.
   */
  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.Property.Value) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionPropertyValueSurrogate.fromModel(value))
  }
}
