/*
 * Handles DeviceMetric.Calibration by delegating all field encoding to
 * DeviceMetricCalibrationSurrogate's generated serializer and converting between model and
 * surrogate at each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceMetric
import dev.ohs.fhir.model.r4.surrogates.DeviceMetricCalibrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Holds no state apart from two lazily created values, so one object instance serves every call.
 */
object DeviceMetricCalibrationSerializer : KSerializer<DeviceMetric.Calibration> {
  internal val surrogateSerializer: KSerializer<DeviceMetricCalibrationSurrogate> by lazy {
    DeviceMetricCalibrationSurrogate.serializer()
  }

  /**
   * Copies the surrogate's structure under the name "Calibration".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Calibration", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DeviceMetric.Calibration {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel must succeed before anything is written.
   */
  override fun serialize(encoder: Encoder, value: DeviceMetric.Calibration) {
    val surrogate = DeviceMetricCalibrationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
