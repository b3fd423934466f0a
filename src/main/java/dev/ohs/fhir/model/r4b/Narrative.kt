/*
 * Holds a resource's human-readable summary as an immutable element with a mutable Builder. status
 * and div have no defaults, so they become the Builder's constructor parameters. NarrativeStatus
 * supplies the codes for status.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Human-readable summary of the resource (essential clinical and business information). */
@Serializable(with = NarrativeSerializer::class)
data class Narrative(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val status: Enumeration<Narrative.NarrativeStatus>,
  val div: Xhtml,
) : Element() {
  /**
   * status is passed through as the same Enumeration, while div is converted with its own
   * toBuilder. The extension list is copied into a new mutable list.
   */
  open fun toBuilder(): Builder = Builder(status, div.toBuilder()).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
  }

  open class Builder(
    open var status: Enumeration<Narrative.NarrativeStatus>,
    open var div: Xhtml.Builder,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open fun build(): Narrative = Narrative(
      id = id,
      extension = extension.map { it.build() },
      status = status,
      div = div.build(),
    )
  }

  enum class NarrativeStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Generated("generated", "http://hl7.org/fhir/narrative-status", "Generated"),
    Extensions("extensions", "http://hl7.org/fhir/narrative-status", "Extensions"),
    Additional("additional", "http://hl7.org/fhir/narrative-status", "Additional"),
    Empty("empty", "http://hl7.org/fhir/narrative-status", "Empty"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly, e.g. "extensions" gives Extensions; any other string throws
       * IllegalArgumentException. toString returns the same code, so printing and fromCode
       * round-trip.
       */
      fun fromCode(code: kotlin.String): NarrativeStatus =
        when (code) {
          "generated" -> Generated
          "extensions" -> Extensions
          "additional" -> Additional
          "empty" -> Empty
          else -> throw IllegalArgumentException("Unknown code $code for enum NarrativeStatus")
        }
    }
  }
}
