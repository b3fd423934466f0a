/*
 * Holds an immutable enrollment request and converts it to and from a mutable Builder. toBuilder
 * turns each nested value into its own builder and each list into a new mutable list of builders,
 * and Builder.build reverses that step field by field. A caller edits a copy by calling toBuilder,
 * changing fields and calling build. Every field has a default, so a bare Builder().build()
 * succeeds. The nested enum maps status codes to and from their text.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EnrollmentRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Enroll in coverage. */
@SerialName("EnrollmentRequest")
@Serializable(with = EnrollmentRequestSerializer::class)
data class EnrollmentRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<EnrollmentRequest.FinancialResourceStatusCodes>? = null,
  val created: DateTime? = null,
  val insurer: Reference? = null,
  val provider: Reference? = null,
  val candidate: Reference? = null,
  val coverage: Reference? = null,
) : DomainResource() {
  /**
   * id and the status enumeration are assigned as they are, since neither is turned into a
   * builder; every other field goes through its own toBuilder, and a null optional stays null
   * through the safe call.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // map creates a new list, so adding or removing builders on b.contained leaves this object's
    // own list untouched.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.status = status
    b.created = created?.toBuilder()
    b.insurer = insurer?.toBuilder()
    b.provider = provider?.toBuilder()
    b.candidate = candidate?.toBuilder()
    b.coverage = coverage?.toBuilder()
  }

  /**
   * Has a no-argument constructor because no request field is required; unset lists build as empty
   * lists and unset references as null.
   */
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
    open var status: Enumeration<EnrollmentRequest.FinancialResourceStatusCodes>? = null
    open var created: DateTime.Builder? = null
    open var insurer: Reference.Builder? = null
    open var provider: Reference.Builder? = null
    open var candidate: Reference.Builder? = null
    open var coverage: Reference.Builder? = null

    override fun build(): EnrollmentRequest = EnrollmentRequest(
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
      created = created?.build(),
      insurer = insurer?.build(),
      provider = provider?.build(),
      candidate = candidate?.build(),
      coverage = coverage?.build(),
    )
  }

  /**
   * Each constant carries its code, its code system and its display text; toString returns only
   * the code, so Entered_In_Error prints as entered-in-error.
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
       * Matches the exact, case-sensitive code: fromCode("draft") gives Draft, while "Draft" or
       * any unknown value throws IllegalArgumentException naming the code.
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
