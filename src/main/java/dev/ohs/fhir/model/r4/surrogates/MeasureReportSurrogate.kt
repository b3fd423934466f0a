/*
 * Maps a MeasureReport resource between the domain model and a flat @Serializable form laid out as
 * FHIR JSON. Decoding fills the surrogate's fields. toModel joins each primitive value with its
 * underscore-prefixed Element into typed values such as Uri, Code, Canonical, DateTime and
 * enumerations, and fromModel splits the model back apart for encoding. Nested groups, references
 * and the period keep their own model types and use the serializers named on their fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * period is the only field without a default, so decoding requires it. status, type and measure
 * are nullable here but toModel requires them, so input that lacks them decodes and then fails
 * during conversion.
 */
@Serializable
internal data class MeasureReportSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var measure: String? = null,
  var _measure: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var reporter: Reference? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period,
  @Serializable(with = CodeableConceptSerializer::class)
  var improvementNotation: CodeableConcept? = null,
  var group: List<@Serializable(with = MeasureReportGroupSerializer::class) MeasureReport.Group>? = null,
  var evaluatedResource: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * status and type pass through !! before fromCode, so a missing code throws a
   * NullPointerException even when _status or _type is present. measure goes through Canonical.of
   * and then !!, so it throws whenever of returns null for the measure and _measure pair. date is
   * parsed from text by FhirDateTime.fromString, and list fields that were absent become empty
   * lists.
   */
  fun toModel(): MeasureReport =
    MeasureReport(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(MeasureReport.MeasureReportStatus.fromCode(status!!), _status),
      type = Enumeration.of(MeasureReport.MeasureReportType.fromCode(type!!), _type),
      measure = Canonical.of(measure, _measure)!!,
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      reporter = reporter,
      period = period,
      improvementNotation = improvementNotation,
      group = group.orEmpty(),
      evaluatedResource = evaluatedResource.orEmpty(),
    )

  /**
   * fromModel sits on the companion, so it is called on the class itself without needing a
   * surrogate instance.
   */
  companion object {
    // status, type and measure are read without a safe call on the model property, while date and
    // the other optional primitives use ?. and yield null for both value and Element when missing.
    // date is written as the text of its value, which fromString reads back in toModel.
    fun fromModel(model: MeasureReport): MeasureReportSurrogate =
      MeasureReportSurrogate(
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
        type = model.type.value?.code,
        _type = model.type.toElement(),
        measure = model.measure.value,
        _measure = model.measure.toElement(),
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        reporter = model.reporter,
        period = model.period,
        improvementNotation = model.improvementNotation,
        group = model.group.takeIf { it.isNotEmpty() },
        evaluatedResource = model.evaluatedResource.takeIf { it.isNotEmpty() },
      )
  }
}
