/*
 * Serializes DeviceDefinition.Specialization through DeviceDefinitionSpecializationSurrogate. The
 * model goes out with fromModel and comes back with toModel, and the surrogate's generated
 * serializer handles every field.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.surrogates.DeviceDefinitionSpecializationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionSpecializationSerializer : KSerializer<DeviceDefinition.Specialization> {
  internal val surrogateSerializer: KSerializer<DeviceDefinitionSpecializationSurrogate> by lazy { DeviceDefinitionSpecializationSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name Specialization, which
   * DeviceSpecializationSerializer also uses, so the element layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Specialization", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Specialization = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Specialization) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionSpecializationSurrogate.fromModel(value))
  }
}
