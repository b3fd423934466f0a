/*
 * Models a device dispense resource as an immutable data class, with a Builder for edits, a status
 * code enum and a Performer backbone element, each data class using a custom serializer. status,
 * device and subject have no defaults, so both the resource and its Builder take them up front.
 * toBuilder passes these three to the Builder constructor and then copies the optional fields.
 * build reverses the conversion, turning each nested builder back into its value and copying
 * lists, so the returned resource holds no list object of the builder.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DeviceDispensePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDispenseSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, device and subject have no defaults, so every construction, including the one in
 * Builder.build, must supply them; every other property may be omitted.
 */
@Serializable(with = DeviceDispenseSerializer::class)
data class DeviceDispense(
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
  val status: Enumeration<DeviceDispense.DeviceDispenseStatus>,
  val statusReason: CodeableReference? = null,
  val category: List<CodeableConcept> = emptyList(),
  val device: CodeableReference,
  val subject: Reference,
  val receiver: Reference? = null,
  val encounter: Reference? = null,
  val supportingInformation: List<Reference> = emptyList(),
  val performer: List<DeviceDispense.Performer> = emptyList(),
  val location: Reference? = null,
  val type: CodeableConcept? = null,
  val quantity: Quantity? = null,
  val preparedDate: DateTime? = null,
  val whenHandedOver: DateTime? = null,
  val destination: Reference? = null,
  val note: List<Annotation> = emptyList(),
  val usageInstruction: Markdown? = null,
  val eventHistory: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Passes the three required values to the Builder constructor, turning device and subject into
   * builders while keeping the same status Enumeration. It then copies the optional fields onto
   * the builder. Reference lists such as basedOn become lists of new builders, while performer
   * keeps the same Performer instances in a new list.
   */
  override fun toBuilder(): Builder =
    Builder(status, device.toBuilder(), subject.toBuilder()).also {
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
      it.statusReason = statusReason?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.receiver = receiver?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
      // Performer has no builder in this class, so its elements are reused and are changed by
      // replacing them.
      it.performer = performer.toMutableList()
      it.location = location?.toBuilder()
      it.type = type?.toBuilder()
      it.quantity = quantity?.toBuilder()
      // DateTime values become builders too, so preparedDate and whenHandedOver can be edited in
      // place before build.
      it.preparedDate = preparedDate?.toBuilder()
      it.whenHandedOver = whenHandedOver?.toBuilder()
      it.destination = destination?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.usageInstruction = usageInstruction?.toBuilder()
      it.eventHistory = eventHistory.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * The constructor takes the required fields, so a Builder cannot exist without a status, a
   * device builder and a subject builder, and build never has to supply them. They are vars, so
   * they can still be replaced before build.
   */
  class Builder(
    var status: Enumeration<DeviceDispense.DeviceDispenseStatus>,
    var device: CodeableReference.Builder,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * Spelled as kotlin.String because an unqualified String in this package means the package's
     * own type.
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
    var statusReason: CodeableReference.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var receiver: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    var performer: MutableList<DeviceDispense.Performer> = mutableListOf()
    var location: Reference.Builder? = null
    var type: CodeableConcept.Builder? = null
    var quantity: Quantity.Builder? = null
    var preparedDate: DateTime.Builder? = null
    var whenHandedOver: DateTime.Builder? = null
    var destination: Reference.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var usageInstruction: Markdown.Builder? = null
    var eventHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds device and subject unconditionally because they cannot be null, and builds each
     * optional builder only when present. status is passed through unchanged, and every list is
     * rebuilt or copied into a new list.
     */
    override fun build(): DeviceDispense =
      DeviceDispense(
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
        statusReason = statusReason?.build(),
        category = category.map { it.build() },
        device = device.build(),
        subject = subject.build(),
        receiver = receiver?.build(),
        encounter = encounter?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        performer = performer.toList(),
        location = location?.build(),
        type = type?.build(),
        quantity = quantity?.build(),
        preparedDate = preparedDate?.build(),
        whenHandedOver = whenHandedOver?.build(),
        destination = destination?.build(),
        note = note.map { it.build() },
        usageInstruction = usageInstruction?.build(),
        eventHistory = eventHistory.map { it.build() },
      )
  }

  /**
   * Status codes for DeviceDispense.status; toString gives the code, so On_Hold prints as
   * "on-hold".
   */
  enum class DeviceDispenseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/devicedispense-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/devicedispense-status", "In Progress"),
    Cancelled("cancelled", "http://hl7.org/fhir/devicedispense-status", "Cancelled"),
    On_Hold("on-hold", "http://hl7.org/fhir/devicedispense-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/devicedispense-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/devicedispense-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/devicedispense-status", "Stopped"),
    Declined("declined", "http://hl7.org/fhir/devicedispense-status", "Declined"),
    Unknown("unknown", "http://hl7.org/fhir/devicedispense-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly: "entered-in-error" gives Entered_In_Error, while the display
       * "Entered in Error" or an unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceDispenseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceDispenseStatus")
    }
  }

  /**
   * actor is required and function is optional; the resource may list any number of performers,
   * including none.
   */
  @Serializable(with = DeviceDispensePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()
}
