/*
 * Holds a Flag resource as an immutable data class and pairs it with a mutable Builder for edits.
 * toBuilder turns each nested element into its own builder, and build() calls build() on each of
 * those to produce a new Flag. Changing a Flag therefore means calling toBuilder, setting fields
 * on the result, then calling build. status, code and subject have no defaults, so they are
 * Builder constructor arguments. FlagStatus maps the status codes to enum constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.FlagSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Key information to flag to healthcare providers. */
@SerialName("Flag")
@Serializable(with = FlagSerializer::class)
data class Flag(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Flag.FlagStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val subject: Reference,
  val period: Period? = null,
  val encounter: Reference? = null,
  val author: Reference? = null,
) : DomainResource() {
  /**
   * status goes to the Builder unchanged, while code and subject become builders. Each list is
   * mapped into a new mutable list, so adding to b.category does not change this Flag's category.
   */
  override fun toBuilder(): Builder = Builder(status, code.toBuilder(), subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.period = period?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.author = author?.toBuilder()
  }

  open class Builder(
    open var status: Enumeration<Flag.FlagStatus>,
    open var code: CodeableConcept.Builder,
    open var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a kotlin.String, not a builder, so toBuilder and build pass it across as it is.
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
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var period: Period.Builder? = null
    open var encounter: Reference.Builder? = null
    open var author: Reference.Builder? = null

    /**
     * Each builder list is mapped into a new list, so later edits to the builder's lists do not
     * reach a Flag already built. A null builder field gives a null field.
     */
    override fun build(): Flag = Flag(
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

  enum class FlagStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/flag-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/flag-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/flag-status", "Entered in Error"),
    ;

    /**
     * Returns the code, so a FlagStatus in a string template prints entered-in-error, not
     * Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the code and the reverse of toString. fromCode("active")
       * gives Active, while fromCode("Active") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FlagStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FlagStatus")
        }
    }
  }
}
