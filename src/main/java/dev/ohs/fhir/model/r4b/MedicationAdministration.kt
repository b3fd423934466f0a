/*
 * Models a record of medication given to a subject as an immutable data class with a mutable
 * Builder. The nested Dosage and Performer elements repeat that pairing. Four fields are required:
 * status, medication, subject and effective. The Builder takes all four in its constructor, so no
 * builder can exist without them. The medication, the effective time and the dosage rate are
 * sealed choice types whose variants each wrap one package value. Each is made by a from factory
 * that keeps the first non-null input, and each is carried into and out of builders as a value.
 * The status enum maps between its constants and their code strings.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationDosageRateSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationDosageSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationMedicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationPerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Administration of medication to a patient. */
@SerialName("MedicationAdministration")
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
  val instantiates: List<Uri> = emptyList(),
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<MedicationAdministration.MedicationAdministrationStatus>,
  val statusReason: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val medication: MedicationAdministration.Medication,
  val subject: dev.ohs.fhir.model.r4b.Reference,
  val context: dev.ohs.fhir.model.r4b.Reference? = null,
  val supportingInformation: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val effective: MedicationAdministration.Effective,
  val performer: List<MedicationAdministration.Performer> = emptyList(),
  val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val request: dev.ohs.fhir.model.r4b.Reference? = null,
  val device: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val dosage: MedicationAdministration.Dosage? = null,
  val eventHistory: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
) : DomainResource() {
  // The required fields go to the Builder constructor in its declared order. subject is turned
  // into a builder, while status, medication and effective are passed as the same objects because
  // the Builder types those three as values. Every list is copied into a new MutableList of child
  // builders, so edits on the builder never reach this instance's lists.
  override fun toBuilder(): Builder = Builder(status, medication, subject.toBuilder(), effective).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiates = instantiates.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason.map { it.toBuilder() }.toMutableList()
    b.category = category?.toBuilder()
    b.context = context?.toBuilder()
    b.supportingInformation = supportingInformation.map { it.toBuilder() }.toMutableList()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.request = request?.toBuilder()
    b.device = device.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.dosage = dosage?.toBuilder()
    b.eventHistory = eventHistory.map { it.toBuilder() }.toMutableList()
  }

  // medication here is the nested sealed choice, not the top-level Medication resource, because
  // inside MedicationAdministration the nested name shadows the package class. Code in this scope
  // that needs the resource must write dev.ohs.fhir.model.r4b.Medication.
  open class Builder(
    open var status: Enumeration<MedicationAdministration.MedicationAdministrationStatus>,
    open var medication: MedicationAdministration.Medication,
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var effective: MedicationAdministration.Effective,
  ) : DomainResource.Builder() {
    /**
     * Optional fields start null or as empty lists. A builder made from just the four constructor
     * arguments therefore builds an administration with only those four set.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiates: MutableList<Uri.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var statusReason: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var context: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var supportingInformation: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var performer: MutableList<MedicationAdministration.Performer.Builder> = mutableListOf()
    open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var request: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var device: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var dosage: MedicationAdministration.Dosage.Builder? = null
    open var eventHistory: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

    /**
     * subject.build() is the only required field rebuilt here. The other three required values are
     * passed through exactly as they were set on the builder.
     */
    override fun build(): MedicationAdministration = MedicationAdministration(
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

  // Every field is optional, so Dosage.Builder has a no-argument constructor. text is the model's
  // String type, which has its own builder.
  @Serializable(with = MedicationAdministrationDosageSerializer::class)
  data class Dosage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val text: String? = null,
    val site: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val route: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val method: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val dose: dev.ohs.fhir.model.r4b.Quantity? = null,
    val rate: MedicationAdministration.Dosage.Rate? = null,
  ) : BackboneElement() {
    /**
     * rate is copied as the same sealed value rather than turned into a builder, because the
     * Builder keeps Rate itself. The other nested elements become fresh builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.text = text?.toBuilder()
      b.site = site?.toBuilder()
      b.route = route?.toBuilder()
      b.method = method?.toBuilder()
      b.dose = dose?.toBuilder()
      b.rate = rate
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var text: String.Builder? = null
      open var site: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var route: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var method: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var dose: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      /**
       * Set this with Rate.from or by wrapping a Ratio or Quantity directly. Null means the dosage
       * has no rate.
       */
      open var rate: MedicationAdministration.Dosage.Rate? = null

      open fun build(): MedicationAdministration.Dosage = MedicationAdministration.Dosage(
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

    /**
     * Rate is either a ratio or a quantity. Inside Rate the nested Ratio and Quantity names shadow
     * the package types, hence the fully qualified value types.
     */
    @Serializable(with = MedicationAdministrationDosageRateSerializer::class)
    sealed interface Rate {
      /**
       * Each as-method is a safe cast that yields null for the other variant; for example,
       * asQuantity() on a Rate.Ratio returns null.
       */
      fun asRatio(): MedicationAdministration.Dosage.Rate.Ratio? = this as? MedicationAdministration.Dosage.Rate.Ratio
      fun asQuantity(): MedicationAdministration.Dosage.Rate.Quantity? = this as? MedicationAdministration.Dosage.Rate.Quantity

      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : MedicationAdministration.Dosage.Rate
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : MedicationAdministration.Dosage.Rate

      companion object {
        /**
         * When both arguments are non-null, the ratio wins and the quantity is ignored. Both null
         * gives null, which Dosage accepts as "no rate".
         */
        fun from(
          rateRatio: dev.ohs.fhir.model.r4b.Ratio?,
          rateQuantity: dev.ohs.fhir.model.r4b.Quantity?,
        ): MedicationAdministration.Dosage.Rate? = when {
          rateRatio != null -> MedicationAdministration.Dosage.Rate.Ratio(rateRatio)
          rateQuantity != null -> MedicationAdministration.Dosage.Rate.Quantity(rateQuantity)
          else -> null
        }
      }
    }
  }

  // The time of administration, as either a single DateTime or a Period. The nested names shadow
  // the package DateTime and Period only within Effective, so the resource fields outside it still
  // see the package types.
  @Serializable(with = MedicationAdministrationEffectiveSerializer::class)
  sealed interface Effective {
    fun asDateTime(): MedicationAdministration.Effective.DateTime? = this as? MedicationAdministration.Effective.DateTime
    fun asPeriod(): MedicationAdministration.Effective.Period? = this as? MedicationAdministration.Effective.Period

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : MedicationAdministration.Effective
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : MedicationAdministration.Effective

    companion object {
      /**
       * The first non-null argument wins: from(dt, p) gives DateTime(dt) even when p is set.
       * from(null, null) gives null, which cannot be passed to the required effective field
       * without a check.
       */
      fun from(
        dateTime: dev.ohs.fhir.model.r4b.DateTime?,
        period: dev.ohs.fhir.model.r4b.Period?,
      ): MedicationAdministration.Effective? = when {
        dateTime != null -> MedicationAdministration.Effective.DateTime(dateTime)
        period != null -> MedicationAdministration.Effective.Period(period)
        else -> null
      }
    }
  }

  // The medication given, as a coded concept or a reference. The constructor field typed
  // MedicationAdministration.Medication refers to this interface.
  @Serializable(with = MedicationAdministrationMedicationSerializer::class)
  sealed interface Medication {
    fun asCodeableConcept(): MedicationAdministration.Medication.CodeableConcept? = this as? MedicationAdministration.Medication.CodeableConcept
    fun asReference(): MedicationAdministration.Medication.Reference? = this as? MedicationAdministration.Medication.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationAdministration.Medication
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationAdministration.Medication

    companion object {
      /**
       * Uses the same precedence as the other from factories: the concept is preferred over the
       * reference, and the result is null only when both are null.
       */
      fun from(
        codeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        reference: dev.ohs.fhir.model.r4b.Reference?,
      ): MedicationAdministration.Medication? = when {
        codeableConcept != null -> MedicationAdministration.Medication.CodeableConcept(codeableConcept)
        reference != null -> MedicationAdministration.Medication.Reference(reference)
        else -> null
      }
    }
  }

  // Seven statuses, each with its code, the shared code system and a display label. toString
  // returns the code and fromCode maps it back, so the two are inverses over all seven constants.
  enum class MedicationAdministrationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    In_Progress("in-progress", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "In Progress"),
    Not_Done("not-done", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Not Done"),
    On_Hold("on-hold", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "On Hold"),
    Completed("completed", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Entered in Error"),
    Stopped("stopped", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Stopped"),
    Unknown("unknown", "http://terminology.hl7.org/CodeSystem/medication-admin-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact on the lowercase, hyphenated code. "in-progress" gives In_Progress,
       * while "In Progress" or "in_progress" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationAdministrationStatus =
        when (code) {
          "in-progress" -> In_Progress
          "not-done" -> Not_Done
          "on-hold" -> On_Hold
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "stopped" -> Stopped
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationAdministrationStatus")
        }
    }
  }

  // A participant in the administration. actor is required, so the Builder takes it as a
  // constructor argument.
  @Serializable(with = MedicationAdministrationPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val actor: dev.ohs.fhir.model.r4b.Reference,
  ) : BackboneElement() {
    /**
     * actor is turned into a builder to satisfy the constructor. function becomes a builder only
     * when it is present.
     */
    open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.function = function?.toBuilder()
    }

    open class Builder(
      open var actor: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var function: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * actor.build() runs on every call because the actor builder is non-null. function stays
       * null when it was never set.
       */
      open fun build(): MedicationAdministration.Performer = MedicationAdministration.Performer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        function = function?.build(),
        actor = actor.build(),
      )
    }
  }
}
