/*
 * Converts between the Encounter model and a flat, serializable shape that mirrors the FHIR JSON
 * layout, where each primitive is split into a plain value field and an underscore-prefixed
 * Element holding its id and extensions. Decoding fills an EncounterSurrogate and then calls
 * toModel to rebuild the Encounter. Encoding goes the other way, through fromModel, before
 * serialization. The two directions mirror each other for lists: fromModel turns empty lists into
 * null and toModel turns null back into empty lists, so an encounter with no extensions
 * round-trips to one with an empty extension list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Encounter.ClassHistory
import dev.ohs.fhir.model.r4b.Encounter.Diagnosis
import dev.ohs.fhir.model.r4b.Encounter.EncounterStatus
import dev.ohs.fhir.model.r4b.Encounter.Hospitalization
import dev.ohs.fhir.model.r4b.Encounter.Location
import dev.ohs.fhir.model.r4b.Encounter.Participant
import dev.ohs.fhir.model.r4b.Encounter.StatusHistory
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except class defaults to null, so class is the only key that decoded input must
 * contain, since it is non-nullable and has no default. The class property is backquoted and given
 * SerialName "class" because class is a Kotlin keyword, which keeps the JSON key as written.
 */
@Serializable
public data class EncounterSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var identifier: List<Identifier>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var statusHistory: List<StatusHistory>? = null,
  @SerialName(value = "class") public var `class`: Coding,
  public var classHistory: List<ClassHistory>? = null,
  public var type: List<CodeableConcept>? = null,
  public var serviceType: CodeableConcept? = null,
  public var priority: CodeableConcept? = null,
  public var subject: Reference? = null,
  public var episodeOfCare: List<Reference>? = null,
  public var basedOn: List<Reference>? = null,
  public var participant: List<Participant>? = null,
  public var appointment: List<Reference>? = null,
  public var period: Period? = null,
  public var length: Duration? = null,
  public var reasonCode: List<CodeableConcept>? = null,
  public var reasonReference: List<Reference>? = null,
  public var diagnosis: List<Diagnosis>? = null,
  public var account: List<Reference>? = null,
  public var hospitalization: Hospitalization? = null,
  public var location: List<Location>? = null,
  public var serviceProvider: Reference? = null,
  public var partOf: Reference? = null,
) {
  // Rebuilds the model by pairing each primitive value with its underscore Element through Uri.of,
  // Code.of or Enumeration.of, and by replacing each null list with an empty one. Single-valued
  // fields pass through unchanged. status is a precondition: if it is null, the !! throws
  // NullPointerException before any Encounter is built; otherwise its code string goes through
  // EncounterStatus.fromCode.
  public fun toModel(): Encounter = Encounter(
    id = id,
    meta = meta,
    implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
    language = Code.of(value = language, element = _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    status = Enumeration.of(EncounterStatus.fromCode(status!!), _status),
    statusHistory = statusHistory ?: emptyList(),
    `class` = `class`,
    classHistory = classHistory ?: emptyList(),
    type = type ?: emptyList(),
    serviceType = serviceType,
    priority = priority,
    subject = subject,
    episodeOfCare = episodeOfCare ?: emptyList(),
    basedOn = basedOn ?: emptyList(),
    participant = participant ?: emptyList(),
    appointment = appointment ?: emptyList(),
    period = period,
    length = length,
    reasonCode = reasonCode ?: emptyList(),
    reasonReference = reasonReference ?: emptyList(),
    diagnosis = diagnosis ?: emptyList(),
    account = account ?: emptyList(),
    hospitalization = hospitalization,
    location = location ?: emptyList(),
    serviceProvider = serviceProvider,
    partOf = partOf,
  )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  public companion object {
    // Splits each primitive wrapper into its value and its toElement() result, so language and
    // _language, for example, are both filled from the same model field. Each list goes through
    // takeUnless { it.isEmpty() }, so an empty list and an absent one both become null, the
    // default that toModel turns back into an empty list. status reads value?.code, so a status
    // wrapper without a value yields a null status string.
    public fun fromModel(model: Encounter): EncounterSurrogate = EncounterSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained?.takeUnless { it.isEmpty() },
      extension = model.extension?.takeUnless { it.isEmpty() },
      modifierExtension = model.modifierExtension?.takeUnless { it.isEmpty() },
      identifier = model.identifier?.takeUnless { it.isEmpty() },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusHistory = model.statusHistory?.takeUnless { it.isEmpty() },
      `class` = model.`class`,
      classHistory = model.classHistory?.takeUnless { it.isEmpty() },
      type = model.type?.takeUnless { it.isEmpty() },
      serviceType = model.serviceType,
      priority = model.priority,
      subject = model.subject,
      episodeOfCare = model.episodeOfCare?.takeUnless { it.isEmpty() },
      basedOn = model.basedOn?.takeUnless { it.isEmpty() },
      participant = model.participant?.takeUnless { it.isEmpty() },
      appointment = model.appointment?.takeUnless { it.isEmpty() },
      period = model.period,
      length = model.length,
      reasonCode = model.reasonCode?.takeUnless { it.isEmpty() },
      reasonReference = model.reasonReference?.takeUnless { it.isEmpty() },
      diagnosis = model.diagnosis?.takeUnless { it.isEmpty() },
      account = model.account?.takeUnless { it.isEmpty() },
      hospitalization = model.hospitalization,
      location = model.location?.takeUnless { it.isEmpty() },
      serviceProvider = model.serviceProvider,
      partOf = model.partOf,
    )
  }
}
