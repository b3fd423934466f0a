/*
 * Defines a contributor value with a required coded type, a required name and optional contact
 * details. It is serialized through a custom serializer, and its nested enum maps wire codes to
 * constants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ContributorSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ContributorSerializer::class)
data class Contributor(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<Contributor.ContributorType>,
  val name: String,
  val contact: List<ContactDetail> = emptyList(),
) : DataType() {

  enum class ContributorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Author("author", "http://hl7.org/fhir/contributor-type", "Author"),
    Editor("editor", "http://hl7.org/fhir/contributor-type", "Editor"),
    Reviewer("reviewer", "http://hl7.org/fhir/contributor-type", "Reviewer"),
    Endorser("endorser", "http://hl7.org/fhir/contributor-type", "Endorser");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a case-sensitive linear search over the entries by code. An unknown or differently
       * cased code, such as "Author", throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): ContributorType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ContributorType")
    }
  }
}
