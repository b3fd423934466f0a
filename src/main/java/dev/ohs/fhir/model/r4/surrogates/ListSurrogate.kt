/*
 * Mirrors the FHIR R4 List resource as a flat serializable shape, where each primitive field is
 * split into a plain value and an underscore-prefixed Element companion, following the FHIR JSON
 * convention. fromModel flattens a model into this shape, and toModel rebuilds the model from it.
 * Lists travel as null when empty on the way out and come back as empty lists, so a round trip
 * keeps list fields non-null on the model side.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded document may omit any key without failing
 * construction here.
 */
@Serializable
internal data class ListSurrogate(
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
  var entry: List<dev.ohs.fhir.model.r4.List.Entry>? = null,
  var emptyReason: CodeableConcept? = null,
) {
  internal companion object {
    /**
     * Empty model lists become null, for example a List with no notes yields note = null, so they
     * need not be written as empty arrays. Status and mode are read without a null check on the
     * wrapper, only on its value, and the date is carried as its string form.
     */
    fun fromModel(model: dev.ohs.fhir.model.r4.List): ListSurrogate {
      return ListSurrogate(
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

  /**
   * Status and mode must be present: the non-null assertions throw NullPointerException when
   * either code is null, so a surrogate missing them cannot be turned back into a model. Null
   * lists become empty lists, and each primitive is rebuilt by pairing its value with its
   * underscore Element.
   */
  fun toModel(): dev.ohs.fhir.model.r4.List {
    return dev.ohs.fhir.model.r4.List(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = this.identifier.orEmpty(),
      status =
        Enumeration.of(dev.ohs.fhir.model.r4.List.ListStatus.fromCode(this.status!!), this._status),
      mode = Enumeration.of(dev.ohs.fhir.model.r4.List.ListMode.fromCode(this.mode!!), this._mode),
      title = dev.ohs.fhir.model.r4.String.of(this.title, this._title),
      code = this.code,
      subject = this.subject,
      encounter = this.encounter,
      date = DateTime.of(FhirDateTime.fromString(this.date), this._date),
      source = this.source,
      orderedBy = this.orderedBy,
      note = this.note.orEmpty(),
      entry = this.entry.orEmpty(),
      emptyReason = this.emptyReason,
    )
  }
}
