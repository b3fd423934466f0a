/*
 * Converts ManufacturedItemDefinition.Property.Value through
 * ManufacturedItemDefinitionPropertyValueSurrogate with whatever encoder or decoder it is given.
 * serialize maps the model with fromModel before writing, and deserialize maps the decoded
 * surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ManufacturedItemDefinition
import dev.ohs.fhir.model.r4b.surrogates.ManufacturedItemDefinitionPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ManufacturedItemDefinitionPropertyValueSerializer : KSerializer<ManufacturedItemDefinition.Property.Value> {
  /**
   * The lazy delegate fetches the surrogate's generated serializer on first access, not when this
   * object is initialized.
   */
  internal val surrogateSerializer: KSerializer<ManufacturedItemDefinitionPropertyValueSurrogate> by lazy { ManufacturedItemDefinitionPropertyValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ManufacturedItemDefinition.Property.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ManufacturedItemDefinition.Property.Value) {
    surrogateSerializer.serialize(encoder, ManufacturedItemDefinitionPropertyValueSurrogate.fromModel(value))
  }
}
