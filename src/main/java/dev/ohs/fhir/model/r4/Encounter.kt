/*
 * Models the R4 Encounter resource as an immutable data class with nested backbone types, each
 * paired with a mutable Builder. toBuilder walks every field and converts nested values into their
 * own builders: lists are converted element by element, and nullable fields go through ?.toBuilder
 * so null stays null. build reverses this by calling build on each part to make a fresh immutable
 * value. Required values, such as status and class for Encounter and the non-null fields of the
 * nested types, are Builder constructor parameters, so a builder cannot exist without them. JSON
 * mapping is delegated to the serializer class named in each @Serializable annotation, and two
 * enums translate between Kotlin constants and the wire codes used by the status fields.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EncounterClassHistorySerializer
import dev.ohs.fhir.model.r4.serializers.EncounterDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterHospitalizationSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterLocationSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterStatusHistorySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An interaction between a patient and healthcare provider(s) for the purpose of providing healthcare service(s) or assessing the health status of a patient.
 */
@Serializable(with = EncounterSerializer::class)
@SerialName("Encounter")
public data class Encounter(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Encounter.EncounterStatus>,
  public val statusHistory: List<Encounter.StatusHistory> = emptyList(),
  public val `class`: Coding,
  public val classHistory: List<Encounter.ClassHistory> = emptyList(),
  public val type: List<CodeableConcept> = emptyList(),
  public val serviceType: CodeableConcept? = null,
  public val priority: CodeableConcept? = null,
  public val subject: Reference? = null,
  public val episodeOfCare: List<Reference> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val participant: List<Encounter.Participant> = emptyList(),
  public val appointment: List<Reference> = emptyList(),
  public val period: Period? = null,
  public val length: Duration? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val diagnosis: List<Encounter.Diagnosis> = emptyList(),
  public val account: List<Reference> = emptyList(),
  public val hospitalization: Encounter.Hospitalization? = null,
  public val location: List<Encounter.Location> = emptyList(),
  public val serviceProvider: Reference? = null,
  public val partOf: Reference? = null,
) : DomainResource() {
  // Pairs a status with the period it held. Both are required and have no defaults, so the Builder
  // takes both as constructor arguments.
  @Serializable(with = EncounterStatusHistorySerializer::class)
  public data class StatusHistory(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val status: Enumeration<Encounter.EncounterStatus>,
    public val period: Period,
  ) : BackboneElement() {
    /**
     * The builder is seeded with status and a builder made from period, then the optional parts
     * are copied in. status is handed over as the same Enumeration reference rather than
     * converted, because Builder stores an Enumeration, not a builder, so this object and the
     * builder share it.
     */
    public fun toBuilder(): Builder =
      Builder(status, period.toBuilder()).apply {
        id = this@StatusHistory.id
        // Each Extension is turned into its own builder. toMutableList gives the builder a new
        // list, so adding or removing entries there leaves this object's list unchanged.
        extension = this@StatusHistory.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@StatusHistory.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Required parts are constructor vars: they can be replaced later but cannot be left unset,
     * unlike the optional vars below, which start as null or an empty list.
     */
    public class Builder(
      public var status: Enumeration<Encounter.EncounterStatus>,
      public var period: Period.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Each call makes a new StatusHistory from the builder's current state without changing the
       * builder, so one builder can produce several values. period.build() runs on every call.
       */
      public fun build(): Encounter.StatusHistory =
        Encounter.StatusHistory(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          status = status,
          period = period.build(),
        )
    }
  }

  // Records an earlier class coding and the period it applied to. Unlike status, class is a
  // Coding, so it is converted to and from a Coding.Builder in both directions.
  @Serializable(with = EncounterClassHistorySerializer::class)
  public data class ClassHistory(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val `class`: Coding,
    public val period: Period,
  ) : BackboneElement() {
    /**
     * Both required values become builders before the optional fields are copied, matching the
     * two-argument Builder constructor.
     */
    public fun toBuilder(): Builder =
      Builder(`class`.toBuilder(), period.toBuilder()).apply {
        id = this@ClassHistory.id
        extension = this@ClassHistory.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ClassHistory.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * class is a Kotlin keyword, so it needs backticks; callers write builder.`class` to read or
     * replace it.
     */
    public class Builder(
      public var `class`: Coding.Builder,
      public var period: Period.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Both required builders are built again on every call, so edits made to them after one
       * build appear only in later builds.
       */
      public fun build(): Encounter.ClassHistory =
        Encounter.ClassHistory(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          `class` = `class`.build(),
          period = period.build(),
        )
    }
  }

  // Every field is optional, so the Builder has a no-argument constructor. The default Participant
  // has empty lists and null period and individual.
  @Serializable(with = EncounterParticipantSerializer::class)
  public data class Participant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: List<CodeableConcept> = emptyList(),
    public val period: Period? = null,
    public val individual: Reference? = null,
  ) : BackboneElement() {
    /**
     * The nullable period and individual go through ?.toBuilder, so a missing value stays null in
     * the builder instead of becoming an empty builder. type is converted element by element.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Participant.id
        extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Participant.type.map { it.toBuilder() }.toMutableList()
        period = this@Participant.period?.toBuilder()
        individual = this@Participant.individual?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var period: Period.Builder? = null

      public var individual: Reference.Builder? = null

      /**
       * Null builders map back to null fields, and an empty type list builds to an empty list.
       * Nothing else is set beyond what the builder holds.
       */
      public fun build(): Encounter.Participant =
        Encounter.Participant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.map { it.build() },
          period = period?.build(),
          individual = individual?.build(),
        )
    }
  }

  // Ties a required condition reference to an optional use and rank. Only condition is a Builder
  // constructor argument.
  @Serializable(with = EncounterDiagnosisSerializer::class)
  public data class Diagnosis(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val condition: Reference,
    public val use: CodeableConcept? = null,
    public val rank: PositiveInt? = null,
  ) : BackboneElement() {
    /**
     * rank is a PositiveInt, and this conversion treats it like any other element via its own
     * toBuilder. No range check happens in this method.
     */
    public fun toBuilder(): Builder =
      Builder(condition.toBuilder()).apply {
        id = this@Diagnosis.id
        extension = this@Diagnosis.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Diagnosis.modifierExtension.map { it.toBuilder() }.toMutableList()
        use = this@Diagnosis.use?.toBuilder()
        rank = this@Diagnosis.rank?.toBuilder()
      }

    /**
     * condition is required and so is passed in. use and rank default to null and remain null in
     * the built Diagnosis unless assigned.
     */
    public class Builder(
      public var condition: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var use: CodeableConcept.Builder? = null

      public var rank: PositiveInt.Builder? = null

      /**
       * condition is always built; use and rank are built only when their builders are non-null.
       */
      public fun build(): Encounter.Diagnosis =
        Encounter.Diagnosis(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          condition = condition.build(),
          use = use?.build(),
          rank = rank?.build(),
        )
    }
  }

  // Every field is optional, so an empty Hospitalization is valid here. dietPreference,
  // specialCourtesy and specialArrangement are the three repeating CodeableConcept lists.
  @Serializable(with = EncounterHospitalizationSerializer::class)
  public data class Hospitalization(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val preAdmissionIdentifier: Identifier? = null,
    public val origin: Reference? = null,
    public val admitSource: CodeableConcept? = null,
    public val reAdmission: CodeableConcept? = null,
    public val dietPreference: List<CodeableConcept> = emptyList(),
    public val specialCourtesy: List<CodeableConcept> = emptyList(),
    public val specialArrangement: List<CodeableConcept> = emptyList(),
    public val destination: Reference? = null,
    public val dischargeDisposition: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * All twelve constructor fields are copied here. A field added to the class but not copied
     * would be silently dropped when a value goes through toBuilder and then build.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Hospitalization.id
        extension = this@Hospitalization.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Hospitalization.modifierExtension.map { it.toBuilder() }.toMutableList()
        preAdmissionIdentifier = this@Hospitalization.preAdmissionIdentifier?.toBuilder()
        origin = this@Hospitalization.origin?.toBuilder()
        admitSource = this@Hospitalization.admitSource?.toBuilder()
        reAdmission = this@Hospitalization.reAdmission?.toBuilder()
        dietPreference = this@Hospitalization.dietPreference.map { it.toBuilder() }.toMutableList()
        specialCourtesy = this@Hospitalization.specialCourtesy.map { it.toBuilder() }.toMutableList()
        specialArrangement = this@Hospitalization.specialArrangement.map { it.toBuilder() }.toMutableList()
        destination = this@Hospitalization.destination?.toBuilder()
        dischargeDisposition = this@Hospitalization.dischargeDisposition?.toBuilder()
      }

    /**
     * The no-argument constructor follows from every field being optional. The lists start empty,
     * and single values start null.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var preAdmissionIdentifier: Identifier.Builder? = null

      public var origin: Reference.Builder? = null

      public var admitSource: CodeableConcept.Builder? = null

      public var reAdmission: CodeableConcept.Builder? = null

      public var dietPreference: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var specialCourtesy: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var specialArrangement: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var destination: Reference.Builder? = null

      public var dischargeDisposition: CodeableConcept.Builder? = null

      /**
       * This must name every field of the data class. A builder var left out here would be
       * ignored, and the field would fall back to its default.
       */
      public fun build(): Encounter.Hospitalization =
        Encounter.Hospitalization(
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

  // Pairs a required location reference with an optional status, physical type and period.
  @Serializable(with = EncounterLocationSerializer::class)
  public data class Location(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val location: Reference,
    public val status: Enumeration<Encounter.EncounterLocationStatus>? = null,
    public val physicalType: CodeableConcept? = null,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * status is an Enumeration of EncounterLocationStatus and is shared by reference, like
     * Encounter.status. Because it is nullable here, a null passes straight through.
     */
    public fun toBuilder(): Builder =
      Builder(location.toBuilder()).apply {
        id = this@Location.id
        extension = this@Location.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Location.modifierExtension.map { it.toBuilder() }.toMutableList()
        status = this@Location.status
        physicalType = this@Location.physicalType?.toBuilder()
        period = this@Location.period?.toBuilder()
      }

    /**
     * Only the location reference is required at construction. The other vars default to null or
     * an empty list.
     */
    public class Builder(
      public var location: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var status: Enumeration<Encounter.EncounterLocationStatus>? = null

      public var physicalType: CodeableConcept.Builder? = null

      public var period: Period.Builder? = null

      /**
       * status is passed through unchanged, while the reference, physicalType and period are
       * rebuilt from their builders on every call.
       */
      public fun build(): Encounter.Location =
        Encounter.Location(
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

  // Lists the codes allowed for Location.status. Each constant carries its wire code, its code
  // system and its display text, and fromCode maps a code string back to a constant.
  public enum class EncounterLocationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The code is the lowercase wire value. The constant name is used only in Kotlin source.
     */
    Planned("planned", "http://hl7.org/fhir/encounter-location-status", "Planned"),
    Active("active", "http://hl7.org/fhir/encounter-location-status", "Active"),
    Reserved("reserved", "http://hl7.org/fhir/encounter-location-status", "Reserved"),
    Completed("completed", "http://hl7.org/fhir/encounter-location-status", "Completed");

    /**
     * toString returns the wire code rather than the constant name, so Completed.toString() gives
     * completed.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matching is exact and case-sensitive: fromCode("active") returns Active, but
       * fromCode("Active") or any other unlisted string throws IllegalArgumentException with the
       * code in its message. A constant added above needs a branch here too, or its code will not
       * parse.
       */
      public fun fromCode(code: kotlin.String): EncounterLocationStatus =
        when (code) {
          "planned" -> Planned
          "active" -> Active
          "reserved" -> Reserved
          "completed" -> Completed
          else -> throw IllegalArgumentException("Unknown code $code for enum EncounterLocationStatus")
        }
    }
  }

  // Lists the codes allowed for the Encounter status and statusHistory status fields. It has the
  // same shape as EncounterLocationStatus but a different system string.
  public enum class EncounterStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * EncounterLocationStatus also has a Planned constant with code planned. The enclosing enum
     * and the system value tell them apart.
     */
    Planned("planned", "http://hl7.org/fhir/encounter-status", "Planned"),
    Arrived("arrived", "http://hl7.org/fhir/encounter-status", "Arrived"),
    Triaged("triaged", "http://hl7.org/fhir/encounter-status", "Triaged"),
    /**
     * The constant name and code differ here: InProgress has code in-progress, and its display, In
     * Progress, contains a space.
     */
    InProgress("in-progress", "http://hl7.org/fhir/encounter-status", "In Progress"),
    /**
     * Onleave has code onleave with no hyphen, even though its display is On Leave.
     */
    Onleave("onleave", "http://hl7.org/fhir/encounter-status", "On Leave"),
    Finished("finished", "http://hl7.org/fhir/encounter-status", "Finished"),
    Cancelled("cancelled", "http://hl7.org/fhir/encounter-status", "Cancelled"),
    /**
     * EnteredInError has code entered-in-error, so lookups must use the hyphenated form.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/encounter-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/encounter-status", "Unknown");

    /**
     * Returns the wire code, so string templates print in-progress for InProgress, not the enum
     * name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact-match lookup as EncounterLocationStatus.fromCode:
       * fromCode("in-progress") returns InProgress, while fromCode("InProgress") throws
       * IllegalArgumentException. Each of the nine constants has one branch, and a new constant
       * needs a new branch.
       */
      public fun fromCode(code: kotlin.String): EncounterStatus =
        when (code) {
          "planned" -> Planned
          "arrived" -> Arrived
          "triaged" -> Triaged
          "in-progress" -> InProgress
          "onleave" -> Onleave
          "finished" -> Finished
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum EncounterStatus")
        }
    }
  }

  // Edits follow the order toBuilder, change vars, then build, and the original Encounter is left
  // as it was because all its fields are vals. The builder starts from the two required values,
  // status and class, and then copies the other 29 constructor fields. Any field missing from this
  // list would be lost in a toBuilder/build round trip.
  public override fun toBuilder(): Builder =
    Builder(status, `class`.toBuilder()).apply {
      id = this@Encounter.id
      meta = this@Encounter.meta?.toBuilder()
      implicitRules = this@Encounter.implicitRules?.toBuilder()
      language = this@Encounter.language?.toBuilder()
      text = this@Encounter.text?.toBuilder()
      // contained can hold any Resource subtype. Calling each element's own toBuilder lets the
      // concrete resource pick the builder that is produced.
      contained = this@Encounter.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Encounter.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Encounter.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Encounter.identifier.map { it.toBuilder() }.toMutableList()
      // statusHistory and classHistory use the nested toBuilder methods defined above, so each
      // entry's status is shared and its period is converted.
      statusHistory = this@Encounter.statusHistory.map { it.toBuilder() }.toMutableList()
      classHistory = this@Encounter.classHistory.map { it.toBuilder() }.toMutableList()
      type = this@Encounter.type.map { it.toBuilder() }.toMutableList()
      serviceType = this@Encounter.serviceType?.toBuilder()
      priority = this@Encounter.priority?.toBuilder()
      subject = this@Encounter.subject?.toBuilder()
      episodeOfCare = this@Encounter.episodeOfCare.map { it.toBuilder() }.toMutableList()
      basedOn = this@Encounter.basedOn.map { it.toBuilder() }.toMutableList()
      // Each Participant becomes a Participant.Builder. Nulls inside it stay null, as its
      // toBuilder shows.
      participant = this@Encounter.participant.map { it.toBuilder() }.toMutableList()
      appointment = this@Encounter.appointment.map { it.toBuilder() }.toMutableList()
      period = this@Encounter.period?.toBuilder()
      length = this@Encounter.length?.toBuilder()
      reasonCode = this@Encounter.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@Encounter.reasonReference.map { it.toBuilder() }.toMutableList()
      diagnosis = this@Encounter.diagnosis.map { it.toBuilder() }.toMutableList()
      account = this@Encounter.account.map { it.toBuilder() }.toMutableList()
      // hospitalization is a single optional value, so it uses ?.toBuilder rather than a list map.
      hospitalization = this@Encounter.hospitalization?.toBuilder()
      // This location field holds Encounter.Location entries, not plain references; each entry
      // carries its own required reference.
      location = this@Encounter.location.map { it.toBuilder() }.toMutableList()
      serviceProvider = this@Encounter.serviceProvider?.toBuilder()
      partOf = this@Encounter.partOf?.toBuilder()
    }

  // status and class are required, so they are taken at construction. The builder subclasses
  // DomainResource.Builder and overrides its build, so a caller holding it as a
  // DomainResource.Builder still gets an Encounter.
  public class Builder(
    public var status: Enumeration<Encounter.EncounterStatus>,
    public var `class`: Coding.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * These are builders for any resource type, converted back with build() in whatever form each
     * element's builder produces.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * This holds nested StatusHistory builders, each already holding its required status and
     * period builder.
     */
    public var statusHistory: MutableList<Encounter.StatusHistory.Builder> = mutableListOf()

    public var classHistory: MutableList<Encounter.ClassHistory.Builder> = mutableListOf()

    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var serviceType: CodeableConcept.Builder? = null

    public var priority: CodeableConcept.Builder? = null

    public var subject: Reference.Builder? = null

    public var episodeOfCare: MutableList<Reference.Builder> = mutableListOf()

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var participant: MutableList<Encounter.Participant.Builder> = mutableListOf()

    public var appointment: MutableList<Reference.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var length: Duration.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var diagnosis: MutableList<Encounter.Diagnosis.Builder> = mutableListOf()

    public var account: MutableList<Reference.Builder> = mutableListOf()

    public var hospitalization: Encounter.Hospitalization.Builder? = null

    public var location: MutableList<Encounter.Location.Builder> = mutableListOf()

    public var serviceProvider: Reference.Builder? = null

    public var partOf: Reference.Builder? = null

    /**
     * Each call creates a new Encounter. Every list builder is mapped element by element into a
     * new list, every null single builder becomes a null field, status is passed as is, and class
     * is rebuilt. Because the lists are new, adding or removing entries in the builder afterwards
     * does not change an Encounter that has already been built.
     */
    public override fun build(): Encounter =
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
}
