/*
 * Converts a device metric Calibration to and from a flat serializable form in which each coded or
 * timestamp field becomes a plain string plus an underscore-prefixed Element carrying that value's
 * own id and extensions. fromModel flattens the model and toModel rebuilds it from the same
 * fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceMetric.Calibration
import dev.ohs.fhir.model.r5.DeviceMetric.DeviceMetricCalibrationState
import dev.ohs.fhir.model.r5.DeviceMetric.DeviceMetricCalibrationType
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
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
  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into empty lists.
     */
    fun fromModel(model: Calibration): DeviceMetricCalibrationSurrogate =
      with(model) {
        DeviceMetricCalibrationSurrogate(
          id,
          extension.takeIf { it.isNotEmpty() },
          modifierExtension.takeIf { it.isNotEmpty() },
          type = type?.value?.code,
          _type = type?.toElement(),
          state = state?.value?.code,
          _state = state?.toElement(),
          time = time?.value?.toString(),
          _time = time?.toElement(),
        )
      }
  }

  /**
   * type and state are rebuilt only when their code string is present, so an _type or _state
   * Element without a code is dropped; time is passed to Instant.of even when its string is null.
   */
  fun toModel(): Calibration =
    Calibration(
      id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type?.let { Enumeration.of(DeviceMetricCalibrationType.fromCode(it), _type) },
      state = state?.let { Enumeration.of(DeviceMetricCalibrationState.fromCode(it), _state) },
      time = Instant.of(FhirDateTime.fromString(time), _time),
    )
}
