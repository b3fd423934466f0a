/*
 * Models an R5 linkage resource: a set of items, each pairing a link type with a resource
 * reference, plus an optional active flag and author. Every top-level field has a default, so the
 * builder takes no constructor arguments and toBuilder starts from an empty one. Items are kept as
 * finished Item values in the builder, so toBuilder and build only copy that list.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.LinkageItemSerializer
import dev.ohs.fhir.model.r5.serializers.LinkageSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = LinkageSerializer::class)
data class Linkage(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val active: Boolean? = null,
  val author: Reference? = null,
  val item: List<Linkage.Item> = emptyList(),
) : DomainResource() {
  /**
   * Copies each optional value into its builder when present and maps element lists into new
   * builder lists. The item list is copied without conversion, so its Item instances are shared.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.active = active?.toBuilder()
      it.author = author?.toBuilder()
      it.item = item.toMutableList()
    }

  /**
   * Every field defaults to null or empty, so build() on a fresh builder returns a Linkage with
   * nothing set.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var active: Boolean.Builder? = null
    var author: Reference.Builder? = null
    var item: MutableList<Linkage.Item> = mutableListOf()

    override fun build(): Linkage =
      Linkage(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        active = active?.build(),
        author = author?.build(),
        item = item.toList(),
      )
  }

  /**
   * Both type and resource are required, so an Item cannot exist without a link type and a target
   * reference.
   */
  @Serializable(with = LinkageItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<Linkage.LinkageType>,
    val resource: Reference,
  ) : BackboneElement()

  /**
   * Link kinds, each with a code, system and display. toString gives the code; for example,
   * Historical prints as historical.
   */
  enum class LinkageType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Source("source", "http://hl7.org/fhir/linkage-type", "Source of Truth"),
    Alternate("alternate", "http://hl7.org/fhir/linkage-type", "Alternate Record"),
    Historical("historical", "http://hl7.org/fhir/linkage-type", "Historical/Obsolete Record");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over entries. Any other string, such as "Source", throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): LinkageType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum LinkageType")
    }
  }
}
