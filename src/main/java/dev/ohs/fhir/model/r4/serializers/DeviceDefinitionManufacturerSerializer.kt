/*
 * Encodes and decodes DeviceDefinition.Manufacturer by delegating the wire format to
 * DeviceDefinitionManufacturerSurrogate's generated serializer. The model never reaches the
 * encoder directly: it is converted with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionManufacturerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionManufacturerSerializer : KSerializer<DeviceDefinition.Manufacturer> {
  internal val surrogateSerializer: KSerializer<DeviceDefinitionManufacturerSurrogate> by lazy {
    DeviceDefinitionManufacturerSurrogate.serializer()
  }

  /**
   * Lazy because it reads surrogateSerializer, so the first descriptor access also creates the
   * surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Manufacturer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Manufacturer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Manufacturer) {
    val surrogate = DeviceDefinitionManufacturerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
