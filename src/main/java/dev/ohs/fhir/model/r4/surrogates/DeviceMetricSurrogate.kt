/*
 * Converts between the DeviceMetric model and a flat serializable form in which each primitive
 * field is split into a plain value and a companion Element. fromModel splits the model's typed
 * wrappers into that pair and turns empty lists into null. toModel joins each pair back into Uri,
 * Code or Enumeration wrappers and turns null lists into empty ones.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DeviceMetric
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Each underscore-prefixed field holds the Element half of the same-named primitive field; type
 * has no default, so every construction must supply it.
 */
@Serializable
public data class DeviceMetricSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var type: CodeableConcept,
  var unit: CodeableConcept? = null,
  var source: Reference? = null,
  var parent: Reference? = null,
  var operationalStatus: String? = null,
  var _operationalStatus: Element? = null,
  var color: String? = null,
  var _color: Element? = null,
  var category: String? = null,
  var _category: Element? = null,
  var measurementPeriod: Timing? = null,
  var calibration: List<DeviceMetric.Calibration>? = null,
) {
  /**
   * Precondition: category must be non-null, because the double-bang throws NullPointerException
   * before any model is built. Missing lists become empty, so a null contained yields emptyList().
   */
  public fun toModel(): DeviceMetric = DeviceMetric(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    type = type,
    unit = unit,
    source = source,
    parent = parent,
    operationalStatus = operationalStatus?.let {
      // This runs only when the code string is present, so an _operationalStatus that arrives
      // without an operationalStatus is dropped; color is handled the same way.
      Enumeration.of(DeviceMetric.DeviceMetricOperationalStatus.fromCode(it), _operationalStatus)
    },
    color = color?.let { Enumeration.of(DeviceMetric.DeviceMetricColor.fromCode(it), _color) },
    category = Enumeration.of(DeviceMetric.DeviceMetricCategory.fromCode(category!!), _category),
    measurementPeriod = measurementPeriod,
    calibration = calibration ?: emptyList(),
  )

  public companion object {
    // Empty model lists map back to null, so a list that was null before toModel returns as null
    // here. category needs no safe call because the model holds it as non-null.
    public fun fromModel(model: DeviceMetric): DeviceMetricSurrogate = DeviceMetricSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      type = model.type,
      unit = model.unit,
      source = model.source,
      parent = model.parent,
      operationalStatus = model.operationalStatus?.value?.code,
      _operationalStatus = model.operationalStatus?.toElement(),
      color = model.color?.value?.code,
      _color = model.color?.toElement(),
      category = model.category.value?.code,
      _category = model.category.toElement(),
      measurementPeriod = model.measurementPeriod,
      calibration = model.calibration.ifEmpty { null },
    )
  }
}
