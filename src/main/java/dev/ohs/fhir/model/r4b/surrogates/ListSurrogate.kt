/*
 * Converts a FHIR List resource between the model type and a flat kotlinx.serialization form.
 * Every primitive becomes a raw value plus an underscore-prefixed Element, and the status and mode
 * codes are kept as strings that toModel maps through their enum's fromCode. The model type is
 * always written fully qualified because the bare name List refers to Kotlin's collection type,
 * which this file uses for its list fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All properties are nullable and default to null so any key may be absent when decoding. Of the
 * properties, only status and mode are checked as required, and only in toModel.
 */
@Serializable
data class ListSurrogate(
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
  var mode: String? = null,
  var _mode: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var code: CodeableConcept? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var source: Reference? = null,
  var orderedBy: CodeableConcept? = null,
  var note: List<Annotation>? = null,
  var entry: List<dev.ohs.fhir.model.r4b.List.Entry>? = null,
  var emptyReason: CodeableConcept? = null,
) {
  /**
   * Throws a NullPointerException through !! when status or mode is null; every other field may be
   * missing. Each code string goes through ListStatus.fromCode or ListMode.fromCode and is then
   * joined with its Element by Enumeration.of. The date is parsed by FhirDateTime.fromString
   * before pairing with _date, and null lists such as entry and note become empty.
   */
  fun toModel(): dev.ohs.fhir.model.r4b.List = dev.ohs.fhir.model.r4b.List(
    id = this@ListSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(dev.ohs.fhir.model.r4b.List.ListStatus.fromCode(status!!), _status),
    mode = Enumeration.of(dev.ohs.fhir.model.r4b.List.ListMode.fromCode(mode!!), _mode),
    title = dev.ohs.fhir.model.r4b.String.of(title, _title),
    code = code,
    subject = subject,
    encounter = encounter,
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    source = source,
    orderedBy = orderedBy,
    note = note.orEmpty(),
    entry = entry.orEmpty(),
    emptyReason = emptyReason,
  )

  companion object {
    // Mirrors toModel in reverse. The status and mode codes come from value?.code with their
    // Elements taken separately, and the date is written through toString. Empty entry, note and
    // other lists become null, and single objects such as code, subject and emptyReason are copied
    // as they are.
    fun fromModel(model: dev.ohs.fhir.model.r4b.List): ListSurrogate = ListSurrogate(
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
      mode = model.mode.value?.code,
      _mode = model.mode.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      code = model.code,
      subject = model.subject,
      encounter = model.encounter,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      source = model.source,
      orderedBy = model.orderedBy,
      note = model.note.ifEmpty { null },
      entry = model.entry.ifEmpty { null },
      emptyReason = model.emptyReason,
    )
  }
}
