/*
 * Models a document reference resource as an immutable data class with a Builder that mirrors each
 * field in mutable form, and toBuilder and build convert between the two so a changed copy can be
 * made without touching the original. status is the only required top-level property, so it alone
 * is a Builder constructor argument. The backbone elements Content, Context and RelatesTo repeat
 * the same value-and-Builder pairing. The enums CompositionStatus and DocumentRelationshipType
 * convert wire codes through toString and fromCode. status takes its enum from the terminologies
 * package, while docStatus uses the nested CompositionStatus.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceContentSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceContextSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A reference to a document. */
@SerialName("DocumentReference")
@Serializable(with = DocumentReferenceSerializer::class)
data class DocumentReference(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val masterIdentifier: Identifier? = null,
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.DocumentReferenceStatus>,
  val docStatus: Enumeration<DocumentReference.CompositionStatus>? = null,
  val type: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val subject: Reference? = null,
  val date: Instant? = null,
  val author: List<Reference> = emptyList(),
  val authenticator: Reference? = null,
  val custodian: Reference? = null,
  val relatesTo: List<DocumentReference.RelatesTo> = emptyList(),
  val description: String? = null,
  val securityLabel: List<CodeableConcept> = emptyList(),
  val content: List<DocumentReference.Content> = emptyList(),
  val context: DocumentReference.Context? = null,
) : DomainResource() {
  /**
   * Only status goes to the constructor; every other field is assigned afterwards. Single values
   * go through ?.toBuilder, so null stays null, and lists are mapped into fresh MutableLists.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.masterIdentifier = masterIdentifier?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // docStatus is an Enumeration with no builder form, so the builder shares the same object.
    b.docStatus = docStatus
    b.type = type?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.date = date?.toBuilder()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.authenticator = authenticator?.toBuilder()
    b.custodian = custodian?.toBuilder()
    // Each RelatesTo becomes its own Builder, which requires a code and a target, and every
    // existing element already carries both.
    b.relatesTo = relatesTo.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.securityLabel = securityLabel.map { it.toBuilder() }.toMutableList()
    b.content = content.map { it.toBuilder() }.toMutableList()
    // context is a single optional backbone element, so it is converted only when present.
    b.context = context?.toBuilder()
  }

  /**
   * Mutable staging area for a document reference. content starts as an empty list, and nothing in
   * build checks list sizes, so a reference with no content entries still builds.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.DocumentReferenceStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var masterIdentifier: Identifier.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Holds the finished Enumeration, not a builder, so assign it directly.
     */
    open var docStatus: Enumeration<DocumentReference.CompositionStatus>? = null
    open var type: CodeableConcept.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var subject: Reference.Builder? = null
    open var date: Instant.Builder? = null
    open var author: MutableList<Reference.Builder> = mutableListOf()
    open var authenticator: Reference.Builder? = null
    open var custodian: Reference.Builder? = null
    open var relatesTo: MutableList<DocumentReference.RelatesTo.Builder> = mutableListOf()
    open var description: String.Builder? = null
    open var securityLabel: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var content: MutableList<DocumentReference.Content.Builder> = mutableListOf()
    /**
     * Null means no context; set a Context.Builder here to add one.
     */
    open var context: DocumentReference.Context.Builder? = null

    /**
     * Turns each nested builder back into a value. Lists keep their order and length, and the
     * Enumeration fields status and docStatus pass through unchanged.
     */
    override fun build(): DocumentReference = DocumentReference(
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

  /**
   * Entries pair a wire code with a shared code-system string and a display label. Only docStatus
   * uses this enum; the top-level status uses a different one.
   */
  enum class CompositionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    /**
     * The name uses underscores because Kotlin identifiers cannot hold the hyphens in the wire
     * code.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error"),
    ;

    /**
     * Prints the wire code, so Amended becomes amended, which is the string fromCode expects back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive lookup on the four wire codes. Anything else, including an empty string or
       * a capitalized Final, throws IllegalArgumentException naming the bad code.
       */
      fun fromCode(code: kotlin.String): CompositionStatus =
        when (code) {
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum CompositionStatus")
        }
    }
  }

  /**
   * A single content entry: attachment is required and therefore the Builder's constructor
   * argument, while format is optional.
   */
  @Serializable(with = DocumentReferenceContentSerializer::class)
  data class Content(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val attachment: Attachment,
    val format: Coding? = null,
  ) : BackboneElement() {
    /**
     * Converts the attachment for the constructor first, then copies id, the extension lists and
     * format.
     */
    open fun toBuilder(): Builder = Builder(attachment.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.format = format?.toBuilder()
    }

    /**
     * A standalone builder with no superclass; build is open, so a subclass may change how the
     * Content is assembled.
     */
    open class Builder(
      open var attachment: Attachment.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var format: Coding.Builder? = null

      /**
       * Each call returns a new Content; format stays null when unset.
       */
      open fun build(): DocumentReference.Content = DocumentReference.Content(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        attachment = attachment.build(),
        format = format?.build(),
      )
    }
  }

  /**
   * Context has no required properties, so its Builder takes no constructor arguments and a blank
   * one builds an all-empty Context.
   */
  @Serializable(with = DocumentReferenceContextSerializer::class)
  data class Context(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val encounter: List<Reference> = emptyList(),
    val event: List<CodeableConcept> = emptyList(),
    val period: Period? = null,
    val facilityType: CodeableConcept? = null,
    val practiceSetting: CodeableConcept? = null,
    val sourcePatientInfo: Reference? = null,
    val related: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Maps each list into a new mutable list and each optional single value through ?.toBuilder,
     * so null stays null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.encounter = encounter.map { it.toBuilder() }.toMutableList()
      b.event = event.map { it.toBuilder() }.toMutableList()
      b.period = period?.toBuilder()
      b.facilityType = facilityType?.toBuilder()
      b.practiceSetting = practiceSetting?.toBuilder()
      b.sourcePatientInfo = sourcePatientInfo?.toBuilder()
      b.related = related.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var encounter: MutableList<Reference.Builder> = mutableListOf()
      open var event: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var period: Period.Builder? = null
      open var facilityType: CodeableConcept.Builder? = null
      open var practiceSetting: CodeableConcept.Builder? = null
      open var sourcePatientInfo: Reference.Builder? = null
      open var related: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Lists keep their order and length: two encounter builders give two references, and an
       * unset period yields null.
       */
      open fun build(): DocumentReference.Context = DocumentReference.Context(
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
   * Codes for how one document relates to another, used by RelatesTo.code; all four entries share
   * one code-system string.
   */
  enum class DocumentRelationshipType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Replaces("replaces", "http://hl7.org/fhir/document-relationship-type", "Replaces"),
    Transforms("transforms", "http://hl7.org/fhir/document-relationship-type", "Transforms"),
    Signs("signs", "http://hl7.org/fhir/document-relationship-type", "Signs"),
    Appends("appends", "http://hl7.org/fhir/document-relationship-type", "Appends"),
    ;

    /**
     * Returns the wire code, so the printed text and fromCode agree.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps replaces, transforms, signs and appends back to their entries; any other string,
       * matched case-sensitively, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DocumentRelationshipType =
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
   * A link to another document; code and target are both required, so both are Builder constructor
   * arguments.
   */
  @Serializable(with = DocumentReferenceRelatesToSerializer::class)
  data class RelatesTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Enumeration<DocumentReference.DocumentRelationshipType>,
    val target: Reference,
  ) : BackboneElement() {
    /**
     * code passes through as the same Enumeration object while target becomes a builder, which
     * leaves only id and the extension lists to copy.
     */
    open fun toBuilder(): Builder = Builder(code, target.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var code: Enumeration<DocumentReference.DocumentRelationshipType>,
      open var target: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Reuses code as it is and builds target from its builder.
       */
      open fun build(): DocumentReference.RelatesTo = DocumentReference.RelatesTo(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code,
        target = target.build(),
      )
    }
  }
}
