/*
 * Models a vision prescription resource with its lens specifications, prism corrections and coded
 * values. The immutable data class converts to a mutable `Builder` through `toBuilder`, and
 * `Builder.build` turns it back by building each nested builder. Status, created, patient, date
 * written and prescriber have no defaults, and the builder takes them in its constructor, so a
 * prescription can't be built without them. Each coded field uses an enum that is looked up by its
 * code string.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.VisionPrescriptionLensSpecificationPrismSerializer
import dev.ohs.fhir.model.r5.serializers.VisionPrescriptionLensSpecificationSerializer
import dev.ohs.fhir.model.r5.serializers.VisionPrescriptionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * `status` is the only field of enum type. `lensSpecification` entries are stored as plain values,
 * not as builders.
 */
@Serializable(with = VisionPrescriptionSerializer::class)
data class VisionPrescription(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<VisionPrescription.FinancialResourceStatusCodes>,
  val created: DateTime,
  val patient: Reference,
  val encounter: Reference? = null,
  val dateWritten: DateTime,
  val prescriber: Reference,
  val lensSpecification: List<VisionPrescription.LensSpecification> = emptyList(),
) : DomainResource() {
  /**
   * The five required values go into the builder's constructor. Every other field is assigned
   * afterwards, and nullable nested values are turned into builders only when they are present.
   * `status` is passed as it is, with no builder.
   */
  override fun toBuilder(): Builder =
    Builder(status, created.toBuilder(), patient.toBuilder(), dateWritten.toBuilder(), prescriber.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // `map` followed by `toMutableList` gives the builder new lists, so adding items to them
      // leaves this object's lists unchanged.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      // Lens specifications stay as data objects: the list is copied, but its items are shared
      // with this object.
      it.lensSpecification = lensSpecification.toMutableList()
    }

  /**
   * The constructor parameters are the fields that must be present. Everything else starts out
   * null or as an empty list and can be set afterwards.
   */
  class Builder(
    var status: Enumeration<VisionPrescription.FinancialResourceStatusCodes>,
    var created: DateTime.Builder,
    var patient: Reference.Builder,
    var dateWritten: DateTime.Builder,
    var prescriber: Reference.Builder,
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
    var encounter: Reference.Builder? = null
    var lensSpecification: MutableList<VisionPrescription.LensSpecification> = mutableListOf()

    /**
     * Each nested builder is built again on every call. The lists become read-only snapshots, so
     * later edits to the builder's lists don't show up in a prescription that has already been
     * built.
     */
    override fun build(): VisionPrescription =
      VisionPrescription(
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
        created = created.build(),
        patient = patient.build(),
        encounter = encounter?.build(),
        dateWritten = dateWritten.build(),
        prescriber = prescriber.build(),
        lensSpecification = lensSpecification.toList(),
      )
  }

  /**
   * This is the enum used by `status`. Each entry has the code that appears in the data, a system
   * URI and a readable display label.
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Gives the code and not the entry name: `Entered_In_Error` prints as "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Runs a linear, case-sensitive search on `code` only. So "entered-in-error" gives
       * `Entered_In_Error`, while "Active", which is the display text, throws
       * `IllegalArgumentException`.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
    }
  }

  /**
   * A product and an eye are required. The optical values are all optional, and `prism` may hold
   * several corrections.
   */
  @Serializable(with = VisionPrescriptionLensSpecificationSerializer::class)
  data class LensSpecification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val product: CodeableConcept,
    val eye: Enumeration<VisionPrescription.VisionEyes>,
    val sphere: Decimal? = null,
    val cylinder: Decimal? = null,
    val axis: Integer? = null,
    val prism: List<VisionPrescription.LensSpecification.Prism> = emptyList(),
    val add: Decimal? = null,
    val power: Decimal? = null,
    val backCurve: Decimal? = null,
    val diameter: Decimal? = null,
    val duration: Quantity? = null,
    val color: String? = null,
    val brand: String? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {

    /**
     * Each prism correction needs both an amount and a base direction.
     */
    @Serializable(with = VisionPrescriptionLensSpecificationPrismSerializer::class)
    data class Prism(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val amount: Decimal,
      val base: Enumeration<VisionPrescription.VisionBase>,
    ) : BackboneElement()
  }

  /**
   * Holds the base directions for a prism, looked up by their lowercase code.
   */
  enum class VisionBase(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Up("up", "http://hl7.org/fhir/vision-base-codes", "Up"),
    Down("down", "http://hl7.org/fhir/vision-base-codes", "Down"),
    In("in", "http://hl7.org/fhir/vision-base-codes", "In"),
    Out("out", "http://hl7.org/fhir/vision-base-codes", "Out");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): VisionBase =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum VisionBase")
    }
  }

  /**
   * The display text differs from the code here: `Right` has code "right" and display "Right Eye".
   */
  enum class VisionEyes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Right("right", "http://hl7.org/fhir/vision-eye-codes", "Right Eye"),
    Left("left", "http://hl7.org/fhir/vision-eye-codes", "Left Eye");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): VisionEyes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum VisionEyes")
    }
  }

  /**
   * Has the same four codes and system as `FinancialResourceStatusCodes`, but it is a separate
   * type, so values of one can't be assigned to fields of the other.
   */
  enum class VisionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): VisionStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum VisionStatus")
    }
  }
}
