/*
 * Holds one link from a knowledge resource to a related artifact. The kind of link is a required
 * coded enum, and the target is given by an optional label, display text, citation, URL,
 * attachment or canonical reference. Values are immutable. To change one, toBuilder turns each
 * present field into its own builder, callers edit the mutable Builder, and build turns every
 * builder back into a value. Serialization goes through RelatedArtifactSerializer.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Related artifacts for a knowledge resource. */
@Serializable(with = RelatedArtifactSerializer::class)
data class RelatedArtifact(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<RelatedArtifact.RelatedArtifactType>,
  val label: String? = null,
  val display: String? = null,
  val citation: Markdown? = null,
  val url: Url? = null,
  val document: Attachment? = null,
  val resource: Canonical? = null,
) : Element() {
  /**
   * The type goes to the Builder constructor because it has no default, so a builder can never
   * lack it. It is an Enumeration with no builder form, so value and builder share the same
   * instance. Absent optional fields stay null through ?.toBuilder().
   */
  open fun toBuilder(): Builder = Builder(type).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // label and display use the package's own String type, which shadows kotlin.String inside this
    // package. That is why plain Kotlin strings such as id are written as kotlin.String.
    b.label = label?.toBuilder()
    b.display = display?.toBuilder()
    b.citation = citation?.toBuilder()
    b.url = url?.toBuilder()
    b.document = document?.toBuilder()
    b.resource = resource?.toBuilder()
  }

  open class Builder(
    open var type: Enumeration<RelatedArtifact.RelatedArtifactType>,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var label: String.Builder? = null
    open var display: String.Builder? = null
    open var citation: Markdown.Builder? = null
    open var url: Url.Builder? = null
    open var document: Attachment.Builder? = null
    open var resource: Canonical.Builder? = null

    /**
     * Each call makes a fresh extension list with map. Editing this builder afterwards therefore
     * does not change the list membership of values already built.
     */
    open fun build(): RelatedArtifact = RelatedArtifact(
      id = id,
      extension = extension.map { it.build() },
      type = type,
      label = label?.build(),
      display = display?.build(),
      citation = citation?.build(),
      url = url?.build(),
      document = document?.build(),
      resource = resource?.build(),
    )
  }

  enum class RelatedArtifactType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Documentation("documentation", "http://hl7.org/fhir/related-artifact-type", "Documentation"),
    Justification("justification", "http://hl7.org/fhir/related-artifact-type", "Justification"),
    Citation("citation", "http://hl7.org/fhir/related-artifact-type", "Citation"),
    Predecessor("predecessor", "http://hl7.org/fhir/related-artifact-type", "Predecessor"),
    Successor("successor", "http://hl7.org/fhir/related-artifact-type", "Successor"),
    Derived_From("derived-from", "http://hl7.org/fhir/related-artifact-type", "Derived From"),
    Depends_On("depends-on", "http://hl7.org/fhir/related-artifact-type", "Depends On"),
    Composed_Of("composed-of", "http://hl7.org/fhir/related-artifact-type", "Composed Of"),
    ;

    /**
     * Returns the wire code rather than the entry name, so Derived_From prints as derived-from.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code. Matching is exact and case-sensitive, so Derived-From, or any code
       * outside the eight listed, throws IllegalArgumentException rather than returning null.
       */
      fun fromCode(code: kotlin.String): RelatedArtifactType =
        when (code) {
          "documentation" -> Documentation
          "justification" -> Justification
          "citation" -> Citation
          "predecessor" -> Predecessor
          "successor" -> Successor
          "derived-from" -> Derived_From
          "depends-on" -> Depends_On
          "composed-of" -> Composed_Of
          else -> throw IllegalArgumentException("Unknown code $code for enum RelatedArtifactType")
        }
    }
  }
}
