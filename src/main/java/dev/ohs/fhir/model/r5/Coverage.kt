/*
 * Models a FHIR R5 Coverage resource as an immutable data class, with nested backbone elements
 * (Class, CostToBeneficiary with its Exception and Value, PaymentBy) and two coded enums. Each
 * immutable type is paired with a mutable Builder. toBuilder turns every nested value into its own
 * builder and copies every list into a fresh MutableList, and build walks the same fields back.
 * Fields with no constructor default are also the Builder's constructor parameters, so neither
 * form can be created without them. Encoding is handled by the serializer classes named in the
 * annotations, not by generated serializers.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.CoverageClassSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageCostToBeneficiaryExceptionSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageCostToBeneficiarySerializer
import dev.ohs.fhir.model.r5.serializers.CoverageCostToBeneficiaryValueSerializer
import dev.ohs.fhir.model.r5.serializers.CoveragePaymentBySerializer
import dev.ohs.fhir.model.r5.serializers.CoverageSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "Coverage" is the name kotlinx.serialization uses for this class; the field
 * encoding itself is done by CoverageSerializer.
 */
@SerialName("Coverage")
@Serializable(with = CoverageSerializer::class)
data class Coverage(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val status: Enumeration<FinancialResourceStatusCodes>,
  val kind: Enumeration<Kind>,
  val paymentBy: List<PaymentBy> = listOf(),
  val type: CodeableConcept? = null,
  val policyHolder: Reference? = null,
  val subscriber: Reference? = null,
  val subscriberId: List<Identifier> = listOf(),
  val beneficiary: Reference,
  val dependent: String? = null,
  val relationship: CodeableConcept? = null,
  val period: Period? = null,
  val insurer: Reference? = null,
  val `class`: List<Class> = listOf(),
  val order: PositiveInt? = null,
  val network: String? = null,
  val costToBeneficiary: List<CostToBeneficiary> = listOf(),
  val subrogation: Boolean? = null,
  val contract: List<Reference> = listOf(),
  val insurancePlan: Reference? = null,
) : DomainResource() {
  /**
   * Starts the builder from the three required values. status and kind are passed on as the same
   * Enumeration instances, because the Builder holds them unconverted, while beneficiary becomes a
   * Reference.Builder. Every other field is copied inside apply: absent nullable fields stay null,
   * and each list maps its elements to builders, so an empty list gives an empty MutableList.
   */
  override fun toBuilder(): Builder = Builder(status, kind, beneficiary.toBuilder()).apply {
    // id is a plain kotlin.String, so it is copied directly rather than through a builder.
    id = this@Coverage.id
    meta = this@Coverage.meta?.toBuilder()
    implicitRules = this@Coverage.implicitRules?.toBuilder()
    language = this@Coverage.language?.toBuilder()
    text = this@Coverage.text?.toBuilder()
    // contained holds Resource values of any subtype, and each element's toBuilder call dispatches
    // to that subtype's own override.
    contained = this@Coverage.contained.map { it.toBuilder() }.toMutableList()
    extension = this@Coverage.extension.map { it.toBuilder() }.toMutableList()
    modifierExtension = this@Coverage.modifierExtension.map { it.toBuilder() }.toMutableList()
    identifier = this@Coverage.identifier.map { it.toBuilder() }.toMutableList()
    paymentBy = this@Coverage.paymentBy.map { it.toBuilder() }.toMutableList()
    type = this@Coverage.type?.toBuilder()
    policyHolder = this@Coverage.policyHolder?.toBuilder()
    subscriber = this@Coverage.subscriber?.toBuilder()
    subscriberId = this@Coverage.subscriberId.map { it.toBuilder() }.toMutableList()
    // dependent, network and responsibility use this package's String type, not kotlin.String,
    // which is why they go through toBuilder like any other element.
    dependent = this@Coverage.dependent?.toBuilder()
    relationship = this@Coverage.relationship?.toBuilder()
    period = this@Coverage.period?.toBuilder()
    insurer = this@Coverage.insurer?.toBuilder()
    // The backticks are needed because class is a Kotlin keyword; the list is copied element by
    // element like the others.
    `class` = this@Coverage.`class`.map { it.toBuilder() }.toMutableList()
    order = this@Coverage.order?.toBuilder()
    network = this@Coverage.network?.toBuilder()
    costToBeneficiary = this@Coverage.costToBeneficiary.map { it.toBuilder() }.toMutableList()
    subrogation = this@Coverage.subrogation?.toBuilder()
    contract = this@Coverage.contract.map { it.toBuilder() }.toMutableList()
    insurancePlan = this@Coverage.insurancePlan?.toBuilder()
  }

  /**
   * Mutable counterpart of Coverage. The required status, kind and beneficiary are constructor
   * parameters, so a Builder cannot exist without them. All other properties start null or empty
   * and may be set in any order before build.
   */
  class Builder(
    var status: Enumeration<FinancialResourceStatusCodes>,
    var kind: Enumeration<Kind>,
    var beneficiary: Reference.Builder,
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
    var paymentBy: MutableList<PaymentBy.Builder> = mutableListOf()
    var type: CodeableConcept.Builder? = null
    var policyHolder: Reference.Builder? = null
    var subscriber: Reference.Builder? = null
    var subscriberId: MutableList<Identifier.Builder> = mutableListOf()
    var dependent: String.Builder? = null
    var relationship: CodeableConcept.Builder? = null
    var period: Period.Builder? = null
    var insurer: Reference.Builder? = null
    var `class`: MutableList<Class.Builder> = mutableListOf()
    var order: PositiveInt.Builder? = null
    var network: String.Builder? = null
    var costToBeneficiary: MutableList<CostToBeneficiary.Builder> = mutableListOf()
    var subrogation: Boolean.Builder? = null
    var contract: MutableList<Reference.Builder> = mutableListOf()
    var insurancePlan: Reference.Builder? = null

    /**
     * Converts each builder property back with build(). The named arguments keep this mapping
     * independent of the constructor's parameter order. Each call reruns every nested build, so
     * the same builder can be changed and built again.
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
      kind = kind,
      paymentBy = paymentBy.map { it.build() },
      type = type?.build(),
      policyHolder = policyHolder?.build(),
      subscriber = subscriber?.build(),
      subscriberId = subscriberId.map { it.build() },
      beneficiary = beneficiary.build(),
      dependent = dependent?.build(),
      relationship = relationship?.build(),
      period = period?.build(),
      insurer = insurer?.build(),
      `class` = `class`.map { it.build() },
      order = order?.build(),
      network = network?.build(),
      costToBeneficiary = costToBeneficiary.map { it.build() },
      subrogation = subrogation?.build(),
      contract = contract.map { it.build() },
      insurancePlan = insurancePlan?.build(),
    )
  }

  /**
   * One class entry of the coverage, with a required type and value and an optional name, encoded
   * by CoverageClassSerializer.
   */
  @Serializable(with = CoverageClassSerializer::class)
  data class Class(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val type: CodeableConcept,
    val value: Identifier,
    val name: String? = null,
  ) : BackboneElement() {
    fun toBuilder(): Builder = Builder(type.toBuilder(), value.toBuilder()).apply {
      id = this@Class.id
      extension = this@Class.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Class.modifierExtension.map { it.toBuilder() }.toMutableList()
      name = this@Class.name?.toBuilder()
    }

    class Builder(
      var type: CodeableConcept.Builder,
      var value: Identifier.Builder,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var name: String.Builder? = null

      /**
       * The arguments here are positional, so their order must match Class's constructor: id,
       * extension, modifierExtension, type, value, name. extension and modifierExtension share one
       * type, so swapping them would still compile but would silently exchange the two lists.
       */
      fun build(): Class = Class(id, extension.map { it.build() }, modifierExtension.map { it.build() }, type.build(),
            value.build(), name?.build())
    }

    companion object {
    }
  }

  companion object {
  }

  /**
   * A cost-sharing entry in which every field is optional, so its Builder takes no constructor
   * arguments.
   */
  @Serializable(with = CoverageCostToBeneficiarySerializer::class)
  data class CostToBeneficiary(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val type: CodeableConcept? = null,
    val category: CodeableConcept? = null,
    val network: CodeableConcept? = null,
    val unit: CodeableConcept? = null,
    val term: CodeableConcept? = null,
    val value: Value? = null,
    val exception: List<Exception> = listOf(),
  ) : BackboneElement() {
    fun toBuilder(): Builder = Builder().apply {
      id = this@CostToBeneficiary.id
      extension = this@CostToBeneficiary.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CostToBeneficiary.modifierExtension.map { it.toBuilder() }.toMutableList()
      type = this@CostToBeneficiary.type?.toBuilder()
      category = this@CostToBeneficiary.category?.toBuilder()
      network = this@CostToBeneficiary.network?.toBuilder()
      unit = this@CostToBeneficiary.unit?.toBuilder()
      term = this@CostToBeneficiary.term?.toBuilder()
      // value is copied as is rather than through a builder, because Value is a sealed wrapper
      // with no Builder; the original and the builder then hold the same Value instance.
      value = this@CostToBeneficiary.value
      exception = this@CostToBeneficiary.exception.map { it.toBuilder() }.toMutableList()
    }

    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var type: CodeableConcept.Builder? = null
      var category: CodeableConcept.Builder? = null
      var network: CodeableConcept.Builder? = null
      var unit: CodeableConcept.Builder? = null
      var term: CodeableConcept.Builder? = null
      var value: CostToBeneficiary.Value? = null
      var exception: MutableList<Exception.Builder> = mutableListOf()

      /**
       * Positional like Class.Builder.build, so the order must stay id, extension,
       * modifierExtension, type, category, network, unit, term, value, exception. The five
       * CodeableConcept fields in the middle share one type, so a misordered argument would
       * compile and put a code in the wrong field.
       */
      fun build(): CostToBeneficiary = CostToBeneficiary(id, extension.map { it.build() },
            modifierExtension.map { it.build() }, type?.build(), category?.build(), network?.build(), unit?.build(),
            term?.build(), value, exception.map { it.build() })
    }

    companion object {
    }

    /**
     * An exception to the cost entry, with a required type and an optional period.
     */
    @Serializable(with = CoverageCostToBeneficiaryExceptionSerializer::class)
    data class Exception(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = listOf(),
      override val modifierExtension: List<Extension> = listOf(),
      val type: CodeableConcept,
      val period: Period? = null,
    ) : BackboneElement() {
      fun toBuilder(): Builder = Builder(type.toBuilder()).apply {
        id = this@Exception.id
        extension = this@Exception.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Exception.modifierExtension.map { it.toBuilder() }.toMutableList()
        period = this@Exception.period?.toBuilder()
      }

      class Builder(
        var type: CodeableConcept.Builder,
      ) {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var period: Period.Builder? = null

        /**
         * Positional, matching Exception's constructor order: id, extension, modifierExtension,
         * type, period.
         */
        fun build(): Exception = Exception(id, extension.map { it.build() }, modifierExtension.map { it.build() },
              type.build(), period?.build())
      }

      companion object {
      }
    }

    /**
     * Choice type for the cost value. A Value is either Quantity or Money, each wrapping the model
     * class of the same simple name, and CoverageCostToBeneficiaryValueSerializer encodes it.
     */
    @Serializable(with = CoverageCostToBeneficiaryValueSerializer::class)
    sealed interface Value {
      /**
       * Returns the wrapper when this value is a Quantity and null otherwise, so callers can test
       * the choice without writing a when over the sealed subtypes.
       */
      fun asQuantity(): Quantity? = this as? Quantity

      fun asMoney(): Money? = this as? Money

      companion object {

        /**
         * Builds a Value from two candidate fields, and Quantity wins when both are given. from(q,
         * m) with both non-null returns Quantity(q) and drops m; from(null, m) returns Money(m);
         * from(null, null) returns null, which leaves the cost's value absent.
         */
        internal fun from(quantityValue: dev.ohs.fhir.model.r5.Quantity?, moneyValue: dev.ohs.fhir.model.r5.Money?):
            Value? = when {
          quantityValue != null -> Quantity(quantityValue)
          moneyValue != null -> Money(moneyValue)
          else -> null
        }
      }

      /**
       * The parameter types are fully qualified because the nested Quantity and Money names shadow
       * the model classes inside Value.
       */
      data class Quantity(
        val value: dev.ohs.fhir.model.r5.Quantity,
      ) : Value

      data class Money(
        val value: dev.ohs.fhir.model.r5.Money,
      ) : Value
    }
  }

  /**
   * Status codes from the fm-status system; each constant carries its code, system URI and display
   * text.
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
     * toString gives the wire code rather than the constant name, so Entered_In_Error prints
     * "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code: it matches the exact string and throws IllegalArgumentException for
       * anything else, including differently cased input such as "Active".
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes = when (code) {
        "active" -> Active
        "cancelled" -> Cancelled
        "draft" -> Draft
        "entered-in-error" -> Entered_In_Error
        else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
      }
    }
  }

  /**
   * Coverage kind codes from the coverage-kind system, laid out like FinancialResourceStatusCodes.
   */
  enum class Kind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Insurance("insurance", "http://hl7.org/fhir/coverage-kind", "Insurance"),
    Self_Pay("self-pay", "http://hl7.org/fhir/coverage-kind", "Self-pay"),
    Other("other", "http://hl7.org/fhir/coverage-kind", "Other");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same exact-match lookup: "self-pay" gives Self_Pay, while an unknown code such as
       * "selfpay" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): Kind = when (code) {
        "insurance" -> Insurance
        "self-pay" -> Self_Pay
        "other" -> Other
        else -> throw IllegalArgumentException("Unknown code $code for enum Kind")
      }
    }
  }

  /**
   * A party paying part of the cost, with a required party reference and an optional
   * responsibility.
   */
  @Serializable(with = CoveragePaymentBySerializer::class)
  data class PaymentBy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val party: Reference,
    val responsibility: String? = null,
  ) : BackboneElement() {
    fun toBuilder(): Builder = Builder(party.toBuilder()).apply {
      id = this@PaymentBy.id
      extension = this@PaymentBy.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@PaymentBy.modifierExtension.map { it.toBuilder() }.toMutableList()
      responsibility = this@PaymentBy.responsibility?.toBuilder()
    }

    class Builder(
      var party: Reference.Builder,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var responsibility: String.Builder? = null

      /**
       * Positional, matching PaymentBy's constructor order: id, extension, modifierExtension,
       * party, responsibility.
       */
      fun build(): PaymentBy = PaymentBy(id, extension.map { it.build() }, modifierExtension.map { it.build() },
            party.build(), responsibility?.build())
    }

    companion object {
    }
  }
}
