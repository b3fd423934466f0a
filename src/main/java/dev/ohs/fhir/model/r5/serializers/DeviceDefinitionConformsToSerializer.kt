/*
 * Encodes and decodes DeviceDefinition.ConformsTo through DeviceDefinitionConformsToSurrogate,
 * using fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionConformsToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionConformsToSerializer : KSerializer<DeviceDefinition.ConformsTo> {
  internal val surrogateSerializer by lazy { DeviceDefinitionConformsToSurrogate.serializer() }

  /**
   * Shares the serial name ConformsTo with DeviceConformsToSerializer; the element layout comes
   * from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("ConformsTo", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-specific handling: whatever decoder is passed goes straight to the surrogate
   * serializer.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.ConformsTo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.ConformsTo) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionConformsToSurrogate.fromModel(value))
  }
}
