/*
 * Converts between the ImagingStudy model and a flat, kotlinx-serializable form. Each
 * primitive-typed model field is split into two properties: a plain value (such as status) and an
 * underscore-prefixed Element (such as _status) that holds that value's extra element data.
 * toModel rejoins each pair through the matching wrapper's of factory and turns missing lists into
 * empty ones. fromModel does the reverse and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.String as FHIRString
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * subject is the only constructor property with no default, so a decoded payload must contain it.
 * Every other property may be absent and then falls back to null.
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
  var subject: Reference,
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
   * Builds the model by pairing each value field with its underscore Element: Uri, Code, DateTime,
   * UnsignedInt and FHIRString wrap the primitives. Each nullable list becomes an empty list, so a
   * decoded payload with no note yields note = []. status must be non-null before the call: the !!
   * throws NullPointerException before fromCode runs. started is parsed from its string with
   * FhirDateTime.fromString.
   */
  fun toModel(): ImagingStudy =
    ImagingStudy(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: listOf(),
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      identifier = this.identifier ?: listOf(),
      status = Enumeration.of(
        ImagingStudy.ImagingStudyStatus.fromCode(this.status!!),
        this._status
      ),
      modality = this.modality ?: listOf(),
      subject = this.subject,
      encounter = this.encounter,
      started = DateTime.of(FhirDateTime.fromString(this.started), this._started),
      basedOn = this.basedOn ?: listOf(),
      referrer = this.referrer,
      interpreter = this.interpreter ?: listOf(),
      endpoint = this.endpoint ?: listOf(),
      numberOfSeries = UnsignedInt.of(this.numberOfSeries, this._numberOfSeries),
      numberOfInstances = UnsignedInt.of(this.numberOfInstances, this._numberOfInstances),
      procedureReference = this.procedureReference,
      procedureCode = this.procedureCode ?: listOf(),
      location = this.location,
      reasonCode = this.reasonCode ?: listOf(),
      reasonReference = this.reasonReference ?: listOf(),
      note = this.note ?: listOf(),
      description = FHIRString.of(this.description, this._description),
      series = this.series ?: listOf(),
    )

  companion object {
    // Inside model.run, bare names such as id and series refer to the model's properties. Every
    // wrapped primitive is read with a safe call where the model property is nullable. Its value
    // goes to the plain field and toElement() goes to the underscore field. Each empty list
    // becomes null through takeIf, so identifier = [] is stored as null, and toModel later
    // restores it as [].
    fun fromModel(model: ImagingStudy): ImagingStudySurrogate =
      model.run {
        // status is read without a safe call because the model property is non-null, but its value
        // may be null, which leaves the status string null. started is written as its value's
        // toString(), which is the text toModel later passes to FhirDateTime.fromString.
        ImagingStudySurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.takeIf { it.isNotEmpty() },
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          identifier = identifier.takeIf { it.isNotEmpty() },
          status = status.value?.code,
          _status = status.toElement(),
          modality = modality.takeIf { it.isNotEmpty() },
          subject = subject,
          encounter = encounter,
          started = started?.value?.toString(),
          _started = started?.toElement(),
          basedOn = basedOn.takeIf { it.isNotEmpty() },
          referrer = referrer,
          interpreter = interpreter.takeIf { it.isNotEmpty() },
          endpoint = endpoint.takeIf { it.isNotEmpty() },
          numberOfSeries = numberOfSeries?.value,
          _numberOfSeries = numberOfSeries?.toElement(),
          numberOfInstances = numberOfInstances?.value,
          _numberOfInstances = numberOfInstances?.toElement(),
          procedureReference = procedureReference,
          procedureCode = procedureCode.takeIf { it.isNotEmpty() },
          location = location,
          reasonCode = reasonCode.takeIf { it.isNotEmpty() },
          reasonReference = reasonReference.takeIf { it.isNotEmpty() },
          note = note.takeIf { it.isNotEmpty() },
          description = description?.value,
          _description = description?.toElement(),
          series = series.takeIf { it.isNotEmpty() },
        )
      }
  }
}
