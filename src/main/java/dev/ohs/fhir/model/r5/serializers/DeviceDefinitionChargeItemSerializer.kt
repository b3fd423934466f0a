/*
 * Handles DeviceDefinition.ChargeItem by swapping it for DeviceDefinitionChargeItemSurrogate:
 * serialize calls fromModel and hands the surrogate to its serializer, and deserialize reverses
 * that with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionChargeItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionChargeItemSerializer : KSerializer<DeviceDefinition.ChargeItem> {
  internal val surrogateSerializer by lazy { DeviceDefinitionChargeItemSurrogate.serializer() }

  /**
   * Has the same elements as the surrogate's descriptor, published under the shorter name
   * ChargeItem.
   */
  override val descriptor by lazy { SerialDescriptor("ChargeItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.ChargeItem =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.ChargeItem) {
    // Any exception from fromModel or the surrogate serializer propagates unchanged.
    surrogateSerializer.serialize(encoder, DeviceDefinitionChargeItemSurrogate.fromModel(value))
  }
}
