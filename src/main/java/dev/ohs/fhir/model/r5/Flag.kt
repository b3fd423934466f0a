/*
 * Holds a FHIR R5 Flag resource as an immutable data class, paired with a mutable Builder for
 * edits. toBuilder turns each nested element into that element's own builder, and Builder.build
 * turns each one back, so a round trip goes Flag to Builder to Flag. The required status, code and
 * subject are Builder constructor parameters, so no Builder can exist without them. FlagStatus
 * maps the wire codes to constants, and JSON reading and writing is handed to FlagSerializer
 * through the annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.FlagSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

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
   * status goes over as the same Enumeration value, while code and subject become builders. Every
   * list is mapped into a new MutableList, so adding to or removing from a builder list leaves
   * this Flag's lists as they were.
   */
  override fun toBuilder(): Builder =
    Builder(status, code.toBuilder(), subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.period = period?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.author = author?.toBuilder()
    }

  class Builder(
    var status: Enumeration<Flag.FlagStatus>,
    var code: CodeableConcept.Builder,
    var subject: Reference.Builder,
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
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var period: Period.Builder? = null
    var encounter: Reference.Builder? = null
    var author: Reference.Builder? = null

    /**
     * A null optional builder gives a null field, and an empty builder list gives an empty list.
     * status is passed through unchanged, so the built Flag holds the same status value the
     * builder holds.
     */
    override fun build(): Flag =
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

  enum class FlagStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/flag-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/flag-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/flag-status", "Entered in Error");

    /**
     * Prints the wire code rather than the constant name, so Entered_In_Error prints
     * entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the three constants for an exact, case-sensitive code match. "active" gives Active,
       * while "Active" or any other unmatched code throws IllegalArgumentException naming the
       * enum.
       */
      fun fromCode(code: kotlin.String): FlagStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FlagStatus")
    }
  }
}
