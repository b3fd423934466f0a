/*
 * Models an artifact assessment resource whose only required field is artifact, a choice of
 * Reference, Canonical or Uri. toBuilder and Builder.build convert it to and from a mutable form,
 * as the other resources do. The choice fields citeAs and artifact and the Enumeration fields stay
 * as the same values in both forms. Content entries can nest through component, and the enums map
 * constants to codes. The resource fields use the ArtifactAssessment-prefixed enums, while
 * Disposition, InformationType and WorkflowStatus repeat the same codes as separate types.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentCiteAsSerializer
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentContentSerializer
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ArtifactAssessmentSerializer::class)
data class ArtifactAssessment(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val title: String? = null,
  val citeAs: ArtifactAssessment.CiteAs? = null,
  val date: DateTime? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val artifact: ArtifactAssessment.Artifact,
  val content: List<ArtifactAssessment.Content> = emptyList(),
  val workflowStatus: Enumeration<ArtifactAssessment.ArtifactAssessmentWorkflowStatus>? = null,
  val disposition: Enumeration<ArtifactAssessment.ArtifactAssessmentDisposition>? = null,
) : DomainResource() {
  /**
   * The Builder needs artifact at construction because it is required. Every other field is set
   * afterwards, with nullable values kept null and most values turned into builders.
   */
  override fun toBuilder(): Builder =
    Builder(artifact).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.title = title?.toBuilder()
      // citeAs is a sealed choice value with no builder form, so the same instance is stored.
      it.citeAs = citeAs
      it.date = date?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      // Content has no builder here, so only the list is copied and its Content values are shared
      // with this assessment.
      it.content = content.toMutableList()
      // Both status Enumerations are passed through unchanged, and null stays null.
      it.workflowStatus = workflowStatus
      it.disposition = disposition
    }

  /**
   * Field types mirror the resource: builders for model values, plain values for citeAs, content
   * and the enumerations. With nothing else set, build yields an assessment holding only artifact
   * and empty lists.
   */
  class Builder(
    var artifact: ArtifactAssessment.Artifact,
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
    var title: String.Builder? = null
    var citeAs: ArtifactAssessment.CiteAs? = null
    var date: DateTime.Builder? = null
    var copyright: Markdown.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var content: MutableList<ArtifactAssessment.Content> = mutableListOf()
    var workflowStatus: Enumeration<ArtifactAssessment.ArtifactAssessmentWorkflowStatus>? = null
    var disposition: Enumeration<ArtifactAssessment.ArtifactAssessmentDisposition>? = null

    /**
     * Builder fields become values again, and content is copied with toList, so later edits to
     * this Builder do not change the returned assessment.
     */
    override fun build(): ArtifactAssessment =
      ArtifactAssessment(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        title = title?.build(),
        citeAs = citeAs,
        date = date?.build(),
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        artifact = artifact,
        content = content.toList(),
        workflowStatus = workflowStatus,
        disposition = disposition,
      )
  }

  /**
   * Holds exactly one of the three allowed artifact forms. The as functions return the matching
   * case or null, so callers test the form without a when over all cases.
   */
  @Serializable(with = ArtifactAssessmentArtifactSerializer::class)
  sealed interface Artifact {
    /**
     * The wrapper names shadow the model types inside this interface, which is why each value type
     * is written out in full.
     */
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ArtifactAssessment.Artifact
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ArtifactAssessment.Artifact
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ArtifactAssessment.Artifact

    fun asReference(): Reference? = this as? Reference
    fun asCanonical(): Canonical? = this as? Canonical
    fun asUri(): Uri? = this as? Uri

    companion object {
      /**
       * Takes the three possibly null inputs and keeps the first non-null one in the order
       * reference, canonical, uri. When a reference and a uri are both given, the result is
       * Reference and the uri is dropped; when all are null, the result is null.
       */
      internal fun from(
        artifactReference: dev.ohs.fhir.model.r5.Reference?,
        artifactCanonical: dev.ohs.fhir.model.r5.Canonical?,
        artifactUri: dev.ohs.fhir.model.r5.Uri?,
      ): ArtifactAssessment.Artifact? =
        when {
          artifactReference != null -> Reference(artifactReference)
          artifactCanonical != null -> Canonical(artifactCanonical)
          artifactUri != null -> Uri(artifactUri)
          else -> null
        }
    }
  }

  /**
   * This is the enum the disposition field uses. Each constant holds its code, a shared system
   * string and display text.
   */
  enum class ArtifactAssessmentDisposition(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Unresolved("unresolved", "http://hl7.org/fhir/artifactassessment-disposition", "Unresolved"),
    Not_Persuasive("not-persuasive", "http://hl7.org/fhir/artifactassessment-disposition", "Not Persuasive"),
    Persuasive("persuasive", "http://hl7.org/fhir/artifactassessment-disposition", "Persuasive"),
    Persuasive_With_Modification("persuasive-with-modification", "http://hl7.org/fhir/artifactassessment-disposition", "Persuasive with Modification"),
    Not_Persuasive_With_Modification("not-persuasive-with-modification", "http://hl7.org/fhir/artifactassessment-disposition", "Not Persuasive with Modification");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The match is exact on code, so persuasive-with-modification returns
       * Persuasive_With_Modification, and an unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ArtifactAssessmentDisposition =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ArtifactAssessmentDisposition")
    }
  }

  /**
   * This is the enum that Content.informationType uses, and toString yields the code, such as
   * change-request for Change_Request.
   */
  enum class ArtifactAssessmentInformationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Comment("comment", "http://hl7.org/fhir/artifactassessment-information-type", "Comment"),
    Classifier("classifier", "http://hl7.org/fhir/artifactassessment-information-type", "Classifier"),
    Rating("rating", "http://hl7.org/fhir/artifactassessment-information-type", "Rating"),
    Container("container", "http://hl7.org/fhir/artifactassessment-information-type", "Container"),
    Response("response", "http://hl7.org/fhir/artifactassessment-information-type", "Response"),
    Change_Request("change-request", "http://hl7.org/fhir/artifactassessment-information-type", "Change Request");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ArtifactAssessmentInformationType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ArtifactAssessmentInformationType")
    }
  }

  /**
   * This is the enum the workflowStatus field uses. Its names again replace hyphens with
   * underscores, so waiting-for-input is Waiting_For_Input.
   */
  enum class ArtifactAssessmentWorkflowStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Submitted("submitted", "http://hl7.org/fhir/artifactassessment-workflow-status", "Submitted"),
    Triaged("triaged", "http://hl7.org/fhir/artifactassessment-workflow-status", "Triaged"),
    Waiting_For_Input("waiting-for-input", "http://hl7.org/fhir/artifactassessment-workflow-status", "Waiting for Input"),
    Resolved_No_Change("resolved-no-change", "http://hl7.org/fhir/artifactassessment-workflow-status", "Resolved - No Change"),
    Resolved_Change_Required("resolved-change-required", "http://hl7.org/fhir/artifactassessment-workflow-status", "Resolved - Change Required"),
    Deferred("deferred", "http://hl7.org/fhir/artifactassessment-workflow-status", "Deferred"),
    Duplicate("duplicate", "http://hl7.org/fhir/artifactassessment-workflow-status", "Duplicate"),
    Applied("applied", "http://hl7.org/fhir/artifactassessment-workflow-status", "Applied"),
    Published("published", "http://hl7.org/fhir/artifactassessment-workflow-status", "Published"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/artifactassessment-workflow-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup is exact on code, and any other string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ArtifactAssessmentWorkflowStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ArtifactAssessmentWorkflowStatus")
    }
  }

  /**
   * A citation is either a Reference or Markdown text. The nested names shadow the model types
   * here, so the values are fully qualified.
   */
  @Serializable(with = ArtifactAssessmentCiteAsSerializer::class)
  sealed interface CiteAs {
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ArtifactAssessment.CiteAs
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ArtifactAssessment.CiteAs

    fun asReference(): Reference? = this as? Reference
    fun asMarkdown(): Markdown? = this as? Markdown

    companion object {
      /**
       * Reference takes precedence over Markdown when both are non-null, and two nulls give null.
       */
      internal fun from(
        citeAsReference: dev.ohs.fhir.model.r5.Reference?,
        citeAsMarkdown: dev.ohs.fhir.model.r5.Markdown?,
      ): ArtifactAssessment.CiteAs? =
        when {
          citeAsReference != null -> Reference(citeAsReference)
          citeAsMarkdown != null -> Markdown(citeAsMarkdown)
          else -> null
        }
    }
  }

  /**
   * Content is recursive: component holds further Content entries, so a tree of any depth can be
   * built. Every field is optional, and the lists default to empty.
   */
  @Serializable(with = ArtifactAssessmentContentSerializer::class)
  data class Content(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val informationType: Enumeration<ArtifactAssessment.ArtifactAssessmentInformationType>? = null,
    val summary: Markdown? = null,
    val type: CodeableConcept? = null,
    val classifier: List<CodeableConcept> = emptyList(),
    val quantity: Quantity? = null,
    val author: Reference? = null,
    val path: List<Uri> = emptyList(),
    val relatedArtifact: List<RelatedArtifact> = emptyList(),
    val freeToShare: Boolean? = null,
    val component: List<ArtifactAssessment.Content> = emptyList(),
  ) : BackboneElement()

  /**
   * Same codes and displays as ArtifactAssessmentDisposition, but a distinct type. A value moves
   * between the two only by code, for example ArtifactAssessmentDisposition.fromCode(d.code).
   */
  enum class Disposition(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Unresolved("unresolved", "http://hl7.org/fhir/artifactassessment-disposition", "Unresolved"),
    Not_Persuasive("not-persuasive", "http://hl7.org/fhir/artifactassessment-disposition", "Not Persuasive"),
    Persuasive("persuasive", "http://hl7.org/fhir/artifactassessment-disposition", "Persuasive"),
    Persuasive_With_Modification("persuasive-with-modification", "http://hl7.org/fhir/artifactassessment-disposition", "Persuasive with Modification"),
    Not_Persuasive_With_Modification("not-persuasive-with-modification", "http://hl7.org/fhir/artifactassessment-disposition", "Not Persuasive with Modification");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): Disposition =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum Disposition")
    }
  }

  /**
   * Same codes as ArtifactAssessmentInformationType, but not assignable to Content.informationType
   * without converting through code.
   */
  enum class InformationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Comment("comment", "http://hl7.org/fhir/artifactassessment-information-type", "Comment"),
    Classifier("classifier", "http://hl7.org/fhir/artifactassessment-information-type", "Classifier"),
    Rating("rating", "http://hl7.org/fhir/artifactassessment-information-type", "Rating"),
    Container("container", "http://hl7.org/fhir/artifactassessment-information-type", "Container"),
    Response("response", "http://hl7.org/fhir/artifactassessment-information-type", "Response"),
    Change_Request("change-request", "http://hl7.org/fhir/artifactassessment-information-type", "Change Request");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): InformationType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum InformationType")
    }
  }

  /**
   * Same codes as ArtifactAssessmentWorkflowStatus, and likewise a separate type that converts
   * through fromCode on its code.
   */
  enum class WorkflowStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Submitted("submitted", "http://hl7.org/fhir/artifactassessment-workflow-status", "Submitted"),
    Triaged("triaged", "http://hl7.org/fhir/artifactassessment-workflow-status", "Triaged"),
    Waiting_For_Input("waiting-for-input", "http://hl7.org/fhir/artifactassessment-workflow-status", "Waiting for Input"),
    Resolved_No_Change("resolved-no-change", "http://hl7.org/fhir/artifactassessment-workflow-status", "Resolved - No Change"),
    Resolved_Change_Required("resolved-change-required", "http://hl7.org/fhir/artifactassessment-workflow-status", "Resolved - Change Required"),
    Deferred("deferred", "http://hl7.org/fhir/artifactassessment-workflow-status", "Deferred"),
    Duplicate("duplicate", "http://hl7.org/fhir/artifactassessment-workflow-status", "Duplicate"),
    Applied("applied", "http://hl7.org/fhir/artifactassessment-workflow-status", "Applied"),
    Published("published", "http://hl7.org/fhir/artifactassessment-workflow-status", "Published"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/artifactassessment-workflow-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The match is exact and case-sensitive, so "Deferred" throws IllegalArgumentException while
       * deferred returns Deferred.
       */
      fun fromCode(code: kotlin.String): WorkflowStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum WorkflowStatus")
    }
  }
}
