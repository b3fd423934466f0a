/*
 * Models an eligibility response as a tree of immutable data classes, each encoded by its own
 * custom serializer. Edits go through Builder: toBuilder turns the element-typed fields into
 * builders, passes the nested backbone lists and the serviced choice across as values, and build
 * reverses that into a new instance. Coded fields use nested enums, whose fromCode parses wire
 * codes and whose toString yields them. Choice-typed fields are sealed interfaces whose internal
 * from picks one variant from several nullable inputs, favouring the first non-null one.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseErrorSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseEventSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemBenefitSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseServicedSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * The non-nullable parameters without defaults (status, patient, created, request, outcome,
 * insurer) must be supplied on every construction.
 */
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
  val event: List<CoverageEligibilityResponse.Event> = emptyList(),
  val serviced: CoverageEligibilityResponse.Serviced? = null,
  val created: DateTime,
  val requestor: Reference? = null,
  val request: Reference,
  val outcome: Enumeration<CoverageEligibilityResponse.EligibilityOutcome>,
  val disposition: String? = null,
  val insurer: Reference,
  val insurance: List<CoverageEligibilityResponse.Insurance> = emptyList(),
  val preAuthRef: String? = null,
  val form: CodeableConcept? = null,
  val error: List<CoverageEligibilityResponse.Error> = emptyList(),
) : DomainResource() {
  /**
   * The six required values are passed to the Builder constructor rather than set afterwards, so a
   * builder can never exist without them and build never meets a missing required field.
   */
  override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder(), created.toBuilder(), request.toBuilder(), outcome, insurer.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // These lists become fresh mutable lists of builders, so nested elements can be edited in
      // place on the builder without touching this instance.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose.toMutableList()
      // event, insurance and error hold nested data classes that are not kept as builders, so only
      // the list is copied. The elements are shared with this instance, and they expose only
      // read-only properties.
      it.event = event.toMutableList()
      // serviced is a sealed choice value and is handed over unchanged.
      it.serviced = serviced
      it.requestor = requestor?.toBuilder()
      it.disposition = disposition?.toBuilder()
      it.insurance = insurance.toMutableList()
      it.preAuthRef = preAuthRef?.toBuilder()
      it.form = form?.toBuilder()
      it.error = error.toMutableList()
    }

  /**
   * The constructor parameters are the required fields, and everything else starts null or empty.
   * Builder(status, patient, created, request, outcome, insurer).build() therefore yields a
   * response with only those six set.
   */
  class Builder(
    var status: Enumeration<CoverageEligibilityResponse.FinancialResourceStatusCodes>,
    var patient: Reference.Builder,
    var created: DateTime.Builder,
    var request: Reference.Builder,
    var outcome: Enumeration<CoverageEligibilityResponse.EligibilityOutcome>,
    var insurer: Reference.Builder,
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
    var purpose: MutableList<Enumeration<CoverageEligibilityResponse.EligibilityResponsePurpose>> = mutableListOf()
    var event: MutableList<CoverageEligibilityResponse.Event> = mutableListOf()
    var serviced: CoverageEligibilityResponse.Serviced? = null
    var requestor: Reference.Builder? = null
    var disposition: String.Builder? = null
    var insurance: MutableList<CoverageEligibilityResponse.Insurance> = mutableListOf()
    var preAuthRef: String.Builder? = null
    var form: CodeableConcept.Builder? = null
    var error: MutableList<CoverageEligibilityResponse.Error> = mutableListOf()

    /**
     * Each list is rebuilt with map or toList, so later additions or removals on this builder's
     * lists do not change a response it has already returned.
     */
    override fun build(): CoverageEligibilityResponse =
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
        purpose = purpose.toList(),
        patient = patient.build(),
        event = event.toList(),
        serviced = serviced,
        created = created.build(),
        requestor = requestor?.build(),
        request = request.build(),
        outcome = outcome,
        disposition = disposition?.build(),
        insurer = insurer.build(),
        insurance = insurance.toList(),
        preAuthRef = preAuthRef?.build(),
        form = form?.build(),
        error = error.toList(),
      )
  }

  /**
   * The constant Error here is distinct from the nested Error data class, so outside this enum it
   * must be written EligibilityOutcome.Error.
   */
  enum class EligibilityOutcome(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Queued("queued", "http://hl7.org/fhir/eligibility-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/eligibility-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/eligibility-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/eligibility-outcome", "Partial Processing");

    /**
     * Returning code means string templates and logs show the wire code; for example, Complete
     * prints "complete", not the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only an exact, case-sensitive match succeeds; any other code, including "Queued" with a
       * capital letter, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EligibilityOutcome =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EligibilityOutcome")
    }
  }

  /**
   * The constant names replace hyphens with underscores, so "auth-requirements" reaches
   * Auth_Requirements only through fromCode; valueOf would need the constant name.
   */
  enum class EligibilityResponsePurpose(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Auth_Requirements("auth-requirements", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage auth-requirements"),
    Benefits("benefits", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage benefits"),
    Discovery("discovery", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage Discovery"),
    Validation("validation", "http://hl7.org/fhir/eligibilityresponse-purpose", "Coverage Validation");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Returns the first entry whose code matches; because the four codes differ, at most one can
       * match.
       */
      fun fromCode(code: kotlin.String): EligibilityResponsePurpose =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EligibilityResponsePurpose")
    }
  }

  /**
   * Carries the same four codes as FinancialResourceStatusCodes but is a separate type: constants
   * of one cannot be used where the other is expected, and the status property takes
   * FinancialResourceStatusCodes.
   */
  enum class EligibilityResponseStatus(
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
      /**
       * Fails with IllegalArgumentException rather than returning null, so callers that may see
       * other codes must catch it.
       */
      fun fromCode(code: kotlin.String): EligibilityResponseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EligibilityResponseStatus")
    }
  }

  /**
   * Only code is required; expression defaults to an empty list, never null.
   */
  @Serializable(with = CoverageEligibilityResponseErrorSerializer::class)
  data class Error(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val expression: List<String> = emptyList(),
  ) : BackboneElement()

  /**
   * `when` is backticked because it is a Kotlin keyword. Both type and when are required, so every
   * event carries exactly one time variant.
   */
  @Serializable(with = CoverageEligibilityResponseEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val `when`: CoverageEligibilityResponse.Event.When,
  ) : BackboneElement() {

    /**
     * Inside this interface, DateTime and Period name the variants and shadow the model types,
     * which is why the wrapped values use fully qualified names.
     */
    @Serializable(with = CoverageEligibilityResponseEventWhenSerializer::class)
    sealed interface When {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : CoverageEligibilityResponse.Event.When
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : CoverageEligibilityResponse.Event.When

      /**
       * Each method is an as? cast that returns the matching variant or null, so a Period variant
       * gives null from asDateTime.
       */
      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * Checks the arguments in order, DateTime then Period: from(dt, p) with both set returns
         * DateTime(dt) and drops p, and from(null, null) returns null.
         */
        internal fun from(
          whenDateTime: dev.ohs.fhir.model.r5.DateTime?,
          whenPeriod: dev.ohs.fhir.model.r5.Period?,
        ): CoverageEligibilityResponse.Event.When? =
          when {
            whenDateTime != null -> DateTime(whenDateTime)
            whenPeriod != null -> Period(whenPeriod)
            else -> null
          }
      }
    }
  }

  /**
   * Backs the required status property; Entered_In_Error round-trips as "entered-in-error" through
   * code and fromCode.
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

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
    }
  }

  /**
   * coverage is the only required field. inforce stays null when not given rather than defaulting
   * to false, so absence and false remain distinguishable.
   */
  @Serializable(with = CoverageEligibilityResponseInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val coverage: Reference,
    val inforce: Boolean? = null,
    val benefitPeriod: Period? = null,
    val item: List<CoverageEligibilityResponse.Insurance.Item> = emptyList(),
  ) : BackboneElement() {

    /**
     * Every field is optional, so an item may carry any mix of category, product, benefit and
     * authorization data, or none of it.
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
      val name: String? = null,
      val description: String? = null,
      val network: CodeableConcept? = null,
      val unit: CodeableConcept? = null,
      val term: CodeableConcept? = null,
      val benefit: List<CoverageEligibilityResponse.Insurance.Item.Benefit> = emptyList(),
      val authorizationRequired: Boolean? = null,
      val authorizationSupporting: List<CodeableConcept> = emptyList(),
      val authorizationUrl: Uri? = null,
    ) : BackboneElement() {

      /**
       * type is required. allowed and used are independent choices, so a benefit may have either,
       * both or neither, and their variants need not match, as with an UnsignedInt allowed and a
       * Money used.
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
         * Here String and Money name the nested variants, not the model types, so asString returns
         * Allowed.String and the wrapped values need qualified names.
         */
        @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer::class)
        sealed interface Allowed {
          data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed
          data class String(val value: dev.ohs.fhir.model.r5.String) : CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed
          data class Money(val value: dev.ohs.fhir.model.r5.Money) : CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed

          fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
          fun asString(): String? = this as? String
          fun asMoney(): Money? = this as? Money

          companion object {
            /**
             * The priority is UnsignedInt, then String, then Money: with a string and money both
             * present, only the string is kept, and all three null gives null.
             */
            internal fun from(
              allowedUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
              allowedString: dev.ohs.fhir.model.r5.String?,
              allowedMoney: dev.ohs.fhir.model.r5.Money?,
            ): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? =
              when {
                allowedUnsignedInt != null -> UnsignedInt(allowedUnsignedInt)
                allowedString != null -> String(allowedString)
                allowedMoney != null -> Money(allowedMoney)
                else -> null
              }
          }
        }

        /**
         * Mirrors Allowed but with its own variant classes, so an Allowed.Money and a Used.Money
         * are different types and never compare equal, even when they wrap the same amount.
         */
        @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer::class)
        sealed interface Used {
          data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : CoverageEligibilityResponse.Insurance.Item.Benefit.Used
          data class String(val value: dev.ohs.fhir.model.r5.String) : CoverageEligibilityResponse.Insurance.Item.Benefit.Used
          data class Money(val value: dev.ohs.fhir.model.r5.Money) : CoverageEligibilityResponse.Insurance.Item.Benefit.Used

          fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
          fun asString(): String? = this as? String
          fun asMoney(): Money? = this as? Money

          companion object {
            /**
             * Uses the same first-non-null order as Allowed.from: UnsignedInt, then String, then
             * Money.
             */
            internal fun from(
              usedUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
              usedString: dev.ohs.fhir.model.r5.String?,
              usedMoney: dev.ohs.fhir.model.r5.Money?,
            ): CoverageEligibilityResponse.Insurance.Item.Benefit.Used? =
              when {
                usedUnsignedInt != null -> UnsignedInt(usedUnsignedInt)
                usedString != null -> String(usedString)
                usedMoney != null -> Money(usedMoney)
                else -> null
              }
          }
        }
      }
    }
  }

  /**
   * Date and Period name the variants inside this interface, hence the qualified model types in
   * their values.
   */
  @Serializable(with = CoverageEligibilityResponseServicedSerializer::class)
  sealed interface Serviced {
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : CoverageEligibilityResponse.Serviced
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : CoverageEligibilityResponse.Serviced

    fun asDate(): Date? = this as? Date
    fun asPeriod(): Period? = this as? Period

    companion object {
      /**
       * Date wins over Period when both are given; both null yields null, which fits serviced
       * being optional on the response.
       */
      internal fun from(
        servicedDate: dev.ohs.fhir.model.r5.Date?,
        servicedPeriod: dev.ohs.fhir.model.r5.Period?,
      ): CoverageEligibilityResponse.Serviced? =
        when {
          servicedDate != null -> Date(servicedDate)
          servicedPeriod != null -> Period(servicedPeriod)
          else -> null
        }
    }
  }
}
