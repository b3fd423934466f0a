/*
 * Models a vision prescription as an immutable data class, with nested lens-specification and
 * prism elements, and pairs each level with a mutable Builder. To edit a value, call toBuilder,
 * change the builder's vars, then call build. toBuilder passes the required fields to the Builder
 * constructor and turns every optional field and list into child builders. build walks the same
 * tree back and rebuilds every child. Coded fields hold Enumeration wrappers over the three nested
 * enums, whose fromCode lookups reject unknown strings. Serialization is handed to the serializer
 * objects named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.VisionPrescriptionLensSpecificationPrismSerializer
import dev.ohs.fhir.model.r4b.serializers.VisionPrescriptionLensSpecificationSerializer
import dev.ohs.fhir.model.r4b.serializers.VisionPrescriptionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Prescription for vision correction products for a patient. */
@SerialName("VisionPrescription")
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
   * Required fields go through the Builder constructor, so a builder never exists without them.
   * status is an Enumeration and is passed unchanged. created, patient, dateWritten and prescriber
   * are turned into their own builders.
   */
  override fun toBuilder(): Builder = Builder(status, created.toBuilder(), patient.toBuilder(), dateWritten.toBuilder(), prescriber.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list becomes a new MutableList of child builders, so adding or removing items on the
    // builder does not touch this instance's lists. An empty list gives an empty mutable list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    b.lensSpecification = lensSpecification.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The five constructor parameters are exactly the data class fields that have no default. Every
   * other var starts as null or an empty list, matching the data class defaults.
   */
  open class Builder(
    open var status: Enumeration<VisionPrescription.FinancialResourceStatusCodes>,
    open var created: DateTime.Builder,
    open var patient: Reference.Builder,
    open var dateWritten: DateTime.Builder,
    open var prescriber: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * This is a plain kotlin.String copied directly, not through a builder. kotlin.String is
     * written out because String in this package names the model's own String type, which color
     * and brand use.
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
    open var encounter: Reference.Builder? = null
    open var lensSpecification: MutableList<VisionPrescription.LensSpecification.Builder> = mutableListOf()

    /**
     * Every call rebuilds each child from its builder, so two build() calls on the same builder
     * give two separate object trees. Null optional builders stay null, and each mutable list
     * comes back as a read-only List.
     */
    override fun build(): VisionPrescription = VisionPrescription(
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

  /**
   * These are the allowed values for status. Each constant carries its wire code, its code system
   * URI and a display text.
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * Gives the wire code rather than the constant name, e.g. Entered_In_Error prints as
     * entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches code exactly and case-sensitively: "draft" returns Draft, while "Draft" or an
       * empty string throws IllegalArgumentException. The when branches are written by hand, so a
       * new constant also needs a branch here or its code cannot be parsed back.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  /**
   * One lens entry of the prescription. product and eye are required, and every measurement is an
   * optional wrapper or list.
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
     * Follows the outer toBuilder pattern: product becomes a builder, eye is passed unchanged, and
     * every optional value and list is converted to builders. It is declared open rather than
     * override because this element's Builder has no shared base builder type.
     */
    open fun toBuilder(): Builder = Builder(product.toBuilder(), eye).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.sphere = sphere?.toBuilder()
      b.cylinder = cylinder?.toBuilder()
      b.axis = axis?.toBuilder()
      b.prism = prism.map { it.toBuilder() }.toMutableList()
      b.add = add?.toBuilder()
      b.power = power?.toBuilder()
      b.backCurve = backCurve?.toBuilder()
      b.diameter = diameter?.toBuilder()
      b.duration = duration?.toBuilder()
      // color and brand use the package's own String type, which is why they have a toBuilder and
      // are not kotlin.String.
      b.color = color?.toBuilder()
      b.brand = brand?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike VisionPrescription.Builder, this builder extends no base builder. Its two constructor
     * parameters are the only required fields of LensSpecification.
     */
    open class Builder(
      open var product: CodeableConcept.Builder,
      open var eye: Enumeration<VisionPrescription.VisionEyes>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var sphere: Decimal.Builder? = null
      open var cylinder: Decimal.Builder? = null
      open var axis: Integer.Builder? = null
      open var prism: MutableList<VisionPrescription.LensSpecification.Prism.Builder> = mutableListOf()
      open var add: Decimal.Builder? = null
      open var power: Decimal.Builder? = null
      open var backCurve: Decimal.Builder? = null
      open var diameter: Decimal.Builder? = null
      open var duration: Quantity.Builder? = null
      open var color: String.Builder? = null
      open var brand: String.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()

      /**
       * Nested prisms and notes are rebuilt from their builders, and eye is copied through as the
       * same Enumeration.
       */
      open fun build(): VisionPrescription.LensSpecification = VisionPrescription.LensSpecification(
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

    /**
     * A prism correction for one lens. amount and base are required, and the rest are the element
     * id and its extension lists.
     */
    @Serializable(with = VisionPrescriptionLensSpecificationPrismSerializer::class)
    data class Prism(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val amount: Decimal,
      val base: Enumeration<VisionPrescription.VisionBase>,
    ) : BackboneElement() {
      /**
       * After the constructor, only id and the two extension lists need copying, because Prism has
       * no other optional fields.
       */
      open fun toBuilder(): Builder = Builder(amount.toBuilder(), base).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var amount: Decimal.Builder,
        open var base: Enumeration<VisionPrescription.VisionBase>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * amount is rebuilt from its Decimal builder, and base passes through unchanged.
         */
        open fun build(): VisionPrescription.LensSpecification.Prism = VisionPrescription.LensSpecification.Prism(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          amount = amount.build(),
          base = base,
        )
      }
    }
  }

  /**
   * Direction codes used by Prism.base.
   */
  enum class VisionBase(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Up("up", "http://hl7.org/fhir/vision-base-codes", "Up"),
    Down("down", "http://hl7.org/fhir/vision-base-codes", "Down"),
    In("in", "http://hl7.org/fhir/vision-base-codes", "In"),
    Out("out", "http://hl7.org/fhir/vision-base-codes", "Out"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the four lower-case codes. Any other string, including "In" with a capital
       * letter, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): VisionBase =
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
   * Eye codes used by LensSpecification.eye. display differs from code, e.g. Right has code right
   * and display Right Eye.
   */
  enum class VisionEyes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Right("right", "http://hl7.org/fhir/vision-eye-codes", "Right Eye"),
    Left("left", "http://hl7.org/fhir/vision-eye-codes", "Left Eye"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only right or left. Anything else throws IllegalArgumentException, and the message
       * includes the rejected code.
       */
      fun fromCode(code: kotlin.String): VisionEyes =
        when (code) {
          "right" -> Right
          "left" -> Left
          else -> throw IllegalArgumentException("Unknown code $code for enum VisionEyes")
        }
    }
  }
}
