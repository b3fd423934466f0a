/*
 * Converts DeviceDefinition.Manufacturer to DeviceDefinitionManufacturerSurrogate for writing and
 * back for reading, leaving all format work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.surrogates.DeviceDefinitionManufacturerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionManufacturerSerializer : KSerializer<DeviceDefinition.Manufacturer> {
  /**
   * Initialized once, on first access.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionManufacturerSurrogate> by lazy { DeviceDefinitionManufacturerSurrogate.serializer() }

  /**
   * Manufacturer serial name, surrogate element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Manufacturer", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder; the decoded surrogate goes straight to toModel.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Manufacturer = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Manufacturer) {
    // Writes the surrogate returned by fromModel.
    surrogateSerializer.serialize(encoder, DeviceDefinitionManufacturerSurrogate.fromModel(value))
  }
}
