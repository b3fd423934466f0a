/*
 * Models a concept map record: top-level metadata, optional source and target scopes, and groups
 * whose elements map source codes to target codes, plus settings for unmapped codes. Every data
 * class is paired with a Builder. toBuilder descends from Group to Element to Target to DependsOn,
 * turning each level into builders, and build climbs back up the same path to produce new
 * immutable values. Source and Target are sealed choices between a Uri and a Canonical and, like
 * Enumeration fields, move between the two forms as whole values. Only status is required at the
 * top level; Group also requires its element list.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupElementSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupElementTargetDependsOnSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupElementTargetSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupUnmappedSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapSourceSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapTargetSerializer
import dev.ohs.fhir.model.r4.terminologies.ConceptMapEquivalence
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A statement of relationships from one set of concepts to one or more other concepts - either concepts in code systems, or data element/data element concepts, or classes in class models.
 */
@Serializable(with = ConceptMapSerializer::class)
@SerialName("ConceptMap")
public data class ConceptMap(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri? = null,
  public val identifier: Identifier? = null,
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val source: ConceptMap.Source? = null,
  public val target: ConceptMap.Target? = null,
  public val group: List<ConceptMap.Group> = emptyList(),
) : DomainResource() {
  /**
   * A mapping group within the concept map. It must be given its element list, while the source
   * and target URIs, their versions and the unmapped settings are optional.
   */
  @Serializable(with = ConceptMapGroupSerializer::class)
  public data class Group(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val source: dev.ohs.fhir.model.r4.Uri? = null,
    public val sourceVersion: String? = null,
    public val target: dev.ohs.fhir.model.r4.Uri? = null,
    public val targetVersion: String? = null,
    public val element: List<ConceptMap.Group.Element>,
    public val unmapped: ConceptMap.Group.Unmapped? = null,
  ) : BackboneElement() {
    /**
     * One source concept and the targets it maps to. The type allows an empty target list.
     */
    @Serializable(with = ConceptMapGroupElementSerializer::class)
    public data class Element(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: Code? = null,
      public val display: String? = null,
      public val target: List<ConceptMap.Group.Element.Target> = emptyList(),
    ) : BackboneElement() {
      /**
       * One target concept for the enclosing element. equivalence is required, and the dependsOn
       * and product lists share the DependsOn shape.
       */
      @Serializable(with = ConceptMapGroupElementTargetSerializer::class)
      public data class Target(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val code: Code? = null,
        public val display: String? = null,
        public val equivalence: Enumeration<ConceptMapEquivalence>,
        public val comment: String? = null,
        public val dependsOn: List<ConceptMap.Group.Element.Target.DependsOn> = emptyList(),
        public val product: List<ConceptMap.Group.Element.Target.DependsOn> = emptyList(),
      ) : BackboneElement() {
        /**
         * A condition or output attached to a target. property and value are required, while
         * system and display are optional; value is the model's String type, not kotlin.String.
         */
        @Serializable(with = ConceptMapGroupElementTargetDependsOnSerializer::class)
        public data class DependsOn(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val property: dev.ohs.fhir.model.r4.Uri,
          public val system: dev.ohs.fhir.model.r4.Canonical? = null,
          public val `value`: String,
          public val display: String? = null,
        ) : BackboneElement() {
          /**
           * property and value are converted to builders for the constructor. The optional fields
           * follow in apply and stay null when absent.
           */
          public fun toBuilder(): Builder =
            Builder(property.toBuilder(), `value`.toBuilder()).apply {
              id = this@DependsOn.id
              extension = this@DependsOn.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@DependsOn.modifierExtension.map { it.toBuilder() }.toMutableList()
              system = this@DependsOn.system?.toBuilder()
              display = this@DependsOn.display?.toBuilder()
            }

          /**
           * Mutable form of DependsOn, used for entries of both the dependsOn and product lists of
           * a target builder.
           */
          public class Builder(
            public var property: dev.ohs.fhir.model.r4.Uri.Builder,
            public var `value`: String.Builder,
          ) {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            public var system: dev.ohs.fhir.model.r4.Canonical.Builder? = null

            public var display: String.Builder? = null

            public fun build(): ConceptMap.Group.Element.Target.DependsOn =
              ConceptMap.Group.Element.Target.DependsOn(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                property = property.build(),
                system = system?.build(),
                `value` = `value`.build(),
                display = display?.build(),
              )
          }
        }

        /**
         * Starts from the required equivalence, copied as the same Enumeration value, then
         * converts the optional fields and both lists.
         */
        public fun toBuilder(): Builder =
          Builder(equivalence).apply {
            id = this@Target.id
            extension = this@Target.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Target.modifierExtension.map { it.toBuilder() }.toMutableList()
            code = this@Target.code?.toBuilder()
            display = this@Target.display?.toBuilder()
            comment = this@Target.comment?.toBuilder()
            // dependsOn and product are copied into two separate new lists, so editing one in the
            // builder leaves the other, and the source target, untouched.
            dependsOn = this@Target.dependsOn.map { it.toBuilder() }.toMutableList()
            product = this@Target.product.map { it.toBuilder() }.toMutableList()
          }

        /**
         * Mutable form of an element target; equivalence is its only constructor parameter.
         */
        public class Builder(
          public var equivalence: Enumeration<ConceptMapEquivalence>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var code: Code.Builder? = null

          public var display: String.Builder? = null

          public var comment: String.Builder? = null

          public var dependsOn: MutableList<ConceptMap.Group.Element.Target.DependsOn.Builder> = mutableListOf()

          /**
           * Holds DependsOn builders just like dependsOn. build keeps the two lists apart and
           * preserves the order within each.
           */
          public var product: MutableList<ConceptMap.Group.Element.Target.DependsOn.Builder> = mutableListOf()

          public fun build(): ConceptMap.Group.Element.Target =
            ConceptMap.Group.Element.Target(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code?.build(),
              display = display?.build(),
              equivalence = equivalence,
              comment = comment?.build(),
              dependsOn = dependsOn.map { it.build() },
              product = product.map { it.build() },
            )
        }
      }

      /**
       * Element has no required fields, so the empty Builder is used and every field is copied in,
       * including each target with its nested lists.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Element.id
          extension = this@Element.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Element.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@Element.code?.toBuilder()
          display = this@Element.display?.toBuilder()
          target = this@Element.target.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Created empty. Its target list holds target builders, whose own DependsOn builders are
       * built only when build runs.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: Code.Builder? = null

        public var display: String.Builder? = null

        public var target: MutableList<ConceptMap.Group.Element.Target.Builder> = mutableListOf()

        /**
         * Building an element builds every target, which in turn builds its dependsOn and product
         * entries, so one call rebuilds the whole subtree.
         */
        public fun build(): ConceptMap.Group.Element =
          ConceptMap.Group.Element(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code?.build(),
            display = display?.build(),
            target = target.map { it.build() },
          )
      }
    }

    /**
     * Unmapped settings of a group. mode is required while code, display and url are optional, and
     * neither this class nor its builder checks which of them the chosen mode needs.
     */
    @Serializable(with = ConceptMapGroupUnmappedSerializer::class)
    public data class Unmapped(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val mode: Enumeration<ConceptMap.ConceptMapGroupUnmappedMode>,
      public val code: Code? = null,
      public val display: String? = null,
      public val url: dev.ohs.fhir.model.r4.Canonical? = null,
    ) : BackboneElement() {
      /**
       * Copies mode as the same Enumeration value and turns the optional fields into builders, or
       * leaves them null when absent.
       */
      public fun toBuilder(): Builder =
        Builder(mode).apply {
          id = this@Unmapped.id
          extension = this@Unmapped.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Unmapped.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@Unmapped.code?.toBuilder()
          display = this@Unmapped.display?.toBuilder()
          url = this@Unmapped.url?.toBuilder()
        }

      public class Builder(
        public var mode: Enumeration<ConceptMap.ConceptMapGroupUnmappedMode>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: Code.Builder? = null

        public var display: String.Builder? = null

        public var url: dev.ohs.fhir.model.r4.Canonical.Builder? = null

        public fun build(): ConceptMap.Group.Unmapped =
          ConceptMap.Group.Unmapped(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            mode = mode,
            code = code?.build(),
            display = display?.build(),
            url = url?.build(),
          )
      }
    }

    /**
     * The required element list is converted before the Builder exists because it is a constructor
     * parameter. unmapped is turned into its own builder only when present.
     */
    public fun toBuilder(): Builder =
      Builder(element.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Group.id
        extension = this@Group.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Group.modifierExtension.map { it.toBuilder() }.toMutableList()
        source = this@Group.source?.toBuilder()
        sourceVersion = this@Group.sourceVersion?.toBuilder()
        target = this@Group.target?.toBuilder()
        targetVersion = this@Group.targetVersion?.toBuilder()
        unmapped = this@Group.unmapped?.toBuilder()
      }

    /**
     * element has no default, so a group builder is always created with a list, which may be
     * empty.
     */
    public class Builder(
      public var element: MutableList<ConceptMap.Group.Element.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var source: dev.ohs.fhir.model.r4.Uri.Builder? = null

      public var sourceVersion: String.Builder? = null

      public var target: dev.ohs.fhir.model.r4.Uri.Builder? = null

      public var targetVersion: String.Builder? = null

      public var unmapped: ConceptMap.Group.Unmapped.Builder? = null

      /**
       * Rebuilds every element on each call, and through them every target and DependsOn entry.
       */
      public fun build(): ConceptMap.Group =
        ConceptMap.Group(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          source = source?.build(),
          sourceVersion = sourceVersion?.build(),
          target = target?.build(),
          targetVersion = targetVersion?.build(),
          element = element.map { it.build() },
          unmapped = unmapped?.build(),
        )
    }
  }

  /**
   * Choice of how the map's source is given. Each instance holds exactly one value, either a Uri
   * or a Canonical.
   */
  @Serializable(with = ConceptMapSourceSerializer::class)
  public sealed interface Source {
    /**
     * Within Source, the names Uri and Canonical mean these variants, so the wrapped model types
     * are written with their full package.
     */
    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Source

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Source

    /**
     * Returns null rather than throwing when this source is the Canonical variant; asCanonical
     * mirrors it.
     */
    public fun asUri(): Uri? = this as? Uri

    public fun asCanonical(): Canonical? = this as? Canonical

    public companion object {
      /**
       * Internal factory that picks a variant from two optional inputs.
       */
      internal fun from(
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
      ): Source? =
        when {
          // Uri is tested first, so from(u, c) with both non-null gives Uri(u) and drops c.
          // from(null, c) gives Canonical(c), and from(null, null) gives null.
          uriValue != null -> Uri(uriValue)
          canonicalValue != null -> Canonical(canonicalValue)
          else -> null
        }
    }
  }

  /**
   * The same choice as Source, for the map's target. It is a different type from
   * Group.Element.Target, and this file tells the two apart by their full paths.
   */
  @Serializable(with = ConceptMapTargetSerializer::class)
  public sealed interface Target {
    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Target

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Target

    public fun asUri(): Uri? = this as? Uri

    public fun asCanonical(): Canonical? = this as? Canonical

    public companion object {
      /**
       * Uses the same precedence as Source.from: a non-null uri wins over canonical, and two nulls
       * give null.
       */
      internal fun from(
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
      ): Target? =
        when {
          uriValue != null -> Uri(uriValue)
          canonicalValue != null -> Canonical(canonicalValue)
          else -> null
        }
    }
  }

  /**
   * Modes for Group.Unmapped.mode. OtherMap's code is the hyphenated other-map, so the constant
   * name cannot serve as the wire value.
   */
  public enum class ConceptMapGroupUnmappedMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Provided("provided", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Provided Code"),
    Fixed("fixed", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Fixed Code"),
    OtherMap("other-map", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Other Map");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Looks up an exact code: "other-map" returns OtherMap, while "OtherMap" or "otherMap"
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ConceptMapGroupUnmappedMode =
        when (code) {
          "provided" -> Provided
          "fixed" -> Fixed
          "other-map" -> OtherMap
          else -> throw IllegalArgumentException("Unknown code $code for enum ConceptMapGroupUnmappedMode")
        }
    }
  }

  /**
   * Only status goes to the Builder constructor, as it is the one field without a default; all
   * others are copied inside apply.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@ConceptMap.id
      meta = this@ConceptMap.meta?.toBuilder()
      implicitRules = this@ConceptMap.implicitRules?.toBuilder()
      language = this@ConceptMap.language?.toBuilder()
      text = this@ConceptMap.text?.toBuilder()
      contained = this@ConceptMap.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ConceptMap.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ConceptMap.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@ConceptMap.url?.toBuilder()
      identifier = this@ConceptMap.identifier?.toBuilder()
      version = this@ConceptMap.version?.toBuilder()
      name = this@ConceptMap.name?.toBuilder()
      title = this@ConceptMap.title?.toBuilder()
      experimental = this@ConceptMap.experimental?.toBuilder()
      date = this@ConceptMap.date?.toBuilder()
      publisher = this@ConceptMap.publisher?.toBuilder()
      contact = this@ConceptMap.contact.map { it.toBuilder() }.toMutableList()
      description = this@ConceptMap.description?.toBuilder()
      useContext = this@ConceptMap.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ConceptMap.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@ConceptMap.purpose?.toBuilder()
      copyright = this@ConceptMap.copyright?.toBuilder()
      // source and target are sealed values assigned as they are, so the builder shares the same
      // instances. To switch kind, assign a different variant.
      source = this@ConceptMap.source
      target = this@ConceptMap.target
      group = this@ConceptMap.group.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of the whole map; a builder needs only a status to start.
   */
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var identifier: Identifier.Builder? = null

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    /**
     * source and target are held as finished values rather than builders, unlike most other fields
     * of this builder.
     */
    public var source: ConceptMap.Source? = null

    public var target: ConceptMap.Target? = null

    public var group: MutableList<ConceptMap.Group.Builder> = mutableListOf()

    /**
     * Walks every field back into a value, and the group list triggers the full descent from Group
     * down to DependsOn. Each call yields a new ConceptMap without altering the builder.
     */
    public override fun build(): ConceptMap =
      ConceptMap(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier?.build(),
        version = version?.build(),
        name = name?.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        source = source,
        target = target,
        group = group.map { it.build() },
      )
  }
}
