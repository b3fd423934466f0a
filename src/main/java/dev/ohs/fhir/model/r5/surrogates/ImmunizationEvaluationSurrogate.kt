/*
 * Converts the ImmunizationEvaluation resource to and from its serializable JSON form. Primitive
 * fields are split into a raw value and an underscore-prefixed Element, and references and
 * codeable concepts are kept as model objects with their own serializers. After decoding, toModel
 * rebuilds the typed primitives; before encoding, fromModel splits them apart again. Lists map
 * between null here and empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.ImmunizationEvaluation
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient, targetDisease, immunizationEvent and doseStatus have no default values, so decoding
 * fails when any of them is missing. status defaults to null but is still required, because
 * toModel checks it. doseNumber and seriesDoses are plain strings, not numbers.
 */
@Serializable
internal data class ImmunizationEvaluationSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var authority: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var targetDisease: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var immunizationEvent: Reference,
  @Serializable(with = CodeableConceptSerializer::class) var doseStatus: CodeableConcept,
  var doseStatusReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var series: String? = null,
  var _series: Element? = null,
  var doseNumber: String? = null,
  var _doseNumber: Element? = null,
  var seriesDoses: String? = null,
  var _seriesDoses: Element? = null,
) {
  // status!! throws when status is absent; otherwise the code is resolved through
  // ImmunizationEvaluationStatus.fromCode. date is parsed with FhirDateTime.fromString and wrapped
  // as a DateTime, and it stays optional here. description becomes Markdown. series, doseNumber
  // and seriesDoses each become an r5 String built from the value and its Element.
  fun toModel(): ImmunizationEvaluation =
    ImmunizationEvaluation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(ImmunizationEvaluation.ImmunizationEvaluationStatus.fromCode(status!!), _status),
      patient = patient,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      authority = authority,
      targetDisease = targetDisease,
      immunizationEvent = immunizationEvent,
      doseStatus = doseStatus,
      doseStatusReason = doseStatusReason.orEmpty(),
      description = Markdown.of(description, _description),
      series = dev.ohs.fhir.model.r5.String.of(series, _series),
      doseNumber = dev.ohs.fhir.model.r5.String.of(doseNumber, _doseNumber),
      seriesDoses = dev.ohs.fhir.model.r5.String.of(seriesDoses, _seriesDoses),
    )

  companion object {
    // date is written as the string form of its FhirDateTime value, so a decode after an encode
    // parses the same text again. The four required references and concepts are copied as they
    // are. Each optional primitive yields a null value and a null Element when the model field is
    // null.
    fun fromModel(model: ImmunizationEvaluation): ImmunizationEvaluationSurrogate =
      ImmunizationEvaluationSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        patient = model.patient,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        authority = model.authority,
        targetDisease = model.targetDisease,
        immunizationEvent = model.immunizationEvent,
        doseStatus = model.doseStatus,
        doseStatusReason = model.doseStatusReason.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        series = model.series?.value,
        _series = model.series?.toElement(),
        doseNumber = model.doseNumber?.value,
        _doseNumber = model.doseNumber?.toElement(),
        seriesDoses = model.seriesDoses?.value,
        _seriesDoses = model.seriesDoses?.toElement(),
      )
  }
}
