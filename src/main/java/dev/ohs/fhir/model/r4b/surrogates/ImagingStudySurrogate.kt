/*
 * Converts an imaging study between the model type and a flat kotlinx.serialization form, with
 * toModel and fromModel as the two directions. Primitives are held as a raw Kotlin value plus an
 * underscore-prefixed Element, and the matching type's of factory joins them back together. Null
 * lists on the surrogate side and empty lists on the model side map to each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All properties default to null so any key may be missing when decoding. The counts are plain Int
 * values and the start time is a String, and both get their wrapper types only in toModel. Series,
 * modality and the references are model types kept unchanged.
 */
@Serializable
data class ImagingStudySurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var modality: List<Coding>? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var started: String? = null,
  var _started: Element? = null,
  var basedOn: List<Reference>? = null,
  var referrer: Reference? = null,
  var interpreter: List<Reference>? = null,
  var endpoint: List<Reference>? = null,
  var numberOfSeries: Int? = null,
  var _numberOfSeries: Element? = null,
  var numberOfInstances: Int? = null,
  var _numberOfInstances: Element? = null,
  var procedureReference: Reference? = null,
  var procedureCode: List<CodeableConcept>? = null,
  var location: Reference? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var series: List<ImagingStudy.Series>? = null,
) {
  /**
   * Throws a NullPointerException through !! if status or subject is null, so a decoded study
   * needs both. numberOfSeries and numberOfInstances are wrapped with UnsignedInt.of together with
   * their Elements. started is parsed with FhirDateTime.fromString before being paired with
   * _started. Every null list becomes an empty list, and description uses the fully qualified
   * model String because the bare String names Kotlin's type in this file.
   */
  fun toModel(): ImagingStudy = ImagingStudy(
    id = this@ImagingStudySurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(ImagingStudy.ImagingStudyStatus.fromCode(status!!), _status),
    modality = modality.orEmpty(),
    subject = subject!!,
    encounter = encounter,
    started = DateTime.of(FhirDateTime.fromString(started), _started),
    basedOn = basedOn.orEmpty(),
    referrer = referrer,
    interpreter = interpreter.orEmpty(),
    endpoint = endpoint.orEmpty(),
    numberOfSeries = UnsignedInt.of(numberOfSeries, _numberOfSeries),
    numberOfInstances = UnsignedInt.of(numberOfInstances, _numberOfInstances),
    procedureReference = procedureReference,
    procedureCode = procedureCode.orEmpty(),
    location = location,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    note = note.orEmpty(),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    series = series.orEmpty(),
  )

  companion object {
    // Reverses toModel. Each wrapper gives its value to the plain field and its toElement result
    // to the underscore field, and the status code comes from model.status.value?.code. The start
    // time is written through toString. Empty lists such as modality or series become null, so a
    // study with no series stores null for series.
    fun fromModel(model: ImagingStudy): ImagingStudySurrogate = ImagingStudySurrogate(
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
      modality = model.modality.ifEmpty { null },
      subject = model.subject,
      encounter = model.encounter,
      started = model.started?.value?.toString(),
      _started = model.started?.toElement(),
      basedOn = model.basedOn.ifEmpty { null },
      referrer = model.referrer,
      interpreter = model.interpreter.ifEmpty { null },
      endpoint = model.endpoint.ifEmpty { null },
      numberOfSeries = model.numberOfSeries?.value,
      _numberOfSeries = model.numberOfSeries?.toElement(),
      numberOfInstances = model.numberOfInstances?.value,
      _numberOfInstances = model.numberOfInstances?.toElement(),
      procedureReference = model.procedureReference,
      procedureCode = model.procedureCode.ifEmpty { null },
      location = model.location,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      note = model.note.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      series = model.series.ifEmpty { null },
    )
  }
}
