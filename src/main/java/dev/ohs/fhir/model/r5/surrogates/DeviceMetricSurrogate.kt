/*
 * Converts a DeviceMetric resource to and from a flat serializable form. fromModel splits each
 * primitive into a value and an underscore-named Element, writes the operational status and
 * category as enumeration codes, and stores empty lists as null. toModel wraps these back into
 * Uri, Code and Enumeration values and restores empty lists. The two enumeration fields differ:
 * operational status is optional and category is required.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceMetric
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceMetricCalibrationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * type and device have no default, so decoding fails when either is missing. category is nullable
 * here, but toModel requires it. Pairs such as color and _color hold a raw value and its Element.
 */
@Serializable
internal data class DeviceMetricSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var unit: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var device: Reference,
  var operationalStatus: String? = null,
  var _operationalStatus: Element? = null,
  var color: String? = null,
  var _color: Element? = null,
  var category: String? = null,
  var _category: Element? = null,
  @Serializable(with = QuantitySerializer::class) var measurementFrequency: Quantity? = null,
  var calibration: List<@Serializable(with = DeviceMetricCalibrationSerializer::class) DeviceMetric.Calibration>? = null,
) {
  /**
   * operationalStatus is optional. When its code is null, let is skipped and the field becomes
   * null, so _operationalStatus is not used in that case. category instead goes through !!, which
   * throws when the code is missing. Example: an input with category absent fails in toModel even
   * when _category holds an Element. Each list is passed through orEmpty.
   */
  fun toModel(): DeviceMetric =
    DeviceMetric(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      type = type,
      unit = unit,
      device = device,
      operationalStatus = operationalStatus?.let { Enumeration.of(DeviceMetric.DeviceMetricOperationalStatus.fromCode(it), _operationalStatus) },
      color = Code.of(color, _color),
      category = Enumeration.of(DeviceMetric.DeviceMetricCategory.fromCode(category!!), _category),
      measurementFrequency = measurementFrequency,
      calibration = calibration.orEmpty(),
    )

  companion object {
    // category is read from a non-null Enumeration, while operationalStatus is read with a safe
    // call because the model may not have one. Each list goes through ifEmpty { null } so that
    // empty lists are stored as null.
    fun fromModel(model: DeviceMetric): DeviceMetricSurrogate =
      DeviceMetricSurrogate(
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
        device = model.device,
        operationalStatus = model.operationalStatus?.value?.code,
        _operationalStatus = model.operationalStatus?.toElement(),
        color = model.color?.value,
        _color = model.color?.toElement(),
        category = model.category.value?.code,
        _category = model.category.toElement(),
        measurementFrequency = model.measurementFrequency,
        calibration = model.calibration.ifEmpty { null },
      )
  }
}
