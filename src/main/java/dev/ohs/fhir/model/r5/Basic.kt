/*
 * Models the FHIR Basic resource as an immutable data class with a Builder for edits. code is its
 * only required field, so it is the Builder's constructor argument and is passed first in
 * toBuilder; every other field starts null or empty. toBuilder converts each nested value to its
 * builder form and build converts each back. The result is a new Basic, and the old one is left
 * unchanged.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.BasicSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = BasicSerializer::class)
data class Basic(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val code: CodeableConcept,
  val subject: Reference? = null,
  val created: DateTime? = null,
  val author: Reference? = null,
) : DomainResource() {
  /**
   * Lists are mapped into fresh mutable lists of builders, so edits to the builder's lists never
   * reach this instance. Null optionals stay null.
   */
  override fun toBuilder(): Builder =
    Builder(code.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.created = created?.toBuilder()
      it.author = author?.toBuilder()
    }

  /**
   * Builder(code) with nothing else set builds a Basic with only code filled in, every optional
   * field null and every list empty.
   */
  class Builder(
    var code: CodeableConcept.Builder,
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
    var subject: Reference.Builder? = null
    var created: DateTime.Builder? = null
    var author: Reference.Builder? = null

    /**
     * Each list of builders is mapped back with build() into a new read-only list, so the builder
     * can be reused after building without changing the result.
     */
    override fun build(): Basic =
      Basic(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        code = code.build(),
        subject = subject?.build(),
        created = created?.build(),
        author = author?.build(),
      )
  }
}
