/*
 * Maps an immunization evaluation between its typed model and a flat serializable shape, where
 * each primitive is held as a raw value plus an underscore-named Element for its id and
 * extensions. Decoding fills this class first, and toModel then rebuilds the typed wrappers.
 * Encoding goes the other way: fromModel splits each wrapper into its two fields, then the class
 * is serialized. Lists are null here when empty but never null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.ImmunizationEvaluation
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationEvaluationDoseNumberSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationEvaluationSeriesDosesSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient, targetDisease, immunizationEvent and doseStatus have no default, so decoding fails when
 * any of them is missing. Every other field may be absent. Nested structures use the named
 * serializers from the imports.
 */
@Serializable
public data class ImmunizationEvaluationSurrogate(
  public var id: String? = null,
  @Serializable(MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(ExtensionSerializer::class) Extension>? =
    null,
  public var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(ReferenceSerializer::class) public var patient: Reference,
  public var date: String? = null,
  public var _date: Element? = null,
  @Serializable(ReferenceSerializer::class) public var authority: Reference? = null,
  @Serializable(CodeableConceptSerializer::class) public var targetDisease: CodeableConcept,
  @Serializable(ReferenceSerializer::class) public var immunizationEvent: Reference,
  @Serializable(CodeableConceptSerializer::class) public var doseStatus: CodeableConcept,
  public var doseStatusReason:
    List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var series: String? = null,
  public var _series: Element? = null,
  @Serializable(ImmunizationEvaluationDoseNumberSerializer::class)
  public var doseNumber: ImmunizationEvaluation.DoseNumber? = null,
  @Serializable(ImmunizationEvaluationSeriesDosesSerializer::class)
  public var seriesDoses: ImmunizationEvaluation.SeriesDoses? = null
) {
  // Each value and element pair is merged through its wrapper's of function, for example
  // Uri.of(implicitRules, _implicitRules). The date text is parsed with FhirDateTime.fromString
  // before it is wrapped. Null lists become empty lists through orEmpty. Requires status to be
  // non-null and a code that fromCode accepts, because the `!!` throws on null. All other nested
  // values are passed straight to the model.
  public fun toModel(): ImmunizationEvaluation = ImmunizationEvaluation(
  id = id,
  meta = meta,
  implicitRules = Uri.of(implicitRules, _implicitRules),
  language = Code.of(language, _language),
  text = text,
  contained = contained.orEmpty(),
  extension = extension.orEmpty(),
  modifierExtension = modifierExtension.orEmpty(),
  identifier = identifier.orEmpty(),
  status =
    Enumeration.of(
      ImmunizationEvaluation.ImmunizationEvaluationStatusCodes.fromCode(status!!),
      _status,
    ),
  patient = patient,
  date = DateTime.of(FhirDateTime.fromString(date), _date),
  authority = authority,
  targetDisease = targetDisease,
  immunizationEvent = immunizationEvent,
  doseStatus = doseStatus,
  doseStatusReason = doseStatusReason.orEmpty(),
  description = dev.ohs.fhir.model.r4b.String.of(description, _description),
  series = dev.ohs.fhir.model.r4b.String.of(series, _series),
  doseNumber = doseNumber,
  seriesDoses = seriesDoses,
  )

  // The companion holds the reverse mapping, so callers can convert without an instance.
  public companion object {
    // Each optional wrapper is split with ?.value and ?.toElement(), so an absent wrapper leaves
    // both fields null. status is read without ?., since the model always has one, but its value's
    // code may still be null. The date is written through its value's toString. takeIf {
    // it.isNotEmpty() } turns empty lists into null. For example, an extension list of size 0
    // becomes null here and comes back as an empty list from toModel.
    public fun fromModel(model: ImmunizationEvaluation): ImmunizationEvaluationSurrogate =
        ImmunizationEvaluationSurrogate(
    id = model.id,
    meta = model.meta,
    implicitRules = model.implicitRules?.value,
    _implicitRules = model.implicitRules?.toElement(),
    language = model.language?.value,
    _language = model.language?.toElement(),
    text = model.text,
    contained = model.contained.takeIf { it.isNotEmpty() },
    extension = model.extension.takeIf { it.isNotEmpty() },
    modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
    identifier = model.identifier.takeIf { it.isNotEmpty() },
    status = model.status.value?.code,
    _status = model.status.toElement(),
    patient = model.patient,
    date = model.date?.value?.toString(),
    _date = model.date?.toElement(),
    authority = model.authority,
    targetDisease = model.targetDisease,
    immunizationEvent = model.immunizationEvent,
    doseStatus = model.doseStatus,
    doseStatusReason = model.doseStatusReason.takeIf { it.isNotEmpty() },
    description = model.description?.value,
    _description = model.description?.toElement(),
    series = model.series?.value,
    _series = model.series?.toElement(),
    doseNumber = model.doseNumber,
    seriesDoses = model.seriesDoses,
    )
  }
}
