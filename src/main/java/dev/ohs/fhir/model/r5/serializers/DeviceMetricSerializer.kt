/*
 * Serializes DeviceMetric through DeviceMetricSurrogate, applying fromModel before encoding and
 * toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceMetric
import dev.ohs.fhir.model.r5.surrogates.DeviceMetricSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceMetricSerializer : KSerializer<DeviceMetric> {
  /**
   * Resolved on first use and cached; every call below goes through this one instance.
   */
  internal val surrogateSerializer by lazy { DeviceMetricSurrogate.serializer() }

  /**
   * Named DeviceMetric, with the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("DeviceMetric", surrogateSerializer.descriptor) }

  /**
   * Any Decoder type is accepted.
   */
  override fun deserialize(decoder: Decoder): DeviceMetric =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceMetric) {
    surrogateSerializer.serialize(encoder, DeviceMetricSurrogate.fromModel(value))
  }
}
