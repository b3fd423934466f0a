/*
 * Converts a Slot resource between its typed model and a flat kotlinx.serialization surrogate in
 * FHIR JSON layout, where each primitive has a value field and an underscore-named Element.
 * toModel wraps those pairs and enforces the required status, start and end. The companion's
 * fromModel splits the model back and stores empty lists as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Slot
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * schedule has no default, so it must be present when decoding. status, start and end default to
 * null and are checked only in toModel. start and end hold the date-time text that toModel parses
 * with FhirDateTime.fromString before wrapping it as an Instant.
 */
@Serializable
internal data class SlotSurrogate(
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
  var serviceCategory: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceType: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var appointmentType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var schedule: Reference,
  var status: String? = null,
  var _status: Element? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var overbooked: Boolean? = null,
  var _overbooked: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * status!! throws NullPointerException when no status code was decoded, before
   * SlotStatus.fromCode runs. start and end are parsed and wrapped by Instant.of, and the !! on
   * each makes toModel throw when that factory returns null. Absent lists such as serviceType and
   * appointmentType become empty lists, and schedule is passed through unchanged.
   */
  fun toModel(): Slot =
    Slot(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      serviceCategory = serviceCategory.orEmpty(),
      serviceType = serviceType.orEmpty(),
      specialty = specialty.orEmpty(),
      appointmentType = appointmentType.orEmpty(),
      schedule = schedule,
      status = Enumeration.of(Slot.SlotStatus.fromCode(status!!), _status),
      start = Instant.of(FhirDateTime.fromString(start), _start)!!,
      end = Instant.of(FhirDateTime.fromString(end), _end)!!,
      overbooked = dev.ohs.fhir.model.r5.Boolean.of(overbooked, _overbooked),
      comment = dev.ohs.fhir.model.r5.String.of(comment, _comment),
    )

  companion object {
    // start and end are read without a null check on the wrapper, because the model types them as
    // non-null. Each is written as toString of the FhirDateTime inside, and status is written as
    // its enum code. When overbooked or comment is absent, both its value and its Element become
    // null. Every list goes through ifEmpty { null }, so an empty list is stored as null.
    fun fromModel(model: Slot): SlotSurrogate =
      SlotSurrogate(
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
        serviceCategory = model.serviceCategory.ifEmpty { null },
        serviceType = model.serviceType.ifEmpty { null },
        specialty = model.specialty.ifEmpty { null },
        appointmentType = model.appointmentType.ifEmpty { null },
        schedule = model.schedule,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        start = model.start.value?.toString(),
        _start = model.start.toElement(),
        end = model.end.value?.toString(),
        _end = model.end.toElement(),
        overbooked = model.overbooked?.value,
        _overbooked = model.overbooked?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
