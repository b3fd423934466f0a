/*
 * Converts an ImagingStudy model to and from a flat serializable form. Each primitive wrapper in
 * the model is split into a raw value field and an underscore-prefixed Element field holding the
 * rest of that wrapper, and toModel joins each pair back into one wrapper. Lists go out as null
 * when empty and come back as empty lists when null. Meta, narrative and reference fields are
 * written by their own serializers. Subject has no default value, so no surrogate can be built
 * without one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.ImagingStudy
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/** Serializable flat form of [ImagingStudy], with primitive values and their elements kept apart. */
@Serializable
internal data class ImagingStudySurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var modality: List<CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var started: String? = null,
  var _started: Element? = null,
  var basedOn: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var referrer: Reference? = null,
  var endpoint: List<Reference>? = null,
  var numberOfSeries: Int? = null,
  var _numberOfSeries: Element? = null,
  var numberOfInstances: Int? = null,
  var _numberOfInstances: Element? = null,
  var procedure: List<CodeableReference>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var reason: List<CodeableReference>? = null,
  var note: List<Annotation>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var series: List<ImagingStudy.Series>? = null,
) {
  // Rebuilds the model by pairing each raw value with its sidecar element through the wrapper's of
  // factory, and by replacing every null list with an empty one. For example, note = null becomes
  // note = emptyList(). Status must be present: it is forced with !! before its code is looked up
  // through ImagingStudyStatus.fromCode, so a null status throws NullPointerException here.
  // Started is parsed from its string form with FhirDateTime.fromString before it is wrapped.
  // Description goes through the model's own String type, not kotlin.String, which is why that
  // name is written out in full.
  fun toModel() =
    ImagingStudy(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(ImagingStudy.ImagingStudyStatus.fromCode(status!!), _status),
      modality = modality ?: emptyList(),
      subject = subject,
      encounter = encounter,
      started = DateTime.of(FhirDateTime.fromString(started), _started),
      basedOn = basedOn ?: emptyList(),
      partOf = partOf ?: emptyList(),
      referrer = referrer,
      endpoint = endpoint ?: emptyList(),
      numberOfSeries = UnsignedInt.of(numberOfSeries, _numberOfSeries),
      numberOfInstances = UnsignedInt.of(numberOfInstances, _numberOfInstances),
      procedure = procedure ?: emptyList(),
      location = location,
      reason = reason ?: emptyList(),
      note = note ?: emptyList(),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      series = series ?: emptyList(),
    )

  // Holds the reverse conversion, so a surrogate can be made without an existing instance.
  companion object {
    // Splits each optional primitive wrapper into its value and its toElement() result, and sets
    // both to null when the wrapper itself is absent. Every empty list is turned into null by
    // takeIf, and toModel turns that null back into an empty list, so an empty list stays empty
    // after a round trip. Status is read without a null-safe call, so the model always supplies
    // one, but its value may still be null and then the status code field is null. Started is
    // stored through toString(), which is the form that toModel parses back.
    fun fromModel(model: ImagingStudy) =
      ImagingStudySurrogate(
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
        modality = model.modality.takeIf { it.isNotEmpty() },
        subject = model.subject,
        encounter = model.encounter,
        started = model.started?.value?.toString(),
        _started = model.started?.toElement(),
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        partOf = model.partOf.takeIf { it.isNotEmpty() },
        referrer = model.referrer,
        endpoint = model.endpoint.takeIf { it.isNotEmpty() },
        numberOfSeries = model.numberOfSeries?.value,
        _numberOfSeries = model.numberOfSeries?.toElement(),
        numberOfInstances = model.numberOfInstances?.value,
        _numberOfInstances = model.numberOfInstances?.toElement(),
        procedure = model.procedure.takeIf { it.isNotEmpty() },
        location = model.location,
        reason = model.reason.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        series = model.series.takeIf { it.isNotEmpty() },
      )
  }
}
