/*
 * Holds one contributor entry as an immutable data class with a mutable Builder beside it.
 * toBuilder turns each nested value into its builder, the caller edits the builder's fields, and
 * build turns them back into a new Contributor. The contributor kind is kept as an Enumeration of
 * ContributorType; fromCode maps the four lowercase codes to constants, and toString gives the
 * code back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ContributorSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Contributor information. */
@Serializable(with = ContributorSerializer::class)
data class Contributor(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<Contributor.ContributorType>,
  val name: String,
  val contact: List<ContactDetail> = emptyList(),
) : Element() {
  /**
   * The required type and name go into the Builder constructor, with type passed unchanged because
   * it is not a builder. An empty extension or contact list becomes an empty mutable list.
   */
  open fun toBuilder(): Builder = Builder(type, name.toBuilder()).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
  }

  open class Builder(
    open var type: Enumeration<Contributor.ContributorType>,
    open var name: String.Builder,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    open fun build(): Contributor = Contributor(
      id = id,
      extension = extension.map { it.build() },
      type = type,
      name = name.build(),
      contact = contact.map { it.build() },
    )
  }

  enum class ContributorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Author("author", "http://hl7.org/fhir/contributor-type", "Author"),
    Editor("editor", "http://hl7.org/fhir/contributor-type", "Editor"),
    Reviewer("reviewer", "http://hl7.org/fhir/contributor-type", "Reviewer"),
    Endorser("endorser", "http://hl7.org/fhir/contributor-type", "Endorser"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive, so "Author" or " author" throws
       * IllegalArgumentException instead of returning a constant.
       */
      fun fromCode(code: kotlin.String): ContributorType =
        when (code) {
          "author" -> Author
          "editor" -> Editor
          "reviewer" -> Reviewer
          "endorser" -> Endorser
          else -> throw IllegalArgumentException("Unknown code $code for enum ContributorType")
        }
    }
  }
}
