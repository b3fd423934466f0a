/*
 * Models the FHIR R4 VisionPrescription resource as an immutable data class with nested
 * LensSpecification and Prism elements and three code enums, each class paired with a mutable
 * Builder. Several fields have no default (status, created, patient, dateWritten, prescriber and
 * lensSpecification at the top, product and eye on a lens, amount and base on a prism), and each
 * becomes a Builder constructor parameter. toBuilder passes those through the constructor and sets
 * the optional fields afterwards, and build reverses the conversion. Enum values convert to and
 * from their string codes with toString and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.VisionPrescriptionLensSpecificationPrismSerializer
import dev.ohs.fhir.model.r4.serializers.VisionPrescriptionLensSpecificationSerializer
import dev.ohs.fhir.model.r4.serializers.VisionPrescriptionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An authorization for the provision of glasses and/or contact lenses to a patient.
 */
@Serializable(with = VisionPrescriptionSerializer::class)
@SerialName("VisionPrescription")
public data class VisionPrescription(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<VisionPrescription.FinancialResourceStatusCodes>,
  public val created: DateTime,
  public val patient: Reference,
  public val encounter: Reference? = null,
  public val dateWritten: DateTime,
  public val prescriber: Reference,
  public val lensSpecification: List<VisionPrescription.LensSpecification>,
) : DomainResource() {
  /**
   * One lens entry of the prescription. product and eye are required, while the optical
   * measurements, prisms and notes are optional; sphere, cylinder, axis and the other numeric
   * fields are kept in the model's Decimal and Integer element types.
   */
  @Serializable(with = VisionPrescriptionLensSpecificationSerializer::class)
  public data class LensSpecification(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val product: CodeableConcept,
    public val eye: Enumeration<VisionPrescription.VisionEyes>,
    public val sphere: Decimal? = null,
    public val cylinder: Decimal? = null,
    public val axis: Integer? = null,
    public val prism: List<VisionPrescription.LensSpecification.Prism> = emptyList(),
    public val add: Decimal? = null,
    public val power: Decimal? = null,
    public val backCurve: Decimal? = null,
    public val diameter: Decimal? = null,
    public val duration: Quantity? = null,
    public val color: String? = null,
    public val brand: String? = null,
    public val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {
    /**
     * A prism correction on one lens. Both amount and base are required, so a Prism cannot be
     * created, or its builder started, without them.
     */
    @Serializable(with = VisionPrescriptionLensSpecificationPrismSerializer::class)
    public data class Prism(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val amount: Decimal,
      public val base: Enumeration<VisionPrescription.VisionBase>,
    ) : BackboneElement() {
      /**
       * amount is turned into a builder, but base is passed through as the same Enumeration value.
       * Only the three optional fields are set afterwards.
       */
      public fun toBuilder(): Builder =
        Builder(amount.toBuilder(), base).apply {
          id = this@Prism.id
          extension = this@Prism.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Prism.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * The constructor takes the two required fields in the order amount, base. Since both are
       * vars, they can be reassigned but never left unset.
       */
      public class Builder(
        public var amount: Decimal.Builder,
        public var base: Enumeration<VisionPrescription.VisionBase>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Calls amount.build() on every build, so each build gives a fresh Prism, while base is
         * shared with the builder as-is.
         */
        public fun build(): VisionPrescription.LensSpecification.Prism =
          VisionPrescription.LensSpecification.Prism(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            amount = amount.build(),
            base = base,
          )
      }
    }

    /**
     * Required product, as a builder, and eye, unchanged, go to the Builder constructor. The
     * nested Prism list is turned into Prism builders, so prisms can be edited through this
     * builder.
     */
    public fun toBuilder(): Builder =
      Builder(product.toBuilder(), eye).apply {
        id = this@LensSpecification.id
        extension = this@LensSpecification.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@LensSpecification.modifierExtension.map { it.toBuilder() }.toMutableList()
        sphere = this@LensSpecification.sphere?.toBuilder()
        cylinder = this@LensSpecification.cylinder?.toBuilder()
        axis = this@LensSpecification.axis?.toBuilder()
        prism = this@LensSpecification.prism.map { it.toBuilder() }.toMutableList()
        add = this@LensSpecification.add?.toBuilder()
        power = this@LensSpecification.power?.toBuilder()
        backCurve = this@LensSpecification.backCurve?.toBuilder()
        diameter = this@LensSpecification.diameter?.toBuilder()
        duration = this@LensSpecification.duration?.toBuilder()
        color = this@LensSpecification.color?.toBuilder()
        brand = this@LensSpecification.brand?.toBuilder()
        note = this@LensSpecification.note.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable mirror of LensSpecification. product and eye are the constructor parameters, and
     * every optional field starts null or as an empty list.
     */
    public class Builder(
      public var product: CodeableConcept.Builder,
      public var eye: Enumeration<VisionPrescription.VisionEyes>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var sphere: Decimal.Builder? = null

      public var cylinder: Decimal.Builder? = null

      public var axis: Integer.Builder? = null

      public var prism: MutableList<VisionPrescription.LensSpecification.Prism.Builder> = mutableListOf()

      public var add: Decimal.Builder? = null

      public var power: Decimal.Builder? = null

      public var backCurve: Decimal.Builder? = null

      public var diameter: Decimal.Builder? = null

      public var duration: Quantity.Builder? = null

      public var color: String.Builder? = null

      public var brand: String.Builder? = null

      public var note: MutableList<Annotation.Builder> = mutableListOf()

      /**
       * Builds product and any set optional fields, and rebuilds each nested prism through its own
       * build, so a prism builder missing nothing yields a full Prism.
       */
      public fun build(): VisionPrescription.LensSpecification =
        VisionPrescription.LensSpecification(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          product = product.build(),
          eye = eye,
          sphere = sphere?.build(),
          cylinder = cylinder?.build(),
          axis = axis?.build(),
          prism = prism.map { it.build() },
          add = add?.build(),
          power = power?.build(),
          backCurve = backCurve?.build(),
          diameter = diameter?.build(),
          duration = duration?.build(),
          color = color?.build(),
          brand = brand?.build(),
          note = note.map { it.build() },
        )
    }
  }

  /**
   * Status codes used for VisionPrescription.status. The string code, not the constant name, is
   * the wire form; for example, EnteredInError prints as "entered-in-error".
   */
  public enum class FinancialResourceStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact string match on the code; anything else, including a different letter case, throws
       * IllegalArgumentException naming the rejected code.
       */
      public fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  /**
   * Prism base directions used by Prism.base, each paired with its code and display text.
   */
  public enum class VisionBase(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Up("up", "http://hl7.org/fhir/vision-base-codes", "Up"),
    Down("down", "http://hl7.org/fhir/vision-base-codes", "Down"),
    In("in", "http://hl7.org/fhir/vision-base-codes", "In"),
    Out("out", "http://hl7.org/fhir/vision-base-codes", "Out");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps "up", "down", "in" or "out" back to its constant and throws IllegalArgumentException
       * on any other string.
       */
      public fun fromCode(code: kotlin.String): VisionBase =
        when (code) {
          "up" -> Up
          "down" -> Down
          "in" -> In
          "out" -> Out
          else -> throw IllegalArgumentException("Unknown code $code for enum VisionBase")
        }
    }
  }

  /**
   * Eye codes for LensSpecification.eye. The display text differs from the code: Right has code
   * "right" and display "Right Eye".
   */
  public enum class VisionEyes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Right("right", "http://hl7.org/fhir/vision-eye-codes", "Right Eye"),
    Left("left", "http://hl7.org/fhir/vision-eye-codes", "Left Eye");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only "right" and "left" are accepted; for example, "both" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): VisionEyes =
        when (code) {
          "right" -> Right
          "left" -> Left
          else -> throw IllegalArgumentException("Unknown code $code for enum VisionEyes")
        }
    }
  }

  /**
   * The six required values go to the Builder constructor in its own order (status, created,
   * patient, dateWritten, prescriber, lensSpecification), which differs from the data class order,
   * where encounter sits between patient and dateWritten. status stays as-is, while the others
   * become builders, and lensSpecification becomes a new mutable list of lens builders.
   */
  public override fun toBuilder(): Builder =
    Builder(status, created.toBuilder(), patient.toBuilder(), dateWritten.toBuilder(), prescriber.toBuilder(), lensSpecification.map { it.toBuilder() }.toMutableList()).apply {
      id = this@VisionPrescription.id
      meta = this@VisionPrescription.meta?.toBuilder()
      implicitRules = this@VisionPrescription.implicitRules?.toBuilder()
      language = this@VisionPrescription.language?.toBuilder()
      text = this@VisionPrescription.text?.toBuilder()
      contained = this@VisionPrescription.contained.map { it.toBuilder() }.toMutableList()
      extension = this@VisionPrescription.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@VisionPrescription.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@VisionPrescription.identifier.map { it.toBuilder() }.toMutableList()
      // encounter is the only optional field specific to this resource, so it is the last one set
      // here. The earlier lines copy the fields shared by every DomainResource.
      encounter = this@VisionPrescription.encounter?.toBuilder()
    }

  /**
   * Builder for VisionPrescription. All six required fields are constructor vars;
   * lensSpecification must be given as a list but may be empty, since nothing here checks its
   * size.
   */
  public class Builder(
    public var status: Enumeration<VisionPrescription.FinancialResourceStatusCodes>,
    public var created: DateTime.Builder,
    public var patient: Reference.Builder,
    public var dateWritten: DateTime.Builder,
    public var prescriber: Reference.Builder,
    public var lensSpecification: MutableList<VisionPrescription.LensSpecification.Builder>,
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

    /**
     * Stays null unless set, and build() then leaves encounter null on the resource.
     */
    public var encounter: Reference.Builder? = null

    /**
     * Builds each required builder unconditionally and each optional one only when set. An empty
     * lensSpecification list gives an empty list on the resource.
     */
    public override fun build(): VisionPrescription =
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
        lensSpecification = lensSpecification.map { it.build() },
      )
  }
}
