/*
 * Serializes Group.Characteristic.Value through GroupCharacteristicValueSurrogate. The surrogate's
 * generated serializer handles the format, and toModel and fromModel convert between the surrogate
 * and the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.surrogates.GroupCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GroupCharacteristicValueSerializer : KSerializer<Group.Characteristic.Value> {
  internal val surrogateSerializer: KSerializer<GroupCharacteristicValueSurrogate> by lazy { GroupCharacteristicValueSurrogate.serializer() }

  /**
   * Lazy because it reads surrogateSerializer; it reuses the surrogate's elements under the name
   * "Value".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded before toModel is called.
   */
  override fun deserialize(decoder: Decoder): Group.Characteristic.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Group.Characteristic.Value) {
    surrogateSerializer.serialize(encoder, GroupCharacteristicValueSurrogate.fromModel(value))
  }
}
