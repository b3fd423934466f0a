/*
 * Converts a DiagnosticReport to and from a flat serializable shape. fromModel splits each wrapped
 * primitive (implicitRules, language, status, issued, conclusion) into a plain value field and an
 * underscore-prefixed Element field, and it turns every empty list into null. toModel reverses
 * both steps: it rebuilds the wrappers through their of factories and turns nulls back into empty
 * lists. The surrogate holds no state beyond its fields, so the two directions can be called in
 * any order. code is the only field with no default, so it must always be supplied.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DiagnosticReport
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Serialized form of [DiagnosticReport]: primitive values and their extension elements are kept
 * in separate fields, and empty lists are stored as null.
 */
@Serializable
internal data class DiagnosticReportSurrogate(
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
  var basedOn: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<CodeableConcept>? = null,
  var code: CodeableConcept,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var effective: DiagnosticReport.Effective? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var performer: List<Reference>? = null,
  var resultsInterpreter: List<Reference>? = null,
  var specimen: List<Reference>? = null,
  var result: List<Reference>? = null,
  var imagingStudy: List<Reference>? = null,
  var media: List<DiagnosticReport.Media>? = null,
  var conclusion: String? = null,
  var _conclusion: Element? = null,
  var conclusionCode: List<CodeableConcept>? = null,
  var presentedForm: List<Attachment>? = null,
) {
  /**
   * Builds the model from the stored fields. Each primitive wrapper is rebuilt from its pair of
   * fields. For example, conclusion = "Normal" with _conclusion holding an id becomes one String
   * value that carries both. Lists pass through orEmpty, so a null performer list comes back as an
   * empty list. status is a precondition: its code is force-unwrapped with !!, so a surrogate
   * whose status is null throws NullPointerException here. The code string is mapped to the enum
   * through DiagnosticReportStatus.fromCode. issued is parsed from text by FhirDateTime.fromString
   * before it is wrapped as an Instant.
   */
  fun toModel(): DiagnosticReport =
    DiagnosticReport(
      id = this@DiagnosticReportSurrogate.id,
      meta = this@DiagnosticReportSurrogate.meta,
      implicitRules =
        Uri.of(
          this@DiagnosticReportSurrogate.implicitRules,
          this@DiagnosticReportSurrogate._implicitRules,
        ),
      language =
        Code.of(
          this@DiagnosticReportSurrogate.language,
          this@DiagnosticReportSurrogate._language,
        ),
      text = this@DiagnosticReportSurrogate.text,
      contained = this@DiagnosticReportSurrogate.contained.orEmpty(),
      extension = this@DiagnosticReportSurrogate.extension.orEmpty(),
      modifierExtension = this@DiagnosticReportSurrogate.modifierExtension.orEmpty(),
      identifier = this@DiagnosticReportSurrogate.identifier.orEmpty(),
      basedOn = this@DiagnosticReportSurrogate.basedOn.orEmpty(),
      status =
        Enumeration.of(
          DiagnosticReport.DiagnosticReportStatus.fromCode(this@DiagnosticReportSurrogate.status!!),
          this@DiagnosticReportSurrogate._status,
        ),
      category = this@DiagnosticReportSurrogate.category.orEmpty(),
      code = this@DiagnosticReportSurrogate.code,
      subject = this@DiagnosticReportSurrogate.subject,
      encounter = this@DiagnosticReportSurrogate.encounter,
      effective = this@DiagnosticReportSurrogate.effective,
      issued =
        Instant.of(
          FhirDateTime.fromString(this@DiagnosticReportSurrogate.issued),
          this@DiagnosticReportSurrogate._issued,
        ),
      performer = this@DiagnosticReportSurrogate.performer.orEmpty(),
      resultsInterpreter = this@DiagnosticReportSurrogate.resultsInterpreter.orEmpty(),
      specimen = this@DiagnosticReportSurrogate.specimen.orEmpty(),
      result = this@DiagnosticReportSurrogate.result.orEmpty(),
      imagingStudy = this@DiagnosticReportSurrogate.imagingStudy.orEmpty(),
      media = this@DiagnosticReportSurrogate.media.orEmpty(),
      conclusion =
        dev.ohs.fhir.model.r4b.String.of(
          this@DiagnosticReportSurrogate.conclusion,
          this@DiagnosticReportSurrogate._conclusion,
        ),
      conclusionCode = this@DiagnosticReportSurrogate.conclusionCode.orEmpty(),
      presentedForm = this@DiagnosticReportSurrogate.presentedForm.orEmpty(),
    )

  /**
   * Holds the model-to-surrogate direction, so it can be called without an existing surrogate
   * instance.
   */
  companion object {
    // Splits the model into serializable fields. For each optional primitive, both the value and
    // toElement() are read through a safe call, so an absent wrapper leaves both fields null.
    // status is not optional on the model, so toElement() is called on it directly, while the
    // status field takes the enum's code string or null. issued is written with toString(), which
    // gives the text that toModel parses back. Lists use ifEmpty { null }, so an empty identifier
    // list is stored as null. Together with orEmpty in toModel, this means an empty list survives
    // a round trip unchanged.
    fun fromModel(model: DiagnosticReport): DiagnosticReportSurrogate =
      DiagnosticReportSurrogate(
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
        basedOn = model.basedOn.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.ifEmpty { null },
        code = model.code,
        subject = model.subject,
        encounter = model.encounter,
        effective = model.effective,
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        performer = model.performer.ifEmpty { null },
        resultsInterpreter = model.resultsInterpreter.ifEmpty { null },
        specimen = model.specimen.ifEmpty { null },
        result = model.result.ifEmpty { null },
        imagingStudy = model.imagingStudy.ifEmpty { null },
        media = model.media.ifEmpty { null },
        conclusion = model.conclusion?.value,
        _conclusion = model.conclusion?.toElement(),
        conclusionCode = model.conclusionCode.ifEmpty { null },
        presentedForm = model.presentedForm.ifEmpty { null },
      )
  }
}
