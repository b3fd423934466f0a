/*
 * Serializes DeviceDispense.Performer by handing a DeviceDispensePerformerSurrogate to the
 * surrogate serializer. The surrogate is built with fromModel when writing and converted with
 * toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDispense
import dev.ohs.fhir.model.r5.surrogates.DeviceDispensePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDispensePerformerSerializer : KSerializer<DeviceDispense.Performer> {
  internal val surrogateSerializer by lazy { DeviceDispensePerformerSurrogate.serializer() }

  /**
   * The serial name Performer plus the surrogate's element descriptors.
   */
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, not only JSON.
   */
  override fun deserialize(decoder: Decoder): DeviceDispense.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDispense.Performer) {
    surrogateSerializer.serialize(encoder, DeviceDispensePerformerSurrogate.fromModel(value))
  }
}
