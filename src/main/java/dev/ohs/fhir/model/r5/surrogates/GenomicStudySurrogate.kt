/*
 * Converts between the GenomicStudy resource and a flat serializable form that follows the FHIR
 * JSON convention of storing a primitive's value and its underscore element as two sibling
 * properties. toModel builds the model after deserialization, and fromModel flattens a model for
 * serialization. Nested analysis entries are handled by GenomicStudyAnalysisSerializer, so this
 * class passes them through as model objects. Lists are null in the surrogate when empty and never
 * null in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject is the only property without a default, so kotlinx.serialization rejects input that
 * lacks it. status has a default of null but is still required by toModel. startDate is kept as
 * text and is parsed only in toModel.
 */
@Serializable
internal data class GenomicStudySurrogate(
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
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var startDate: String? = null,
  var _startDate: Element? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var referrer: Reference? = null,
  var interpreter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var instantiatesCanonical: String? = null,
  var _instantiatesCanonical: Element? = null,
  var instantiatesUri: String? = null,
  var _instantiatesUri: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var analysis: List<@Serializable(with = GenomicStudyAnalysisSerializer::class) GenomicStudy.Analysis>? = null,
) {
  // status!! throws NullPointerException when status is absent, before GenomicStudyStatus.fromCode
  // runs. startDate text goes through FhirDateTime.fromString and is then paired with _startDate.
  // description becomes Markdown, instantiatesCanonical becomes Canonical and instantiatesUri
  // becomes Uri. Each is built from its value and its element together, so neither half is
  // dropped. Every list property goes through orEmpty, so null becomes an empty list.
  fun toModel(): GenomicStudy =
    GenomicStudy(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(GenomicStudy.GenomicStudyStatus.fromCode(status!!), _status),
      type = type.orEmpty(),
      subject = subject,
      encounter = encounter,
      startDate = DateTime.of(FhirDateTime.fromString(startDate), _startDate),
      basedOn = basedOn.orEmpty(),
      referrer = referrer,
      interpreter = interpreter.orEmpty(),
      reason = reason.orEmpty(),
      instantiatesCanonical = Canonical.of(instantiatesCanonical, _instantiatesCanonical),
      instantiatesUri = Uri.of(instantiatesUri, _instantiatesUri),
      note = note.orEmpty(),
      description = Markdown.of(description, _description),
      analysis = analysis.orEmpty(),
    )

  // The companion holds fromModel so a surrogate can be built straight from a model without an
  // existing instance.
  companion object {
    // startDate is written with toString on the FhirDateTime, and toModel reads it back with
    // FhirDateTime.fromString. The two must stay inverse for a date to round trip. Every empty
    // list becomes null through ifEmpty, which toModel's orEmpty reverses. For example, an empty
    // basedOn list gives null here and an empty list again after toModel.
    fun fromModel(model: GenomicStudy): GenomicStudySurrogate =
      GenomicStudySurrogate(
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
        type = model.type.ifEmpty { null },
        subject = model.subject,
        encounter = model.encounter,
        startDate = model.startDate?.value?.toString(),
        _startDate = model.startDate?.toElement(),
        basedOn = model.basedOn.ifEmpty { null },
        referrer = model.referrer,
        interpreter = model.interpreter.ifEmpty { null },
        reason = model.reason.ifEmpty { null },
        instantiatesCanonical = model.instantiatesCanonical?.value,
        _instantiatesCanonical = model.instantiatesCanonical?.toElement(),
        instantiatesUri = model.instantiatesUri?.value,
        _instantiatesUri = model.instantiatesUri?.toElement(),
        note = model.note.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        analysis = model.analysis.ifEmpty { null },
      )
  }
}
