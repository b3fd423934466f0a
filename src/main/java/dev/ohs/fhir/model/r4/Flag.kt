/*
 * Holds a FHIR Flag resource as an immutable data class, paired with a mutable Builder for edits.
 * The status, code and subject have no defaults, so they must be given to both the constructor and
 * the Builder. Every list defaults to empty and every other field to null. toBuilder turns each
 * nested value into its own builder and build turns them back, so flag.toBuilder().build() gives
 * an equal Flag. Serialization goes through the FlagSerializer named in the annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.FlagSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prospective warnings of potential issues when providing care to the patient.
 */
@Serializable(with = FlagSerializer::class)
@SerialName("Flag")
public data class Flag(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Flag.FlagStatus>,
  public val category: List<CodeableConcept> = emptyList(),
  public val code: CodeableConcept,
  public val subject: Reference,
  public val period: Period? = null,
  public val encounter: Reference? = null,
  public val author: Reference? = null,
) : DomainResource() {
  /**
   * Codes allowed for status, each carrying its wire code, code system and display text.
   */
  public enum class FlagStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/flag-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/flag-status", "Inactive"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/flag-status", "Entered in Error");

    /**
     * Returns the wire code, so string templates print "entered-in-error", not the constant name
     * EnteredInError.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact lower-case code only; "Active" or an unknown code throws
       * IllegalArgumentException. A new constant needs its own branch here as well.
       */
      public fun fromCode(code: kotlin.String): FlagStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum FlagStatus")
        }
    }
  }

  /**
   * Required fields go to the Builder constructor; status is an Enumeration, not a builder, so it
   * is passed as is. Nullable fields keep null through ?.toBuilder(). Each list is mapped into a
   * fresh MutableList, so adding to the builder's lists leaves this Flag's lists unchanged.
   */
  public override fun toBuilder(): Builder =
    Builder(status, code.toBuilder(), subject.toBuilder()).apply {
      id = this@Flag.id
      meta = this@Flag.meta?.toBuilder()
      implicitRules = this@Flag.implicitRules?.toBuilder()
      language = this@Flag.language?.toBuilder()
      text = this@Flag.text?.toBuilder()
      contained = this@Flag.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Flag.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Flag.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Flag.identifier.map { it.toBuilder() }.toMutableList()
      category = this@Flag.category.map { it.toBuilder() }.toMutableList()
      period = this@Flag.period?.toBuilder()
      encounter = this@Flag.encounter?.toBuilder()
      author = this@Flag.author?.toBuilder()
    }

  /**
   * Needs status, code and subject up front, so build always has them. The other fields start null
   * or empty and may be set in any order.
   */
  public class Builder(
    public var status: Enumeration<Flag.FlagStatus>,
    public var code: CodeableConcept.Builder,
    public var subject: Reference.Builder,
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

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var encounter: Reference.Builder? = null

    public var author: Reference.Builder? = null

    /**
     * Builds every nested builder afresh on each call, so the Builder can be changed and built
     * again. Lists keep their order.
     */
    public override fun build(): Flag =
      Flag(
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
        category = category.map { it.build() },
        code = code.build(),
        subject = subject.build(),
        period = period?.build(),
        encounter = encounter?.build(),
        author = author?.build(),
      )
  }
}
