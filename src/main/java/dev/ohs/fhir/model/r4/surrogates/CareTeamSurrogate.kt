/*
 * Converts a CareTeam model to and from a flat, serializable shape used for kotlinx.serialization.
 * Each primitive-typed model field is split into a value property and an underscore-prefixed
 * Element property; toModel joins each pair back together, and fromModel splits them apart again.
 * List fields are nullable here, while the model uses non-null lists, so each direction converts
 * between empty and null. Nested types are encoded through the per-element serializers named in
 * the annotations, not through their default serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CareTeam
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CareTeamParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when any key is missing. The annotations
 * on list element types choose a serializer for each item, so each item in a list is encoded the
 * same way as a single value of that type.
 */
@Serializable
data class CareTeamSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(PeriodSerializer::class) var period: Period? = null,
  var participant: List<@Serializable(CareTeamParticipantSerializer::class) CareTeam.Participant>? = null,
  var reasonCode: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var managingOrganization: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var telecom: List<@Serializable(ContactPointSerializer::class) ContactPoint>? = null,
  var note: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
) {
  // Each value and Element pair is handed to the matching of factory, so Uri.of receives both
  // implicitRules and _implicitRules. Status is built only when the status string is present, and
  // fromCode is called on that string; if only _status is present, the model gets no status. The
  // model's String type is fully qualified because the bare name String in this file refers to
  // kotlin.String. Null lists become empty lists through orEmpty.
  fun toModel(): CareTeam = CareTeam(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = status?.let { Enumeration.of(CareTeam.CareTeamStatus.fromCode(it), _status) },
    category = category.orEmpty(),
    name = dev.ohs.fhir.model.r4.String.of(name, _name),
    subject = subject,
    encounter = encounter,
    period = period,
    participant = participant.orEmpty(),
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    managingOrganization = managingOrganization.orEmpty(),
    telecom = telecom.orEmpty(),
    note = note.orEmpty(),
  )

  // Holds the factory that builds a surrogate from a model.
  companion object {
    // Splits each primitive into its value and toElement pair, and turns empty lists into null
    // with takeIf. For example, a model with extension = emptyList() yields extension = null, and
    // toModel turns that back into an empty list, so the round trip keeps the model unchanged.
    // Status is written as its enum code string, which toModel later passes to fromCode.
    fun fromModel(model: CareTeam): CareTeamSurrogate = CareTeamSurrogate(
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
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      category = model.category.takeIf { it.isNotEmpty() },
      name = model.name?.value,
      _name = model.name?.toElement(),
      subject = model.subject,
      encounter = model.encounter,
      period = model.period,
      participant = model.participant.takeIf { it.isNotEmpty() },
      reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
      reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
      managingOrganization = model.managingOrganization.takeIf { it.isNotEmpty() },
      telecom = model.telecom.takeIf { it.isNotEmpty() },
      note = model.note.takeIf { it.isNotEmpty() },
    )
  }
}
