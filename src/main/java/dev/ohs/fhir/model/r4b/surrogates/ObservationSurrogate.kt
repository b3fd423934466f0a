/*
 * Converts between the Observation model and a flat, serializable shape whose fields mirror JSON
 * keys, so kotlinx.serialization can read and write an Observation through this class. Each FHIR
 * primitive is split into a raw value field and an underscore-prefixed Element field. toModel
 * recombines each pair into a typed primitive, and fromModel splits them apart again. Lists are
 * nullable here but non-null in the model, so the two directions turn null into an empty list and
 * back. Nested types are handled by the per-field serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationReferenceRangeSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except code defaults to null, so input may leave it out. code has no default, so
 * kotlinx.serialization fails decoding when it is missing. Serializer annotations on list type
 * arguments apply the named serializer to each element, not to the list itself.
 */
@Serializable
internal data class ObservationSurrogate(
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
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var focus: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ObservationEffectiveSerializer::class) var effective: Observation.Effective? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ObservationValueSerializer::class) var value: Observation.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class) var dataAbsentReason: CodeableConcept? = null,
  var interpretation: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var bodySite: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var specimen: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var device: Reference? = null,
  var referenceRange: List<@Serializable(with = ObservationReferenceRangeSerializer::class) Observation.ReferenceRange>? = null,
  var hasMember: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var component: List<@Serializable(with = ObservationComponentSerializer::class) Observation.Component>? = null,
) {
  // Builds the model field by field. Value and underscore pairs are passed together into Uri.of,
  // Code.of, Enumeration.of and Instant.of. status is required here: a null status throws from the
  // non-null assertion before ObservationStatus.fromCode runs. issued is parsed with
  // FhirDateTime.fromString before it is wrapped as an Instant.
  fun toModel(): Observation {
    // Each nullable list is widened with orEmpty. For example, a surrogate whose category is null
    // gives a model with an empty category list. Single-valued fields such as subject, effective
    // and value pass through unchanged, including when they are null.
    return Observation(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = this.identifier.orEmpty(),
      basedOn = this.basedOn.orEmpty(),
      partOf = this.partOf.orEmpty(),
      status = Enumeration.of(Observation.ObservationStatus.fromCode(this.status!!), this._status),
      category = this.category.orEmpty(),
      code = this.code,
      subject = this.subject,
      focus = this.focus.orEmpty(),
      encounter = this.encounter,
      effective = this.effective,
      issued = Instant.of(FhirDateTime.fromString(this.issued), this._issued),
      performer = this.performer.orEmpty(),
      value = this.value,
      dataAbsentReason = this.dataAbsentReason,
      interpretation = this.interpretation.orEmpty(),
      note = this.note.orEmpty(),
      bodySite = this.bodySite,
      method = this.method,
      specimen = this.specimen,
      device = this.device,
      referenceRange = this.referenceRange.orEmpty(),
      hasMember = this.hasMember.orEmpty(),
      derivedFrom = this.derivedFrom.orEmpty(),
      component = this.component.orEmpty(),
    )
  }

  // Holds the inverse of toModel, so a model can be turned into a surrogate without an existing
  // instance.
  companion object {
    /**
     * Splits each model primitive into its value through value or code, and its extension part
     * through toElement. A null implicitRules, language or issued leaves both halves null. status
     * is read without a safe call, so the model must always carry one. Its code can still be null
     * when the enumeration has no value. Lists use takeIf { it.isNotEmpty() }, so an empty
     * category becomes null here. toModel turns that null back into an empty list, so empty lists
     * survive a round trip. issued goes back to text through toString on its value.
     */
    fun fromModel(model: Observation) =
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
        value = model.value,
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
