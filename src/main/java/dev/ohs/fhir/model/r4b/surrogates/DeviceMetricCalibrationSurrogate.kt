/*
 * Converts a device metric calibration between its model form and a flat serializable form that
 * carries each primitive value and its companion element as a pair of fields, such as type and
 * _type; toModel joins each pair and fromModel splits it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DeviceMetric
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceMetricCalibrationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var state: String? = null,
  var _state: Element? = null,
  var time: String? = null,
  var _time: Element? = null,
) {
  /**
   * Null extension lists come back as empty lists via orEmpty; type and state are built only when
   * their code string is present, so a _type or _state without a code is dropped.
   */
  fun toModel(): DeviceMetric.Calibration =
    DeviceMetric.Calibration(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type =
        type?.let { Enumeration.of(DeviceMetric.DeviceMetricCalibrationType.fromCode(it), _type) },
      state =
        state?.let {
          Enumeration.of(DeviceMetric.DeviceMetricCalibrationState.fromCode(it), _state)
        },
      time = Instant.of(FhirDateTime.fromString(time), _time),
    )

  companion object {
    // Empty extension lists become null, the reverse of the orEmpty calls in toModel.
    fun fromModel(`model`: DeviceMetric.Calibration): DeviceMetricCalibrationSurrogate =
      DeviceMetricCalibrationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        state = model.state?.value?.code,
        _state = model.state?.toElement(),
        time = model.time?.value?.toString(),
        _time = model.time?.toElement(),
      )
  }
}
