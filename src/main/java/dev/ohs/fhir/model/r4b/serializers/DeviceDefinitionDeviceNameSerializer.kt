/*
 * Reads and writes DeviceDefinition.DeviceName through DeviceDefinitionDeviceNameSurrogate; this
 * object only converts, and the surrogate serializer does the encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.surrogates.DeviceDefinitionDeviceNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionDeviceNameSerializer : KSerializer<DeviceDefinition.DeviceName> {
  /**
   * Lazy, so nothing is built until the first serialize, deserialize or descriptor access.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionDeviceNameSurrogate> by lazy { DeviceDefinitionDeviceNameSurrogate.serializer() }

  /**
   * Named DeviceName, with the layout taken from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DeviceName", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed through unchanged.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.DeviceName = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.DeviceName) {
    // The surrogate comes from fromModel before writing.
    surrogateSerializer.serialize(encoder, DeviceDefinitionDeviceNameSurrogate.fromModel(value))
  }
}
