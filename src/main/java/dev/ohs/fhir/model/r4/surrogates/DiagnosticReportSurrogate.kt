/*
 * Converts a FHIR R4 DiagnosticReport to and from a flat shape that kotlinx.serialization can
 * encode directly. Each primitive field is stored twice: its raw string under the plain name, and
 * its id and extensions as an Element under the underscore-prefixed name. When reading, the
 * decoder fills a DiagnosticReportSurrogate and toModel rebuilds the model. When writing,
 * fromModel flattens the model and the surrogate is encoded. Nested types and the effective and
 * media choice types use the serializers named in their annotations.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DiagnosticReport
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.String as FString
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DiagnosticReportEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.DiagnosticReportMediaSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default except code, so kotlinx.serialization raises a missing-field error
 * when code is absent from the input. Lists are nullable here but never null in the model, so an
 * absent list and an empty one decode to the same value.
 */
@Serializable
data class DiagnosticReportSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = DiagnosticReportEffectiveSerializer::class)
  var effective: DiagnosticReport.Effective? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var resultsInterpreter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var specimen: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var result: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var imagingStudy: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var media: List<@Serializable(with = DiagnosticReportMediaSerializer::class)
    DiagnosticReport.Media>? =
    null,
  var conclusion: String? = null,
  var _conclusion: Element? = null,
  var conclusionCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var presentedForm: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
) {
  // Each value/Element pair is merged back into one typed primitive through that type's of
  // factory. Each null list becomes an empty list, so a report with no category yields category =
  // []. Status is required: status!! throws NullPointerException when the input has no status,
  // before fromCode is reached. Issued is parsed from its string by FhirDateTime.fromString and
  // then wrapped together with _issued.
  fun toModel() =
    DiagnosticReport(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      basedOn = basedOn ?: listOf(),
      status =
        Enumeration.of(
          DiagnosticReport.DiagnosticReportStatus.fromCode(status!!),
          _status,
        ),
      category = category ?: listOf(),
      code = code,
      subject = subject,
      encounter = encounter,
      effective = effective,
      issued = Instant.of(FhirDateTime.fromString(issued), _issued),
      performer = performer ?: listOf(),
      resultsInterpreter = resultsInterpreter ?: listOf(),
      specimen = specimen ?: listOf(),
      result = result ?: listOf(),
      imagingStudy = imagingStudy ?: listOf(),
      media = media ?: listOf(),
      conclusion = FString.of(conclusion, _conclusion),
      conclusionCode = conclusionCode ?: listOf(),
      presentedForm = presentedForm ?: listOf(),
    )

  // Holds the reverse conversion, so it can be called without an existing surrogate.
  companion object {
    // Mirrors toModel. Each primitive is split into its value and its toElement() metadata, and
    // the ?. calls leave both halves null when the optional field is unset. Empty lists become
    // null through ifEmpty, so a model with performer = [] sets performer to null in the
    // surrogate. Status is not nullable in the model, but its value may be, so only the code
    // string can end up null. Issued is written back as the text form of its value.
    fun fromModel(model: DiagnosticReport) =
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
