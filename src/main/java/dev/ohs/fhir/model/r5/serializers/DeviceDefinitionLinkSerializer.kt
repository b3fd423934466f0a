/*
 * Serializes DeviceDefinition.Link through DeviceDefinitionLinkSurrogate in both directions,
 * applying fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionLinkSerializer : KSerializer<DeviceDefinition.Link> {
  /**
   * Lazy, so the surrogate serializer is obtained once, on first use, and kept for the life of the
   * object.
   */
  internal val surrogateSerializer by lazy { DeviceDefinitionLinkSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  /**
   * Format-agnostic: no cast to a JSON decoder is made here.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Link =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Link) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionLinkSurrogate.fromModel(value))
  }
}
