/*
 * Converts the FHIR R5 List model to and from a flat, serializable shape in which each primitive
 * is split into a raw value field and an underscore-prefixed Element field carrying that
 * primitive's id and extensions. fromModel flattens a model into this shape and stores empty lists
 * as null. toModel reverses the process: it turns null lists back into empty lists and recombines
 * each value/Element pair through the matching of factory.
 */
package dev.ohs.fhir.model.r5.surrogates

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so the generated serializer can decode input
 * that leaves out any key, and a missing key stays null.
 */
@Serializable
public data class ListSurrogate(
  public var id: String? = null,
  public var meta: dev.ohs.fhir.model.r5.Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: dev.ohs.fhir.model.r5.Element? = null,
  public var language: String? = null,
  public var _language: dev.ohs.fhir.model.r5.Element? = null,
  public var text: dev.ohs.fhir.model.r5.Narrative? = null,
  public var contained: List<dev.ohs.fhir.model.r5.Resource>? = null,
  public var extension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  public var modifierExtension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  public var identifier: List<dev.ohs.fhir.model.r5.Identifier>? = null,
  public var status: String? = null,
  public var _status: dev.ohs.fhir.model.r5.Element? = null,
  public var mode: String? = null,
  public var _mode: dev.ohs.fhir.model.r5.Element? = null,
  public var title: String? = null,
  public var _title: dev.ohs.fhir.model.r5.Element? = null,
  public var code: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  public var subject: List<dev.ohs.fhir.model.r5.Reference>? = null,
  public var encounter: dev.ohs.fhir.model.r5.Reference? = null,
  public var date: String? = null,
  public var _date: dev.ohs.fhir.model.r5.Element? = null,
  public var source: dev.ohs.fhir.model.r5.Reference? = null,
  public var orderedBy: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  public var note: List<dev.ohs.fhir.model.r5.Annotation>? = null,
  public var entry: List<dev.ohs.fhir.model.r5.List.Entry>? = null,
  public var emptyReason: dev.ohs.fhir.model.r5.CodeableConcept? = null,
) {
  // The caller must ensure that status and mode are set, because the !! operators throw
  // NullPointerException when either is null, before fromCode runs. Every collection falls back to
  // an empty list, so entry = null becomes an empty entry list on the model. The date string is
  // parsed by FhirDateTime.fromString and then paired with _date.
  public fun toModel(): dev.ohs.fhir.model.r5.List =
    dev.ohs.fhir.model.r5.List(
      id = this.id,
      meta = this.meta,
      implicitRules = dev.ohs.fhir.model.r5.Uri.of(implicitRules, _implicitRules),
      language = dev.ohs.fhir.model.r5.Code.of(language, _language),
      text = this.text,
      contained =
        this.contained ?: emptyList(),
      extension =
        this.extension ?: emptyList(),
      modifierExtension =
        this.modifierExtension ?: emptyList(),
      identifier =
        this.identifier ?: emptyList(),
      status =
        dev
          .ohs
          .fhir
          .model
          .r5
          .Enumeration
          .of(
            dev.ohs.fhir.model.r5.List.ListStatus.fromCode(status!!),
            _status,
          ),
      mode =
        dev
          .ohs
          .fhir
          .model
          .r5
          .Enumeration
          .of(
            dev.ohs.fhir.model.r5.List.ListMode.fromCode(mode!!),
            _mode,
          ),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      code = this.code,
      subject =
        this.subject ?: emptyList(),
      encounter = this.encounter,
      date =
        dev.ohs.fhir.model.r5.DateTime.of(
          dev.ohs.fhir.model.r5.FhirDateTime.fromString(date),
          _date,
        ),
      source = this.source,
      orderedBy = this.orderedBy,
      note =
        this.note ?: emptyList(),
      entry =
        this.entry ?: emptyList(),
      emptyReason = this.emptyReason,
    )

  // Holds the model-to-surrogate direction, so a surrogate can be built without an existing
  // instance.
  public companion object {
    // ifEmpty { null } stores each empty collection as null, so note = [] becomes note = null, and
    // toModel later restores it as an empty list. status and mode are read from model.status and
    // model.mode, which have no ?. call before them. Their codes come from value?.code and can
    // still be null. The date is written back as text through its toString.
    public fun fromModel(model: dev.ohs.fhir.model.r5.List): ListSurrogate =
      ListSurrogate(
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
        subject = model.subject.ifEmpty { null },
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
