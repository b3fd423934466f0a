/*
 * Models an eligibility response resource as immutable data classes, nested as response, then
 * insurance, then item, then benefit, plus a list of errors, and pairs each level with a mutable
 * Builder. toBuilder turns nested elements and lists into builders recursively. build walks back
 * down, calling build on each child builder, so edits happen on the builder tree and a new value
 * tree comes out. Choice fields (serviced, benefit allowed and used) are sealed interfaces whose
 * companion from picks the first non-null candidate. The three code enums map constants to and
 * from their wire codes, and each serializable type hands serialization to the named custom
 * serializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseErrorSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemBenefitSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseServicedSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides eligibility and plan details from the processing of an CoverageEligibilityRequest resource.
 */
@Serializable(with = CoverageEligibilityResponseSerializer::class)
@SerialName("CoverageEligibilityResponse")
public data class CoverageEligibilityResponse(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<CoverageEligibilityResponse.EligibilityResponseStatus>,
  public val purpose: List<Enumeration<CoverageEligibilityResponse.EligibilityResponsePurpose>>,
  public val patient: Reference,
  public val serviced: CoverageEligibilityResponse.Serviced? = null,
  public val created: DateTime,
  public val requestor: Reference? = null,
  public val request: Reference,
  public val outcome: Enumeration<CoverageEligibilityResponse.RemittanceOutcome>,
  public val disposition: dev.ohs.fhir.model.r4.String? = null,
  public val insurer: Reference,
  public val insurance: List<CoverageEligibilityResponse.Insurance> = emptyList(),
  public val preAuthRef: dev.ohs.fhir.model.r4.String? = null,
  public val form: CodeableConcept? = null,
  public val error: List<CoverageEligibilityResponse.Error> = emptyList(),
) : DomainResource() {
  // One coverage entry of the response. coverage is its only field with no default, so both the
  // data class and its Builder need it supplied up front.
  @Serializable(with = CoverageEligibilityResponseInsuranceSerializer::class)
  public data class Insurance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val coverage: Reference,
    public val inforce: Boolean? = null,
    public val benefitPeriod: dev.ohs.fhir.model.r4.Period? = null,
    public val item: List<CoverageEligibilityResponse.Insurance.Item> = emptyList(),
  ) : BackboneElement() {
    /**
     * Benefit details for one category or product or service. Every field has a default, which is
     * why its Builder takes no constructor arguments.
     */
    @Serializable(with = CoverageEligibilityResponseInsuranceItemSerializer::class)
    public data class Item(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val category: CodeableConcept? = null,
      public val productOrService: CodeableConcept? = null,
      public val modifier: List<CodeableConcept> = emptyList(),
      public val provider: Reference? = null,
      public val excluded: Boolean? = null,
      public val name: dev.ohs.fhir.model.r4.String? = null,
      public val description: dev.ohs.fhir.model.r4.String? = null,
      public val network: CodeableConcept? = null,
      public val unit: CodeableConcept? = null,
      public val term: CodeableConcept? = null,
      public val benefit: List<CoverageEligibilityResponse.Insurance.Item.Benefit> = emptyList(),
      public val authorizationRequired: Boolean? = null,
      public val authorizationSupporting: List<CodeableConcept> = emptyList(),
      public val authorizationUrl: Uri? = null,
    ) : BackboneElement() {
      /**
       * A single benefit line keyed by its required type, with optional allowed and used amounts.
       * Each amount may be a count, a text or a money value.
       */
      @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitSerializer::class)
      public data class Benefit(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val type: CodeableConcept,
        public val allowed: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = null,
        public val used: CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = null,
      ) : BackboneElement() {
        /**
         * Choice of exactly one representation for the allowed amount. Inside this interface the
         * names UnsignedInt, String and Money denote the wrapper classes, so the wrapped model
         * types are written fully qualified.
         */
        @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer::class)
        public sealed interface Allowed {
          public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Allowed

          public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Allowed

          public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Allowed

          /**
           * These are safe casts: each accessor returns the wrapper only when this is that variant
           * and null otherwise. For a Money value, asUnsignedInt() and asString() both return
           * null.
           */
          public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

          public fun asString(): String? = this as? String

          public fun asMoney(): Money? = this as? Money

          public companion object {
            /**
             * Builds the choice from separate candidate values, checked in a fixed order, and the
             * first non-null one wins. With an unsigned int and money both supplied, the result is
             * UnsignedInt and the money is dropped. With all three null, the result is null.
             */
            internal fun from(
              unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
              stringValue: dev.ohs.fhir.model.r4.String?,
              moneyValue: dev.ohs.fhir.model.r4.Money?,
            ): Allowed? =
              when {
                unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
                stringValue != null -> String(stringValue)
                moneyValue != null -> Money(moneyValue)
                else -> null
              }
          }
        }

        /**
         * Same shape and same selection rules as Allowed, but for the amount already used.
         */
        @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer::class)
        public sealed interface Used {
          public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Used

          public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Used

          public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Used

          public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

          public fun asString(): String? = this as? String

          public fun asMoney(): Money? = this as? Money

          public companion object {
            /**
             * Same precedence as Allowed.from: unsigned int first, then string, then money,
             * otherwise null.
             */
            internal fun from(
              unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
              stringValue: dev.ohs.fhir.model.r4.String?,
              moneyValue: dev.ohs.fhir.model.r4.Money?,
            ): Used? =
              when {
                unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
                stringValue != null -> String(stringValue)
                moneyValue != null -> Money(moneyValue)
                else -> null
              }
          }
        }

        /**
         * The required type is passed to the Builder constructor as its own builder. Each
         * extension list is rebuilt as a new mutable list of builders.
         */
        public fun toBuilder(): Builder =
          Builder(type.toBuilder()).apply {
            id = this@Benefit.id
            extension = this@Benefit.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Benefit.modifierExtension.map { it.toBuilder() }.toMutableList()
            // Choice values have no builder form, so the existing allowed and used objects are
            // handed over as they are and are shared between this value and the builder.
            allowed = this@Benefit.allowed
            used = this@Benefit.used
          }

        /**
         * Mutable counterpart of Benefit. type is a constructor parameter because Benefit has no
         * default for it, and every other property starts empty or null.
         */
        public class Builder(
          public var type: CodeableConcept.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var allowed: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = null

          public var used: CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = null

          /**
           * Produces a new Benefit by building each extension builder into a new list and building
           * type. allowed and used pass through unchanged.
           */
          public fun build(): CoverageEligibilityResponse.Insurance.Item.Benefit =
            CoverageEligibilityResponse.Insurance.Item.Benefit(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              type = type.build(),
              allowed = allowed,
              used = used,
            )
        }
      }

      /**
       * Every nullable single field is converted with ?.toBuilder(), so an absent value stays null
       * in the builder. Every list is mapped element by element into a new mutable list.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Item.id
          extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
          category = this@Item.category?.toBuilder()
          productOrService = this@Item.productOrService?.toBuilder()
          modifier = this@Item.modifier.map { it.toBuilder() }.toMutableList()
          provider = this@Item.provider?.toBuilder()
          // Boolean here resolves to a model type that has its own Builder, not kotlin.Boolean.
          excluded = this@Item.excluded?.toBuilder()
          name = this@Item.name?.toBuilder()
          description = this@Item.description?.toBuilder()
          network = this@Item.network?.toBuilder()
          unit = this@Item.unit?.toBuilder()
          term = this@Item.term?.toBuilder()
          // Each Benefit is converted through Benefit.toBuilder, so the benefit tree below this
          // item also becomes editable builders.
          benefit = this@Item.benefit.map { it.toBuilder() }.toMutableList()
          authorizationRequired = this@Item.authorizationRequired?.toBuilder()
          authorizationSupporting = this@Item.authorizationSupporting.map { it.toBuilder() }.toMutableList()
          authorizationUrl = this@Item.authorizationUrl?.toBuilder()
        }

      /**
       * Mutable counterpart of Item with a no-argument constructor. All properties start null or
       * as empty lists, so build() on a fresh Builder yields an Item holding only defaults.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var category: CodeableConcept.Builder? = null

        public var productOrService: CodeableConcept.Builder? = null

        public var modifier: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var provider: Reference.Builder? = null

        public var excluded: Boolean.Builder? = null

        public var name: dev.ohs.fhir.model.r4.String.Builder? = null

        public var description: dev.ohs.fhir.model.r4.String.Builder? = null

        public var network: CodeableConcept.Builder? = null

        public var unit: CodeableConcept.Builder? = null

        public var term: CodeableConcept.Builder? = null

        public var benefit: MutableList<CoverageEligibilityResponse.Insurance.Item.Benefit.Builder> = mutableListOf()

        public var authorizationRequired: Boolean.Builder? = null

        public var authorizationSupporting: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var authorizationUrl: Uri.Builder? = null

        /**
         * Nullable fields that were never set stay null. Each list becomes a new list of built
         * elements, including the Benefit builders built recursively.
         */
        public fun build(): CoverageEligibilityResponse.Insurance.Item =
          CoverageEligibilityResponse.Insurance.Item(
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
    }

    /**
     * The required coverage reference seeds the Builder. Nested items become Item builders, which
     * in turn convert their benefits.
     */
    public fun toBuilder(): Builder =
      Builder(coverage.toBuilder()).apply {
        id = this@Insurance.id
        extension = this@Insurance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Insurance.modifierExtension.map { it.toBuilder() }.toMutableList()
        inforce = this@Insurance.inforce?.toBuilder()
        benefitPeriod = this@Insurance.benefitPeriod?.toBuilder()
        item = this@Insurance.item.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Insurance, holding coverage as a required builder and items as a list
     * of Item builders.
     */
    public class Builder(
      public var coverage: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var inforce: Boolean.Builder? = null

      public var benefitPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

      public var item: MutableList<CoverageEligibilityResponse.Insurance.Item.Builder> = mutableListOf()

      /**
       * Builds recursively: on each call, every Item builder is built, along with every Benefit
       * builder inside it.
       */
      public fun build(): CoverageEligibilityResponse.Insurance =
        CoverageEligibilityResponse.Insurance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          coverage = coverage.build(),
          inforce = inforce?.build(),
          benefitPeriod = benefitPeriod?.build(),
          item = item.map { it.build() },
        )
    }
  }

  // An error entry whose only required field is its code. It is a nested data class, distinct from
  // the enum constant RemittanceOutcome.Error.
  @Serializable(with = CoverageEligibilityResponseErrorSerializer::class)
  public data class Error(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: CodeableConcept,
  ) : BackboneElement() {
    /**
     * The code becomes the Builder's constructor argument, and the extension lists become new
     * mutable lists of builders.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Error.id
        extension = this@Error.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Error.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var code: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): CoverageEligibilityResponse.Error =
        CoverageEligibilityResponse.Error(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
        )
    }
  }

  // Choice for when the services were rendered: either a single date or a period. Date and Period
  // here are the wrapper classes, so the wrapped model types are written fully qualified.
  @Serializable(with = CoverageEligibilityResponseServicedSerializer::class)
  public sealed interface Serviced {
    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Serviced

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Serviced

    public fun asDate(): Date? = this as? Date

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * The date is checked before the period, so a date wins when both are supplied, and null
       * comes back when neither is.
       */
      internal fun from(
        dateValue: dev.ohs.fhir.model.r4.Date?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Serviced? =
        when {
          dateValue != null -> Date(dateValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  // Codes for the purpose of the response. Each constant carries its wire code, its code system
  // and its display text.
  public enum class EligibilityResponsePurpose(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    AuthRequirements("auth-requirements", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage auth-requirements"),
    Benefits("benefits", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage benefits"),
    Discovery("discovery", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage Discovery"),
    Validation("validation", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage Validation");

    /**
     * toString returns the wire code, so fromCode(x.toString()) gives back x for every constant.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively. "Benefits" or any unknown code throws
       * IllegalArgumentException rather than returning null.
       */
      public fun fromCode(code: kotlin.String): EligibilityResponsePurpose =
        when (code) {
          "auth-requirements" -> AuthRequirements
          "benefits" -> Benefits
          "discovery" -> Discovery
          "validation" -> Validation
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityResponsePurpose")
        }
    }
  }

  // Status codes for the response, with the same code, system and display layout and the same
  // lookup rules as the purpose codes.
  public enum class EligibilityResponseStatus(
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
      public fun fromCode(code: kotlin.String): EligibilityResponseStatus =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityResponseStatus")
        }
    }
  }

  // Outcome codes for processing the request, with the same enum layout and lookups as the other
  // two code enums.
  public enum class RemittanceOutcome(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Queued("queued", "http://hl7.org/fhir/remittance-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/remittance-outcome", "Processing Complete"),
    /**
     * This constant shares its simple name with the nested Error class and is reached as
     * RemittanceOutcome.Error.
     */
    Error("error", "http://hl7.org/fhir/remittance-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/remittance-outcome", "Partial Processing");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Throws IllegalArgumentException for any code other than the four listed.
       */
      public fun fromCode(code: kotlin.String): RemittanceOutcome =
        when (code) {
          "queued" -> Queued
          "complete" -> Complete
          "error" -> Error
          "partial" -> Partial
          else -> throw IllegalArgumentException("Unknown code $code for enum RemittanceOutcome")
        }
    }
  }

  // Passes the seven required fields into the Builder constructor. status, purpose and outcome go
  // in as the same Enumeration objects, with purpose as the same list, while patient, created,
  // request and insurer are converted to builders.
  public override fun toBuilder(): Builder =
    Builder(status, purpose, patient.toBuilder(), created.toBuilder(), request.toBuilder(), outcome, insurer.toBuilder()).apply {
      id = this@CoverageEligibilityResponse.id
      meta = this@CoverageEligibilityResponse.meta?.toBuilder()
      implicitRules = this@CoverageEligibilityResponse.implicitRules?.toBuilder()
      language = this@CoverageEligibilityResponse.language?.toBuilder()
      text = this@CoverageEligibilityResponse.text?.toBuilder()
      contained = this@CoverageEligibilityResponse.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CoverageEligibilityResponse.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CoverageEligibilityResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@CoverageEligibilityResponse.identifier.map { it.toBuilder() }.toMutableList()
      // serviced is a choice value without a builder, so the same object is shared with the new
      // builder.
      serviced = this@CoverageEligibilityResponse.serviced
      requestor = this@CoverageEligibilityResponse.requestor?.toBuilder()
      disposition = this@CoverageEligibilityResponse.disposition?.toBuilder()
      insurance = this@CoverageEligibilityResponse.insurance.map { it.toBuilder() }.toMutableList()
      preAuthRef = this@CoverageEligibilityResponse.preAuthRef?.toBuilder()
      form = this@CoverageEligibilityResponse.form?.toBuilder()
      error = this@CoverageEligibilityResponse.error.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of the resource. The constructor takes exactly the fields that have no
  // default in the data class, so a Builder cannot exist without them, while every optional field
  // starts null or empty.
  public class Builder(
    public var status: Enumeration<CoverageEligibilityResponse.EligibilityResponseStatus>,
    public var purpose: List<Enumeration<CoverageEligibilityResponse.EligibilityResponsePurpose>>,
    public var patient: Reference.Builder,
    public var created: DateTime.Builder,
    public var request: Reference.Builder,
    public var outcome: Enumeration<CoverageEligibilityResponse.RemittanceOutcome>,
    public var insurer: Reference.Builder,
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
     * Holds the choice object directly. Set it to null to omit serviced, or to a Serviced.Date or
     * a Serviced.Period.
     */
    public var serviced: CoverageEligibilityResponse.Serviced? = null

    public var requestor: Reference.Builder? = null

    public var disposition: dev.ohs.fhir.model.r4.String.Builder? = null

    public var insurance: MutableList<CoverageEligibilityResponse.Insurance.Builder> = mutableListOf()

    public var preAuthRef: dev.ohs.fhir.model.r4.String.Builder? = null

    public var form: CodeableConcept.Builder? = null

    public var error: MutableList<CoverageEligibilityResponse.Error.Builder> = mutableListOf()

    /**
     * Builds every child builder into a new value. The enumerations, the purpose list and serviced
     * pass through unchanged, so purpose in the result is the same list object the Builder holds.
     */
    public override fun build(): CoverageEligibilityResponse =
      CoverageEligibilityResponse(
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
        purpose = purpose,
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
}
