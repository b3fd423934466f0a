/*
 * Holds a document manifest as an immutable data class and converts it to and from a mutable
 * Builder so it can be edited and rebuilt. toBuilder turns every nested value into its own builder
 * and every list into a fresh mutable list of builders. Builder.build walks the same fields back,
 * calling build on each non-null single value and mapping each list. The nested Related element
 * follows the same pairing on a smaller scale, and the outer toBuilder calls Related.toBuilder for
 * each entry of related. Serialization is handed to the serializer classes named in the
 * annotations instead of one generated from the constructor.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DocumentManifestRelatedSerializer
import dev.ohs.fhir.model.r4.serializers.DocumentManifestSerializer
import dev.ohs.fhir.model.r4.terminologies.DocumentReferenceStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A collection of documents compiled for a purpose together with metadata that applies to the collection.
 */
@Serializable(with = DocumentManifestSerializer::class)
@SerialName("DocumentManifest")
public data class DocumentManifest(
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
  public val type: CodeableConcept? = null,
  public val subject: Reference? = null,
  public val created: DateTime? = null,
  public val author: List<Reference> = emptyList(),
  public val recipient: List<Reference> = emptyList(),
  public val source: Uri? = null,
  public val description: String? = null,
  public val content: List<Reference>,
  public val related: List<DocumentManifest.Related> = emptyList(),
) : DomainResource() {
  /**
   * A related item of the manifest. Both identifier and ref are optional, so an instance with
   * neither set is allowed, and its Builder needs no constructor arguments.
   */
  @Serializable(with = DocumentManifestRelatedSerializer::class)
  public data class Related(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: Identifier? = null,
    public val ref: Reference? = null,
  ) : BackboneElement() {
    /**
     * Copies this element into a fresh Builder. Each list is rebuilt with map and toMutableList,
     * so adding to or removing from the builder's lists leaves this instance's lists untouched.
     * Null single values stay null instead of becoming empty builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Related.id
        extension = this@Related.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Related.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Related.identifier?.toBuilder()
        ref = this@Related.ref?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      public var ref: Reference.Builder? = null

      /**
       * Reverses toBuilder field by field. Nothing here clears the builder's fields, so the same
       * builder can be edited further and built again.
       */
      public fun build(): DocumentManifest.Related =
        DocumentManifest.Related(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier?.build(),
          ref = ref?.build(),
        )
    }
  }

  /**
   * status and content go to the Builder constructor because they have no default in the data
   * class. content is converted entry by entry, while status is passed as the same Enumeration
   * object since it has no builder form. Every other field is set inside apply, and optional
   * single values are converted only when present.
   */
  public override fun toBuilder(): Builder =
    Builder(status, content.map { it.toBuilder() }.toMutableList()).apply {
      id = this@DocumentManifest.id
      meta = this@DocumentManifest.meta?.toBuilder()
      implicitRules = this@DocumentManifest.implicitRules?.toBuilder()
      language = this@DocumentManifest.language?.toBuilder()
      text = this@DocumentManifest.text?.toBuilder()
      contained = this@DocumentManifest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DocumentManifest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DocumentManifest.modifierExtension.map { it.toBuilder() }.toMutableList()
      masterIdentifier = this@DocumentManifest.masterIdentifier?.toBuilder()
      identifier = this@DocumentManifest.identifier.map { it.toBuilder() }.toMutableList()
      type = this@DocumentManifest.type?.toBuilder()
      subject = this@DocumentManifest.subject?.toBuilder()
      created = this@DocumentManifest.created?.toBuilder()
      author = this@DocumentManifest.author.map { it.toBuilder() }.toMutableList()
      recipient = this@DocumentManifest.recipient.map { it.toBuilder() }.toMutableList()
      source = this@DocumentManifest.source?.toBuilder()
      description = this@DocumentManifest.description?.toBuilder()
      related = this@DocumentManifest.related.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Taking status and content in the constructor means a Builder can't exist without them,
   * mirroring the two DocumentManifest parameters that lack defaults. An empty content list is
   * still accepted, as nothing here checks its size.
   */
  public class Builder(
    public var status: Enumeration<DocumentReferenceStatus>,
    public var content: MutableList<Reference.Builder>,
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

    public var type: CodeableConcept.Builder? = null

    public var subject: Reference.Builder? = null

    public var created: DateTime.Builder? = null

    public var author: MutableList<Reference.Builder> = mutableListOf()

    public var recipient: MutableList<Reference.Builder> = mutableListOf()

    public var source: Uri.Builder? = null

    /**
     * description uses this package's String type, which has its own Builder, unlike id, which is
     * written as kotlin.String to keep the two apart.
     */
    public var description: String.Builder? = null

    public var related: MutableList<DocumentManifest.Related.Builder> = mutableListOf()

    /**
     * Builds a new DocumentManifest from the current builder state. Any optional builder left
     * null, such as meta or text, gives a null field, and each list becomes a read-only List of
     * built values in the same order.
     */
    public override fun build(): DocumentManifest =
      DocumentManifest(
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
        type = type?.build(),
        subject = subject?.build(),
        created = created?.build(),
        author = author.map { it.build() },
        recipient = recipient.map { it.build() },
        source = source?.build(),
        description = description?.build(),
        content = content.map { it.build() },
        related = related.map { it.build() },
      )
  }
}
