/*
 * Maps DeviceDefinition.Version onto DeviceDefinitionVersionSurrogate in both directions, so the
 * surrogate's serializer decides what is written and read; fromModel and toModel do the
 * conversion.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionVersionSerializer : KSerializer<DeviceDefinition.Version> {
  internal val surrogateSerializer by lazy { DeviceDefinitionVersionSurrogate.serializer() }

  /**
   * Descriptor named Version, structurally the same as the surrogate's.
   */
  override val descriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Version =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Encodes the converted surrogate with the given encoder in a single call.
   */
  override fun serialize(encoder: Encoder, value: DeviceDefinition.Version) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionVersionSurrogate.fromModel(value))
  }
}
