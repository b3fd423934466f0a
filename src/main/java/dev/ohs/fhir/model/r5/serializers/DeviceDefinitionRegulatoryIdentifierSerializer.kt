/*
 * Serializes DeviceDefinition.RegulatoryIdentifier by delegating to the serializer of
 * DeviceDefinitionRegulatoryIdentifierSurrogate, with fromModel converting on the way out and
 * toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionRegulatoryIdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionRegulatoryIdentifierSerializer : KSerializer<DeviceDefinition.RegulatoryIdentifier> {
  /**
   * Obtained lazily on first use, then reused by the descriptor and by both serialization methods.
   */
  internal val surrogateSerializer by lazy { DeviceDefinitionRegulatoryIdentifierSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("RegulatoryIdentifier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.RegulatoryIdentifier =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.RegulatoryIdentifier) {
    // Conversion errors from fromModel surface before any output is written.
    surrogateSerializer.serialize(encoder, DeviceDefinitionRegulatoryIdentifierSurrogate.fromModel(value))
  }
}
