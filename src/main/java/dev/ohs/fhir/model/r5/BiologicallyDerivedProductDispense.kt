/*
 * Holds one dispense resource as an immutable data class, with a mutable Builder for edits and a
 * nested enum of the status codes it accepts. Edits run in a round trip: toBuilder turns nearly
 * every nested value into its own builder, the caller changes the builder's vars, and build()
 * turns each builder back into a value and copies every list, so the new object shares no list
 * with the builder. status, product and patient have no defaults, so both this class and its
 * Builder take them in the constructor. Every other field is nullable or defaults to an empty
 * list.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductDispensePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductDispenseSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * The kotlinx.serialization plugin uses the named custom serializer for this class instead of
 * generating one, so the wire format is decided there and not by these property names.
 * Constructing the class directly needs status, product and patient.
 */
@Serializable(with = BiologicallyDerivedProductDispenseSerializer::class)
data class BiologicallyDerivedProductDispense(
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
  val status: Enumeration<BiologicallyDerivedProductDispense.BiologicallyDerivedProductDispenseStatus>,
  val originRelationshipType: CodeableConcept? = null,
  val product: Reference,
  val patient: Reference,
  val matchStatus: CodeableConcept? = null,
  val performer: List<BiologicallyDerivedProductDispense.Performer> = emptyList(),
  val location: Reference? = null,
  val quantity: Quantity? = null,
  val preparedDate: DateTime? = null,
  val whenHandedOver: DateTime? = null,
  val destination: Reference? = null,
  val note: List<Annotation> = emptyList(),
  val usageInstruction: String? = null,
) : DomainResource() {
  /**
   * Builds an editable copy. Nested values become builders through their own toBuilder, and list
   * fields are rebuilt element by element into fresh MutableLists. Two fields are carried over
   * unchanged: status, which the Builder stores as the same Enumeration, and performer, whose
   * Performer items are placed in the new list as they are.
   */
  override fun toBuilder(): Builder =
    Builder(status, product.toBuilder(), patient.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // The map creates a new list, so adding to or removing from the builder's list never alters
      // this instance's contained list.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.originRelationshipType = originRelationshipType?.toBuilder()
      it.matchStatus = matchStatus?.toBuilder()
      // Performer has no builder here. The list is new, but its elements are the same Performer
      // instances, so any change to a performer means replacing the element with a new Performer.
      it.performer = performer.toMutableList()
      it.location = location?.toBuilder()
      it.quantity = quantity?.toBuilder()
      it.preparedDate = preparedDate?.toBuilder()
      it.whenHandedOver = whenHandedOver?.toBuilder()
      it.destination = destination?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // Inside this package `String` resolves to a model type that has its own Builder, not
      // kotlin.String. That is why plain text fields such as id spell out kotlin.String.
      it.usageInstruction = usageInstruction?.toBuilder()
    }

  /**
   * The required fields are constructor vars, so a Builder can never lack status, product or
   * patient. Optional fields start as null or as empty mutable lists, so a fresh Builder builds
   * the minimal resource.
   */
  class Builder(
    var status: Enumeration<BiologicallyDerivedProductDispense.BiologicallyDerivedProductDispenseStatus>,
    var product: Reference.Builder,
    var patient: Reference.Builder,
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
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var originRelationshipType: CodeableConcept.Builder? = null
    var matchStatus: CodeableConcept.Builder? = null
    var performer: MutableList<BiologicallyDerivedProductDispense.Performer> = mutableListOf()
    var location: Reference.Builder? = null
    var quantity: Quantity.Builder? = null
    var preparedDate: DateTime.Builder? = null
    var whenHandedOver: DateTime.Builder? = null
    var destination: Reference.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var usageInstruction: String.Builder? = null

    /**
     * Converts each nested builder back into a value. Null optional builders stay null, and an
     * empty list builds as an empty list. performer.toList() takes a snapshot, so later edits to
     * the builder's list do not reach the returned object.
     */
    override fun build(): BiologicallyDerivedProductDispense =
      BiologicallyDerivedProductDispense(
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
        originRelationshipType = originRelationshipType?.build(),
        product = product.build(),
        patient = patient.build(),
        matchStatus = matchStatus?.build(),
        performer = performer.toList(),
        location = location?.build(),
        quantity = quantity?.build(),
        preparedDate = preparedDate?.build(),
        whenHandedOver = whenHandedOver?.build(),
        destination = destination?.build(),
        note = note.map { it.build() },
        usageInstruction = usageInstruction?.build(),
      )
  }

  /**
   * Each constant carries its wire code, a code-system string shared by all constants here, and a
   * human-readable display text.
   */
  enum class BiologicallyDerivedProductDispenseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "In Progress"),
    Allocated("allocated", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Allocated"),
    Issued("issued", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Issued"),
    Unfulfilled("unfulfilled", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Unfulfilled"),
    Returned("returned", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Returned"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/biologicallyderivedproductdispense-status", "Unknown");

    /**
     * Returns the wire code rather than the constant name, so In_Progress prints as "in-progress".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a linear search for an exact, case-sensitive match on code only.
       * fromCode("entered-in-error") returns Entered_In_Error. Both "Entered_In_Error" and the
       * display "Entered in Error" throw IllegalArgumentException. All codes differ, so
       * fromCode(x.toString()) gives back x for every constant.
       */
      fun fromCode(code: kotlin.String): BiologicallyDerivedProductDispenseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum BiologicallyDerivedProductDispenseStatus")
    }
  }

  /**
   * One performer entry, which needs an actor and may carry a function. It is a plain value with
   * no builder, and the parent's toBuilder and build copy it unchanged.
   */
  @Serializable(with = BiologicallyDerivedProductDispensePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()
}
