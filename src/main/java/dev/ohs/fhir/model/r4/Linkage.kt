/*
 * Models a Linkage resource, its Item entries and the LinkageType codes those entries use, with a
 * mutable builder for the resource and for each item. toBuilder turns values into builders and
 * build turns them back, converting nested elements one by one and lists into new lists. The item
 * list has no default, so it is the resource Builder's constructor argument, and each Item
 * likewise requires its type and resource. LinkageType converts between constants and string codes
 * through toString and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.LinkageItemSerializer
import dev.ohs.fhir.model.r4.serializers.LinkageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Identifies two or more records (resource instances) that refer to the same real-world "occurrence".
 */
@Serializable(with = LinkageSerializer::class)
@SerialName("Linkage")
public data class Linkage(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val active: Boolean? = null,
  public val author: Reference? = null,
  public val item: List<Linkage.Item>,
) : DomainResource() {
  /**
   * One record in the linkage: a required reference to the resource plus the LinkageType role it
   * plays. LinkageItemSerializer handles its encoding.
   */
  @Serializable(with = LinkageItemSerializer::class)
  public data class Item(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<Linkage.LinkageType>,
    public val resource: Reference,
  ) : BackboneElement() {
    /**
     * type is handed to the new builder as it is, while resource becomes a builder, since the
     * Builder constructor requires both.
     */
    public fun toBuilder(): Builder =
      Builder(type, resource.toBuilder()).apply {
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Extends no base builder, so its build is a plain method rather than an override.
     */
    public class Builder(
      public var type: Enumeration<Linkage.LinkageType>,
      public var resource: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Linkage.Item =
        Linkage.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          resource = resource.build(),
        )
    }
  }

  /**
   * Each constant carries its code, the code system it belongs to and a display label; display is
   * nullable in the type, although every constant here sets it.
   */
  public enum class LinkageType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Source("source", "http://hl7.org/fhir/linkage-type", "Source of Truth"),
    Alternate("alternate", "http://hl7.org/fhir/linkage-type", "Alternate Record"),
    Historical("historical", "http://hl7.org/fhir/linkage-type", "Historical/Obsolete Record");

    /**
     * Prints the code, so Alternate renders as alternate in string templates rather than as its
     * constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of toString with exact, case-sensitive matching. fromCode("historical") returns
       * Historical, while "Historical" or any other unlisted text throws an
       * IllegalArgumentException whose message names the code.
       */
      public fun fromCode(code: kotlin.String): LinkageType =
        when (code) {
          "source" -> Source
          "alternate" -> Alternate
          "historical" -> Historical
          else -> throw IllegalArgumentException("Unknown code $code for enum LinkageType")
        }
    }
  }

  /**
   * The items are converted first because the Builder cannot be created without them; the apply
   * block fills in the other properties afterward.
   */
  public override fun toBuilder(): Builder =
    Builder(item.map { it.toBuilder() }.toMutableList()).apply {
      id = this@Linkage.id
      meta = this@Linkage.meta?.toBuilder()
      implicitRules = this@Linkage.implicitRules?.toBuilder()
      language = this@Linkage.language?.toBuilder()
      text = this@Linkage.text?.toBuilder()
      contained = this@Linkage.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Linkage.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Linkage.modifierExtension.map { it.toBuilder() }.toMutableList()
      active = this@Linkage.active?.toBuilder()
      author = this@Linkage.author?.toBuilder()
    }

  /**
   * An empty item list is accepted here and by build, as neither checks its size.
   */
  public class Builder(
    public var item: MutableList<Linkage.Item.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var active: Boolean.Builder? = null

    public var author: Reference.Builder? = null

    public override fun build(): Linkage =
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
        item = item.map { it.build() },
      )
  }
}
