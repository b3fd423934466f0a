/*
 * Converts DeviceDispense to DeviceDispenseSurrogate and back around the surrogate serializer;
 * encoding uses fromModel and decoding uses toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDispense
import dev.ohs.fhir.model.r5.surrogates.DeviceDispenseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDispenseSerializer : KSerializer<DeviceDispense> {
  /**
   * Lazy holder for the surrogate serializer, shared by the descriptor and both methods.
   */
  internal val surrogateSerializer by lazy { DeviceDispenseSurrogate.serializer() }

  /**
   * The serial name DeviceDispense replaces the surrogate's own name.
   */
  override val descriptor by lazy { SerialDescriptor("DeviceDispense", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDispense =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDispense) {
    surrogateSerializer.serialize(encoder, DeviceDispenseSurrogate.fromModel(value))
  }
}
