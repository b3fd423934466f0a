/*
 * Reads and writes DeviceDefinition.HasPart by way of DeviceDefinitionHasPartSurrogate, whose
 * serializer does the actual encoding; fromModel and toModel convert between the two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionHasPartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionHasPartSerializer : KSerializer<DeviceDefinition.HasPart> {
  internal val surrogateSerializer by lazy { DeviceDefinitionHasPartSurrogate.serializer() }

  /**
   * Named HasPart and structurally identical to the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("HasPart", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.HasPart =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Converts the model, then encodes the surrogate with the encoder passed in.
   */
  override fun serialize(encoder: Encoder, value: DeviceDefinition.HasPart) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionHasPartSurrogate.fromModel(value))
  }
}
