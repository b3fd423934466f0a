/*
 * Models a related artifact whose kind is a required coded type, plus an optional label, display,
 * citation, url, document and resource, with a nested enum of the allowed kinds. The enum maps
 * each constant to its code, code system and display text, and fromCode reverses the code mapping.
 * toBuilder and Builder.build convert between the immutable value and a mutable builder. The
 * builder takes type in its constructor, so a builder can never lack it.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Related artifacts such as additional documentation, justification, or bibliographic references.
 */
@Serializable(with = RelatedArtifactSerializer::class)
public data class RelatedArtifact(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val type: Enumeration<RelatedArtifact.RelatedArtifactType>,
  public val label: String? = null,
  public val display: String? = null,
  public val citation: Markdown? = null,
  public val url: Url? = null,
  public val document: Attachment? = null,
  public val resource: Canonical? = null,
) : Element() {
  /**
   * Each constant carries its code, the code system it belongs to and a display text; display is
   * nullable in the type, but every constant here sets it.
   */
  public enum class RelatedArtifactType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Documentation("documentation", "http://hl7.org/fhir/related-artifact-type", "Documentation"),
    Justification("justification", "http://hl7.org/fhir/related-artifact-type", "Justification"),
    Citation("citation", "http://hl7.org/fhir/related-artifact-type", "Citation"),
    Predecessor("predecessor", "http://hl7.org/fhir/related-artifact-type", "Predecessor"),
    Successor("successor", "http://hl7.org/fhir/related-artifact-type", "Successor"),
    DerivedFrom("derived-from", "http://hl7.org/fhir/related-artifact-type", "Derived From"),
    DependsOn("depends-on", "http://hl7.org/fhir/related-artifact-type", "Depends On"),
    ComposedOf("composed-of", "http://hl7.org/fhir/related-artifact-type", "Composed Of");

    /**
     * Returns the code rather than the constant name, so DerivedFrom prints as derived-from, and
     * fromCode(x.toString()) gives back x for every constant.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact, case-sensitive code; anything else, including a display text such as
       * Derived From, throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): RelatedArtifactType =
        when (code) {
          "documentation" -> Documentation
          "justification" -> Justification
          "citation" -> Citation
          "predecessor" -> Predecessor
          "successor" -> Successor
          "derived-from" -> DerivedFrom
          "depends-on" -> DependsOn
          "composed-of" -> ComposedOf
          else -> throw IllegalArgumentException("Unknown code $code for enum RelatedArtifactType")
        }
    }
  }

  /**
   * type is passed straight into the builder's constructor as the same Enumeration object, while
   * every other present value is turned into its own builder and null stays null.
   */
  public fun toBuilder(): Builder =
    Builder(type).apply {
      id = this@RelatedArtifact.id
      extension = this@RelatedArtifact.extension.map { it.toBuilder() }.toMutableList()
      label = this@RelatedArtifact.label?.toBuilder()
      display = this@RelatedArtifact.display?.toBuilder()
      citation = this@RelatedArtifact.citation?.toBuilder()
      url = this@RelatedArtifact.url?.toBuilder()
      document = this@RelatedArtifact.document?.toBuilder()
      resource = this@RelatedArtifact.resource?.toBuilder()
    }

  public class Builder(
    public var type: Enumeration<RelatedArtifact.RelatedArtifactType>,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Unqualified String here resolves to the model's own String type from this package, which has
     * a Builder; that is why the plain Kotlin string used for id is spelled kotlin.String.
     */
    public var label: String.Builder? = null

    public var display: String.Builder? = null

    public var citation: Markdown.Builder? = null

    public var url: Url.Builder? = null

    public var document: Attachment.Builder? = null

    public var resource: Canonical.Builder? = null

    public fun build(): RelatedArtifact =
      RelatedArtifact(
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
}
