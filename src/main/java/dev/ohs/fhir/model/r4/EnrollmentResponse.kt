/*
 * Holds an EnrollmentResponse as an immutable data class with a mutable Builder, converting
 * between them through toBuilder and build. Serialization is delegated to
 * EnrollmentResponseSerializer. All fields are optional, so an untouched Builder builds an object
 * with only nulls and empty lists. Two nested enums supply the coded values:
 * EnrollmentResponseStatus for status and RemittanceOutcome for outcome. Both are wrapped in
 * Enumeration and passed through toBuilder and build unchanged.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EnrollmentResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides enrollment and plan details from the processing of an EnrollmentRequest resource.
 */
@Serializable(with = EnrollmentResponseSerializer::class)
@SerialName("EnrollmentResponse")
public data class EnrollmentResponse(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<EnrollmentResponse.EnrollmentResponseStatus>? = null,
  public val request: Reference? = null,
  public val outcome: Enumeration<EnrollmentResponse.RemittanceOutcome>? = null,
  public val disposition: String? = null,
  public val created: DateTime? = null,
  public val organization: Reference? = null,
  public val requestProvider: Reference? = null,
) : DomainResource() {
  /**
   * Has the same four codes as EnrollmentRequestStatus but is a separate type. An Enumeration of
   * one cannot be assigned to a field expecting the other.
   */
  public enum class EnrollmentResponseStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Prints the wire code, not the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup of the wire code. A code not listed throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): EnrollmentResponseStatus =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum EnrollmentResponseStatus")
        }
    }
  }

  /**
   * For Complete and Partial the display label differs from the code ("Processing Complete" versus
   * "complete"). Use display when a human-readable label is needed and code when writing the
   * value.
   */
  public enum class RemittanceOutcome(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Queued("queued", "http://hl7.org/fhir/remittance-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/remittance-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/remittance-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/remittance-outcome", "Partial Processing");

    /**
     * Returning the code makes "$outcome" yield "partial" rather than "Partial".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Must stay in step with the constants above. An unlisted or differently cased code such as
       * "Complete" throws IllegalArgumentException.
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

  /**
   * id, status and outcome are assigned as they are; the two Enumerations are shared between this
   * object and the builder. Every other field is converted through its own toBuilder, and lists
   * are mapped into new mutable lists.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@EnrollmentResponse.id
      meta = this@EnrollmentResponse.meta?.toBuilder()
      implicitRules = this@EnrollmentResponse.implicitRules?.toBuilder()
      language = this@EnrollmentResponse.language?.toBuilder()
      text = this@EnrollmentResponse.text?.toBuilder()
      contained = this@EnrollmentResponse.contained.map { it.toBuilder() }.toMutableList()
      extension = this@EnrollmentResponse.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@EnrollmentResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@EnrollmentResponse.identifier.map { it.toBuilder() }.toMutableList()
      status = this@EnrollmentResponse.status
      request = this@EnrollmentResponse.request?.toBuilder()
      outcome = this@EnrollmentResponse.outcome
      disposition = this@EnrollmentResponse.disposition?.toBuilder()
      created = this@EnrollmentResponse.created?.toBuilder()
      organization = this@EnrollmentResponse.organization?.toBuilder()
      requestProvider = this@EnrollmentResponse.requestProvider?.toBuilder()
    }

  /**
   * Has a no-argument constructor because nothing is required. Every property starts as null or an
   * empty mutable list.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var status: Enumeration<EnrollmentResponse.EnrollmentResponseStatus>? = null

    public var request: Reference.Builder? = null

    public var outcome: Enumeration<EnrollmentResponse.RemittanceOutcome>? = null

    public var disposition: String.Builder? = null

    public var created: DateTime.Builder? = null

    public var organization: Reference.Builder? = null

    public var requestProvider: Reference.Builder? = null

    /**
     * Passes status and outcome through unchanged, builds every nullable builder with a safe call,
     * and maps each list through build. An empty list stays an empty list, not null.
     */
    public override fun build(): EnrollmentResponse =
      EnrollmentResponse(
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
        request = request?.build(),
        outcome = outcome,
        disposition = disposition?.build(),
        created = created?.build(),
        organization = organization?.build(),
        requestProvider = requestProvider?.build(),
      )
  }
}
