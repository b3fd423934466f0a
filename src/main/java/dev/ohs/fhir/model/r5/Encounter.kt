/*
 * Models the FHIR R5 Encounter resource as an immutable data class, a mutable Builder for editing
 * it, nested backbone element classes and two coded-status enums. An edit goes from toBuilder,
 * which turns most nested values into their own builders, to changes on the builder's vars, to
 * build, which turns every builder back into a value and returns a new Encounter. The participant,
 * virtualService, reason, diagnosis, admission and location values stay as finished element
 * objects on both sides of that trip rather than becoming builders. JSON handling goes through the
 * custom serializers named in the @Serializable annotations. At the top level, status is the only
 * field without a default, so both the constructor and the Builder require it.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EncounterAdmissionSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterLocationSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterReasonSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every field except status has a default of null or an empty list, so an Encounter can be created
 * with only a status and filled in later through the Builder.
 */
@Serializable(with = EncounterSerializer::class)
data class Encounter(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Encounter.EncounterStatus>,
  val `class`: List<CodeableConcept> = emptyList(),
  val priority: CodeableConcept? = null,
  val type: List<CodeableConcept> = emptyList(),
  val serviceType: List<CodeableReference> = emptyList(),
  val subject: Reference? = null,
  val subjectStatus: CodeableConcept? = null,
  val episodeOfCare: List<Reference> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val careTeam: List<Reference> = emptyList(),
  val partOf: Reference? = null,
  val serviceProvider: Reference? = null,
  val participant: List<Encounter.Participant> = emptyList(),
  val appointment: List<Reference> = emptyList(),
  val virtualService: List<VirtualServiceDetail> = emptyList(),
  val actualPeriod: Period? = null,
  val plannedStartDate: DateTime? = null,
  val plannedEndDate: DateTime? = null,
  val length: Duration? = null,
  val reason: List<Encounter.Reason> = emptyList(),
  val diagnosis: List<Encounter.Diagnosis> = emptyList(),
  val account: List<Reference> = emptyList(),
  val dietPreference: List<CodeableConcept> = emptyList(),
  val specialArrangement: List<CodeableConcept> = emptyList(),
  val specialCourtesy: List<CodeableConcept> = emptyList(),
  val admission: Encounter.Admission? = null,
  val location: List<Encounter.Location> = emptyList(),
) : DomainResource() {
  // Passes status to the Builder constructor because the Builder cannot exist without it, then
  // copies every other field. Single nested values go through their own toBuilder, and lists are
  // rebuilt element by element so the builder holds its own mutable lists.
  override fun toBuilder(): Builder =
    Builder(status).also {
      // id is a plain kotlin.String with no builder, so it is copied directly.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes its own Resource.Builder, which lets a nested resource be
      // edited through the parent builder before build is called.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.`class` = `class`.map { item -> item.toBuilder() }.toMutableList()
      it.priority = priority?.toBuilder()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.serviceType = serviceType.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.subjectStatus = subjectStatus?.toBuilder()
      it.episodeOfCare = episodeOfCare.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.careTeam = careTeam.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf?.toBuilder()
      it.serviceProvider = serviceProvider?.toBuilder()
      // The Builder holds Participant objects rather than builders, so only the list is new.
      // Adding or removing entries on the builder leaves this Encounter unchanged, but both lists
      // share the same Participant instances.
      it.participant = participant.toMutableList()
      it.appointment = appointment.map { item -> item.toBuilder() }.toMutableList()
      // The same pattern applies to virtualService, reason, diagnosis and location below: each
      // gets a fresh mutable list that holds the same element objects.
      it.virtualService = virtualService.toMutableList()
      it.actualPeriod = actualPeriod?.toBuilder()
      it.plannedStartDate = plannedStartDate?.toBuilder()
      it.plannedEndDate = plannedEndDate?.toBuilder()
      it.length = length?.toBuilder()
      it.reason = reason.toMutableList()
      it.diagnosis = diagnosis.toMutableList()
      it.account = account.map { item -> item.toBuilder() }.toMutableList()
      it.dietPreference = dietPreference.map { item -> item.toBuilder() }.toMutableList()
      it.specialArrangement = specialArrangement.map { item -> item.toBuilder() }.toMutableList()
      it.specialCourtesy = specialCourtesy.map { item -> item.toBuilder() }.toMutableList()
      // admission has no builder type here, so the builder receives the same Admission instance.
      it.admission = admission
      it.location = location.toMutableList()
    }

  // status is a constructor parameter with no default, so an Encounter cannot be built without
  // one. Every other var starts at null or an empty list, matching the Encounter defaults, so
  // Builder(s).build() yields an Encounter with only status set.
  class Builder(
    var status: Enumeration<Encounter.EncounterStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var `class`: MutableList<CodeableConcept.Builder> = mutableListOf()
    var priority: CodeableConcept.Builder? = null
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var serviceType: MutableList<CodeableReference.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var subjectStatus: CodeableConcept.Builder? = null
    var episodeOfCare: MutableList<Reference.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var careTeam: MutableList<Reference.Builder> = mutableListOf()
    var partOf: Reference.Builder? = null
    var serviceProvider: Reference.Builder? = null
    /**
     * Holds finished Participant values. To change one entry, replace it in the list with a new
     * Participant, for example by using copy on the data class.
     */
    var participant: MutableList<Encounter.Participant> = mutableListOf()
    var appointment: MutableList<Reference.Builder> = mutableListOf()
    var virtualService: MutableList<VirtualServiceDetail> = mutableListOf()
    var actualPeriod: Period.Builder? = null
    var plannedStartDate: DateTime.Builder? = null
    var plannedEndDate: DateTime.Builder? = null
    var length: Duration.Builder? = null
    var reason: MutableList<Encounter.Reason> = mutableListOf()
    var diagnosis: MutableList<Encounter.Diagnosis> = mutableListOf()
    var account: MutableList<Reference.Builder> = mutableListOf()
    var dietPreference: MutableList<CodeableConcept.Builder> = mutableListOf()
    var specialArrangement: MutableList<CodeableConcept.Builder> = mutableListOf()
    var specialCourtesy: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Holds a finished Admission or null. build passes it through unchanged.
     */
    var admission: Encounter.Admission? = null
    var location: MutableList<Encounter.Location> = mutableListOf()

    /**
     * Every call builds fresh nested values and copies each list through map or toList. Mutating
     * this builder after build therefore does not alter an Encounter that has already been
     * returned, and the builder can be reused to produce further instances.
     */
    override fun build(): Encounter =
      Encounter(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        `class` = `class`.map { it.build() },
        priority = priority?.build(),
        type = type.map { it.build() },
        serviceType = serviceType.map { it.build() },
        subject = subject?.build(),
        subjectStatus = subjectStatus?.build(),
        episodeOfCare = episodeOfCare.map { it.build() },
        basedOn = basedOn.map { it.build() },
        careTeam = careTeam.map { it.build() },
        partOf = partOf?.build(),
        serviceProvider = serviceProvider?.build(),
        participant = participant.toList(),
        appointment = appointment.map { it.build() },
        virtualService = virtualService.toList(),
        actualPeriod = actualPeriod?.build(),
        plannedStartDate = plannedStartDate?.build(),
        plannedEndDate = plannedEndDate?.build(),
        length = length?.build(),
        reason = reason.toList(),
        diagnosis = diagnosis.toList(),
        account = account.map { it.build() },
        dietPreference = dietPreference.map { it.build() },
        specialArrangement = specialArrangement.map { it.build() },
        specialCourtesy = specialCourtesy.map { it.build() },
        admission = admission,
        location = location.toList(),
      )
  }

  // All fields are optional. There is no builder for this class, so toBuilder and build pass it
  // through as-is.
  @Serializable(with = EncounterAdmissionSerializer::class)
  data class Admission(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val preAdmissionIdentifier: Identifier? = null,
    val origin: Reference? = null,
    val admitSource: CodeableConcept? = null,
    val reAdmission: CodeableConcept? = null,
    val destination: Reference? = null,
    val dischargeDisposition: CodeableConcept? = null,
  ) : BackboneElement()

  // Pairs a list of conditions with a list of use codes. Both lists default to empty.
  @Serializable(with = EncounterDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val condition: List<CodeableReference> = emptyList(),
    val use: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()

  // Each constant carries its code, the code system it belongs to and a display label.
  // Location.status wraps these values in an Enumeration.
  enum class EncounterLocationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Planned("planned", "http://hl7.org/fhir/encounter-location-status", "Planned"),
    Active("active", "http://hl7.org/fhir/encounter-location-status", "Active"),
    Reserved("reserved", "http://hl7.org/fhir/encounter-location-status", "Reserved"),
    Completed("completed", "http://hl7.org/fhir/encounter-location-status", "Completed");

    /**
     * Returns the wire code rather than the constant name, so string templates produce "active"
     * rather than "Active".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a linear search over entries for an exact, case-sensitive match on code.
       * fromCode("reserved") returns Reserved, while fromCode("Reserved") throws
       * IllegalArgumentException because display labels and constant names are never matched.
       */
      fun fromCode(code: kotlin.String): EncounterLocationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EncounterLocationStatus")
    }
  }

  // Supplies the values for Encounter.status, the one required top-level field.
  enum class EncounterStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Planned("planned", "http://hl7.org/fhir/encounter-status", "Planned"),
    /**
     * Constant names swap hyphens for underscores, but the code keeps the hyphen.
     * fromCode("in-progress") returns In_Progress, while fromCode("In_Progress") throws.
     */
    In_Progress("in-progress", "http://hl7.org/fhir/encounter-status", "In Progress"),
    On_Hold("on-hold", "http://hl7.org/fhir/encounter-status", "On Hold"),
    Discharged("discharged", "http://hl7.org/fhir/encounter-status", "Discharged"),
    Completed("completed", "http://hl7.org/fhir/encounter-status", "Completed"),
    Cancelled("cancelled", "http://hl7.org/fhir/encounter-status", "Cancelled"),
    Discontinued("discontinued", "http://hl7.org/fhir/encounter-status", "Discontinued"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/encounter-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/encounter-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup as EncounterLocationStatus.fromCode. Codes are distinct, so the first match is
       * the only match, and any unknown or empty code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EncounterStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EncounterStatus")
    }
  }

  // location is the only field without a default, so each entry must reference a location. status,
  // form and period are optional.
  @Serializable(with = EncounterLocationSerializer::class)
  data class Location(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val location: Reference,
    val status: Enumeration<Encounter.EncounterLocationStatus>? = null,
    val form: CodeableConcept? = null,
    val period: Period? = null,
  ) : BackboneElement()

  // Every field is optional, so a participant can be created with only a type, only an actor or
  // nothing at all.
  @Serializable(with = EncounterParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val period: Period? = null,
    val actor: Reference? = null,
  ) : BackboneElement()

  // Holds use codes together with the reason values they qualify. Both lists default to empty.
  @Serializable(with = EncounterReasonSerializer::class)
  data class Reason(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val use: List<CodeableConcept> = emptyList(),
    val value: List<CodeableReference> = emptyList(),
  ) : BackboneElement()
}
