/*
 * Models a coverage record as an immutable data class, with nested Class and CostToBeneficiary
 * parts, a Value choice between a Quantity and a Money, and a status code enum. Each data class
 * has a mutable Builder. toBuilder turns every nested value into its own builder, and build turns
 * the builders back into immutable values, so an edit runs toBuilder, change fields, build.
 * Required fields are Builder constructor arguments, so a builder can't be made without them.
 * Serialization goes through the serializer classes named in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CoverageClassSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageCostToBeneficiaryExceptionSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageCostToBeneficiarySerializer
import dev.ohs.fhir.model.r4.serializers.CoverageCostToBeneficiaryValueSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Financial instrument which may be used to reimburse or pay for health care products and services. Includes both insurance and self-payment.
 */
@Serializable(with = CoverageSerializer::class)
@SerialName("Coverage")
public data class Coverage(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Coverage.FinancialResourceStatusCodes>,
  public val type: CodeableConcept? = null,
  public val policyHolder: Reference? = null,
  public val subscriber: Reference? = null,
  public val subscriberId: String? = null,
  public val beneficiary: Reference,
  public val dependent: String? = null,
  public val relationship: CodeableConcept? = null,
  public val period: Period? = null,
  public val payor: List<Reference>,
  public val `class`: List<Coverage.Class> = emptyList(),
  public val order: PositiveInt? = null,
  public val network: String? = null,
  public val costToBeneficiary: List<Coverage.CostToBeneficiary> = emptyList(),
  public val subrogation: Boolean? = null,
  public val contract: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * A classification entry of the coverage. type and value have no default, so every Class and
   * every Builder must be given them, while name stays optional. String here is the model's own
   * type, which has toBuilder and a Builder; it is not kotlin.String, which is why id names
   * kotlin.String in full.
   */
  @Serializable(with = CoverageClassSerializer::class)
  public data class Class(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept,
    public val `value`: String,
    public val name: String? = null,
  ) : BackboneElement() {
    /**
     * Seeds the Builder with builders of the two required fields, then copies the optional ones.
     * The extension lists are mapped into new mutable lists, so adding to or removing from the
     * builder's lists leaves this object's lists as they were. A null name stays null through the
     * safe call.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), `value`.toBuilder()).apply {
        id = this@Class.id
        extension = this@Class.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Class.modifierExtension.map { it.toBuilder() }.toMutableList()
        name = this@Class.name?.toBuilder()
      }

    /**
     * Mutable counterpart of Class. The optional fields start empty or null, so Builder(type,
     * value).build() gives a Class with only its two required parts set.
     */
    public class Builder(
      public var type: CodeableConcept.Builder,
      public var `value`: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var name: String.Builder? = null

      /**
       * Maps each builder list into a new list, so later adds or removes on this builder's lists
       * don't change the lists of a Class already returned.
       */
      public fun build(): Coverage.Class =
        Coverage.Class(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          `value` = `value`.build(),
          name = name?.build(),
        )
    }
  }

  /**
   * A cost borne by the beneficiary. value is required and is held through the Value choice,
   * either a Quantity or a Money. exception holds nested Exception entries, and each of them needs
   * its own type.
   */
  @Serializable(with = CoverageCostToBeneficiarySerializer::class)
  public data class CostToBeneficiary(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept? = null,
    public val `value`: Coverage.CostToBeneficiary.Value,
    public val exception: List<Coverage.CostToBeneficiary.Exception> = emptyList(),
  ) : BackboneElement() {
    @Serializable(with = CoverageCostToBeneficiaryExceptionSerializer::class)
    public data class Exception(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: CodeableConcept,
      public val period: Period? = null,
    ) : BackboneElement() {
      public fun toBuilder(): Builder =
        Builder(type.toBuilder()).apply {
          id = this@Exception.id
          extension = this@Exception.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Exception.modifierExtension.map { it.toBuilder() }.toMutableList()
          period = this@Exception.period?.toBuilder()
        }

      public class Builder(
        public var type: CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var period: Period.Builder? = null

        public fun build(): Coverage.CostToBeneficiary.Exception =
          Coverage.CostToBeneficiary.Exception(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            period = period?.build(),
          )
      }
    }

    /**
     * Choice for a cost's value, where each instance is one of two variants, wrapping either a
     * model Quantity or a model Money. The variants are also named Quantity and Money and shadow
     * the model types inside this interface, so the wrapped types are written with their full
     * package.
     */
    @Serializable(with = CoverageCostToBeneficiaryValueSerializer::class)
    public sealed interface Value {
      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Value

      /**
       * Safe-cast accessor. asQuantity on a Money value returns null rather than throwing, and
       * asMoney does the same the other way round, so callers can branch with ?. or ?: instead of
       * a when.
       */
      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asMoney(): Money? = this as? Money

      public companion object {
        /**
         * Picks the variant from two nullable inputs, checked in order. A non-null quantity wins
         * even when money is also set, so from(q, m) gives Quantity(q), from(null, m) gives
         * Money(m), and from(null, null) gives null. Being internal, it can only be called from
         * within this module.
         */
        internal fun from(
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          moneyValue: dev.ohs.fhir.model.r4.Money?,
        ): Value? =
          when {
            quantityValue != null -> Quantity(quantityValue)
            moneyValue != null -> Money(moneyValue)
            else -> null
          }
      }
    }

    /**
     * Passes value into the Builder unchanged, since Value has no builder. The object and the
     * builder share the same Value instance, and changing it on the builder means assigning a
     * different Value.
     */
    public fun toBuilder(): Builder =
      Builder(`value`).apply {
        id = this@CostToBeneficiary.id
        extension = this@CostToBeneficiary.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@CostToBeneficiary.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@CostToBeneficiary.type?.toBuilder()
        exception = this@CostToBeneficiary.exception.map { it.toBuilder() }.toMutableList()
      }

    /**
     * value is the one required field, and it is taken as a finished Value rather than a builder.
     * type, exception and the extension lists start null or empty.
     */
    public class Builder(
      public var `value`: Coverage.CostToBeneficiary.Value,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var exception: MutableList<Coverage.CostToBeneficiary.Exception.Builder> = mutableListOf()

      /**
       * Rebuilds type and each exception builder into immutable values and hands value through as
       * it stands.
       */
      public fun build(): Coverage.CostToBeneficiary =
        Coverage.CostToBeneficiary(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          `value` = `value`,
          exception = exception.map { it.build() },
        )
    }
  }

  /**
   * Status codes for Coverage.status, each with its code string, coding system and display text.
   * CoverageEligibilityRequest.EligibilityRequestStatus has the same four codes and system but is
   * a separate type, so a constant of one can't stand where the other is expected.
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

    /**
     * Returns the wire code rather than the constant name, so EnteredInError prints as
     * entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of code, using an exact, case-sensitive match. fromCode("draft") gives Draft,
       * while "Draft", an empty string or any other text throws IllegalArgumentException naming
       * the code.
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
   * The required fields go into the Builder constructor first. status is passed as the same
   * Enumeration object, beneficiary becomes a builder, and payor becomes a new mutable list of
   * builders in the same order. The apply block then converts each optional field, keeping nulls
   * as nulls and turning each list into a new mutable list of builders.
   */
  public override fun toBuilder(): Builder =
    Builder(status, beneficiary.toBuilder(), payor.map { it.toBuilder() }.toMutableList()).apply {
      id = this@Coverage.id
      meta = this@Coverage.meta?.toBuilder()
      implicitRules = this@Coverage.implicitRules?.toBuilder()
      language = this@Coverage.language?.toBuilder()
      text = this@Coverage.text?.toBuilder()
      contained = this@Coverage.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Coverage.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Coverage.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Coverage.identifier.map { it.toBuilder() }.toMutableList()
      type = this@Coverage.type?.toBuilder()
      policyHolder = this@Coverage.policyHolder?.toBuilder()
      subscriber = this@Coverage.subscriber?.toBuilder()
      subscriberId = this@Coverage.subscriberId?.toBuilder()
      dependent = this@Coverage.dependent?.toBuilder()
      relationship = this@Coverage.relationship?.toBuilder()
      period = this@Coverage.period?.toBuilder()
      `class` = this@Coverage.`class`.map { it.toBuilder() }.toMutableList()
      order = this@Coverage.order?.toBuilder()
      network = this@Coverage.network?.toBuilder()
      costToBeneficiary = this@Coverage.costToBeneficiary.map { it.toBuilder() }.toMutableList()
      subrogation = this@Coverage.subrogation?.toBuilder()
      contract = this@Coverage.contract.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of Coverage, extending DomainResource.Builder. status, beneficiary and
   * payor must be supplied to construct it, while every other field starts null or as an empty
   * list.
   */
  public class Builder(
    public var status: Enumeration<Coverage.FinancialResourceStatusCodes>,
    public var beneficiary: Reference.Builder,
    public var payor: MutableList<Reference.Builder>,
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

    public var type: CodeableConcept.Builder? = null

    public var policyHolder: Reference.Builder? = null

    public var subscriber: Reference.Builder? = null

    public var subscriberId: String.Builder? = null

    public var dependent: String.Builder? = null

    public var relationship: CodeableConcept.Builder? = null

    public var period: Period.Builder? = null

    public var `class`: MutableList<Coverage.Class.Builder> = mutableListOf()

    public var order: PositiveInt.Builder? = null

    public var network: String.Builder? = null

    public var costToBeneficiary: MutableList<Coverage.CostToBeneficiary.Builder> = mutableListOf()

    public var subrogation: Boolean.Builder? = null

    public var contract: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds each nested builder into its immutable value, maps every list into a new list, and
     * passes status through unchanged. Edits made to this builder afterwards don't change the
     * lists of the Coverage returned.
     */
    public override fun build(): Coverage =
      Coverage(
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
}
