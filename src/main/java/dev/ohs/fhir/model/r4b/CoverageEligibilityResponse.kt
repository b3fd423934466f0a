/*
 * Models an insurer's eligibility response as an immutable data class tree: nested insurance,
 * item, benefit and error elements, two code enums and sealed choice types for the serviced,
 * allowed and used values. Each data class pairs with a mutable Builder. toBuilder walks the tree,
 * turning every nested value that has a builder into one, and build walks it back, calling build
 * on each nested builder. Required fields are Builder constructor parameters; optional ones are
 * open vars defaulting to null or an empty list. Enumeration values and the choice wrappers have
 * no builder form and pass through both directions unchanged.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseErrorSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemBenefitSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseServicedSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** CoverageEligibilityResponse resource. */
@SerialName("CoverageEligibilityResponse")
@Serializable(with = CoverageEligibilityResponseSerializer::class)
data class CoverageEligibilityResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<CoverageEligibilityResponse.FinancialResourceStatusCodes>,
  val purpose: List<Enumeration<CoverageEligibilityResponse.EligibilityResponsePurpose>> = emptyList(),
  val patient: Reference,
  val serviced: CoverageEligibilityResponse.Serviced? = null,
  val created: DateTime,
  val requestor: Reference? = null,
  val request: Reference,
  val outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>,
  val disposition: dev.ohs.fhir.model.r4b.String? = null,
  val insurer: Reference,
  val insurance: List<CoverageEligibilityResponse.Insurance> = emptyList(),
  val preAuthRef: dev.ohs.fhir.model.r4b.String? = null,
  val form: CodeableConcept? = null,
  val error: List<CoverageEligibilityResponse.Error> = emptyList(),
) : DomainResource() {
  /**
   * The six non-null fields with no default (status, patient, created, request, outcome, insurer)
   * go to the Builder constructor, because it cannot be created without them. status and outcome
   * are Enumeration values with no builder here, so they are handed over as they are. Every other
   * field is then assigned in the also block.
   */
  override fun toBuilder(): Builder = Builder(status, patient.toBuilder(), created.toBuilder(), request.toBuilder(), outcome, insurer.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped into a freshly created MutableList of builders, so adding or removing
    // entries on the builder never changes this instance's own lists.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // Enumeration entries have no builder, so only the list is copied; the builder's list holds
    // the same Enumeration objects as this instance.
    b.purpose = purpose.toMutableList()
    // Serviced is a sealed choice value without a builder, so the builder refers to the same
    // instance.
    b.serviced = serviced
    b.requestor = requestor?.toBuilder()
    b.disposition = disposition?.toBuilder()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.preAuthRef = preAuthRef?.toBuilder()
    b.form = form?.toBuilder()
    b.error = error.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Open class with open properties, so a subclass can override any accessor. Its constructor
   * takes the same six required values that toBuilder supplies; everything else starts empty or
   * null.
   */
  open class Builder(
    open var status: Enumeration<CoverageEligibilityResponse.FinancialResourceStatusCodes>,
    open var patient: Reference.Builder,
    open var created: DateTime.Builder,
    open var request: Reference.Builder,
    open var outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>,
    open var insurer: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String, not a model element, so it is copied directly with no builder
     * step.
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
    /**
     * Holds Enumeration values directly rather than builders, matching the purpose list on the
     * data class.
     */
    open var purpose: MutableList<Enumeration<CoverageEligibilityResponse.EligibilityResponsePurpose>> = mutableListOf()
    /**
     * Set this to one Serviced variant, such as Serviced.Date or Serviced.Period, or leave it
     * null.
     */
    open var serviced: CoverageEligibilityResponse.Serviced? = null
    open var requestor: Reference.Builder? = null
    open var disposition: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var insurance: MutableList<CoverageEligibilityResponse.Insurance.Builder> = mutableListOf()
    open var preAuthRef: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var form: CodeableConcept.Builder? = null
    open var error: MutableList<CoverageEligibilityResponse.Error.Builder> = mutableListOf()

    /**
     * Each call builds every nested builder again and maps each list into a new List, so one
     * builder can be built several times and later edits to it do not reach earlier results.
     * Missing optional builders become null, and empty lists become empty lists.
     */
    override fun build(): CoverageEligibilityResponse = CoverageEligibilityResponse(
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
      purpose = purpose.toList(),
      patient = patient.build(),
      serviced = serviced,
      created = created.build(),
      requestor = requestor?.build(),
      request = request.build(),
      outcome = outcome,
      disposition = disposition?.build(),
      insurer = insurer.build(),
      insurance = insurance.map { it.build() },
      preAuthRef = preAuthRef?.build(),
      form = form?.build(),
      error = error.map { it.build() },
    )
  }

  /**
   * Each constant carries its wire code, the code system it belongs to and a display label.
   */
  enum class EligibilityResponsePurpose(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * The constant name uses an underscore where the code has a hyphen, so the name and the code
     * differ here.
     */
    Auth_Requirements("auth-requirements", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage auth-requirements"),
    Benefits("benefits", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage benefits"),
    Discovery("discovery", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage Discovery"),
    Validation("validation", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage Validation"),
    ;

    /**
     * Returning the code means string templates and logging print the wire form. For example, "$p"
     * for Auth_Requirements gives "auth-requirements", not the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The match is exact and case-sensitive against the code strings, not the constant names.
       * For example, "benefits" gives Benefits, while "Benefits" or "auth_requirements" throws
       * IllegalArgumentException with the offending code in the message.
       */
      fun fromCode(code: kotlin.String): EligibilityResponsePurpose =
        when (code) {
          "auth-requirements" -> Auth_Requirements
          "benefits" -> Benefits
          "discovery" -> Discovery
          "validation" -> Validation
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityResponsePurpose")
        }
    }
  }

  /**
   * Backbone element holding one error code; its only required field is code.
   */
  @Serializable(with = CoverageEligibilityResponseErrorSerializer::class)
  data class Error(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
  ) : BackboneElement() {
    /**
     * code is required, so it goes to the Builder constructor; id and the two extension lists are
     * filled in afterwards.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * The builder needs a code builder up front, matching the non-null code field.
     */
    open class Builder(
      open var code: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Nested builders are built again on every call, so repeated builds give separate instances.
       */
      open fun build(): CoverageEligibilityResponse.Error = CoverageEligibilityResponse.Error(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
      )
    }
  }

  /**
   * Status codes for this resource, each with its wire code, code system and display label.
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
     * The hyphenated code "entered-in-error" maps to an underscored constant name.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * As with the purpose enum, string conversion yields the wire code, for example
     * "entered-in-error" rather than Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Unknown or differently cased input, such as "Active", falls to the else branch and throws
       * IllegalArgumentException.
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
   * Per-coverage block of the response: a required coverage reference plus optional in-force flag,
   * benefit period and item details.
   */
  @Serializable(with = CoverageEligibilityResponseInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val coverage: Reference,
    val inforce: Boolean? = null,
    val benefitPeriod: dev.ohs.fhir.model.r4b.Period? = null,
    val item: List<CoverageEligibilityResponse.Insurance.Item> = emptyList(),
  ) : BackboneElement() {
    /**
     * inforce uses the package's own Boolean element type, which has a builder, not
     * kotlin.Boolean. That is why it goes through toBuilder like the other elements.
     */
    open fun toBuilder(): Builder = Builder(coverage.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.inforce = inforce?.toBuilder()
      b.benefitPeriod = benefitPeriod?.toBuilder()
      b.item = item.map { it.toBuilder() }.toMutableList()
    }

    /**
     * coverage is the only required value, so it is the only constructor parameter.
     */
    open class Builder(
      open var coverage: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Builder form of the package's Boolean element. It stays null when the in-force flag is
       * absent.
       */
      open var inforce: Boolean.Builder? = null
      open var benefitPeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
      open var item: MutableList<CoverageEligibilityResponse.Insurance.Item.Builder> = mutableListOf()

      /**
       * Rebuilds every nested element and item; the item list is mapped into a new List on each
       * call.
       */
      open fun build(): CoverageEligibilityResponse.Insurance = CoverageEligibilityResponse.Insurance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        coverage = coverage.build(),
        inforce = inforce?.build(),
        benefitPeriod = benefitPeriod?.build(),
        item = item.map { it.build() },
      )
    }

    /**
     * Item detail within an insurance block. Every field is optional or a list, so its Builder has
     * a no-argument constructor.
     */
    @Serializable(with = CoverageEligibilityResponseInsuranceItemSerializer::class)
    data class Item(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: CodeableConcept? = null,
      val productOrService: CodeableConcept? = null,
      val modifier: List<CodeableConcept> = emptyList(),
      val provider: Reference? = null,
      val excluded: Boolean? = null,
      val name: dev.ohs.fhir.model.r4b.String? = null,
      val description: dev.ohs.fhir.model.r4b.String? = null,
      val network: CodeableConcept? = null,
      val unit: CodeableConcept? = null,
      val term: CodeableConcept? = null,
      val benefit: List<CoverageEligibilityResponse.Insurance.Item.Benefit> = emptyList(),
      val authorizationRequired: Boolean? = null,
      val authorizationSupporting: List<CodeableConcept> = emptyList(),
      val authorizationUrl: Uri? = null,
    ) : BackboneElement() {
      /**
       * Since nothing is required, an empty Builder is created and each of the fifteen fields is
       * copied in the also block.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.category = category?.toBuilder()
        b.productOrService = productOrService?.toBuilder()
        b.modifier = modifier.map { it.toBuilder() }.toMutableList()
        b.provider = provider?.toBuilder()
        b.excluded = excluded?.toBuilder()
        b.name = name?.toBuilder()
        b.description = description?.toBuilder()
        b.network = network?.toBuilder()
        b.unit = unit?.toBuilder()
        b.term = term?.toBuilder()
        // Benefit entries become builders, but their allowed and used choice values pass through
        // unchanged inside Benefit.toBuilder.
        b.benefit = benefit.map { it.toBuilder() }.toMutableList()
        b.authorizationRequired = authorizationRequired?.toBuilder()
        b.authorizationSupporting = authorizationSupporting.map { it.toBuilder() }.toMutableList()
        b.authorizationUrl = authorizationUrl?.toBuilder()
      }

      /**
       * All fields start null or empty, so Builder().build() yields an Item with nothing set.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var category: CodeableConcept.Builder? = null
        open var productOrService: CodeableConcept.Builder? = null
        open var modifier: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var provider: Reference.Builder? = null
        open var excluded: Boolean.Builder? = null
        open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var network: CodeableConcept.Builder? = null
        open var unit: CodeableConcept.Builder? = null
        open var term: CodeableConcept.Builder? = null
        /**
         * Holds Benefit builders; each one still needs its required type set through its own
         * constructor.
         */
        open var benefit: MutableList<CoverageEligibilityResponse.Insurance.Item.Benefit.Builder> = mutableListOf()
        open var authorizationRequired: Boolean.Builder? = null
        open var authorizationSupporting: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var authorizationUrl: Uri.Builder? = null

        /**
         * Optional builders map to null when absent, and every list is rebuilt element by element.
         */
        open fun build(): CoverageEligibilityResponse.Insurance.Item = CoverageEligibilityResponse.Insurance.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category?.build(),
          productOrService = productOrService?.build(),
          modifier = modifier.map { it.build() },
          provider = provider?.build(),
          excluded = excluded?.build(),
          name = name?.build(),
          description = description?.build(),
          network = network?.build(),
          unit = unit?.build(),
          term = term?.build(),
          benefit = benefit.map { it.build() },
          authorizationRequired = authorizationRequired?.build(),
          authorizationSupporting = authorizationSupporting.map { it.build() },
          authorizationUrl = authorizationUrl?.build(),
        )
      }

      /**
       * One benefit line: a required type with optional allowed and used amounts. Each amount is a
       * sealed choice of three value kinds.
       */
      @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitSerializer::class)
      data class Benefit(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept,
        val allowed: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = null,
        val used: CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = null,
      ) : BackboneElement() {
        /**
         * type is required and goes to the constructor; allowed and used are choice values without
         * builders.
         */
        open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          // The builder and this instance share the same Allowed and Used objects.
          b.allowed = allowed
          b.used = used
        }

        open class Builder(
          open var type: CodeableConcept.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          /**
           * Assign one Allowed variant, such as Allowed.Money, or leave it null.
           */
          open var allowed: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = null
          open var used: CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = null

          /**
           * allowed and used are passed through as they are; only type and the extension lists are
           * rebuilt.
           */
          open fun build(): CoverageEligibilityResponse.Insurance.Item.Benefit = CoverageEligibilityResponse.Insurance.Item.Benefit(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            allowed = allowed,
            used = used,
          )
        }

        /**
         * Choice of exactly one value kind for the allowed amount. Serialization is delegated to
         * the named custom serializer.
         */
        @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer::class)
        sealed interface Allowed {
          /**
           * Each as-accessor is a safe cast. It returns the variant when this value is that kind
           * and null otherwise; for example, a Money value gives null from asUnsignedInt.
           */
          fun asUnsignedInt(): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.UnsignedInt? = this as? CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.UnsignedInt
          fun asString(): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.String? = this as? CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.String
          fun asMoney(): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.Money? = this as? CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.Money

          /**
           * The nested String type hides kotlin.String inside this interface, which is why the
           * element types are written with full package names.
           */
          data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed
          data class String(val value: dev.ohs.fhir.model.r4b.String) : CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed
          data class Money(val value: dev.ohs.fhir.model.r4b.Money) : CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed

          companion object {
            /**
             * Takes one nullable argument per kind and wraps the first non-null one, checking in
             * the order unsigned int, string, money. For example, an unsigned int and a money
             * value together give UnsignedInt, and the money value is dropped silently. All three
             * null give null.
             */
            fun from(
              unsignedIntValue: dev.ohs.fhir.model.r4b.UnsignedInt?,
              stringValue: dev.ohs.fhir.model.r4b.String?,
              moneyValue: dev.ohs.fhir.model.r4b.Money?,
            ): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = when {
              unsignedIntValue != null -> CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.UnsignedInt(unsignedIntValue)
              stringValue != null -> CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.String(stringValue)
              moneyValue != null -> CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.Money(moneyValue)
              else -> null
            }
          }
        }

        /**
         * Same three-kind choice as Allowed, but for the amount already used; the two types are
         * separate and cannot be swapped.
         */
        @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer::class)
        sealed interface Used {
          /**
           * Safe casts as in Allowed: the matching accessor returns the variant, and the others
           * return null.
           */
          fun asUnsignedInt(): CoverageEligibilityResponse.Insurance.Item.Benefit.Used.UnsignedInt? = this as? CoverageEligibilityResponse.Insurance.Item.Benefit.Used.UnsignedInt
          fun asString(): CoverageEligibilityResponse.Insurance.Item.Benefit.Used.String? = this as? CoverageEligibilityResponse.Insurance.Item.Benefit.Used.String
          fun asMoney(): CoverageEligibilityResponse.Insurance.Item.Benefit.Used.Money? = this as? CoverageEligibilityResponse.Insurance.Item.Benefit.Used.Money

          data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : CoverageEligibilityResponse.Insurance.Item.Benefit.Used
          data class String(val value: dev.ohs.fhir.model.r4b.String) : CoverageEligibilityResponse.Insurance.Item.Benefit.Used
          data class Money(val value: dev.ohs.fhir.model.r4b.Money) : CoverageEligibilityResponse.Insurance.Item.Benefit.Used

          companion object {
            /**
             * Same priority order as Allowed.from: unsigned int first, then string, then money.
             * Only the first non-null argument survives, and all-null input gives null.
             */
            fun from(
              unsignedIntValue: dev.ohs.fhir.model.r4b.UnsignedInt?,
              stringValue: dev.ohs.fhir.model.r4b.String?,
              moneyValue: dev.ohs.fhir.model.r4b.Money?,
            ): CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = when {
              unsignedIntValue != null -> CoverageEligibilityResponse.Insurance.Item.Benefit.Used.UnsignedInt(unsignedIntValue)
              stringValue != null -> CoverageEligibilityResponse.Insurance.Item.Benefit.Used.String(stringValue)
              moneyValue != null -> CoverageEligibilityResponse.Insurance.Item.Benefit.Used.Money(moneyValue)
              else -> null
            }
          }
        }
      }
    }
  }

  /**
   * Choice of when the service applies: one date or one period.
   */
  @Serializable(with = CoverageEligibilityResponseServicedSerializer::class)
  sealed interface Serviced {
    /**
     * Safe casts: a Period value gives null from asDate, and a Date value gives null from
     * asPeriod.
     */
    fun asDate(): CoverageEligibilityResponse.Serviced.Date? = this as? CoverageEligibilityResponse.Serviced.Date
    fun asPeriod(): CoverageEligibilityResponse.Serviced.Period? = this as? CoverageEligibilityResponse.Serviced.Period

    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : CoverageEligibilityResponse.Serviced
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : CoverageEligibilityResponse.Serviced

    companion object {
      /**
       * A date takes priority over a period, so passing both keeps only the date. Passing neither
       * returns null, which leaves serviced unset.
       */
      fun from(
        servicedDate: dev.ohs.fhir.model.r4b.Date?,
        servicedPeriod: dev.ohs.fhir.model.r4b.Period?,
      ): CoverageEligibilityResponse.Serviced? = when {
        servicedDate != null -> CoverageEligibilityResponse.Serviced.Date(servicedDate)
        servicedPeriod != null -> CoverageEligibilityResponse.Serviced.Period(servicedPeriod)
        else -> null
      }
    }
  }
}
