/*
 * Maps a CareTeam model to and from a flat serializable shape in which each primitive is split
 * into a plain value field and an underscore-prefixed Element field. toModel joins each such pair
 * back into a typed primitive and turns absent lists into empty ones. fromModel splits the
 * primitives again and turns empty lists into null. Because of this, an empty list and a missing
 * list convert to the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CareTeam
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a field absent from the input decodes as
 * null. Each underscore field sits next to the value field of the same name and holds the Element
 * part of that primitive.
 */
@Serializable
internal data class CareTeamSurrogate(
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
  var category: List<CodeableConcept>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var period: Period? = null,
  var participant: List<CareTeam.Participant>? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var managingOrganization: List<Reference>? = null,
  var telecom: List<ContactPoint>? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * The Uri.of, Code.of and String.of calls receive both halves of a pair. The status is built
   * only when the status string is non-null, so a _status Element with no status code is dropped.
   * For example, status "active" with its _status becomes
   * Enumeration.of(CareTeamStatus.fromCode("active"), _status). Each null list becomes an empty
   * list, so the model never holds null lists.
   */
  fun toModel(): CareTeam =
    CareTeam(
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
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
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

  companion object {
    // Each list is kept only if it is non-empty, otherwise it becomes null. For example, an empty
    // note list gives note = null, and toModel turns that back into an empty list. Each primitive
    // is split into its value and its toElement() part, and the status is written as its enum's
    // code.
    fun fromModel(model: CareTeam) =
      CareTeamSurrogate(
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
