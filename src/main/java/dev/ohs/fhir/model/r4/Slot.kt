/*
 * Models a bookable time slot on a schedule as an immutable data class, with a mutable Builder for
 * edits and a SlotStatus enum for its status codes. toBuilder turns each nested value into its own
 * builder, callers change that builder, and build turns each one back into a value. Schedule,
 * status, start and end are required both in the data class and in the Builder constructor, so a
 * builder cannot exist without them. Status is kept as an Enumeration wrapper and is passed
 * through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SlotSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A slot of time on a schedule that may be available for booking appointments.
 */
@Serializable(with = SlotSerializer::class)
@SerialName("Slot")
public data class Slot(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val serviceCategory: List<CodeableConcept> = emptyList(),
  public val serviceType: List<CodeableConcept> = emptyList(),
  public val specialty: List<CodeableConcept> = emptyList(),
  public val appointmentType: CodeableConcept? = null,
  public val schedule: Reference,
  public val status: Enumeration<Slot.SlotStatus>,
  public val start: Instant,
  public val end: Instant,
  public val overbooked: Boolean? = null,
  public val comment: String? = null,
) : DomainResource() {
  /**
   * Each constant carries its wire code, the code system it belongs to and a human-readable label.
   * display is declared nullable, although every constant here sets it.
   */
  public enum class SlotStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Busy("busy", "http://hl7.org/fhir/slotstatus", "Busy"),
    Free("free", "http://hl7.org/fhir/slotstatus", "Free"),
    BusyUnavailable("busy-unavailable", "http://hl7.org/fhir/slotstatus", "Busy (Unavailable)"),
    BusyTentative("busy-tentative", "http://hl7.org/fhir/slotstatus", "Busy (Tentative)"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/slotstatus", "Entered in error");

    /**
     * Returns the wire code rather than the constant name, so BusyUnavailable prints as
     * busy-unavailable in string templates and logs.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverses code by matching the exact, case-sensitive string. fromCode("busy-tentative")
       * gives BusyTentative, while "Busy" or an empty string throws IllegalArgumentException
       * naming the bad code. A new constant must be added here as well as above, or parsing its
       * code will fail.
       */
      public fun fromCode(code: kotlin.String): SlotStatus =
        when (code) {
          "busy" -> Busy
          "free" -> Free
          "busy-unavailable" -> BusyUnavailable
          "busy-tentative" -> BusyTentative
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum SlotStatus")
        }
    }
  }

  /**
   * Seeds the builder with the four required values, then fills the optional ones. Nullable fields
   * stay null, and each list field becomes a fresh mutable list of element builders, so adding or
   * removing entries in the builder's lists does not alter this Slot's lists.
   */
  public override fun toBuilder(): Builder =
    Builder(schedule.toBuilder(), status, start.toBuilder(), end.toBuilder()).apply {
      id = this@Slot.id
      meta = this@Slot.meta?.toBuilder()
      implicitRules = this@Slot.implicitRules?.toBuilder()
      language = this@Slot.language?.toBuilder()
      text = this@Slot.text?.toBuilder()
      contained = this@Slot.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Slot.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Slot.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Slot.identifier.map { it.toBuilder() }.toMutableList()
      serviceCategory = this@Slot.serviceCategory.map { it.toBuilder() }.toMutableList()
      serviceType = this@Slot.serviceType.map { it.toBuilder() }.toMutableList()
      specialty = this@Slot.specialty.map { it.toBuilder() }.toMutableList()
      appointmentType = this@Slot.appointmentType?.toBuilder()
      overbooked = this@Slot.overbooked?.toBuilder()
      comment = this@Slot.comment?.toBuilder()
    }

  /**
   * Required fields are constructor parameters, so a builder always holds them. Every other field
   * defaults to null or an empty list and may be set in any order before build.
   */
  public class Builder(
    public var schedule: Reference.Builder,
    public var status: Enumeration<Slot.SlotStatus>,
    public var start: Instant.Builder,
    public var end: Instant.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var serviceType: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var appointmentType: CodeableConcept.Builder? = null

    /**
     * overbooked and comment use the model's own Boolean and String element types, not the Kotlin
     * ones used for id, which is why they have builders.
     */
    public var overbooked: Boolean.Builder? = null

    public var comment: String.Builder? = null

    /**
     * Builds every nested builder again on each call, so two calls give two separate Slot values
     * from the same builder state. status is copied as is.
     */
    public override fun build(): Slot =
      Slot(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        serviceCategory = serviceCategory.map { it.build() },
        serviceType = serviceType.map { it.build() },
        specialty = specialty.map { it.build() },
        appointmentType = appointmentType?.build(),
        schedule = schedule.build(),
        status = status,
        start = start.build(),
        end = end.build(),
        overbooked = overbooked?.build(),
        comment = comment?.build(),
      )
  }
}
