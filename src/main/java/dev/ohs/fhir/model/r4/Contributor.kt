/*
 * Holds one contributor to a knowledge asset as an immutable value that ContributorSerializer
 * reads and writes, and a mutable Builder for editing it. toBuilder turns each nested value into
 * its builder form, and Builder.build turns them back into values. The type enumeration is passed
 * through unchanged in both directions. ContributorType links each fixed code to one constant, and
 * fromCode inverts toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ContributorSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A contributor to the content of a knowledge asset, including authors, editors, reviewers, and endorsers.
 */
@Serializable(with = ContributorSerializer::class)
public data class Contributor(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val type: Enumeration<Contributor.ContributorType>,
  public val name: String,
  public val contact: List<ContactDetail> = emptyList(),
) : Element() {
  public enum class ContributorType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Author("author", "http://hl7.org/fhir/contributor-type", "Author"),
    Editor("editor", "http://hl7.org/fhir/contributor-type", "Editor"),
    Reviewer("reviewer", "http://hl7.org/fhir/contributor-type", "Reviewer"),
    Endorser("endorser", "http://hl7.org/fhir/contributor-type", "Endorser");

    /**
     * Returns the code, so Author prints as "author" rather than its constant name, which fromCode
     * accepts back.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matching is exact and case-sensitive, so "Author" or an empty string throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ContributorType =
        when (code) {
          "author" -> Author
          "editor" -> Editor
          "reviewer" -> Reviewer
          "endorser" -> Endorser
          else -> throw IllegalArgumentException("Unknown code $code for enum ContributorType")
        }
    }
  }

  /**
   * The required type and name go to the constructor; id needs no conversion, while each list
   * element becomes its own builder.
   */
  public fun toBuilder(): Builder =
    Builder(type, name.toBuilder()).apply {
      id = this@Contributor.id
      extension = this@Contributor.extension.map { it.toBuilder() }.toMutableList()
      contact = this@Contributor.contact.map { it.toBuilder() }.toMutableList()
    }

  public class Builder(
    public var type: Enumeration<Contributor.ContributorType>,
    public var name: String.Builder,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    /**
     * Calls build on the name and on every list element each time it runs.
     */
    public fun build(): Contributor =
      Contributor(
        id = id,
        extension = extension.map { it.build() },
        type = type,
        name = name.build(),
        contact = contact.map { it.build() },
      )
  }
}
