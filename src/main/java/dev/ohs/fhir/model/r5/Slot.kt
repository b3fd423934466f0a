/*
 * Models one bookable slot as an immutable resource, with a Builder for edits through a round trip
 * of toBuilder, changes, then build. The four required fields (schedule, status, start and end)
 * are Builder constructor parameters, so no builder can exist without them. Every other field is
 * optional and defaults to null or an empty list. Status is kept as an Enumeration of the nested
 * SlotStatus codes and passes through unchanged rather than being turned into a builder.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SlotSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = SlotSerializer::class)
data class Slot(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val serviceCategory: List<CodeableConcept> = emptyList(),
  val serviceType: List<CodeableReference> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val appointmentType: List<CodeableConcept> = emptyList(),
  val schedule: Reference,
  val status: Enumeration<Slot.SlotStatus>,
  val start: Instant,
  val end: Instant,
  val overbooked: Boolean? = null,
  val comment: String? = null,
) : DomainResource() {
  /**
   * Required values go straight into the Builder constructor. Status is handed over as the same
   * Enumeration object because the Builder holds it as a value.
   */
  override fun toBuilder(): Builder =
    Builder(schedule.toBuilder(), status, start.toBuilder(), end.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.serviceCategory = serviceCategory.map { item -> item.toBuilder() }.toMutableList()
      it.serviceType = serviceType.map { item -> item.toBuilder() }.toMutableList()
      it.specialty = specialty.map { item -> item.toBuilder() }.toMutableList()
      it.appointmentType = appointmentType.map { item -> item.toBuilder() }.toMutableList()
      it.overbooked = overbooked?.toBuilder()
      it.comment = comment?.toBuilder()
    }

  class Builder(
    var schedule: Reference.Builder,
    var status: Enumeration<Slot.SlotStatus>,
    var start: Instant.Builder,
    var end: Instant.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is kotlin.String because this package declares its own String type, which takes
     * precedence over Kotlin's default import. The comment field below uses that package type.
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
    var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()
    var serviceType: MutableList<CodeableReference.Builder> = mutableListOf()
    var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    var appointmentType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var overbooked: Boolean.Builder? = null
    var comment: String.Builder? = null

    /**
     * Rebuilds every nested builder on each call, so calling build twice gives two separate Slot
     * objects, each with fresh lists.
     */
    override fun build(): Slot =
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
        appointmentType = appointmentType.map { it.build() },
        schedule = schedule.build(),
        status = status,
        start = start.build(),
        end = end.build(),
        overbooked = overbooked?.build(),
        comment = comment?.build(),
      )
  }

  /**
   * Each constant carries its wire code, its code system and a display label. The Kotlin names
   * differ from the codes; for example, Busy_Tentative has the code busy-tentative.
   */
  enum class SlotStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Busy("busy", "http://hl7.org/fhir/slotstatus", "Busy"),
    Free("free", "http://hl7.org/fhir/slotstatus", "Free"),
    Busy_Unavailable("busy-unavailable", "http://hl7.org/fhir/slotstatus", "Busy (Unavailable)"),
    Busy_Tentative("busy-tentative", "http://hl7.org/fhir/slotstatus", "Busy (Tentative)"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/slotstatus", "Entered in error");

    /**
     * toString returns the code, so string templates and joins print busy-unavailable rather than
     * the constant name Busy_Unavailable.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the constants in order and matches the code exactly and case-sensitively.
       * fromCode("free") gives Free, while fromCode("Free") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SlotStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SlotStatus")
    }
  }
}
