/*
 * Models a FHIR R4B HealthcareService resource as an immutable data class with a mutable Builder,
 * along with its three nested backbone parts: AvailableTime, Eligibility and NotAvailable.
 * toBuilder turns each value into a builder tree, calling toBuilder on each nested element and
 * copying lists into new MutableLists, and Builder.build walks the tree back. NotAvailable's
 * description is the only required field in this file, so it is the only builder here that takes a
 * constructor argument; the top-level, AvailableTime and Eligibility builders start empty. The
 * DaysOfWeek enum supplies the weekday codes used by AvailableTime, and serialization is delegated
 * to the annotated serializers.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.HealthcareServiceAvailableTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.HealthcareServiceEligibilitySerializer
import dev.ohs.fhir.model.r4b.serializers.HealthcareServiceNotAvailableSerializer
import dev.ohs.fhir.model.r4b.serializers.HealthcareServiceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The details of a healthcare service available at a location. */
@SerialName("HealthcareService")
@Serializable(with = HealthcareServiceSerializer::class)
data class HealthcareService(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val active: Boolean? = null,
  val providedBy: Reference? = null,
  val category: List<CodeableConcept> = emptyList(),
  val type: List<CodeableConcept> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val location: List<Reference> = emptyList(),
  val name: String? = null,
  val comment: String? = null,
  val extraDetails: Markdown? = null,
  val photo: Attachment? = null,
  val telecom: List<ContactPoint> = emptyList(),
  val coverageArea: List<Reference> = emptyList(),
  val serviceProvisionCode: List<CodeableConcept> = emptyList(),
  val eligibility: List<HealthcareService.Eligibility> = emptyList(),
  val program: List<CodeableConcept> = emptyList(),
  val characteristic: List<CodeableConcept> = emptyList(),
  val communication: List<CodeableConcept> = emptyList(),
  val referralMethod: List<CodeableConcept> = emptyList(),
  val appointmentRequired: Boolean? = null,
  val availableTime: List<HealthcareService.AvailableTime> = emptyList(),
  val notAvailable: List<HealthcareService.NotAvailable> = emptyList(),
  val availabilityExceptions: String? = null,
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  // Starts from an empty Builder because HealthcareService has no required fields, then copies
  // every field. Single values go through ?.toBuilder(), so nulls stay null. Each list element
  // gets its own builder in a new MutableList, so editing the builder's lists never reaches this
  // value. Each assignment sets a separate property, so their order doesn't matter.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.active = active?.toBuilder()
    b.providedBy = providedBy?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.type = type.map { it.toBuilder() }.toMutableList()
    b.specialty = specialty.map { it.toBuilder() }.toMutableList()
    b.location = location.map { it.toBuilder() }.toMutableList()
    b.name = name?.toBuilder()
    b.comment = comment?.toBuilder()
    b.extraDetails = extraDetails?.toBuilder()
    b.photo = photo?.toBuilder()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    b.coverageArea = coverageArea.map { it.toBuilder() }.toMutableList()
    b.serviceProvisionCode = serviceProvisionCode.map { it.toBuilder() }.toMutableList()
    b.eligibility = eligibility.map { it.toBuilder() }.toMutableList()
    b.program = program.map { it.toBuilder() }.toMutableList()
    b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
    b.communication = communication.map { it.toBuilder() }.toMutableList()
    b.referralMethod = referralMethod.map { it.toBuilder() }.toMutableList()
    b.appointmentRequired = appointmentRequired?.toBuilder()
    b.availableTime = availableTime.map { it.toBuilder() }.toMutableList()
    b.notAvailable = notAvailable.map { it.toBuilder() }.toMutableList()
    b.availabilityExceptions = availabilityExceptions?.toBuilder()
    b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
  }

  // Every property has a default, so Builder().build() is valid and yields a HealthcareService
  // with all single fields null and all lists empty.
  open class Builder() : DomainResource.Builder() {
    /**
     * Held as a plain kotlin.String. The model's own String type, used for name, comment and
     * availabilityExceptions, is a different class with its own Builder.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists are MutableLists of builders, so callers can add or edit entries in place, such as
     * b.telecom.add(...), before calling build.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * active and appointmentRequired use the model's Boolean type, which has its own Builder; they
     * are not kotlin.Boolean.
     */
    open var active: Boolean.Builder? = null
    open var providedBy: Reference.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var location: MutableList<Reference.Builder> = mutableListOf()
    open var name: String.Builder? = null
    open var comment: String.Builder? = null
    open var extraDetails: Markdown.Builder? = null
    open var photo: Attachment.Builder? = null
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var coverageArea: MutableList<Reference.Builder> = mutableListOf()
    open var serviceProvisionCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var eligibility: MutableList<HealthcareService.Eligibility.Builder> = mutableListOf()
    open var program: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var characteristic: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var communication: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var referralMethod: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var appointmentRequired: Boolean.Builder? = null
    open var availableTime: MutableList<HealthcareService.AvailableTime.Builder> = mutableListOf()
    open var notAvailable: MutableList<HealthcareService.NotAvailable.Builder> = mutableListOf()
    open var availabilityExceptions: String.Builder? = null
    open var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds every nested value and passes it to the constructor by name. Null builders give null
     * fields, and empty builder lists give empty lists. The builder keeps its state afterwards, so
     * it can be built again.
     */
    override fun build(): HealthcareService = HealthcareService(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      active = active?.build(),
      providedBy = providedBy?.build(),
      category = category.map { it.build() },
      type = type.map { it.build() },
      specialty = specialty.map { it.build() },
      location = location.map { it.build() },
      name = name?.build(),
      comment = comment?.build(),
      extraDetails = extraDetails?.build(),
      photo = photo?.build(),
      telecom = telecom.map { it.build() },
      coverageArea = coverageArea.map { it.build() },
      serviceProvisionCode = serviceProvisionCode.map { it.build() },
      eligibility = eligibility.map { it.build() },
      program = program.map { it.build() },
      characteristic = characteristic.map { it.build() },
      communication = communication.map { it.build() },
      referralMethod = referralMethod.map { it.build() },
      appointmentRequired = appointmentRequired?.build(),
      availableTime = availableTime.map { it.build() },
      notAvailable = notAvailable.map { it.build() },
      availabilityExceptions = availabilityExceptions?.build(),
      endpoint = endpoint.map { it.build() },
    )
  }

  // One weekly availability slot: the days it covers, an all-day flag, and start and end times.
  // All fields are optional.
  @Serializable(with = HealthcareServiceAvailableTimeSerializer::class)
  data class AvailableTime(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val daysOfWeek: List<Enumeration<HealthcareService.DaysOfWeek>> = emptyList(),
    val allDay: Boolean? = null,
    val availableStartTime: Time? = null,
    val availableEndTime: Time? = null,
  ) : BackboneElement() {
    /**
     * daysOfWeek holds Enumeration values rather than builders, so only the list itself is copied.
     * The Enumeration elements are shared between this value and the builder.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.daysOfWeek = daysOfWeek.toMutableList()
      b.allDay = allDay?.toBuilder()
      b.availableStartTime = availableStartTime?.toBuilder()
      b.availableEndTime = availableEndTime?.toBuilder()
    }

    /**
     * Takes no constructor arguments because AvailableTime has no required fields.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Stores Enumeration values directly; there is no per-day builder.
       */
      open var daysOfWeek: MutableList<Enumeration<HealthcareService.DaysOfWeek>> = mutableListOf()
      open var allDay: Boolean.Builder? = null
      open var availableStartTime: Time.Builder? = null
      open var availableEndTime: Time.Builder? = null

      /**
       * daysOfWeek.toList() takes a snapshot, so later changes to the builder's list don't reach
       * the built AvailableTime.
       */
      open fun build(): HealthcareService.AvailableTime = HealthcareService.AvailableTime(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        daysOfWeek = daysOfWeek.toList(),
        allDay = allDay?.build(),
        availableStartTime = availableStartTime?.build(),
        availableEndTime = availableEndTime?.build(),
      )
    }
  }

  // Weekday codes used in AvailableTime.daysOfWeek, each with a code, a code system and the full
  // day name as display text.
  enum class DaysOfWeek(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday"),
    ;

    /**
     * Prints the lowercase code, e.g. Mon as "mon", which fromCode maps back to the same entry.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on the three-letter lowercase code. Anything else, including "Mon", "monday"
       * or an empty string, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DaysOfWeek =
        when (code) {
          "mon" -> Mon
          "tue" -> Tue
          "wed" -> Wed
          "thu" -> Thu
          "fri" -> Fri
          "sat" -> Sat
          "sun" -> Sun
          else -> throw IllegalArgumentException("Unknown code $code for enum DaysOfWeek")
        }
    }
  }

  // One eligibility entry: an optional code and an optional Markdown comment.
  @Serializable(with = HealthcareServiceEligibilitySerializer::class)
  data class Eligibility(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val comment: Markdown? = null,
  ) : BackboneElement() {
    /**
     * Copies both optional fields through ?.toBuilder(), so an entry with neither set becomes a
     * builder whose code and comment are null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.comment = comment?.toBuilder()
    }

    /**
     * Takes no constructor arguments because Eligibility has no required fields.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: CodeableConcept.Builder? = null
      open var comment: Markdown.Builder? = null

      /**
       * Builds code and comment only when their builders are present; otherwise the fields stay
       * null.
       */
      open fun build(): HealthcareService.Eligibility = HealthcareService.Eligibility(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        comment = comment?.build(),
      )
    }
  }

  // A stretch when the service is unavailable, described by required text and optionally bounded
  // by the during period.
  @Serializable(with = HealthcareServiceNotAvailableSerializer::class)
  data class NotAvailable(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String,
    val during: Period? = null,
  ) : BackboneElement() {
    /**
     * description is required, so its builder is created first and passed to the constructor; the
     * remaining fields are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(description.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.during = during?.toBuilder()
    }

    /**
     * Taking description as a constructor argument means build always has one. It is still a var,
     * so it can be replaced with another String.Builder.
     */
    open class Builder(
      open var description: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var during: Period.Builder? = null

      /**
       * description.build() always runs, while during stays null when unset.
       */
      open fun build(): HealthcareService.NotAvailable = HealthcareService.NotAvailable(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description.build(),
        during = during?.build(),
      )
    }
  }
}
