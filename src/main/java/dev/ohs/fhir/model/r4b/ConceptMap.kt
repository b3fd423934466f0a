/*
 * Models a FHIR R4B ConceptMap resource: groups of source elements, each mapped to targets, plus
 * rules for codes that have no mapping. Each data class has an open mutable Builder. `toBuilder`
 * turns an instance into a builder, nested values included, and `build` turns the builder back
 * into a new instance. Values with no default are Builder constructor parameters. The sealed
 * Source and Target types hold either a Uri or a Canonical; they have no builders and are passed
 * between instance and builder unchanged. JSON conversion goes through the serializer named in
 * each `@Serializable` annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupElementSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupElementTargetDependsOnSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupElementTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupUnmappedSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapSourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapTargetSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A map from one set of concepts to one or more other concepts. */
@SerialName("ConceptMap")
@Serializable(with = ConceptMapSerializer::class)
data class ConceptMap(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val identifier: Identifier? = null,
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val source: ConceptMap.Source? = null,
  val target: ConceptMap.Target? = null,
  val group: List<ConceptMap.Group> = emptyList(),
) : DomainResource() {
  /**
   * Only `status` is required, so it is the sole constructor argument. Nested values and lists
   * become builders, nulls stay null, and each list becomes a new mutable list in the same order.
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
    b.url = url?.toBuilder()
    b.identifier = identifier?.toBuilder()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    // Source and Target have no builders, so the resource and the builder share the same choice
    // objects.
    b.source = source
    b.target = target
    b.group = group.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of ConceptMap; everything except `status` starts as null or empty.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var identifier: Identifier.Builder? = null
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    /**
     * Holds a finished Source value, not a builder; build passes it through as it is.
     */
    open var source: ConceptMap.Source? = null
    open var target: ConceptMap.Target? = null
    open var group: MutableList<ConceptMap.Group.Builder> = mutableListOf()

    /**
     * Creates a new ConceptMap from the current builder state, building each nested builder and
     * passing `status`, `source` and `target` unchanged.
     */
    override fun build(): ConceptMap = ConceptMap(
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

  /**
   * Codes for Group.Unmapped.mode, each with its code, code-system URI and display.
   */
  enum class ConceptMapGroupUnmappedMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Provided("provided", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Provided Code"),
    Fixed("fixed", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Fixed Code"),
    /**
     * Named Other_Map because a hyphen is not allowed in a Kotlin identifier; its code is
     * "other-map".
     */
    Other_Map("other-map", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Other Map"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive; "other-map" gives Other_Map, while "Other-Map" or
       * any unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ConceptMapGroupUnmappedMode =
        when (code) {
          "provided" -> Provided
          "fixed" -> Fixed
          "other-map" -> Other_Map
          else -> throw IllegalArgumentException("Unknown code $code for enum ConceptMapGroupUnmappedMode")
        }
    }
  }

  /**
   * One group of mappings. `source` and `target` here are Uri fields on the group, separate from
   * the resource-level Source and Target choice types; all fields are optional.
   */
  @Serializable(with = ConceptMapGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val source: dev.ohs.fhir.model.r4b.Uri? = null,
    val sourceVersion: String? = null,
    val target: dev.ohs.fhir.model.r4b.Uri? = null,
    val targetVersion: String? = null,
    val element: List<ConceptMap.Group.Element> = emptyList(),
    val unmapped: ConceptMap.Group.Unmapped? = null,
  ) : BackboneElement() {
    /**
     * Copies every field into a fresh Builder, converting the element list and the optional
     * Unmapped into builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.source = source?.toBuilder()
      b.sourceVersion = sourceVersion?.toBuilder()
      b.target = target?.toBuilder()
      b.targetVersion = targetVersion?.toBuilder()
      b.element = element.map { it.toBuilder() }.toMutableList()
      b.unmapped = unmapped?.toBuilder()
    }

    /**
     * No required values, so a Group builder can be created empty and filled in later.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var source: dev.ohs.fhir.model.r4b.Uri.Builder? = null
      open var sourceVersion: String.Builder? = null
      open var target: dev.ohs.fhir.model.r4b.Uri.Builder? = null
      open var targetVersion: String.Builder? = null
      open var element: MutableList<ConceptMap.Group.Element.Builder> = mutableListOf()
      open var unmapped: ConceptMap.Group.Unmapped.Builder? = null

      /**
       * Builds each Element in list order and `unmapped` only when it is set.
       */
      open fun build(): ConceptMap.Group = ConceptMap.Group(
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

    /**
     * One source concept in a group, with zero or more mapping targets.
     */
    @Serializable(with = ConceptMapGroupElementSerializer::class)
    data class Element(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Code? = null,
      val display: String? = null,
      val target: List<ConceptMap.Group.Element.Target> = emptyList(),
    ) : BackboneElement() {
      /**
       * Converts each Target in the list with its own `toBuilder`, which in turn converts its
       * DependsOn entries.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.display = display?.toBuilder()
        b.target = target.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: Code.Builder? = null
        open var display: String.Builder? = null
        open var target: MutableList<ConceptMap.Group.Element.Target.Builder> = mutableListOf()

        /**
         * Builds targets in order; an Element with no targets builds with an empty list.
         */
        open fun build(): ConceptMap.Group.Element = ConceptMap.Group.Element(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          display = display?.build(),
          target = target.map { it.build() },
        )
      }

      /**
       * A mapping target; only `equivalence` is required. `dependsOn` and `product` both hold
       * DependsOn entries, so one type serves both lists. This class is different from the
       * resource-level ConceptMap.Target.
       */
      @Serializable(with = ConceptMapGroupElementTargetSerializer::class)
      data class Target(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Code? = null,
        val display: String? = null,
        val equivalence: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ConceptMapEquivalence>,
        val comment: String? = null,
        val dependsOn: List<ConceptMap.Group.Element.Target.DependsOn> = emptyList(),
        val product: List<ConceptMap.Group.Element.Target.DependsOn> = emptyList(),
      ) : BackboneElement() {
        /**
         * Passes `equivalence` to the Builder constructor unchanged and converts both DependsOn
         * lists into builders element by element.
         */
        open fun toBuilder(): Builder = Builder(equivalence).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.code = code?.toBuilder()
          b.display = display?.toBuilder()
          b.comment = comment?.toBuilder()
          b.dependsOn = dependsOn.map { it.toBuilder() }.toMutableList()
          b.product = product.map { it.toBuilder() }.toMutableList()
        }

        /**
         * `equivalence` must be supplied when the builder is created; every other property starts
         * as null or empty.
         */
        open class Builder(
          open var equivalence: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ConceptMapEquivalence>,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var code: Code.Builder? = null
          open var display: String.Builder? = null
          open var comment: String.Builder? = null
          open var dependsOn: MutableList<ConceptMap.Group.Element.Target.DependsOn.Builder> = mutableListOf()
          open var product: MutableList<ConceptMap.Group.Element.Target.DependsOn.Builder> = mutableListOf()

          /**
           * Builds `dependsOn` and `product` independently, each keeping its own order.
           */
          open fun build(): ConceptMap.Group.Element.Target = ConceptMap.Group.Element.Target(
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

        /**
         * `property` and `value` are required; `system` and `display` are optional.
         */
        @Serializable(with = ConceptMapGroupElementTargetDependsOnSerializer::class)
        data class DependsOn(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val property: dev.ohs.fhir.model.r4b.Uri,
          val system: dev.ohs.fhir.model.r4b.Canonical? = null,
          val value: String,
          val display: String? = null,
        ) : BackboneElement() {
          /**
           * The two required fields are turned into builders first because the Builder constructor
           * takes builders for them.
           */
          open fun toBuilder(): Builder = Builder(property.toBuilder(), value.toBuilder()).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.system = system?.toBuilder()
            b.display = display?.toBuilder()
          }

          /**
           * Both required values are builders, and `build` calls `build` on each of them.
           */
          open class Builder(
            open var property: dev.ohs.fhir.model.r4b.Uri.Builder,
            open var value: String.Builder,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var system: dev.ohs.fhir.model.r4b.Canonical.Builder? = null
            open var display: String.Builder? = null

            /**
             * Builds `property` and `value` unconditionally, and `system` and `display` only when
             * their builders are set.
             */
            open fun build(): ConceptMap.Group.Element.Target.DependsOn = ConceptMap.Group.Element.Target.DependsOn(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              property = property.build(),
              system = system?.build(),
              value = value.build(),
              display = display?.build(),
            )
          }
        }
      }
    }

    /**
     * Handles source codes that no element maps; `mode` is required, while `code`, `display` and
     * `url` are optional.
     */
    @Serializable(with = ConceptMapGroupUnmappedSerializer::class)
    data class Unmapped(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val mode: Enumeration<ConceptMap.ConceptMapGroupUnmappedMode>,
      val code: Code? = null,
      val display: String? = null,
      val url: dev.ohs.fhir.model.r4b.Canonical? = null,
    ) : BackboneElement() {
      /**
       * Passes `mode` to the constructor as it is and converts the optional fields into builders.
       */
      open fun toBuilder(): Builder = Builder(mode).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.display = display?.toBuilder()
        b.url = url?.toBuilder()
      }

      open class Builder(
        open var mode: Enumeration<ConceptMap.ConceptMapGroupUnmappedMode>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: Code.Builder? = null
        open var display: String.Builder? = null
        open var url: dev.ohs.fhir.model.r4b.Canonical.Builder? = null

        /**
         * Builds each optional builder only when it is set and passes `mode` unchanged.
         */
        open fun build(): ConceptMap.Group.Unmapped = ConceptMap.Group.Unmapped(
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
  }

  /**
   * Inside this interface the name Uri means the nested variant, so the wrapped model types are
   * written out in full.
   */
  @Serializable(with = ConceptMapSourceSerializer::class)
  sealed interface Source {
    /**
     * Return the value as that variant, or null when it is the other one.
     */
    fun asUri(): ConceptMap.Source.Uri? = this as? ConceptMap.Source.Uri
    fun asCanonical(): ConceptMap.Source.Canonical? = this as? ConceptMap.Source.Canonical

    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ConceptMap.Source
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ConceptMap.Source

    companion object {
      /**
       * Prefers the Uri: `from(u, c)` with both set gives Uri(u), with only `c` set gives
       * Canonical(c), and with neither gives null.
       */
      fun from(
        uriValue: dev.ohs.fhir.model.r4b.Uri?,
        canonicalValue: dev.ohs.fhir.model.r4b.Canonical?,
      ): ConceptMap.Source? = when {
        uriValue != null -> ConceptMap.Source.Uri(uriValue)
        canonicalValue != null -> ConceptMap.Source.Canonical(canonicalValue)
        else -> null
      }
    }
  }

  /**
   * Same two-variant layout as Source, used for the resource-level target.
   */
  @Serializable(with = ConceptMapTargetSerializer::class)
  sealed interface Target {
    fun asUri(): ConceptMap.Target.Uri? = this as? ConceptMap.Target.Uri
    fun asCanonical(): ConceptMap.Target.Canonical? = this as? ConceptMap.Target.Canonical

    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ConceptMap.Target
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ConceptMap.Target

    companion object {
      /**
       * Same precedence as Source.from: `targetUri` wins when both are non-null, and null comes
       * back when both are absent.
       */
      fun from(
        targetUri: dev.ohs.fhir.model.r4b.Uri?,
        targetCanonical: dev.ohs.fhir.model.r4b.Canonical?,
      ): ConceptMap.Target? = when {
        targetUri != null -> ConceptMap.Target.Uri(targetUri)
        targetCanonical != null -> ConceptMap.Target.Canonical(targetCanonical)
        else -> null
      }
    }
  }
}
