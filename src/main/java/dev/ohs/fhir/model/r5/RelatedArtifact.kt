/*
 * Describes an artifact linked to some resource as an immutable serializable value, where the
 * relationship type is the only required field and everything else is optional or an empty list.
 * toBuilder copies the value into a mutable Builder, converting each nested element into its
 * builder, and Builder.build reverses that to produce a new instance. The nested enums carry a
 * code, a system and a display text per constant. Their toString yields the code and fromCode maps
 * a code back to its constant, so the two round-trip. The unqualified String and Date types here
 * are model types with builders of their own, distinct from the kotlin.String used for id.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = RelatedArtifactSerializer::class)
data class RelatedArtifact(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<RelatedArtifact.RelatedArtifactType>,
  val classifier: List<CodeableConcept> = emptyList(),
  val label: String? = null,
  val display: String? = null,
  val citation: Markdown? = null,
  val document: Attachment? = null,
  val resource: Canonical? = null,
  val resourceReference: Reference? = null,
  val publicationStatus: Enumeration<PublicationStatus>? = null,
  val publicationDate: Date? = null,
) : DataType() {
  /**
   * Passes type to the Builder constructor because a builder cannot be made without it. The other
   * fields are set afterwards: lists are copied into new mutable lists, and null singles are left
   * null.
   */
  fun toBuilder(): Builder =
    Builder(type).also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.classifier = classifier.map { item -> item.toBuilder() }.toMutableList()
      it.label = label?.toBuilder()
      it.display = display?.toBuilder()
      it.citation = citation?.toBuilder()
      it.document = document?.toBuilder()
      it.resource = resource?.toBuilder()
      it.resourceReference = resourceReference?.toBuilder()
      // publicationStatus is assigned as it stands, with no builder conversion, and build hands it
      // back the same way.
      it.publicationStatus = publicationStatus
      it.publicationDate = publicationDate?.toBuilder()
    }

  /**
   * Unlike the other fields, type is a constructor parameter with no default, so a builder always
   * holds a type. It stays a var so it can be replaced before build.
   */
  class Builder(
    var type: Enumeration<RelatedArtifact.RelatedArtifactType>,
  ) {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var classifier: MutableList<CodeableConcept.Builder> = mutableListOf()
    var label: String.Builder? = null
    var display: String.Builder? = null
    var citation: Markdown.Builder? = null
    var document: Attachment.Builder? = null
    var resource: Canonical.Builder? = null
    var resourceReference: Reference.Builder? = null
    /**
     * Enumeration values are stored directly rather than as builders.
     */
    var publicationStatus: Enumeration<PublicationStatus>? = null
    var publicationDate: Date.Builder? = null

    /**
     * Assembles a new RelatedArtifact by building each nested builder. The extension and
     * classifier lists are mapped item by item, so their order is kept.
     */
    fun build(): RelatedArtifact =
      RelatedArtifact(
        id = id,
        extension = extension.map { it.build() },
        type = type,
        classifier = classifier.map { it.build() },
        label = label?.build(),
        display = display?.build(),
        citation = citation?.build(),
        document = document?.build(),
        resource = resource?.build(),
        resourceReference = resourceReference?.build(),
        publicationStatus = publicationStatus,
        publicationDate = publicationDate?.build(),
      )
  }

  enum class RelatedArtifactPublicationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/publication-status", "Draft"),
    Active("active", "http://hl7.org/fhir/publication-status", "Active"),
    Retired("retired", "http://hl7.org/fhir/publication-status", "Retired"),
    Unknown("unknown", "http://hl7.org/fhir/publication-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): RelatedArtifactPublicationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RelatedArtifactPublicationStatus")
    }
  }

  /**
   * Relationship kinds for a related artifact, and all constants share one system value. Constant
   * names swap each hyphen in the code for an underscore, e.g. Derived_From has code derived-from.
   * The display text does not always follow the name, as Comments_On and Comment_In show.
   */
  enum class RelatedArtifactType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Documentation("documentation", "http://hl7.org/fhir/related-artifact-type", "Documentation"),
    Justification("justification", "http://hl7.org/fhir/related-artifact-type", "Justification"),
    Citation("citation", "http://hl7.org/fhir/related-artifact-type", "Citation"),
    Predecessor("predecessor", "http://hl7.org/fhir/related-artifact-type", "Predecessor"),
    Successor("successor", "http://hl7.org/fhir/related-artifact-type", "Successor"),
    Derived_From("derived-from", "http://hl7.org/fhir/related-artifact-type", "Derived From"),
    Depends_On("depends-on", "http://hl7.org/fhir/related-artifact-type", "Depends On"),
    Composed_Of("composed-of", "http://hl7.org/fhir/related-artifact-type", "Composed Of"),
    Part_Of("part-of", "http://hl7.org/fhir/related-artifact-type", "Part Of"),
    Amends("amends", "http://hl7.org/fhir/related-artifact-type", "Amends"),
    Amended_With("amended-with", "http://hl7.org/fhir/related-artifact-type", "Amended With"),
    Appends("appends", "http://hl7.org/fhir/related-artifact-type", "Appends"),
    Appended_With("appended-with", "http://hl7.org/fhir/related-artifact-type", "Appended With"),
    Cites("cites", "http://hl7.org/fhir/related-artifact-type", "Cites"),
    Cited_By("cited-by", "http://hl7.org/fhir/related-artifact-type", "Cited By"),
    Comments_On("comments-on", "http://hl7.org/fhir/related-artifact-type", "Is Comment On"),
    Comment_In("comment-in", "http://hl7.org/fhir/related-artifact-type", "Has Comment In"),
    Contains("contains", "http://hl7.org/fhir/related-artifact-type", "Contains"),
    Contained_In("contained-in", "http://hl7.org/fhir/related-artifact-type", "Contained In"),
    Corrects("corrects", "http://hl7.org/fhir/related-artifact-type", "Corrects"),
    Correction_In("correction-in", "http://hl7.org/fhir/related-artifact-type", "Correction In"),
    Replaces("replaces", "http://hl7.org/fhir/related-artifact-type", "Replaces"),
    Replaced_With("replaced-with", "http://hl7.org/fhir/related-artifact-type", "Replaced With"),
    Retracts("retracts", "http://hl7.org/fhir/related-artifact-type", "Retracts"),
    Retracted_By("retracted-by", "http://hl7.org/fhir/related-artifact-type", "Retracted By"),
    Signs("signs", "http://hl7.org/fhir/related-artifact-type", "Signs"),
    Similar_To("similar-to", "http://hl7.org/fhir/related-artifact-type", "Similar To"),
    Supports("supports", "http://hl7.org/fhir/related-artifact-type", "Supports"),
    Supported_With("supported-with", "http://hl7.org/fhir/related-artifact-type", "Supported With"),
    Transforms("transforms", "http://hl7.org/fhir/related-artifact-type", "Transforms"),
    Transformed_Into("transformed-into", "http://hl7.org/fhir/related-artifact-type", "Transformed Into"),
    Transformed_With("transformed-with", "http://hl7.org/fhir/related-artifact-type", "Transformed With"),
    Documents("documents", "http://hl7.org/fhir/related-artifact-type", "Documents"),
    Specification_Of("specification-of", "http://hl7.org/fhir/related-artifact-type", "Specification Of"),
    Created_With("created-with", "http://hl7.org/fhir/related-artifact-type", "Created With"),
    Cite_As("cite-as", "http://hl7.org/fhir/related-artifact-type", "Cite As");

    /**
     * Returning the code makes string templates print the wire code, e.g. Cite_As prints as
     * cite-as. This is exactly the form fromCode accepts.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search of entries with exact, case-sensitive matching. fromCode("cited-by") returns
       * Cited_By, while "Cited-By" or any unlisted code throws IllegalArgumentException naming the
       * code.
       */
      fun fromCode(code: kotlin.String): RelatedArtifactType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RelatedArtifactType")
    }
  }
}
