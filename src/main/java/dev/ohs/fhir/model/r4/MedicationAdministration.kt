/*
 * Models one medication-administration record as an immutable data class whose nested element
 * types each pair with a mutable Builder. toBuilder walks an instance and turns every nested
 * element into its builder. build walks the builder back, calling build on each nested builder, so
 * a record is edited by converting it, changing fields and rebuilding. Fields that accept one of
 * several types (medication, effective and the dosage rate) are sealed interfaces with one wrapper
 * per type, and each companion from picks the first non-null candidate. Fields with no default are
 * required and become constructor parameters of the matching Builder, while serialization is
 * delegated to the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationDosageRateSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationDosageSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the event of a patient consuming or otherwise being administered a medication.  This may be as simple as swallowing a tablet or it may be a long running infusion.  Related resources tie this event to the authorizing prescription, and the specific encounter between patient and health care practitioner.
 */
@Serializable(with = MedicationAdministrationSerializer::class)
@SerialName("MedicationAdministration")
public data class MedicationAdministration(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiates: List<Uri> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<MedicationAdministration.MedicationAdministrationStatus>,
  public val statusReason: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val medication: MedicationAdministration.Medication,
  public val subject: dev.ohs.fhir.model.r4.Reference,
  public val context: dev.ohs.fhir.model.r4.Reference? = null,
  public val supportingInformation: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val effective: MedicationAdministration.Effective,
  public val performer: List<MedicationAdministration.Performer> = emptyList(),
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val request: dev.ohs.fhir.model.r4.Reference? = null,
  public val device: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val dosage: MedicationAdministration.Dosage? = null,
  public val eventHistory: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
) : DomainResource() {
  // Performer has a required actor with no default, so its Builder takes the actor's builder as a
  // constructor argument, while the optional function and extensions start empty.
  @Serializable(with = MedicationAdministrationPerformerSerializer::class)
  public data class Performer(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val function: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val actor: dev.ohs.fhir.model.r4.Reference,
  ) : BackboneElement() {
    /**
     * Seeds the builder with the actor converted to its own builder, then copies the rest. Each
     * list is mapped element by element into a new MutableList, so the builder can add or remove
     * entries without touching this instance's lists, and a null function stays null.
     */
    public fun toBuilder(): Builder =
      Builder(actor.toBuilder()).apply {
        id = this@Performer.id
        extension = this@Performer.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Performer.modifierExtension.map { it.toBuilder() }.toMutableList()
        function = this@Performer.function?.toBuilder()
      }

    public class Builder(
      public var actor: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var function: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Builds every nested builder at call time, so later edits to the builder show up only in
       * the Performer returned by the next build. Empty lists stay empty, and a null function
       * builder yields a null function.
       */
      public fun build(): MedicationAdministration.Performer =
        MedicationAdministration.Performer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          function = function?.build(),
          actor = actor.build(),
        )
    }
  }

  // Every Dosage field has a default, so its Builder needs no constructor arguments, and an
  // untouched builder builds a Dosage with all fields null or empty.
  @Serializable(with = MedicationAdministrationDosageSerializer::class)
  public data class Dosage(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val text: String? = null,
    public val site: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val route: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val method: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val dose: dev.ohs.fhir.model.r4.Quantity? = null,
    public val rate: MedicationAdministration.Dosage.Rate? = null,
  ) : BackboneElement() {
    /**
     * Rate holds exactly one of a Ratio or a Quantity. Inside this interface the short names mean
     * the wrappers, which is why the wrapped model types are written with their full package.
     */
    @Serializable(with = MedicationAdministrationDosageRateSerializer::class)
    public sealed interface Rate {
      public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Rate

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Rate

      /**
       * The as? cast returns null instead of throwing when this is the Quantity wrapper, so
       * callers can try both accessors in turn.
       */
      public fun asRatio(): Ratio? = this as? Ratio

      public fun asQuantity(): Quantity? = this as? Quantity

      public companion object {
        /**
         * Checks the ratio first. from(r, q) with both present gives Ratio(r) and drops q,
         * from(null, q) gives Quantity(q), and two nulls give null, meaning no rate.
         */
        internal fun from(
          ratioValue: dev.ohs.fhir.model.r4.Ratio?,
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        ): Rate? =
          when {
            ratioValue != null -> Ratio(ratioValue)
            quantityValue != null -> Quantity(quantityValue)
            else -> null
          }
      }
    }

    /**
     * Works like Performer.toBuilder, except that nothing is required, so the builder starts empty
     * and each optional field is converted only when present.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Dosage.id
        extension = this@Dosage.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Dosage.modifierExtension.map { it.toBuilder() }.toMutableList()
        // text is the model's String element, not kotlin.String, which is why it has a toBuilder;
        // the package spells out kotlin.String wherever the platform type is meant.
        text = this@Dosage.text?.toBuilder()
        site = this@Dosage.site?.toBuilder()
        route = this@Dosage.route?.toBuilder()
        method = this@Dosage.method?.toBuilder()
        dose = this@Dosage.dose?.toBuilder()
        // Rate has no builder, so the same immutable Rate object is shared between this Dosage and
        // the builder rather than converted.
        rate = this@Dosage.rate
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var text: String.Builder? = null

      public var site: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var route: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var method: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var dose: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      /**
       * Holds a finished Rate; to change it, assign a new Ratio or Quantity wrapper, since the
       * wrappers' values are read-only.
       */
      public var rate: MedicationAdministration.Dosage.Rate? = null

      public fun build(): MedicationAdministration.Dosage =
        MedicationAdministration.Dosage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          text = text?.build(),
          site = site?.build(),
          route = route?.build(),
          method = method?.build(),
          dose = dose?.build(),
          rate = rate,
        )
    }
  }

  // The medication is either a coded concept or a reference, held as one of two wrapper classes so
  // that exactly one form is present. asCodeableConcept and asReference return null for the other
  // form.
  @Serializable(with = MedicationAdministrationMedicationSerializer::class)
  public sealed interface Medication {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Medication

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Medication

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Medication? =
        when {
          // A coded concept wins over a reference: from(c, r) with both non-null yields
          // CodeableConcept(c). from(null, null) yields null, which cannot be passed where the
          // record requires a Medication.
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // The administration time is either a single DateTime or a Period, wrapped the same way as
  // Medication. Like Medication, it has no default, so every record carries one.
  @Serializable(with = MedicationAdministrationEffectiveSerializer::class)
  public sealed interface Effective {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Effective

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Effective

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Effective? =
        when {
          // DateTime takes precedence: with both values present the period is dropped, and with
          // neither the result is null.
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  // Each of the seven constants carries its wire code, the code-system URI they all share and a
  // display label. The record's status field is typed Enumeration of this enum rather than the
  // enum itself.
  public enum class MedicationAdministrationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    InProgress("in-progress", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "In Progress"),
    NotDone("not-done", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Not Done"),
    OnHold("on-hold", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "On Hold"),
    Completed("completed", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Completed"),
    EnteredInError("entered-in-error", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Entered in Error"),
    Stopped("stopped", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Stopped"),
    Unknown("unknown", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Unknown");

    /**
     * Returns the wire code instead of the constant name, so InProgress prints as in-progress and
     * NotDone as not-done.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively: fromCode("on-hold") gives OnHold, while "On
       * Hold" or "ON-HOLD" falls to the else branch and throws IllegalArgumentException naming the
       * code.
       */
      public fun fromCode(code: kotlin.String): MedicationAdministrationStatus =
        when (code) {
          "in-progress" -> InProgress
          "not-done" -> NotDone
          "on-hold" -> OnHold
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "stopped" -> Stopped
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationAdministrationStatus")
        }
    }
  }

  // status, medication and effective are immutable values with no builder, so they are handed to
  // the Builder as they are, while subject is required but converted to its builder. The remaining
  // fields are then copied with the same rules as Performer.toBuilder: a null stays null, and each
  // list becomes a new MutableList.
  public override fun toBuilder(): Builder =
    Builder(status, medication, subject.toBuilder(), effective).apply {
      id = this@MedicationAdministration.id
      meta = this@MedicationAdministration.meta?.toBuilder()
      implicitRules = this@MedicationAdministration.implicitRules?.toBuilder()
      language = this@MedicationAdministration.language?.toBuilder()
      text = this@MedicationAdministration.text?.toBuilder()
      // contained holds whole resources, each turned into its own Resource.Builder, so nested
      // resources go through build as well.
      contained = this@MedicationAdministration.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicationAdministration.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicationAdministration.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicationAdministration.identifier.map { it.toBuilder() }.toMutableList()
      instantiates = this@MedicationAdministration.instantiates.map { it.toBuilder() }.toMutableList()
      partOf = this@MedicationAdministration.partOf.map { it.toBuilder() }.toMutableList()
      statusReason = this@MedicationAdministration.statusReason.map { it.toBuilder() }.toMutableList()
      category = this@MedicationAdministration.category?.toBuilder()
      context = this@MedicationAdministration.context?.toBuilder()
      supportingInformation = this@MedicationAdministration.supportingInformation.map { it.toBuilder() }.toMutableList()
      performer = this@MedicationAdministration.performer.map { it.toBuilder() }.toMutableList()
      reasonCode = this@MedicationAdministration.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@MedicationAdministration.reasonReference.map { it.toBuilder() }.toMutableList()
      request = this@MedicationAdministration.request?.toBuilder()
      device = this@MedicationAdministration.device.map { it.toBuilder() }.toMutableList()
      note = this@MedicationAdministration.note.map { it.toBuilder() }.toMutableList()
      // dosage is converted through Dosage.toBuilder, so its rate object ends up shared while its
      // other fields become builders.
      dosage = this@MedicationAdministration.dosage?.toBuilder()
      eventHistory = this@MedicationAdministration.eventHistory.map { it.toBuilder() }.toMutableList()
    }

  // The four constructor parameters are the record's required fields. Builder(status, medication,
  // subjectBuilder, effective).build() already gives a complete record whose other fields are null
  // or empty.
  public class Builder(
    public var status: Enumeration<MedicationAdministration.MedicationAdministrationStatus>,
    public var medication: MedicationAdministration.Medication,
    public var subject: dev.ohs.fhir.model.r4.Reference.Builder,
    public var effective: MedicationAdministration.Effective,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String with no builder, unlike the other optional fields.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiates: MutableList<Uri.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var statusReason: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var context: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var supportingInformation: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var performer: MutableList<MedicationAdministration.Performer.Builder> = mutableListOf()

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var request: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var device: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var dosage: MedicationAdministration.Dosage.Builder? = null

    public var eventHistory: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Builds a new MedicationAdministration from the builder's current state on each call. status,
     * medication and effective pass through unchanged, and every other field is built from its
     * builder. Since the builder is not reset, calling build again after more edits gives a
     * second, separate record.
     */
    public override fun build(): MedicationAdministration =
      MedicationAdministration(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiates = instantiates.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        statusReason = statusReason.map { it.build() },
        category = category?.build(),
        medication = medication,
        subject = subject.build(),
        context = context?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        effective = effective,
        performer = performer.map { it.build() },
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        request = request?.build(),
        device = device.map { it.build() },
        note = note.map { it.build() },
        dosage = dosage?.build(),
        eventHistory = eventHistory.map { it.build() },
      )
  }
}
