/*
 * Models a document reference as an immutable data class with three nested element types
 * (RelatesTo, Content and Context), two code enums, and a mutable Builder for each class. Editing
 * follows one cycle: toBuilder on the outer value calls toBuilder on every nested value and list,
 * the caller changes the builder, and build calls build back down the same tree. Fields with no
 * default become Builder constructor parameters, so every builder is created with them. These are
 * status and content on the outer class, target and code in RelatesTo, and attachment in Content.
 * The enums convert between constants and their text codes through fromCode and toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DocumentReferenceContentSerializer
import dev.ohs.fhir.model.r4.serializers.DocumentReferenceContextSerializer
import dev.ohs.fhir.model.r4.serializers.DocumentReferenceRelatesToSerializer
import dev.ohs.fhir.model.r4.serializers.DocumentReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.DocumentReferenceStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reference to a document of any kind for any purpose. Provides metadata about the document so that the document can be discovered and managed. The scope of a document is any seralized object with a mime-type, so includes formal patient centric documents (CDA), cliical notes, scanned paper, and non-patient specific documents like policy text.
 */
@Serializable(with = DocumentReferenceSerializer::class)
@SerialName("DocumentReference")
public data class DocumentReference(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val masterIdentifier: Identifier? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<DocumentReferenceStatus>,
  public val docStatus: Enumeration<DocumentReference.CompositionStatus>? = null,
  public val type: CodeableConcept? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val subject: Reference? = null,
  public val date: Instant? = null,
  public val author: List<Reference> = emptyList(),
  public val authenticator: Reference? = null,
  public val custodian: Reference? = null,
  public val relatesTo: List<DocumentReference.RelatesTo> = emptyList(),
  public val description: String? = null,
  public val securityLabel: List<CodeableConcept> = emptyList(),
  public val content: List<DocumentReference.Content>,
  public val context: DocumentReference.Context? = null,
) : DomainResource() {
  /**
   * Links this document to another one. code and target have no defaults, so both must be given,
   * and the Builder takes them as constructor arguments.
   */
  @Serializable(with = DocumentReferenceRelatesToSerializer::class)
  public data class RelatesTo(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: Enumeration<DocumentReference.DocumentRelationshipType>,
    public val target: Reference,
  ) : BackboneElement() {
    /**
     * target is converted into a builder and passed to the constructor. code, an Enumeration with
     * no builder form, is handed over as the same object. The optional id and extension lists are
     * filled in afterwards.
     */
    public fun toBuilder(): Builder =
      Builder(code, target.toBuilder()).apply {
        id = this@RelatesTo.id
        extension = this@RelatesTo.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@RelatesTo.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var code: Enumeration<DocumentReference.DocumentRelationshipType>,
      public var target: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds a RelatesTo whose extension lists are new read-only lists in the builder's order.
       * An empty builder list gives an empty list, which matches the data class default.
       */
      public fun build(): DocumentReference.RelatesTo =
        DocumentReference.RelatesTo(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code,
          target = target.build(),
        )
    }
  }

  /**
   * One content entry of the document. attachment is required and format is optional, so the
   * Builder receives an attachment builder in its constructor.
   */
  @Serializable(with = DocumentReferenceContentSerializer::class)
  public data class Content(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val attachment: Attachment,
    public val format: Coding? = null,
  ) : BackboneElement() {
    /**
     * format is converted only when present. A Content without a format therefore gives a builder
     * whose format is null, and that builder builds back to a Content without one.
     */
    public fun toBuilder(): Builder =
      Builder(attachment.toBuilder()).apply {
        id = this@Content.id
        extension = this@Content.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Content.modifierExtension.map { it.toBuilder() }.toMutableList()
        format = this@Content.format?.toBuilder()
      }

    public class Builder(
      public var attachment: Attachment.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var format: Coding.Builder? = null

      public fun build(): DocumentReference.Content =
        DocumentReference.Content(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          attachment = attachment.build(),
          format = format?.build(),
        )
    }
  }

  /**
   * Every field of this element is optional, so Context.Builder has a no-argument constructor. A
   * blank builder builds a Context with nulls and empty lists.
   */
  @Serializable(with = DocumentReferenceContextSerializer::class)
  public data class Context(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val encounter: List<Reference> = emptyList(),
    public val event: List<CodeableConcept> = emptyList(),
    public val period: Period? = null,
    public val facilityType: CodeableConcept? = null,
    public val practiceSetting: CodeableConcept? = null,
    public val sourcePatientInfo: Reference? = null,
    public val related: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each of the five list fields is remapped into a fresh MutableList of builders, and the four
     * optional single values are converted only when non-null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Context.id
        extension = this@Context.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Context.modifierExtension.map { it.toBuilder() }.toMutableList()
        encounter = this@Context.encounter.map { it.toBuilder() }.toMutableList()
        event = this@Context.event.map { it.toBuilder() }.toMutableList()
        period = this@Context.period?.toBuilder()
        facilityType = this@Context.facilityType?.toBuilder()
        practiceSetting = this@Context.practiceSetting?.toBuilder()
        sourcePatientInfo = this@Context.sourcePatientInfo?.toBuilder()
        related = this@Context.related.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var encounter: MutableList<Reference.Builder> = mutableListOf()

      public var event: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var period: Period.Builder? = null

      public var facilityType: CodeableConcept.Builder? = null

      public var practiceSetting: CodeableConcept.Builder? = null

      public var sourcePatientInfo: Reference.Builder? = null

      public var related: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Returns a new Context from the builder state. The builder is not reset, so it can be
       * changed and built again.
       */
      public fun build(): DocumentReference.Context =
        DocumentReference.Context(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          encounter = encounter.map { it.build() },
          event = event.map { it.build() },
          period = period?.build(),
          facilityType = facilityType?.build(),
          practiceSetting = practiceSetting?.build(),
          sourcePatientInfo = sourcePatientInfo?.build(),
          related = related.map { it.build() },
        )
    }
  }

  /**
   * Status codes used by docStatus. Each constant carries its text code, a code-system string
   * shared by all four constants, and a display label. display is declared nullable, although
   * every constant here sets it.
   */
  public enum class CompositionStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error");

    /**
     * Printing a constant yields its code instead of the Kotlin constant name, so Final prints as
     * final and EnteredInError as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a text code back to its constant by exact, case-sensitive match. fromCode("amended")
       * returns Amended, while "Amended" or "final " with a trailing space throws
       * IllegalArgumentException naming the bad code.
       */
      public fun fromCode(code: kotlin.String): CompositionStatus =
        when (code) {
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum CompositionStatus")
        }
    }
  }

  /**
   * Kinds of relation a RelatesTo entry can state. As in CompositionStatus, each constant keeps
   * its code, a shared code-system string and a display label.
   */
  public enum class DocumentRelationshipType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Replaces("replaces", "http://hl7.org/fhir/document-relationship-type", "Replaces"),
    Transforms("transforms", "http://hl7.org/fhir/document-relationship-type", "Transforms"),
    Signs("signs", "http://hl7.org/fhir/document-relationship-type", "Signs"),
    Appends("appends", "http://hl7.org/fhir/document-relationship-type", "Appends");

    /**
     * Gives the lowercase code, such as replaces for Replaces, so string templates and logs show
     * the code and not the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact-match lookup of the four codes. fromCode("signs") gives Signs, and any other text,
       * including a differently cased code, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DocumentRelationshipType =
        when (code) {
          "replaces" -> Replaces
          "transforms" -> Transforms
          "signs" -> Signs
          "appends" -> Appends
          else -> throw IllegalArgumentException("Unknown code $code for enum DocumentRelationshipType")
        }
    }
  }

  /**
   * status and the content list go to the Builder constructor, with each content entry passed
   * through Content.toBuilder. docStatus, like status, is assigned directly because Enumeration
   * values have no builder here. All remaining fields are converted inside apply.
   */
  public override fun toBuilder(): Builder =
    Builder(status, content.map { it.toBuilder() }.toMutableList()).apply {
      id = this@DocumentReference.id
      meta = this@DocumentReference.meta?.toBuilder()
      implicitRules = this@DocumentReference.implicitRules?.toBuilder()
      language = this@DocumentReference.language?.toBuilder()
      text = this@DocumentReference.text?.toBuilder()
      contained = this@DocumentReference.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DocumentReference.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DocumentReference.modifierExtension.map { it.toBuilder() }.toMutableList()
      masterIdentifier = this@DocumentReference.masterIdentifier?.toBuilder()
      identifier = this@DocumentReference.identifier.map { it.toBuilder() }.toMutableList()
      docStatus = this@DocumentReference.docStatus
      type = this@DocumentReference.type?.toBuilder()
      category = this@DocumentReference.category.map { it.toBuilder() }.toMutableList()
      subject = this@DocumentReference.subject?.toBuilder()
      date = this@DocumentReference.date?.toBuilder()
      author = this@DocumentReference.author.map { it.toBuilder() }.toMutableList()
      authenticator = this@DocumentReference.authenticator?.toBuilder()
      custodian = this@DocumentReference.custodian?.toBuilder()
      relatesTo = this@DocumentReference.relatesTo.map { it.toBuilder() }.toMutableList()
      description = this@DocumentReference.description?.toBuilder()
      securityLabel = this@DocumentReference.securityLabel.map { it.toBuilder() }.toMutableList()
      context = this@DocumentReference.context?.toBuilder()
    }

  /**
   * Builder for the outer resource. status and content are constructor parameters matching the two
   * data class fields without defaults, and nothing checks that content holds any entries.
   */
  public class Builder(
    public var status: Enumeration<DocumentReferenceStatus>,
    public var content: MutableList<DocumentReference.Content.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var masterIdentifier: Identifier.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * Held as the Enumeration itself and not as a builder, so toBuilder and build pass the same
     * object through unchanged.
     */
    public var docStatus: Enumeration<DocumentReference.CompositionStatus>? = null

    public var type: CodeableConcept.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var date: Instant.Builder? = null

    public var author: MutableList<Reference.Builder> = mutableListOf()

    public var authenticator: Reference.Builder? = null

    public var custodian: Reference.Builder? = null

    public var relatesTo: MutableList<DocumentReference.RelatesTo.Builder> = mutableListOf()

    /**
     * This is the package's String type, not the kotlin.String used for id, which is why it has a
     * Builder.
     */
    public var description: String.Builder? = null

    public var securityLabel: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * A single optional Context builder. Leaving it null builds a DocumentReference with no
     * context.
     */
    public var context: DocumentReference.Context.Builder? = null

    /**
     * Assembles a new DocumentReference by building each nested builder. Nulls stay null and lists
     * keep their order, so two relatesTo builders give a two-entry relatesTo list in the same
     * sequence.
     */
    public override fun build(): DocumentReference =
      DocumentReference(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        masterIdentifier = masterIdentifier?.build(),
        identifier = identifier.map { it.build() },
        status = status,
        docStatus = docStatus,
        type = type?.build(),
        category = category.map { it.build() },
        subject = subject?.build(),
        date = date?.build(),
        author = author.map { it.build() },
        authenticator = authenticator?.build(),
        custodian = custodian?.build(),
        relatesTo = relatesTo.map { it.build() },
        description = description?.build(),
        securityLabel = securityLabel.map { it.build() },
        content = content.map { it.build() },
        context = context?.build(),
      )
  }
}
