/*
 * Serializes the DeviceMetric resource through DeviceMetricSurrogate by plain delegation. Unlike
 * the JSON-only resource serializers alongside it, it accepts any format and does no key reshaping
 * or "resourceType" removal.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceMetric
import dev.ohs.fhir.model.r4.surrogates.DeviceMetricSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceMetricSerializer : KSerializer<DeviceMetric> {
  internal val surrogateSerializer: KSerializer<DeviceMetricSurrogate> by lazy {
    DeviceMetricSurrogate.serializer()
  }

  /**
   * A renamed copy of the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DeviceMetric", surrogateSerializer.descriptor)
  }

  /**
   * Any "resourceType" key reaches the surrogate serializer unchanged.
   */
  override fun deserialize(decoder: Decoder): DeviceMetric {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceMetric) {
    val surrogate = DeviceMetricSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
