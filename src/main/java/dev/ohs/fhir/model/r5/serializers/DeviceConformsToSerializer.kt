/*
 * Maps Device.ConformsTo onto DeviceConformsToSurrogate for both encoding and decoding, so any
 * format the surrogate serializer supports works here too.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.surrogates.DeviceConformsToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceConformsToSerializer : KSerializer<Device.ConformsTo> {
  internal val surrogateSerializer by lazy { DeviceConformsToSurrogate.serializer() }

  /**
   * The serial name ConformsTo is also used by DeviceDefinitionConformsToSerializer, so the name
   * alone does not tell these two apart.
   */
  override val descriptor by lazy { SerialDescriptor("ConformsTo", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.ConformsTo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.ConformsTo) {
    surrogateSerializer.serialize(encoder, DeviceConformsToSurrogate.fromModel(value))
  }
}
