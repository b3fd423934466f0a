/*
 * Holds one clinical encounter as immutable, serializable data, with a mutable builder for editing
 * it. The resource and each of its five backbone parts have a toBuilder that turns every nested
 * value into its builder and copies each list into a new mutable list. The matching Builder's
 * build reverses that step into a new immutable instance. Fields with no default in a data class
 * are constructor parameters of its Builder, so no builder can exist without them. Two enums map
 * status code strings to constants through fromCode, and serialization goes through the serializer
 * classes named in each annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EncounterClassHistorySerializer
import dev.ohs.fhir.model.r4b.serializers.EncounterDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.EncounterHospitalizationSerializer
import dev.ohs.fhir.model.r4b.serializers.EncounterLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.EncounterParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.EncounterSerializer
import dev.ohs.fhir.model.r4b.serializers.EncounterStatusHistorySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An interaction during which services are provided to the patient. */
@SerialName("Encounter")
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
  val statusHistory: List<Encounter.StatusHistory> = emptyList(),
  val `class`: Coding,
  val classHistory: List<Encounter.ClassHistory> = emptyList(),
  val type: List<CodeableConcept> = emptyList(),
  val serviceType: CodeableConcept? = null,
  val priority: CodeableConcept? = null,
  val subject: Reference? = null,
  val episodeOfCare: List<Reference> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val participant: List<Encounter.Participant> = emptyList(),
  val appointment: List<Reference> = emptyList(),
  val period: Period? = null,
  val length: Duration? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val diagnosis: List<Encounter.Diagnosis> = emptyList(),
  val account: List<Reference> = emptyList(),
  val hospitalization: Encounter.Hospitalization? = null,
  val location: List<Encounter.Location> = emptyList(),
  val serviceProvider: Reference? = null,
  val partOf: Reference? = null,
) : DomainResource() {
  // Produces an editable copy. status and class have no default, so they go straight into the
  // Builder constructor, and the also block then assigns every optional field; also returns its
  // receiver, so the caller gets the filled builder. status is passed unchanged, so the builder
  // and this instance hold the same Enumeration object. class, by contrast, is turned into a
  // Coding.Builder.
  override fun toBuilder(): Builder = Builder(status, `class`.toBuilder()).also { b ->
    b.id = id
    // Nullable single values use a safe call, so an absent meta stays null in the builder rather
    // than becoming an empty builder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped element by element into a new MutableList, so adding or removing
    // builders later changes only the builder's list and never this instance's contained list. An
    // empty list maps to an empty mutable list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.statusHistory = statusHistory.map { it.toBuilder() }.toMutableList()
    b.classHistory = classHistory.map { it.toBuilder() }.toMutableList()
    b.type = type.map { it.toBuilder() }.toMutableList()
    b.serviceType = serviceType?.toBuilder()
    b.priority = priority?.toBuilder()
    b.subject = subject?.toBuilder()
    b.episodeOfCare = episodeOfCare.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.participant = participant.map { it.toBuilder() }.toMutableList()
    b.appointment = appointment.map { it.toBuilder() }.toMutableList()
    b.period = period?.toBuilder()
    b.length = length?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.diagnosis = diagnosis.map { it.toBuilder() }.toMutableList()
    b.account = account.map { it.toBuilder() }.toMutableList()
    b.hospitalization = hospitalization?.toBuilder()
    b.location = location.map { it.toBuilder() }.toMutableList()
    b.serviceProvider = serviceProvider?.toBuilder()
    b.partOf = partOf?.toBuilder()
  }

  // Mutable counterpart of Encounter. Its two constructor parameters match the resource's only two
  // fields with no default, so they must be given up front. Every other property starts as null or
  // an empty list and can be set in any order before build.
  open class Builder(
    open var status: Enumeration<Encounter.EncounterStatus>,
    open var `class`: Coding.Builder,
  ) : DomainResource.Builder() {
    /**
     * Properties are open, so a subclass may override any of them, and build reads them through
     * those accessors.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * List properties are var as well as mutable, so callers may add to the existing list in place
     * or replace it with another list.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var statusHistory: MutableList<Encounter.StatusHistory.Builder> = mutableListOf()
    open var classHistory: MutableList<Encounter.ClassHistory.Builder> = mutableListOf()
    open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var serviceType: CodeableConcept.Builder? = null
    open var priority: CodeableConcept.Builder? = null
    open var subject: Reference.Builder? = null
    open var episodeOfCare: MutableList<Reference.Builder> = mutableListOf()
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var participant: MutableList<Encounter.Participant.Builder> = mutableListOf()
    open var appointment: MutableList<Reference.Builder> = mutableListOf()
    open var period: Period.Builder? = null
    open var length: Duration.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var diagnosis: MutableList<Encounter.Diagnosis.Builder> = mutableListOf()
    open var account: MutableList<Reference.Builder> = mutableListOf()
    open var hospitalization: Encounter.Hospitalization.Builder? = null
    open var location: MutableList<Encounter.Location.Builder> = mutableListOf()
    open var serviceProvider: Reference.Builder? = null
    open var partOf: Reference.Builder? = null

    /**
     * Turns each builder back into data. Optional builders go through ?.build(), so null stays
     * null, and lists go through map, which gives the new Encounter its own lists. Later edits to
     * this builder's lists therefore do not change the lists of an Encounter built earlier. status
     * is copied as is, and each call creates a new Encounter object.
     */
    override fun build(): Encounter = Encounter(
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
      statusHistory = statusHistory.map { it.build() },
      `class` = `class`.build(),
      classHistory = classHistory.map { it.build() },
      type = type.map { it.build() },
      serviceType = serviceType?.build(),
      priority = priority?.build(),
      subject = subject?.build(),
      episodeOfCare = episodeOfCare.map { it.build() },
      basedOn = basedOn.map { it.build() },
      participant = participant.map { it.build() },
      appointment = appointment.map { it.build() },
      period = period?.build(),
      length = length?.build(),
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      diagnosis = diagnosis.map { it.build() },
      account = account.map { it.build() },
      hospitalization = hospitalization?.build(),
      location = location.map { it.build() },
      serviceProvider = serviceProvider?.build(),
      partOf = partOf?.build(),
    )
  }

  // One earlier classification of the encounter. class and period both lack defaults, so its
  // Builder takes both as constructor parameters. Its toBuilder converts these two first, then
  // fills id and the two extension lists.
  @Serializable(with = EncounterClassHistorySerializer::class)
  data class ClassHistory(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val `class`: Coding,
    val period: Period,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(`class`.toBuilder(), period.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var `class`: Coding.Builder,
      open var period: Period.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * class and period are built without a null check, because their builder types are non-null
       * and set at construction.
       */
      open fun build(): Encounter.ClassHistory = Encounter.ClassHistory(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        `class` = `class`.build(),
        period = period.build(),
      )
    }
  }

  // Links the encounter to a condition reference. condition is the only required field, so Builder
  // takes just that one argument, while use and rank default to null.
  @Serializable(with = EncounterDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val condition: Reference,
    val use: CodeableConcept? = null,
    val rank: PositiveInt? = null,
  ) : BackboneElement() {
    /**
     * condition goes into the constructor. use and rank then follow the same null-preserving
     * safe-call pattern used at resource level.
     */
    open fun toBuilder(): Builder = Builder(condition.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.use = use?.toBuilder()
      b.rank = rank?.toBuilder()
    }

    open class Builder(
      open var condition: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var use: CodeableConcept.Builder? = null
      open var rank: PositiveInt.Builder? = null

      open fun build(): Encounter.Diagnosis = Encounter.Diagnosis(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        condition = condition.build(),
        use = use?.build(),
        rank = rank?.build(),
      )
    }
  }

  // Fixed set of codes for a patient's status at a location. Each constant holds its wire code,
  // the coding system URI and a display text. Location stores it wrapped in an Enumeration rather
  // than directly.
  enum class EncounterLocationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/encounter-location-status", "Planned"),
    Active("active", "http://hl7.org/fhir/encounter-location-status", "Active"),
    Reserved("reserved", "http://hl7.org/fhir/encounter-location-status", "Reserved"),
    Completed("completed", "http://hl7.org/fhir/encounter-location-status", "Completed"),
    ;

    /**
     * Returns the code, not the constant name, so a string template prints planned rather than
     * Planned.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the code alone; display texts and constant names are not
       * accepted. For example, fromCode("active") returns Active, while fromCode("Active") throws
       * IllegalArgumentException with the rejected code in its message.
       */
      fun fromCode(code: kotlin.String): EncounterLocationStatus =
        when (code) {
          "planned" -> Planned
          "active" -> Active
          "reserved" -> Reserved
          "completed" -> Completed
          else -> throw IllegalArgumentException("Unknown code $code for enum EncounterLocationStatus")
        }
    }
  }

  // Codes for the encounter's overall state. Both Encounter.status and each StatusHistory entry
  // use this enum, so they draw from the same nine constants.
  enum class EncounterStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/encounter-status", "Planned"),
    Arrived("arrived", "http://hl7.org/fhir/encounter-status", "Arrived"),
    Triaged("triaged", "http://hl7.org/fhir/encounter-status", "Triaged"),
    /**
     * Kotlin identifiers cannot contain a hyphen, so the constant name uses underscores. The
     * hyphenated form is kept in code, and toString and fromCode use that form.
     */
    In_Progress("in-progress", "http://hl7.org/fhir/encounter-status", "In Progress"),
    Onleave("onleave", "http://hl7.org/fhir/encounter-status", "On Leave"),
    Finished("finished", "http://hl7.org/fhir/encounter-status", "Finished"),
    Cancelled("cancelled", "http://hl7.org/fhir/encounter-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/encounter-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/encounter-status", "Unknown"),
    ;

    /**
     * Returns the code; In_Progress, for example, prints as in-progress.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * This mapping must stay in step with the constants: a constant added without a branch here
       * could never be parsed, since the else branch throws. fromCode("in-progress") gives
       * In_Progress, while the display text "In Progress" throws.
       */
      fun fromCode(code: kotlin.String): EncounterStatus =
        when (code) {
          "planned" -> Planned
          "arrived" -> Arrived
          "triaged" -> Triaged
          "in-progress" -> In_Progress
          "onleave" -> Onleave
          "finished" -> Finished
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum EncounterStatus")
        }
    }
  }

  // Admission and discharge details. Every field is optional, so Builder has a no-argument
  // constructor, and toBuilder starts from Builder() before copying each field across.
  @Serializable(with = EncounterHospitalizationSerializer::class)
  data class Hospitalization(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val preAdmissionIdentifier: Identifier? = null,
    val origin: Reference? = null,
    val admitSource: CodeableConcept? = null,
    val reAdmission: CodeableConcept? = null,
    val dietPreference: List<CodeableConcept> = emptyList(),
    val specialCourtesy: List<CodeableConcept> = emptyList(),
    val specialArrangement: List<CodeableConcept> = emptyList(),
    val destination: Reference? = null,
    val dischargeDisposition: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Three CodeableConcept lists and several nullable references are copied with the same map and
     * safe-call patterns as the resource, so none of them is shared with this instance as a list.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.preAdmissionIdentifier = preAdmissionIdentifier?.toBuilder()
      b.origin = origin?.toBuilder()
      b.admitSource = admitSource?.toBuilder()
      b.reAdmission = reAdmission?.toBuilder()
      b.dietPreference = dietPreference.map { it.toBuilder() }.toMutableList()
      b.specialCourtesy = specialCourtesy.map { it.toBuilder() }.toMutableList()
      b.specialArrangement = specialArrangement.map { it.toBuilder() }.toMutableList()
      b.destination = destination?.toBuilder()
      b.dischargeDisposition = dischargeDisposition?.toBuilder()
    }

    /**
     * Every property defaults to null or an empty list, so build on a fresh Builder yields a
     * Hospitalization with nothing set.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var preAdmissionIdentifier: Identifier.Builder? = null
      open var origin: Reference.Builder? = null
      open var admitSource: CodeableConcept.Builder? = null
      open var reAdmission: CodeableConcept.Builder? = null
      open var dietPreference: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var specialCourtesy: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var specialArrangement: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var destination: Reference.Builder? = null
      open var dischargeDisposition: CodeableConcept.Builder? = null

      open fun build(): Encounter.Hospitalization = Encounter.Hospitalization(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        preAdmissionIdentifier = preAdmissionIdentifier?.build(),
        origin = origin?.build(),
        admitSource = admitSource?.build(),
        reAdmission = reAdmission?.build(),
        dietPreference = dietPreference.map { it.build() },
        specialCourtesy = specialCourtesy.map { it.build() },
        specialArrangement = specialArrangement.map { it.build() },
        destination = destination?.build(),
        dischargeDisposition = dischargeDisposition?.build(),
      )
    }
  }

  // One location tied to the encounter. The location reference is required, while status, unlike
  // the resource's own status, may be null.
  @Serializable(with = EncounterLocationSerializer::class)
  data class Location(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val location: Reference,
    val status: Enumeration<Encounter.EncounterLocationStatus>? = null,
    val physicalType: CodeableConcept? = null,
    val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Only the location reference is needed to create the builder; the also block adds the
     * optional fields.
     */
    open fun toBuilder(): Builder = Builder(location.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // status is assigned directly rather than converted, because the builder stores the same
      // nullable Enumeration type as the data class.
      b.status = status
      b.physicalType = physicalType?.toBuilder()
      b.period = period?.toBuilder()
    }

    open class Builder(
      open var location: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Nullable to match the data class; build passes it through without conversion.
       */
      open var status: Enumeration<Encounter.EncounterLocationStatus>? = null
      open var physicalType: CodeableConcept.Builder? = null
      open var period: Period.Builder? = null

      open fun build(): Encounter.Location = Encounter.Location(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        location = location.build(),
        status = status,
        physicalType = physicalType?.build(),
        period = period?.build(),
      )
    }
  }

  // A participant in the encounter. All fields are optional, so, as with Hospitalization, Builder
  // needs no constructor arguments.
  @Serializable(with = EncounterParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val period: Period? = null,
    val individual: Reference? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // type is a list of CodeableConcept. It is mapped into new builders just like the
      // resource-level lists.
      b.type = type.map { it.toBuilder() }.toMutableList()
      b.period = period?.toBuilder()
      b.individual = individual?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var period: Period.Builder? = null
      open var individual: Reference.Builder? = null

      open fun build(): Encounter.Participant = Encounter.Participant(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.map { it.build() },
        period = period?.build(),
        individual = individual?.build(),
      )
    }
  }

  // One earlier status and the period it covered. status and period are both required and become
  // the Builder's constructor parameters, and status uses the same EncounterStatus enum as the
  // resource.
  @Serializable(with = EncounterStatusHistorySerializer::class)
  data class StatusHistory(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val status: Enumeration<Encounter.EncounterStatus>,
    val period: Period,
  ) : BackboneElement() {
    /**
     * status passes through unchanged and period is converted to a builder. This mirrors how the
     * resource's toBuilder handles status and class.
     */
    open fun toBuilder(): Builder = Builder(status, period.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var status: Enumeration<Encounter.EncounterStatus>,
      open var period: Period.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * period.build() runs without a null check because period is non-null in this builder.
       * status is handed over as the same object the builder holds.
       */
      open fun build(): Encounter.StatusHistory = Encounter.StatusHistory(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        status = status,
        period = period.build(),
      )
    }
  }
}
