/*
 * Holds an enrollment request as an immutable data class, with a custom serializer named in its
 * annotation. toBuilder copies each field into a mutable Builder, turning every nested value and
 * list element into that type's own builder. Builder.build turns them back with the matching build
 * calls. The status field is the one exception: it stays the same Enumeration value in both
 * directions. The nested enum maps the four status codes to constants and back.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.EnrollmentRequestSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides the insurance enrollment details to the insurer regarding a specified
 * coverage.
 */
@SerialName("EnrollmentRequest")
@Serializable(with = EnrollmentRequestSerializer::class)
data class EnrollmentRequest(
   override val id: kotlin.String? = null,
   override val meta: Meta? = null,
   override val implicitRules: Uri? = null,
   override val language: Code? = null,
   override val text: Narrative? = null,
   override val contained: List<Resource> = listOf(),
   override val extension: List<Extension> = listOf(),
   override val modifierExtension: List<Extension> = listOf(),
   /**
    * The Response business identifier.
    */
   val identifier: List<Identifier> = listOf(),
   /**
    * The status of the resource instance.
    */
   val status: Enumeration<FinancialResourceStatusCodes>? = null,
   /**
    * The date when this resource was created.
    */
   val created: DateTime? = null,
   /**
    * Insurer.
    */
   val insurer: Reference? = null,
   /**
    * Responsible practitioner.
    */
   val provider: Reference? = null,
   /**
    * The subject to be enrolled.
    */
   val candidate: Reference? = null,
   /**
    * Insurance information.
    */
   val coverage: Reference? = null,
) : DomainResource() {
  /**
   * The builder's lists start empty, so addAll leaves it with exactly the mapped elements in their
   * original order, one builder per element. Null optional fields stay null because of the safe
   * calls.
   */
  override fun toBuilder(): Builder = Builder().also { builder ->
     builder.id = id
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        builder.contained.addAll(contained.map { it.toBuilder() })
        builder.extension.addAll(extension.map { it.toBuilder() })
        builder.modifierExtension.addAll(modifierExtension.map { it.toBuilder() })
        builder.identifier.addAll(identifier.map { it.toBuilder() })
        // Enumeration has no builder step here, so the builder and the resource refer to the same
        // status value.
        builder.status = status
        builder.created = created?.toBuilder()
        builder.insurer = insurer?.toBuilder()
        builder.provider = provider?.toBuilder()
        builder.candidate = candidate?.toBuilder()
        builder.coverage = coverage?.toBuilder()
  }

  /**
   * Every field is a var and every list is a MutableList, so callers can change single fields or
   * add elements before calling build. Unset fields keep the same null or empty defaults as the
   * data class.
   */
  class Builder : DomainResource.Builder() {
        open var id: kotlin.String? = null
        open var meta: Meta.Builder? = null
        open var implicitRules: Uri.Builder? = null
        open var language: Code.Builder? = null
        open var text: Narrative.Builder? = null
        open var contained: MutableList<Resource.Builder> = mutableListOf()
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var identifier: MutableList<Identifier.Builder> = mutableListOf()
        open var status: Enumeration<FinancialResourceStatusCodes>? = null
        open var created: DateTime.Builder? = null
        open var insurer: Reference.Builder? = null
        open var provider: Reference.Builder? = null
        open var candidate: Reference.Builder? = null
        open var coverage: Reference.Builder? = null
    /**
     * Calls build on each nested builder, so a resource built from an empty Builder has all
     * references null and all lists empty.
     */
    override fun build(): EnrollmentRequest = EnrollmentRequest(
         id =
      this.id,
      meta
    = this.meta?.build(),
      implicitRules
    = this.implicitRules?.build(),
      language
    = this.language?.build(),
      text
    = this.text?.build(),
      contained
    = this.contained.map { it.build() },
      extension
    = this.extension.map { it.build() },
      modifierExtension
    = this.modifierExtension.map { it.build() },
      identifier
    = this.identifier.map { it.build() },
      status
    = this.status,
      created
    = this.created?.build(),
      insurer
    = this.insurer?.build(),
      provider
    = this.provider?.build(),
      candidate
    = this.candidate?.build(),
      coverage
    = this.coverage?.build(),
    )
  }

  companion object {
  }

  /**
   * Each constant carries its wire code, a code system and a display label, and all four share the
   * same system.
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String?,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Returns the wire code, not the constant name, so string templates give "entered-in-error"
     * for Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Needs an exact, case-sensitive match: "active" gives Active, while "Active" or an empty
       * string throws IllegalArgumentException. For each constant c, fromCode(c.toString())
       * returns c.
       */
      fun fromCode(code: kotlin.String) : FinancialResourceStatusCodes = when(code) {
        "active" -> Active
        "draft" -> Draft
        "cancelled" -> Cancelled
        "entered-in-error" -> Entered_In_Error
      else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
    }
  }
}
}
