/*
 * Converts between the Observation model and a flat serializable shape that follows the FHIR JSON
 * layout. In that layout each primitive is split into a plain value property and an
 * underscore-prefixed Element property that carries its id and extensions. toModel turns a decoded
 * instance into an Observation, and fromModel builds an instance from an Observation so it can be
 * encoded. Nested complex types are not converted here. They are decoded and encoded by the
 * per-type serializers named in the property annotations, so they are already model objects when
 * toModel or fromModel runs.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationComponentSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationReferenceRangeSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationValueSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each property stands for one JSON key. Every property is nullable with a null default except
 * code, which has no default, so kotlinx.serialization rejects input without a code key with a
 * missing-field error. The effective[x] and value[x] choice groups are each held in a single
 * property, decoded by ObservationEffectiveSerializer and ObservationValueSerializer. Lists of
 * complex types carry the serializer on the element type, so each item uses the named serializer.
 */
@Serializable
internal data class ObservationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  var focus: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = ObservationEffectiveSerializer::class)
  var effective: Observation.Effective? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ObservationValueSerializer::class)
  var `value`: Observation.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var dataAbsentReason: CodeableConcept? = null,
  var interpretation: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var bodySite: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var specimen: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var device: Reference? = null,
  var referenceRange: List<@Serializable(with = ObservationReferenceRangeSerializer::class) Observation.ReferenceRange>? = null,
  var hasMember: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var component: List<@Serializable(with = ObservationComponentSerializer::class) Observation.Component>? = null,
) {
  // Rebuilds the model by pairing each primitive with its underscore Element through the target
  // type's of factory. Absent lists become empty lists through orEmpty, so the model never
  // receives a null list. status is required: a missing status key makes status!! throw
  // NullPointerException before fromCode runs, even when _status is present. issued goes through
  // FhirDateTime.fromString before it is paired with _issued. Example:
  // {"status":"final","code":{...}} gives status from fromCode("final") with a null Element, empty
  // category and note lists, and implicitRules, language and issued each built from two nulls.
  fun toModel(): Observation =
    Observation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(Observation.ObservationStatus.fromCode(status!!), _status),
      category = category.orEmpty(),
      code = code,
      subject = subject,
      focus = focus.orEmpty(),
      encounter = encounter,
      effective = effective,
      issued = Instant.of(FhirDateTime.fromString(issued), _issued),
      performer = performer.orEmpty(),
      `value` = `value`,
      dataAbsentReason = dataAbsentReason,
      interpretation = interpretation.orEmpty(),
      note = note.orEmpty(),
      bodySite = bodySite,
      method = method,
      specimen = specimen,
      device = device,
      referenceRange = referenceRange.orEmpty(),
      hasMember = hasMember.orEmpty(),
      derivedFrom = derivedFrom.orEmpty(),
      component = component.orEmpty(),
    )

  companion object {
    // Splits each primitive wrapper into its raw value and its Element (via toElement). The raw
    // value is value, or code for the status enumeration, or toString of the issued value. Safe
    // calls leave both halves null when an optional primitive is absent. Each list passes through
    // takeIf { it.isNotEmpty() }, so an empty list becomes null, the same as the property default.
    // Because toModel maps null back to an empty list, empty and absent lists round-trip
    // identically. Complex fields are passed over as they are and left to their serializers.
    fun fromModel(model: Observation): ObservationSurrogate =
      ObservationSurrogate(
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
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        partOf = model.partOf.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        code = model.code,
        subject = model.subject,
        focus = model.focus.takeIf { it.isNotEmpty() },
        encounter = model.encounter,
        effective = model.effective,
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        performer = model.performer.takeIf { it.isNotEmpty() },
        `value` = model.`value`,
        dataAbsentReason = model.dataAbsentReason,
        interpretation = model.interpretation.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        bodySite = model.bodySite,
        method = model.method,
        specimen = model.specimen,
        device = model.device,
        referenceRange = model.referenceRange.takeIf { it.isNotEmpty() },
        hasMember = model.hasMember.takeIf { it.isNotEmpty() },
        derivedFrom = model.derivedFrom.takeIf { it.isNotEmpty() },
        component = model.component.takeIf { it.isNotEmpty() },
      )
  }
}
