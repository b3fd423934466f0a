/*
 * Serializes DeviceDefinition.UdiDeviceIdentifier through
 * DeviceDefinitionUdiDeviceIdentifierSurrogate: serialize converts with fromModel and encodes,
 * while deserialize decodes and converts with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionUdiDeviceIdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionUdiDeviceIdentifierSerializer : KSerializer<DeviceDefinition.UdiDeviceIdentifier> {
  /**
   * Lazy, so the surrogate serializer is resolved once, on first access, rather than when the
   * object is initialized.
   */
  internal val surrogateSerializer by lazy { DeviceDefinitionUdiDeviceIdentifierSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the name UdiDeviceIdentifier.
   */
  override val descriptor by lazy { SerialDescriptor("UdiDeviceIdentifier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.UdiDeviceIdentifier =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.UdiDeviceIdentifier) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionUdiDeviceIdentifierSurrogate.fromModel(value))
  }
}
