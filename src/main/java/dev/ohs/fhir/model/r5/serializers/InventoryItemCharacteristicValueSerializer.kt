/*
 * Converts InventoryItem.Characteristic.Value to and from its surrogate, and the surrogate's
 * generated serializer handles the format, so no JSON-specific step is applied here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemCharacteristicValueSerializer : KSerializer<InventoryItem.Characteristic.Value> {
  /**
   * Fetched lazily on first use and reused for every call after that.
   */
  internal val surrogateSerializer by lazy { InventoryItemCharacteristicValueSurrogate.serializer() }

  /**
   * Serial name "Value" over the surrogate's unchanged elements.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * The model is built only once the surrogate is fully decoded.
   */
  override fun deserialize(decoder: Decoder): InventoryItem.Characteristic.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryItem.Characteristic.Value) {
    surrogateSerializer.serialize(encoder, InventoryItemCharacteristicValueSurrogate.fromModel(value))
  }
}
