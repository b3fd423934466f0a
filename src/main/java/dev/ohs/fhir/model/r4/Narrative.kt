/*
 * Models the human-readable narrative element as an immutable data class with a status enum and a
 * mutable Builder. toBuilder and build copy every field across, so a narrative is changed by
 * converting it, editing the builder and rebuilding. status and div have no defaults and are the
 * Builder's constructor parameters.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A human-readable summary of the resource conveying the essential clinical and business information for the resource.
 */
@Serializable(with = NarrativeSerializer::class)
public data class Narrative(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val status: Enumeration<Narrative.NarrativeStatus>,
  public val div: Xhtml,
) : Element() {
  public enum class NarrativeStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Generated("generated", "http://hl7.org/fhir/narrative-status", "Generated"),
    Extensions("extensions", "http://hl7.org/fhir/narrative-status", "Extensions"),
    Additional("additional", "http://hl7.org/fhir/narrative-status", "Additional"),
    Empty("empty", "http://hl7.org/fhir/narrative-status", "Empty");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup; an unrecognised code throws IllegalArgumentException rather
       * than returning null.
       */
      public fun fromCode(code: kotlin.String): NarrativeStatus =
        when (code) {
          "generated" -> Generated
          "extensions" -> Extensions
          "additional" -> Additional
          "empty" -> Empty
          else -> throw IllegalArgumentException("Unknown code $code for enum NarrativeStatus")
        }
    }
  }

  /**
   * status goes to the builder as the same object, while div and each extension are converted to
   * builders. The extension list is copied, so editing it on the builder leaves this narrative
   * unchanged.
   */
  public fun toBuilder(): Builder =
    Builder(status, div.toBuilder()).apply {
      id = this@Narrative.id
      extension = this@Narrative.extension.map { it.toBuilder() }.toMutableList()
    }

  public class Builder(
    public var status: Enumeration<Narrative.NarrativeStatus>,
    public var div: Xhtml.Builder,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public fun build(): Narrative =
      Narrative(
        id = id,
        extension = extension.map { it.build() },
        status = status,
        div = div.build(),
      )
  }
}
