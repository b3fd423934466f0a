/*
 * Holds an EnrollmentRequest as an immutable data class with a mutable Builder, converting between
 * them through toBuilder and build. Serialization is delegated to EnrollmentRequestSerializer.
 * Every field is optional, so the Builder has a no-argument constructor, and an untouched Builder
 * builds an EnrollmentRequest whose fields are all null or empty lists. EnrollmentRequestStatus
 * converts between the wire codes and the constants held in the status Enumeration.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EnrollmentRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides the insurance enrollment details to the insurer regarding a specified coverage.
 */
@Serializable(with = EnrollmentRequestSerializer::class)
@SerialName("EnrollmentRequest")
public data class EnrollmentRequest(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<EnrollmentRequest.EnrollmentRequestStatus>? = null,
  public val created: DateTime? = null,
  public val insurer: Reference? = null,
  public val provider: Reference? = null,
  public val candidate: Reference? = null,
  public val coverage: Reference? = null,
) : DomainResource() {
  /**
   * All four constants share one code system. fromCode below must list exactly the same codes, or
   * a value that can be written cannot be read back.
   */
  public enum class EnrollmentRequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Yields the code, so "$status" prints "entered-in-error" rather than the Kotlin name
     * EnteredInError.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and is case-sensitive. Any code not listed throws
       * IllegalArgumentException, and the message names the offending code.
       */
      public fun fromCode(code: kotlin.String): EnrollmentRequestStatus =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum EnrollmentRequestStatus")
        }
    }
  }

  /**
   * The Builder starts empty and every field is copied in apply. id and status are assigned
   * directly because they are not held as builders, so the builder and this object refer to the
   * same status Enumeration. Lists are mapped into new mutable lists.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@EnrollmentRequest.id
      meta = this@EnrollmentRequest.meta?.toBuilder()
      implicitRules = this@EnrollmentRequest.implicitRules?.toBuilder()
      language = this@EnrollmentRequest.language?.toBuilder()
      text = this@EnrollmentRequest.text?.toBuilder()
      contained = this@EnrollmentRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@EnrollmentRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@EnrollmentRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@EnrollmentRequest.identifier.map { it.toBuilder() }.toMutableList()
      status = this@EnrollmentRequest.status
      created = this@EnrollmentRequest.created?.toBuilder()
      insurer = this@EnrollmentRequest.insurer?.toBuilder()
      provider = this@EnrollmentRequest.provider?.toBuilder()
      candidate = this@EnrollmentRequest.candidate?.toBuilder()
      coverage = this@EnrollmentRequest.coverage?.toBuilder()
    }

  /**
   * Every property defaults to null or an empty mutable list, so any subset of fields can be set
   * before build without risk of a missing required value.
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

    public var status: Enumeration<EnrollmentRequest.EnrollmentRequestStatus>? = null

    public var created: DateTime.Builder? = null

    public var insurer: Reference.Builder? = null

    public var provider: Reference.Builder? = null

    public var candidate: Reference.Builder? = null

    public var coverage: Reference.Builder? = null

    /**
     * Reverses toBuilder: nullable builders are built with safe calls and lists are rebuilt
     * element by element. Calling toBuilder and then build therefore passes each field through its
     * own builder and back.
     */
    public override fun build(): EnrollmentRequest =
      EnrollmentRequest(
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
}
