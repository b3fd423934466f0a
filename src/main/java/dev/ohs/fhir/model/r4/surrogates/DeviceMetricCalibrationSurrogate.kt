/*
 * Converts DeviceMetric.Calibration to and from a flat serializable form in which each coded or
 * timestamp value sits beside an underscore-prefixed Element. toModel rebuilds the typed
 * enumerations and the instant from those pairs, and fromModel splits them back apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DeviceMetric
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceMetricCalibrationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var state: String? = null,
  var _state: Element? = null,
  var time: String? = null,
  var _time: Element? = null,
) {

  /**
   * Absent extension lists become empty lists. Type and state are built only when their code is
   * present, so a _type or _state element without a code is dropped.
   */
  fun toModel(): DeviceMetric.Calibration =
    DeviceMetric.Calibration(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type?.let {
        Enumeration.of(
          DeviceMetric.DeviceMetricCalibrationType.fromCode(it),
          _type
        )
      },
      state = state?.let {
        Enumeration.of(
          DeviceMetric.DeviceMetricCalibrationState.fromCode(it),
          _state
        )
      },
      time = Instant.of(FhirDateTime.fromString(time), _time)
    )

  companion object {
    // Empty extension lists become null, the reverse of orEmpty in toModel, so an empty list and
    // an absent one round-trip to the same model.
    fun fromModel(model: DeviceMetric.Calibration): DeviceMetricCalibrationSurrogate =
      DeviceMetricCalibrationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        state = model.state?.value?.code,
        _state = model.state?.toElement(),
        time = model.time?.value?.toString(),
        _time = model.time?.toElement()
      )
  }
}
