/*
 * Holds a narrative element as an immutable value, paired with a mutable Builder for edits. To
 * change one, call toBuilder, set fields, then call build: toBuilder turns each nested value into
 * its builder, and build turns each back. NarrativeStatus converts between its entries and their
 * lower-case code strings through fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = NarrativeSerializer::class)
data class Narrative(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val status: Enumeration<Narrative.NarrativeStatus>,
  val div: Xhtml,
) : DataType() {
  /**
   * status and div have no defaults, so they go to the Builder constructor; the optional id and
   * extension are set afterwards.
   */
  fun toBuilder(): Builder =
    Builder(status, div.toBuilder()).also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
    }

  class Builder(
    var status: Enumeration<Narrative.NarrativeStatus>,
    var div: Xhtml.Builder,
  ) {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Each call runs build() on div and on every extension builder, so later edits to the builder
     * show up only in later builds.
     */
    fun build(): Narrative =
      Narrative(
        id = id,
        extension = extension.map { it.build() },
        status = status,
        div = div.build(),
      )
  }

  enum class NarrativeStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Generated("generated", "http://hl7.org/fhir/narrative-status", "Generated"),
    Extensions("extensions", "http://hl7.org/fhir/narrative-status", "Extensions"),
    Additional("additional", "http://hl7.org/fhir/narrative-status", "Additional"),
    Empty("empty", "http://hl7.org/fhir/narrative-status", "Empty");

    /**
     * Returns the code rather than the entry name, so Generated prints as generated.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code: fromCode("generated") gives Generated, while
       * fromCode("Generated") throws IllegalArgumentException. Codes are distinct, so
       * fromCode(s.toString()) returns s for every entry.
       */
      fun fromCode(code: kotlin.String): NarrativeStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NarrativeStatus")
    }
  }
}
