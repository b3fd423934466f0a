/*
 * Models an immutable Linkage resource, which groups references to records that describe the same
 * thing, each tagged with a role from LinkageType. Linkage itself has no required fields, so its
 * Builder takes no arguments. Each Item requires a type and a resource reference. toBuilder and
 * build convert nested values to builders and back in the same shape, and serializers named in the
 * annotations handle JSON.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.LinkageItemSerializer
import dev.ohs.fhir.model.r4b.serializers.LinkageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Links records for 'same' item. */
@SerialName("Linkage")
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
   * Builder() takes no arguments because every Linkage field has a default. active, author and
   * each item are converted only when present, and an empty item list gives an empty mutable list.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.active = active?.toBuilder()
    b.author = author?.toBuilder()
    b.item = item.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Every field starts empty, so Builder().build() produces a Linkage with no items and all
   * optional fields null.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var active: Boolean.Builder? = null
    open var author: Reference.Builder? = null
    open var item: MutableList<Linkage.Item.Builder> = mutableListOf()

    /**
     * Items are rebuilt in list order.
     */
    override fun build(): Linkage = Linkage(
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
      item = item.map { it.build() },
    )
  }

  /**
   * One linked record. Both type and resource are required, so both become builder constructor
   * parameters.
   */
  @Serializable(with = LinkageItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<Linkage.LinkageType>,
    val resource: Reference,
  ) : BackboneElement() {
    /**
     * type is passed unchanged because it is an Enumeration, while resource is converted into a
     * Reference builder.
     */
    open fun toBuilder(): Builder = Builder(type, resource.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var type: Enumeration<Linkage.LinkageType>,
      open var resource: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * resource.build() runs without a null check because the builder's resource is non-nullable.
       */
      open fun build(): Linkage.Item = Linkage.Item(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        resource = resource.build(),
      )
    }
  }

  /**
   * Role of a record within a linkage, such as source of truth, alternate or historical. The
   * constants hold the FHIR code, code system URI and display text.
   */
  enum class LinkageType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Source("source", "http://hl7.org/fhir/linkage-type", "Source of Truth"),
    Alternate("alternate", "http://hl7.org/fhir/linkage-type", "Alternate Record"),
    Historical("historical", "http://hl7.org/fhir/linkage-type", "Historical/Obsolete Record"),
    ;

    /**
     * Returns the wire code. Source prints as "source".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup. Any other text, including "Source", throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): LinkageType =
        when (code) {
          "source" -> Source
          "alternate" -> Alternate
          "historical" -> Historical
          else -> throw IllegalArgumentException("Unknown code $code for enum LinkageType")
        }
    }
  }
}
