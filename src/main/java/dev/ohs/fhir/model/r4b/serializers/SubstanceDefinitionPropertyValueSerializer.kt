/*
 * Serializes SubstanceDefinition.Property.Value by delegating to its surrogate, mapping with
 * fromModel when writing and with toModel when reading. No JSON tree handling is done here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionPropertyValueSerializer : KSerializer<SubstanceDefinition.Property.Value> {
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionPropertyValueSurrogate> by lazy { SubstanceDefinitionPropertyValueSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements but reports the serial name "Value".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Property.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Property.Value) {
    // Any exception from fromModel is raised before the encoder is used.
    surrogateSerializer.serialize(encoder, SubstanceDefinitionPropertyValueSurrogate.fromModel(value))
  }
}
