/*
 * Serializes ManufacturedItemDefinition.Property.Value by plain delegation to
 * ManufacturedItemDefinitionPropertyValueSurrogate. Unlike
 * ManufacturedItemDefinitionPropertySerializer in this package, it has no JSON tree handling of
 * its own.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.surrogates.ManufacturedItemDefinitionPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ManufacturedItemDefinitionPropertyValueSerializer : KSerializer<ManufacturedItemDefinition.Property.Value> {
  internal val surrogateSerializer by lazy { ManufacturedItemDefinitionPropertyValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder: the surrogate's serializer reads the fields, and toModel builds the
   * Value from them.
   */
  override fun deserialize(decoder: Decoder): ManufacturedItemDefinition.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ManufacturedItemDefinition.Property.Value) {
    surrogateSerializer.serialize(encoder, ManufacturedItemDefinitionPropertyValueSurrogate.fromModel(value))
  }
}
