/*
 * Serializes DeviceDefinition.CorrectiveAction via DeviceDefinitionCorrectiveActionSurrogate. The
 * surrogate defines the fields written and read, and fromModel and toModel bridge it to the model
 * type.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionCorrectiveActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionCorrectiveActionSerializer : KSerializer<DeviceDefinition.CorrectiveAction> {
  internal val surrogateSerializer by lazy { DeviceDefinitionCorrectiveActionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("CorrectiveAction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.CorrectiveAction =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.CorrectiveAction) {
    // The model is converted first and then written in one call, so nothing reaches the encoder if
    // fromModel throws.
    surrogateSerializer.serialize(encoder, DeviceDefinitionCorrectiveActionSurrogate.fromModel(value))
  }
}
