/*
 * Converts between the CareTeam model and a flat serializable shape in which each primitive field
 * is split into a raw value and an underscore-prefixed Element that carries that value's own id
 * and extensions. fromModel flattens a CareTeam, and toModel rebuilds one by pairing each value
 * with its element again. Lists move in opposite directions: empty lists become null on the way
 * out, and null lists become empty lists on the way back. Because the model's lists are non-null,
 * a round trip gives back empty lists, never null ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CareTeam
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri

import kotlinx.serialization.Serializable

/**
 * Serializable form of a [CareTeam] resource, with primitive values and their extension elements
 * kept in separate fields.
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
  var period: Period? = null,
  var participant: List<CareTeam.Participant>? = null,
  var reason: List<CodeableReference>? = null,
  var managingOrganization: List<Reference>? = null,
  var telecom: List<ContactPoint>? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Lists that were absent become empty lists through orEmpty. The status code is looked up in
   * CareTeamStatus only when the status string is present. If status is null, the result has no
   * status even when _status holds an element, so that element is dropped.
   */
  fun toModel(): CareTeam {
    // The name field is built with the fully qualified dev.ohs.fhir.model.r5.String, because the
    // plain name String in this file means kotlin.String, which the surrogate's own fields use.
    return CareTeam(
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
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      subject = subject,
      period = period,
      participant = participant.orEmpty(),
      reason = reason.orEmpty(),
      managingOrganization = managingOrganization.orEmpty(),
      telecom = telecom.orEmpty(),
      note = note.orEmpty(),
    )
  }

  companion object {
    /**
     * Each primitive is read twice, once as its value and once through toElement for its metadata.
     * Status is stored as the code string of its enum value. Every empty list is written as null.
     */
    fun fromModel(model: CareTeam): CareTeamSurrogate {
      return CareTeamSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        category = model.category.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        subject = model.subject,
        period = model.period,
        participant = model.participant.ifEmpty { null },
        reason = model.reason.ifEmpty { null },
        managingOrganization = model.managingOrganization.ifEmpty { null },
        telecom = model.telecom.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
    }
  }
}
