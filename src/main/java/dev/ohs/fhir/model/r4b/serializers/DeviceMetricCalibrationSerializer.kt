/*
 * Serializes DeviceMetric.Calibration by translating it into DeviceMetricCalibrationSurrogate with
 * fromModel and back with toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceMetric
import dev.ohs.fhir.model.r4b.surrogates.DeviceMetricCalibrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceMetricCalibrationSerializer : KSerializer<DeviceMetric.Calibration> {
  internal val surrogateSerializer: KSerializer<DeviceMetricCalibrationSurrogate> by lazy { DeviceMetricCalibrationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Calibration", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceMetric.Calibration = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs first and the surrogate's own serializer then writes it, so the fields emitted
   * are those the surrogate declares.
   */
  override fun serialize(encoder: Encoder, value: DeviceMetric.Calibration) {
    surrogateSerializer.serialize(encoder, DeviceMetricCalibrationSurrogate.fromModel(value))
  }
}
