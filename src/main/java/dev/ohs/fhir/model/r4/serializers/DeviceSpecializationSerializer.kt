/*
 * Converts Device.Specialization to and from DeviceSpecializationSurrogate, whose generated
 * serializer does the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.surrogates.DeviceSpecializationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceSpecializationSerializer : KSerializer<Device.Specialization> {
  internal val surrogateSerializer: KSerializer<DeviceSpecializationSurrogate> by lazy {
    DeviceSpecializationSurrogate.serializer()
  }

  /**
   * Uses the serial name "Specialization", which DeviceDefinitionSpecializationSerializer also
   * uses; the elements come from this type's surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Specialization", surrogateSerializer.descriptor)
  }

  /**
   * Any Decoder works, and the surrogate is fully decoded before toModel builds the result.
   */
  override fun deserialize(decoder: Decoder): Device.Specialization {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The encoding step never sees the model, only the surrogate from fromModel.
   */
  override fun serialize(encoder: Encoder, value: Device.Specialization) {
    val surrogate = DeviceSpecializationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
