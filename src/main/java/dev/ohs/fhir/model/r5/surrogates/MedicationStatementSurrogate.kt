/*
 * Converts a MedicationStatement between the model and a serializable surrogate shaped like its
 * encoded form. Primitives are split into a value field and an underscore Element field.
 * dateAsserted travels as text and status travels as its code string. Every list that is empty in
 * the model is null here and becomes empty again in toModel. effective and adherence are nested
 * parts that are encoded by their own serializers and passed through unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MedicationStatement
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationStatementAdherenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationStatementEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * medication and subject have no defaults and must be present when decoding. status defaults to
 * null for decoding, but toModel asserts it with !!, so it must be present before conversion.
 */
@Serializable
internal data class MedicationStatementSurrogate(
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
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var medication: CodeableReference,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = MedicationStatementEffectiveSerializer::class) var effective: MedicationStatement.Effective? = null,
  var dateAsserted: String? = null,
  var _dateAsserted: Element? = null,
  var informationSource: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var relatedClinicalInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var renderedDosageInstruction: String? = null,
  var _renderedDosageInstruction: Element? = null,
  var dosage: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  @Serializable(with = MedicationStatementAdherenceSerializer::class) var adherence: MedicationStatement.Adherence? = null,
) {
  // Rejoins each value with its Element. Uri, Code and Markdown use their of factories directly,
  // and dateAsserted is first parsed by FhirDateTime.fromString. status is looked up by code in
  // MedicationStatementStatus before Enumeration.of pairs it with _status. status!! throws
  // NullPointerException when no status code was decoded, even if _status is set. Each null list
  // becomes an empty list; for example, a decoded document with no note gives a model whose note
  // is empty.
  fun toModel(): MedicationStatement =
    MedicationStatement(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(MedicationStatement.MedicationStatementStatus.fromCode(status!!), _status),
      category = category.orEmpty(),
      medication = medication,
      subject = subject,
      encounter = encounter,
      effective = effective,
      dateAsserted = DateTime.of(FhirDateTime.fromString(dateAsserted), _dateAsserted),
      informationSource = informationSource.orEmpty(),
      derivedFrom = derivedFrom.orEmpty(),
      reason = reason.orEmpty(),
      note = note.orEmpty(),
      relatedClinicalInformation = relatedClinicalInformation.orEmpty(),
      renderedDosageInstruction = Markdown.of(renderedDosageInstruction, _renderedDosageInstruction),
      dosage = dosage.orEmpty(),
      adherence = adherence,
    )

  companion object {
    // Inverse of toModel. status is read from the non-null model property, with its code taken
    // through value?.code. dateAsserted becomes its toString text alongside its Element. Each
    // empty list becomes null; for example, a model with no partOf entries yields partOf = null.
    fun fromModel(model: MedicationStatement): MedicationStatementSurrogate =
      MedicationStatementSurrogate(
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
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.ifEmpty { null },
        medication = model.medication,
        subject = model.subject,
        encounter = model.encounter,
        effective = model.effective,
        dateAsserted = model.dateAsserted?.value?.toString(),
        _dateAsserted = model.dateAsserted?.toElement(),
        informationSource = model.informationSource.ifEmpty { null },
        derivedFrom = model.derivedFrom.ifEmpty { null },
        reason = model.reason.ifEmpty { null },
        note = model.note.ifEmpty { null },
        relatedClinicalInformation = model.relatedClinicalInformation.ifEmpty { null },
        renderedDosageInstruction = model.renderedDosageInstruction?.value,
        _renderedDosageInstruction = model.renderedDosageInstruction?.toElement(),
        dosage = model.dosage.ifEmpty { null },
        adherence = model.adherence,
      )
  }
}
