/*
 * Models a record of a medication being given to a subject, as an immutable data class paired with
 * a mutable Builder. Four values have no default: status, medication, subject and occurence. The
 * Builder therefore takes these four as constructor arguments, and toBuilder passes them first;
 * every other field is set afterwards and may stay empty or null. toBuilder turns nested values
 * into their builders, while Performer, Dosage, Occurence and the status values pass through
 * unchanged, and build reverses the conversion. Occurence and Dosage.Rate are sealed choice types,
 * and each has a from helper that picks one case from several nullable inputs.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationDosageRateSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationDosageSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationOccurenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, medication, subject and occurence must be given when constructing the class directly.
 * Every other field defaults to null or an empty list.
 */
@Serializable(with = MedicationAdministrationSerializer::class)
data class MedicationAdministration(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<MedicationAdministration.MedicationAdministrationStatusCodes>,
  val statusReason: List<CodeableConcept> = emptyList(),
  val category: List<CodeableConcept> = emptyList(),
  val medication: CodeableReference,
  val subject: Reference,
  val encounter: Reference? = null,
  val supportingInformation: List<Reference> = emptyList(),
  val occurence: MedicationAdministration.Occurence,
  val recorded: DateTime? = null,
  val isSubPotent: Boolean? = null,
  val subPotentReason: List<CodeableConcept> = emptyList(),
  val performer: List<MedicationAdministration.Performer> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val request: Reference? = null,
  val device: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val dosage: MedicationAdministration.Dosage? = null,
  val eventHistory: List<Reference> = emptyList(),
) : DomainResource() {
  // The required values go straight into the Builder constructor: medication and subject become
  // builders, while status and occurence are shared as the same instances. Each list is mapped
  // into a new MutableList, so later builder edits leave this instance untouched.
  override fun toBuilder(): Builder =
    Builder(status, medication.toBuilder(), subject.toBuilder(), occurence).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.statusReason = statusReason.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
      it.recorded = recorded?.toBuilder()
      // isSubPotent has a toBuilder, so it is the package's own Boolean element type rather than
      // kotlin.Boolean, and it is converted like the other elements.
      it.isSubPotent = isSubPotent?.toBuilder()
      it.subPotentReason = subPotentReason.map { item -> item.toBuilder() }.toMutableList()
      // Performer entries keep their immutable instances inside a new list. To change one, replace
      // it in the builder's list.
      it.performer = performer.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.request = request?.toBuilder()
      it.device = device.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // dosage has no builder form and is carried over as the same instance.
      it.dosage = dosage
      it.eventHistory = eventHistory.map { item -> item.toBuilder() }.toMutableList()
    }

  // The required fields are non-null constructor parameters, so a builder cannot exist without
  // them. They stay var so they can be replaced before build.
  class Builder(
    var status: Enumeration<MedicationAdministration.MedicationAdministrationStatusCodes>,
    var medication: CodeableReference.Builder,
    var subject: Reference.Builder,
    var occurence: MedicationAdministration.Occurence,
  ) : DomainResource.Builder() {
    /**
     * All optional fields start empty or null and can be set in any order.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var statusReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    var recorded: DateTime.Builder? = null
    var isSubPotent: Boolean.Builder? = null
    var subPotentReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Performer is stored as finished values rather than builders, matching what toBuilder puts
     * here.
     */
    var performer: MutableList<MedicationAdministration.Performer> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var request: Reference.Builder? = null
    var device: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * Like performer, dosage is held as a finished value rather than a builder.
     */
    var dosage: MedicationAdministration.Dosage? = null
    var eventHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds every nested builder afresh on each call, so repeated builds give separate objects
     * and later edits do not reach an earlier result. medication and subject are built
     * unconditionally because they are required; the optional builders are built only when they
     * are non-null.
     */
    override fun build(): MedicationAdministration =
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
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        statusReason = statusReason.map { it.build() },
        category = category.map { it.build() },
        medication = medication.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        occurence = occurence,
        recorded = recorded?.build(),
        isSubPotent = isSubPotent?.build(),
        subPotentReason = subPotentReason.map { it.build() },
        performer = performer.toList(),
        reason = reason.map { it.build() },
        request = request?.build(),
        device = device.map { it.build() },
        note = note.map { it.build() },
        dosage = dosage,
        eventHistory = eventHistory.map { it.build() },
      )
  }

  // Dosage details for one administration. Every field is optional, and rate holds at most one of
  // two forms.
  @Serializable(with = MedicationAdministrationDosageSerializer::class)
  data class Dosage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val text: String? = null,
    val site: CodeableConcept? = null,
    val route: CodeableConcept? = null,
    val method: CodeableConcept? = null,
    val dose: Quantity? = null,
    val rate: MedicationAdministration.Dosage.Rate? = null,
  ) : BackboneElement() {

    /**
     * A sealed choice between a Ratio rate and a Quantity rate, so a when over Rate is exhaustive
     * with just these two branches.
     */
    @Serializable(with = MedicationAdministrationDosageRateSerializer::class)
    sealed interface Rate {
      /**
       * The wrapped types are fully qualified so the names do not resolve to these nested case
       * classes.
       */
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : MedicationAdministration.Dosage.Rate
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MedicationAdministration.Dosage.Rate

      /**
       * Safe-cast accessors: calling asQuantity() on a Ratio rate returns null rather than
       * throwing.
       */
      fun asRatio(): Ratio? = this as? Ratio
      fun asQuantity(): Quantity? = this as? Quantity

      companion object {
        /**
         * Ratio is checked first, so when both inputs are non-null the result wraps the ratio and
         * the quantity is dropped. When both are null, the result is null, meaning no rate. The
         * function is internal to the module.
         */
        internal fun from(
          rateRatio: dev.ohs.fhir.model.r5.Ratio?,
          rateQuantity: dev.ohs.fhir.model.r5.Quantity?,
        ): MedicationAdministration.Dosage.Rate? =
          when {
            rateRatio != null -> Ratio(rateRatio)
            rateQuantity != null -> Quantity(rateQuantity)
            else -> null
          }
      }
    }
  }

  // Carries the same seven codes as MedicationAdministrationStatusCodes, but it is a separate type
  // and cannot stand in for it.
  enum class MedicationAdministrationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Stopped"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Unknown");

    /**
     * Prints the wire code, so On_Hold becomes on-hold.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Requires an exact, case-sensitive code match. "not-done" gives Not_Done, while "Not-Done"
       * or an unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationAdministrationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationAdministrationStatus")
    }
  }

  // This is the enum the required status field is typed with.
  enum class MedicationAdministrationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Stopped"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Unknown");

    /**
     * As in the enum above, toString yields the code rather than the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same rule: a linear search over entries that throws on an unknown code and never
       * returns null.
       */
      fun fromCode(code: kotlin.String): MedicationAdministrationStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationAdministrationStatusCodes")
    }
  }

  // Models when the administration happened, as a single DateTime, a Period or a Timing. The
  // resource field is non-null, so every resource holds exactly one of these three cases.
  @Serializable(with = MedicationAdministrationOccurenceSerializer::class)
  sealed interface Occurence {
    /**
     * The wrapped model types are written fully qualified because the case classes reuse their
     * names.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : MedicationAdministration.Occurence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : MedicationAdministration.Occurence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : MedicationAdministration.Occurence

    /**
     * Each accessor returns the value only if it is that case; otherwise it returns null. For
     * example, asTiming() on a Period gives null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Checks DateTime, then Period, then Timing, and wraps the first non-null input. Given both
       * a period and a timing, it returns Period and discards the timing. With all three null it
       * returns null, which the non-null occurence field cannot accept, so a caller must deal with
       * that result before constructing the resource.
       */
      internal fun from(
        occurenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): MedicationAdministration.Occurence? =
        when {
          occurenceDateTime != null -> DateTime(occurenceDateTime)
          occurencePeriod != null -> Period(occurencePeriod)
          occurenceTiming != null -> Timing(occurenceTiming)
          else -> null
        }
    }
  }

  // Describes one performer. actor is required and is a CodeableReference, while function is
  // optional. MedicationDispense.Performer instead takes a plain Reference for actor, so the two
  // types are not interchangeable.
  @Serializable(with = MedicationAdministrationPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: CodeableReference,
  ) : BackboneElement()
}
