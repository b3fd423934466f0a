/*
 * Maps an Observation to and from a flat, serializable record whose fields follow the JSON layout,
 * in which each primitive keeps its value in one field and its extra element data in an
 * underscore-prefixed twin. On decoding, kotlinx.serialization fills an ObservationSurrogate,
 * handling each nested type with the serializer named on its field, and toModel then builds the
 * Observation. Encoding runs the other way: fromModel flattens an Observation into the surrogate,
 * which is then written out. On the list fields the two methods undo each other, because an absent
 * list in the surrogate stands for an empty list in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationComponentSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationInstantiatesSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationReferenceRangeSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationTriggeredBySerializer
import dev.ohs.fhir.model.r5.serializers.ObservationValueSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ObservationSurrogate(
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
  @Serializable(with = ObservationInstantiatesSerializer::class)
  var instantiates: Observation.Instantiates? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var triggeredBy:
    List<@Serializable(with = ObservationTriggeredBySerializer::class) Observation.TriggeredBy>? =
    null,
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
  var value: Observation.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var dataAbsentReason: CodeableConcept? = null,
  var interpretation:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var bodySite: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var bodyStructure: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var specimen: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var device: Reference? = null,
  var referenceRange:
    List<
      @Serializable(with = ObservationReferenceRangeSerializer::class) Observation.ReferenceRange
    >? =
    null,
  var hasMember: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var component:
    List<@Serializable(with = ObservationComponentSerializer::class) Observation.Component>? =
    null,
) {
  // Builds the model in two ways. Each primitive's value is paired with its underscore Element
  // through the matching of factory. Each null list is replaced by an empty one, so every list
  // handed to Observation is non-null. The status field must be set before this call: status!!
  // throws NullPointerException when it is null. Otherwise the code string is mapped to
  // ObservationStatus by fromCode and then wrapped with _status. The issued string is parsed by
  // FhirDateTime.fromString and wrapped with _issued as an Instant. Single-valued complex fields
  // such as meta, subject and value pass through unchanged.
  fun toModel(): Observation =
    Observation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      instantiates = instantiates,
      basedOn = basedOn ?: listOf(),
      triggeredBy = triggeredBy ?: listOf(),
      partOf = partOf ?: listOf(),
      status = Enumeration.of(Observation.ObservationStatus.fromCode(status!!), _status),
      category = category ?: listOf(),
      code = code,
      subject = subject,
      focus = focus ?: listOf(),
      encounter = encounter,
      effective = effective,
      issued = Instant.of(FhirDateTime.fromString(issued), _issued),
      performer = performer ?: emptyList(),
      value = value,
      dataAbsentReason = dataAbsentReason,
      interpretation = interpretation ?: listOf(),
      note = note ?: listOf(),
      bodySite = bodySite,
      bodyStructure = bodyStructure,
      method = method,
      specimen = specimen,
      device = device,
      referenceRange = referenceRange ?: listOf(),
      hasMember = hasMember ?: listOf(),
      derivedFrom = derivedFrom ?: listOf(),
      component = component ?: emptyList(),
    )

  // Holds the reverse mapping, which is called without an instance because the surrogate is what
  // it creates.
  companion object {
    // Flattens a model for encoding. Each empty list becomes null through takeIf. For example, a
    // model with an empty note list yields note = null, and toModel turns that back into an empty
    // list. Each optional primitive is split into its raw value and its toElement() result, and
    // both halves are null when the primitive itself is null. Status is read without a null check,
    // so _status always comes from model.status.toElement(), while status is null when the
    // enumeration holds no value. The issued instant is written as the toString of its value.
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
        instantiates = model.instantiates,
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        triggeredBy = model.triggeredBy.takeIf { it.isNotEmpty() },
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
        bodyStructure = model.bodyStructure,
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
