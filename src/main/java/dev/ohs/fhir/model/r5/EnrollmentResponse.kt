/*
 * Models an enrollment response resource as a read-only data class, a mutable Builder and three
 * coded-value enums. toBuilder converts each child that has its own builder into that builder and
 * copies each list. The status and outcome Enumeration values pass over as the same objects.
 * Builder.build reverses these steps, and fromCode maps a code string back to an enum entry.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EnrollmentResponseSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Encoding and decoding go through EnrollmentResponseSerializer rather than a generated
 * serializer. No property is required: lists default to empty and everything else to null, so
 * EnrollmentResponse() is a valid empty resource.
 */
@Serializable(with = EnrollmentResponseSerializer::class)
data class EnrollmentResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<EnrollmentResponse.FinancialResourceStatusCodes>? = null,
  val request: Reference? = null,
  val outcome: Enumeration<EnrollmentResponse.EnrollmentOutcome>? = null,
  val disposition: String? = null,
  val created: DateTime? = null,
  val organization: Reference? = null,
  val requestProvider: Reference? = null,
) : DomainResource() {
  /**
   * Starts from an empty Builder and fills it field by field. Nullable children go through
   * ?.toBuilder(), so a null stays null. Each list is mapped into a fresh MutableList, so edits to
   * the builder's lists do not reach this instance.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // status and outcome are Enumeration values with no builder, so the builder holds the same
      // objects as this resource.
      it.status = status
      it.request = request?.toBuilder()
      it.outcome = outcome
      // disposition uses the model's String type, which has a builder. Where the platform string
      // is meant, as for id, kotlin.String is written out in full.
      it.disposition = disposition?.toBuilder()
      it.created = created?.toBuilder()
      it.organization = organization?.toBuilder()
      it.requestProvider = requestProvider?.toBuilder()
    }

  /**
   * Mutable mirror of EnrollmentResponse that needs no constructor argument, because the resource
   * has no required field.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var status: Enumeration<EnrollmentResponse.FinancialResourceStatusCodes>? = null
    var request: Reference.Builder? = null
    var outcome: Enumeration<EnrollmentResponse.EnrollmentOutcome>? = null
    var disposition: String.Builder? = null
    var created: DateTime.Builder? = null
    var organization: Reference.Builder? = null
    var requestProvider: Reference.Builder? = null

    /**
     * Builds each child builder and maps each MutableList into a new read-only List, so the
     * resource does not share list instances with the builder.
     */
    override fun build(): EnrollmentResponse =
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

  enum class EnrollmentOutcome(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Queued("queued", "http://hl7.org/fhir/enrollment-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/enrollment-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/enrollment-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/enrollment-outcome", "Partial Processing");

    /**
     * Returns the code, not the entry name, so a string template prints complete rather than
     * Complete.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search over entries that compares code exactly, case included. fromCode("partial")
       * gives Partial, while fromCode("Partial") or an empty string throws
       * IllegalArgumentException naming the code and the enum.
       */
      fun fromCode(code: kotlin.String): EnrollmentOutcome =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EnrollmentOutcome")
    }
  }

  /**
   * Holds the same four fm-status codes as FinancialResourceStatusCodes but is a separate type.
   * The status property is typed with FinancialResourceStatusCodes, so the two are not
   * interchangeable.
   */
  enum class EnrollmentResponseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    /**
     * Kotlin names cannot contain hyphens, so the entry is named Entered_In_Error while its code
     * stays entered-in-error. fromCode needs the hyphenated form.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): EnrollmentResponseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EnrollmentResponseStatus")
    }
  }

  /**
   * Enum used by status in both the resource and its Builder. fromCode rejects any code other than
   * active, cancelled, draft and entered-in-error.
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
}
