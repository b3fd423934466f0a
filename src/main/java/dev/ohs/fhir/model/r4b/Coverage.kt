/*
 * Models an insurance coverage record and its nested class and cost-to-beneficiary parts as
 * immutable data classes, each paired with an open Builder. Editing follows one path: toBuilder
 * turns nested values into builders, the caller changes builder fields, and build turns every
 * builder back into a value, so the value types never change in place. Fields with no default,
 * such as status and beneficiary, are Builder constructor arguments, so a builder cannot exist
 * without them. The cost value is a sealed choice between a Quantity and a Money. Like the status
 * Enumeration, it passes between value and builder as the same object.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CoverageClassSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageCostToBeneficiaryExceptionSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageCostToBeneficiarySerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageCostToBeneficiaryValueSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Insurance or medical plan or a payment agreement. */
@SerialName("Coverage")
@Serializable(with = CoverageSerializer::class)
data class Coverage(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Coverage.FinancialResourceStatusCodes>,
  val type: CodeableConcept? = null,
  val policyHolder: Reference? = null,
  val subscriber: Reference? = null,
  val subscriberId: String? = null,
  val beneficiary: Reference,
  val dependent: String? = null,
  val relationship: CodeableConcept? = null,
  val period: Period? = null,
  val payor: List<Reference> = emptyList(),
  val `class`: List<Coverage.Class> = emptyList(),
  val order: PositiveInt? = null,
  val network: String? = null,
  val costToBeneficiary: List<Coverage.CostToBeneficiary> = emptyList(),
  val subrogation: Boolean? = null,
  val contract: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Nullable fields go through ?. so an absent field stays null in the builder. Each list is
   * rebuilt with map and toMutableList, so adding or removing builder entries leaves this
   * instance's lists as they were.
   */
  override fun toBuilder(): Builder = Builder(status, beneficiary.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    b.policyHolder = policyHolder?.toBuilder()
    b.subscriber = subscriber?.toBuilder()
    b.subscriberId = subscriberId?.toBuilder()
    b.dependent = dependent?.toBuilder()
    b.relationship = relationship?.toBuilder()
    b.period = period?.toBuilder()
    b.payor = payor.map { it.toBuilder() }.toMutableList()
    // Backticks are required because class is a Kotlin keyword; the same field name is kept in
    // Builder and in build.
    b.`class` = `class`.map { it.toBuilder() }.toMutableList()
    b.order = order?.toBuilder()
    b.network = network?.toBuilder()
    b.costToBeneficiary = costToBeneficiary.map { it.toBuilder() }.toMutableList()
    b.subrogation = subrogation?.toBuilder()
    b.contract = contract.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Being a DomainResource.Builder, it can be passed where that type is expected. status is held
   * as an Enumeration, not a builder, and is passed through build unchanged.
   */
  open class Builder(
    open var status: Enumeration<Coverage.FinancialResourceStatusCodes>,
    open var beneficiary: Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var type: CodeableConcept.Builder? = null
    open var policyHolder: Reference.Builder? = null
    open var subscriber: Reference.Builder? = null
    open var subscriberId: String.Builder? = null
    open var dependent: String.Builder? = null
    open var relationship: CodeableConcept.Builder? = null
    open var period: Period.Builder? = null
    open var payor: MutableList<Reference.Builder> = mutableListOf()
    open var `class`: MutableList<Coverage.Class.Builder> = mutableListOf()
    open var order: PositiveInt.Builder? = null
    open var network: String.Builder? = null
    /**
     * Each entry is a CostToBeneficiary builder carrying its own exception builders, so build
     * walks two levels of nested builders.
     */
    open var costToBeneficiary: MutableList<Coverage.CostToBeneficiary.Builder> = mutableListOf()
    open var subrogation: Boolean.Builder? = null
    open var contract: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder at this moment. An empty builder list gives an empty
     * list, and a null optional builder gives a null field.
     */
    override fun build(): Coverage = Coverage(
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
      type = type?.build(),
      policyHolder = policyHolder?.build(),
      subscriber = subscriber?.build(),
      subscriberId = subscriberId?.build(),
      beneficiary = beneficiary.build(),
      dependent = dependent?.build(),
      relationship = relationship?.build(),
      period = period?.build(),
      payor = payor.map { it.build() },
      `class` = `class`.map { it.build() },
      order = order?.build(),
      network = network?.build(),
      costToBeneficiary = costToBeneficiary.map { it.build() },
      subrogation = subrogation?.build(),
      contract = contract.map { it.build() },
    )
  }

  /**
   * One class entry of the coverage: type and value have no defaults and are required, while name
   * is optional.
   */
  @Serializable(with = CoverageClassSerializer::class)
  data class Class(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: String,
    val name: String? = null,
  ) : BackboneElement() {
    /**
     * Only id, the extension lists and name are set after construction, since type and value
     * already went into the Builder constructor.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), value.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
    }

    open class Builder(
      open var type: CodeableConcept.Builder,
      open var value: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null

      open fun build(): Coverage.Class = Coverage.Class(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value.build(),
        name = name?.build(),
      )
    }
  }

  /**
   * One cost entry of the coverage: value is a required Value choice, and exception is a possibly
   * empty list of nested Exception elements.
   */
  @Serializable(with = CoverageCostToBeneficiarySerializer::class)
  data class CostToBeneficiary(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val value: Coverage.CostToBeneficiary.Value,
    val exception: List<Coverage.CostToBeneficiary.Exception> = emptyList(),
  ) : BackboneElement() {
    /**
     * Value has no builder of its own here, so the same Value object is handed to the Builder and
     * later to build. type and the exceptions are converted to builders.
     */
    open fun toBuilder(): Builder = Builder(value).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.exception = exception.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var value: Coverage.CostToBeneficiary.Value,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var exception: MutableList<Coverage.CostToBeneficiary.Exception.Builder> = mutableListOf()

      /**
       * value is stored as given; replacing it means assigning a new Value to the builder field,
       * for example Value.Money(someMoney).
       */
      open fun build(): Coverage.CostToBeneficiary = Coverage.CostToBeneficiary(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        value = value,
        exception = exception.map { it.build() },
      )
    }

    /**
     * One exception of a cost entry: only type is required, and period may be absent.
     */
    @Serializable(with = CoverageCostToBeneficiaryExceptionSerializer::class)
    data class Exception(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val period: Period? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.period = period?.toBuilder()
      }

      open class Builder(
        open var type: CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var period: Period.Builder? = null

        open fun build(): Coverage.CostToBeneficiary.Exception = Coverage.CostToBeneficiary.Exception(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          period = period?.build(),
        )
      }
    }

    /**
     * Holds exactly one of two cases, so a CostToBeneficiary value is either a Quantity or a
     * Money, never both.
     */
    @Serializable(with = CoverageCostToBeneficiaryValueSerializer::class)
    sealed interface Value {
      /**
       * These use as?, so on a Money case asQuantity returns null and asMoney returns the case,
       * letting callers branch without a when.
       */
      fun asQuantity(): Coverage.CostToBeneficiary.Value.Quantity? = this as? Coverage.CostToBeneficiary.Value.Quantity
      fun asMoney(): Coverage.CostToBeneficiary.Value.Money? = this as? Coverage.CostToBeneficiary.Value.Money

      /**
       * The wrapped type is written in full because inside this interface the bare name Quantity
       * refers to this case class itself.
       */
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Coverage.CostToBeneficiary.Value
      data class Money(val value: dev.ohs.fhir.model.r4b.Money) : Coverage.CostToBeneficiary.Value

      companion object {
        /**
         * Quantity wins when both arguments are non-null: from(q, m) returns Quantity(q) and m is
         * dropped. With both null it returns null, which a caller must handle before building a
         * CostToBeneficiary, since value there is not nullable.
         */
        fun from(
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueMoney: dev.ohs.fhir.model.r4b.Money?,
        ): Coverage.CostToBeneficiary.Value? = when {
          valueQuantity != null -> Coverage.CostToBeneficiary.Value.Quantity(valueQuantity)
          valueMoney != null -> Coverage.CostToBeneficiary.Value.Money(valueMoney)
          else -> null
        }
      }
    }
  }

  /**
   * Status codes for the coverage; each constant keeps its code, code system and display text.
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    /**
     * The constant name swaps hyphens for underscores, while code keeps the hyphenated form used
     * by fromCode and toString.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * Returns the code, so interpolating Entered_In_Error gives "entered-in-error" rather than the
     * constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of toString for the four constants. Any other string, including a different case
       * or surrounding spaces, throws IllegalArgumentException.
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
}
