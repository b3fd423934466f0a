/*
 * Holds an immutable enrollment response and converts it to and from a mutable Builder, with the
 * same field-by-field pattern as the request: toBuilder wraps each nested value in its builder,
 * and build unwraps it. Every field is optional, so the Builder takes no arguments. status and
 * outcome are enumerations that pass through both directions unchanged. disposition uses the
 * package's own String model type rather than kotlin.String, so it is rebuilt through
 * String.Builder.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EnrollmentResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** EnrollmentResponse resource. */
@SerialName("EnrollmentResponse")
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
  val outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>? = null,
  val disposition: String? = null,
  val created: DateTime? = null,
  val organization: Reference? = null,
  val requestProvider: Reference? = null,
) : DomainResource() {
  /**
   * The order of these assignments does not matter, since each line sets an independent builder
   * field and none reads another.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each element is converted with its own toBuilder into a new mutable list, so editing the
    // builder's list leaves this response's list as it is.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.status = status
    b.request = request?.toBuilder()
    // The builder receives the same Enumeration object, because outcome is stored directly rather
    // than through a builder.
    b.outcome = outcome
    b.disposition = disposition?.toBuilder()
    b.created = created?.toBuilder()
    b.organization = organization?.toBuilder()
    b.requestProvider = requestProvider?.toBuilder()
  }

  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var status: Enumeration<EnrollmentResponse.FinancialResourceStatusCodes>? = null
    open var request: Reference.Builder? = null
    open var outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>? = null
    /**
     * Typed with the package String.Builder, which is why disposition?.toBuilder() compiles even
     * though id uses kotlin.String.
     */
    open var disposition: String.Builder? = null
    open var created: DateTime.Builder? = null
    open var organization: Reference.Builder? = null
    open var requestProvider: Reference.Builder? = null

    /**
     * Every optional builder is built through a safe call, so a field never set stays null in the
     * result, and an empty builder list becomes an empty list.
     */
    override fun build(): EnrollmentResponse = EnrollmentResponse(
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

  /**
   * A separate enum from EnrollmentRequest.FinancialResourceStatusCodes, even though both hold the
   * same four codes. The two types are not interchangeable, so moving a status between the
   * resources means going through code and fromCode.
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

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact code: "entered-in-error" gives Entered_In_Error, while the display text
       * "Entered in Error" throws IllegalArgumentException.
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
