/*
 * Defines the Basic resource as an immutable record with a mutable Builder, and converts between
 * the two in both directions. toBuilder turns each nested value into its own builder, and
 * Builder.build turns each child builder back into a value. The two mappings must list the same
 * fields, or a round trip drops data. Serialization goes through BasicSerializer.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.BasicSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Resource for basic characteristics. */
@SerialName("Basic")
@Serializable(with = BasicSerializer::class)
data class Basic(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val code: CodeableConcept,
  val subject: Reference? = null,
  val created: Date? = null,
  val author: Reference? = null
) : DomainResource() {
  /**
   * The Builder starts from code's builder because code is the one constructor value with no
   * default. Nullable fields map through ?., so a null value stays a null builder.
   */
  override fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // map and toMutableList give the builder new lists, so adding or removing entries on the
    // builder leaves this instance's lists unchanged.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.created = created?.toBuilder()
    b.author = author?.toBuilder()
  }

  /**
   * code is a non-null var, so it can be replaced after construction but never cleared.
   */
  class Builder(
    var code: CodeableConcept.Builder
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
    var created: Date.Builder? = null
    var author: Reference.Builder? = null
    /**
     * Builder(code).build() with nothing else set gives a Basic with only code filled in: empty
     * lists stay empty and null builders become null fields.
     */
    override fun build(): Basic = Basic(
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
      author = author?.build()
    )
  }

  companion object {
    // serializer() returning BasicSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
