/*
 * Handles DeviceDefinition.UdiDeviceIdentifier.MarketDistribution, a type nested two levels deep.
 * It converts the value to DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate before
 * encoding and back with toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionUdiDeviceIdentifierMarketDistributionSerializer : KSerializer<DeviceDefinition.UdiDeviceIdentifier.MarketDistribution> {
  internal val surrogateSerializer by lazy { DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate.serializer() }

  /**
   * The serial name is just MarketDistribution, the innermost type name; the structure is the
   * surrogate's.
   */
  override val descriptor by lazy { SerialDescriptor("MarketDistribution", surrogateSerializer.descriptor) }

  /**
   * Any decoder works, since the call goes straight to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.UdiDeviceIdentifier.MarketDistribution =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.UdiDeviceIdentifier.MarketDistribution) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate.fromModel(value))
  }
}
