/*
 * Maps a MeasureReport to and from a flat, serializable shape. In this shape each primitive field
 * is split into a value property and an underscore-prefixed Element property that carries its id
 * and extensions. fromModel builds the surrogate from a model, and toModel rebuilds the model from
 * the surrogate. Lists are empty in the model and null here. Complex fields pass through unchanged
 * under their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Period has no default, so kotlinx.serialization rejects input that lacks it. Every other
 * property defaults to null, including status, type and measure, even though toModel still
 * requires them.
 */
@Serializable
internal data class MeasureReportSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var measure: String? = null,
  var _measure: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reporter: Reference? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period,
  @Serializable(with = CodeableConceptSerializer::class)
  var improvementNotation: CodeableConcept? = null,
  var group: List<@Serializable(MeasureReportGroupSerializer::class) MeasureReport.Group>? = null,
  var evaluatedResource: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
) {

  companion object {

    /**
     * Turns each empty list into null and splits each primitive wrapper into its raw value plus
     * its Element. Status and type are stored by their code, and date by its string form. For
     * example, a model with no identifiers yields identifier = null, and an absent language leaves
     * both language and _language null.
     */
    fun fromModel(model: MeasureReport) =
      MeasureReportSurrogate(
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
        group = model.group.ifEmpty { null },
        evaluatedResource = model.evaluatedResource.ifEmpty { null },
      )
  }

  /**
   * Reverses fromModel: null lists become empty, and each value is joined back to its Element
   * through the of factories. Status, type and the result of Canonical.of are forced with !!, so a
   * surrogate lacking any of them throws NullPointerException here instead of yielding a partial
   * model. fromCode receives the raw code string and resolves the enum constant from it.
   */
  fun toModel() =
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
      status =
        Enumeration.of(MeasureReport.MeasureReportStatus.fromCode(status!!), _status),
      type =
        Enumeration.of(MeasureReport.MeasureReportType.fromCode(type!!), _type),
      measure = Canonical.of(measure, _measure)!!,
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      reporter = reporter,
      period = period,
      improvementNotation = improvementNotation,
      group = group.orEmpty(),
      evaluatedResource = evaluatedResource.orEmpty(),
    )
}
