/*
 * Converts DeviceDefinition.Classification to and from DeviceDefinitionClassificationSurrogate,
 * which carries the serialized layout; this object only adds the model conversion around the
 * surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionClassificationSerializer : KSerializer<DeviceDefinition.Classification> {
  internal val surrogateSerializer by lazy { DeviceDefinitionClassificationSurrogate.serializer() }

  /**
   * Lazy, so the surrogate descriptor is not touched until first use; the name Classification
   * replaces the surrogate's own.
   */
  override val descriptor by lazy { SerialDescriptor("Classification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Classification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Classification) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionClassificationSurrogate.fromModel(value))
  }
}
