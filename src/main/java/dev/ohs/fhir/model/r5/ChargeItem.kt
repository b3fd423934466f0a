/*
 * Models a FHIR R5 charge item as an immutable data class with a Builder for edits. status, code
 * and subject have no default, so they are the Builder's constructor arguments, and toBuilder
 * passes them first before copying every other property across. Nested values become builders in
 * one direction and values again in the other. status, occurrence and performer pass through as
 * the same values. Occurrence is a sealed choice among DateTime, Period and Timing, picked by its
 * companion's from function, and Performer is a nested element whose actor is required.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ChargeItemOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * kotlinx.serialization uses ChargeItemSerializer instead of a generated serializer, so that class
 * decides the JSON mapping of these properties.
 */
@Serializable(with = ChargeItemSerializer::class)
data class ChargeItem(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val definitionUri: List<Uri> = emptyList(),
  val definitionCanonical: List<Canonical> = emptyList(),
  val status: Enumeration<ChargeItem.ChargeItemStatus>,
  val partOf: List<Reference> = emptyList(),
  val code: CodeableConcept,
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: ChargeItem.Occurrence? = null,
  val performer: List<ChargeItem.Performer> = emptyList(),
  val performingOrganization: Reference? = null,
  val requestingOrganization: Reference? = null,
  val costCenter: Reference? = null,
  val quantity: Quantity? = null,
  val bodysite: List<CodeableConcept> = emptyList(),
  val unitPriceComponent: MonetaryComponent? = null,
  val totalPriceComponent: MonetaryComponent? = null,
  val overrideReason: CodeableConcept? = null,
  val enterer: Reference? = null,
  val enteredDate: DateTime? = null,
  val reason: List<CodeableConcept> = emptyList(),
  val service: List<CodeableReference> = emptyList(),
  val product: List<CodeableReference> = emptyList(),
  val account: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val supportingInformation: List<Reference> = emptyList(),
) : DomainResource() {
  // code and subject are non-null, so they are converted without ?.. Each optional single value
  // keeps null through ?., and each list becomes a new mutable list of builders.
  override fun toBuilder(): Builder =
    Builder(status, code.toBuilder(), subject.toBuilder()).also {
      // id is a plain kotlin.String and is copied directly with no builder.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.definitionUri = definitionUri.map { item -> item.toBuilder() }.toMutableList()
      it.definitionCanonical = definitionCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      // occurrence is a sealed wrapper, not a builder, so the builder holds the same wrapper. To
      // change it, assign a new Occurrence.
      it.occurrence = occurrence
      // Performers are the same instances in a new list, as Performer declares no builder here.
      it.performer = performer.toMutableList()
      it.performingOrganization = performingOrganization?.toBuilder()
      it.requestingOrganization = requestingOrganization?.toBuilder()
      it.costCenter = costCenter?.toBuilder()
      it.quantity = quantity?.toBuilder()
      // Each element gets its own builder. For example, two body sites become two separate
      // CodeableConcept builders in a new list, and an empty list stays empty.
      it.bodysite = bodysite.map { item -> item.toBuilder() }.toMutableList()
      // Unit price and total price are separate optional components. The code here derives neither
      // from the other or from quantity.
      it.unitPriceComponent = unitPriceComponent?.toBuilder()
      it.totalPriceComponent = totalPriceComponent?.toBuilder()
      it.overrideReason = overrideReason?.toBuilder()
      it.enterer = enterer?.toBuilder()
      it.enteredDate = enteredDate?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.service = service.map { item -> item.toBuilder() }.toMutableList()
      it.product = product.map { item -> item.toBuilder() }.toMutableList()
      it.account = account.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
    }

  // A charge item cannot be built without a status, a code builder and a subject builder, because
  // these are the ChargeItem properties that have no default.
  class Builder(
    var status: Enumeration<ChargeItem.ChargeItemStatus>,
    var code: CodeableConcept.Builder,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Each builder starts with its own empty lists, and the lists are var, so a whole list can be
     * swapped as toBuilder does.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var definitionUri: MutableList<Uri.Builder> = mutableListOf()
    var definitionCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    /**
     * Holds one of the three occurrence forms, or null when none is set. It is stored as a
     * finished value, not as a builder.
     */
    var occurrence: ChargeItem.Occurrence? = null
    /**
     * Holds finished Performer values. build copies the list with toList, so later edits here do
     * not change a charge item that was already built.
     */
    var performer: MutableList<ChargeItem.Performer> = mutableListOf()
    var performingOrganization: Reference.Builder? = null
    var requestingOrganization: Reference.Builder? = null
    var costCenter: Reference.Builder? = null
    var quantity: Quantity.Builder? = null
    var bodysite: MutableList<CodeableConcept.Builder> = mutableListOf()
    var unitPriceComponent: MonetaryComponent.Builder? = null
    var totalPriceComponent: MonetaryComponent.Builder? = null
    var overrideReason: CodeableConcept.Builder? = null
    var enterer: Reference.Builder? = null
    var enteredDate: DateTime.Builder? = null
    var reason: MutableList<CodeableConcept.Builder> = mutableListOf()
    var service: MutableList<CodeableReference.Builder> = mutableListOf()
    var product: MutableList<CodeableReference.Builder> = mutableListOf()
    var account: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Reverses toBuilder. Each nested builder is built, nullable ones only when set. status and
     * occurrence are used as they are, and performer is copied with toList. code and subject are
     * always built because they are never null.
     */
    override fun build(): ChargeItem =
      ChargeItem(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        definitionUri = definitionUri.map { it.build() },
        definitionCanonical = definitionCanonical.map { it.build() },
        status = status,
        partOf = partOf.map { it.build() },
        code = code.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        performer = performer.toList(),
        performingOrganization = performingOrganization?.build(),
        requestingOrganization = requestingOrganization?.build(),
        costCenter = costCenter?.build(),
        quantity = quantity?.build(),
        bodysite = bodysite.map { it.build() },
        unitPriceComponent = unitPriceComponent?.build(),
        totalPriceComponent = totalPriceComponent?.build(),
        overrideReason = overrideReason?.build(),
        enterer = enterer?.build(),
        enteredDate = enteredDate?.build(),
        reason = reason.map { it.build() },
        service = service.map { it.build() },
        product = product.map { it.build() },
        account = account.map { it.build() },
        note = note.map { it.build() },
        supportingInformation = supportingInformation.map { it.build() },
      )
  }

  // Each constant holds the FHIR code, the code-system URI and a display label. Lookups and
  // toString use only code.
  enum class ChargeItemStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Planned("planned", "http://hl7.org/fhir/chargeitem-status", "Planned"),
    Billable("billable", "http://hl7.org/fhir/chargeitem-status", "Billable"),
    /**
     * The constant name, code and display label all differ in form here: Not_Billable,
     * not-billable and Not billable. Only not-billable is accepted by fromCode.
     */
    Not_Billable("not-billable", "http://hl7.org/fhir/chargeitem-status", "Not billable"),
    Aborted("aborted", "http://hl7.org/fhir/chargeitem-status", "Aborted"),
    Billed("billed", "http://hl7.org/fhir/chargeitem-status", "Billed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/chargeitem-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/chargeitem-status", "Unknown");

    /**
     * Prints the wire code, so Billed prints as billed and fromCode(x.toString()) returns x.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code. An unknown code throws IllegalArgumentException and
       * never returns null.
       */
      fun fromCode(code: kotlin.String): ChargeItemStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ChargeItemStatus")
    }
  }

  // Sealed, so a when over Occurrence is exhaustive with three cases. Inside this interface the
  // nested DateTime, Period and Timing shadow the top-level model types, hence the fully qualified
  // types of their value properties.
  @Serializable(with = ChargeItemOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ChargeItem.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : ChargeItem.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ChargeItem.Occurrence

    /**
     * Each as function returns this cast to one form, or null otherwise. For example, asPeriod on
     * an Occurrence.DateTime returns null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Turns three separate candidates into at most one form, checking them in a fixed order:
       * DateTime, then Period, then Timing. from(dt, p, null) yields DateTime(dt) and drops p,
       * from(null, null, t) yields Timing(t), and all nulls yield null.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): ChargeItem.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  // actor has no default, so a Performer cannot be made without a Reference, while function is
  // optional. Performer declares no builder here, so ChargeItem's toBuilder and build carry
  // performers unchanged.
  @Serializable(with = ChargeItemPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension,> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()
}
