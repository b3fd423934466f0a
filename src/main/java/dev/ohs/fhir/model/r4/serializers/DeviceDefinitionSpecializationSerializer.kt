/*
 * Bridges DeviceDefinition.Specialization and its surrogate class. serialize calls
 * DeviceDefinitionSpecializationSurrogate.fromModel and hands the result to the generated
 * serializer, while deserialize decodes that surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionSpecializationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionSpecializationSerializer : KSerializer<DeviceDefinition.Specialization> {
  /**
   * Held by lazy, so the generated serializer is created once, on first use, and shared by the
   * descriptor and both directions.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionSpecializationSurrogate> by lazy {
    DeviceDefinitionSpecializationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Specialization", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Specialization {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * There is no format check here, so any Encoder is accepted.
   */
  override fun serialize(encoder: Encoder, value: DeviceDefinition.Specialization) {
    val surrogate = DeviceDefinitionSpecializationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
