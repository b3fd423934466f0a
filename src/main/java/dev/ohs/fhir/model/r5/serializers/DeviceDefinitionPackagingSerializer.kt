/*
 * Serializes DeviceDefinition.Packaging through DeviceDefinitionPackagingSurrogate, converting
 * with fromModel and toModel around the surrogate serializer's encode and decode calls.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionPackagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionPackagingSerializer : KSerializer<DeviceDefinition.Packaging> {
  internal val surrogateSerializer by lazy { DeviceDefinitionPackagingSurrogate.serializer() }

  /**
   * Descriptor under the name Packaging, copying the surrogate's structure; it is built lazily
   * along with the surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Packaging", surrogateSerializer.descriptor) }

  /**
   * Parsing is done entirely by the surrogate serializer before toModel runs.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Packaging =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Packaging) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionPackagingSurrogate.fromModel(value))
  }
}
