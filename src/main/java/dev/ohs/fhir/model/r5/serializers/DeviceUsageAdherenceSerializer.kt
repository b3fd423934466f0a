/*
 * Converts DeviceUsage.Adherence through DeviceUsageAdherenceSurrogate in both directions, with
 * fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceUsage
import dev.ohs.fhir.model.r5.surrogates.DeviceUsageAdherenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceUsageAdherenceSerializer : KSerializer<DeviceUsage.Adherence> {
  internal val surrogateSerializer by lazy { DeviceUsageAdherenceSurrogate.serializer() }

  /**
   * The descriptor carries the surrogate's elements under the name Adherence, so anything reading
   * it sees the fields that serialize actually writes.
   */
  override val descriptor by lazy { SerialDescriptor("Adherence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceUsage.Adherence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceUsage.Adherence) {
    surrogateSerializer.serialize(encoder, DeviceUsageAdherenceSurrogate.fromModel(value))
  }
}
