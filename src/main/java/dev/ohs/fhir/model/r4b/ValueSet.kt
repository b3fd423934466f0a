/*
 * Models a value set resource as an immutable tree. The top level carries metadata, Compose lists
 * which codes to include or exclude, and Expansion lists the resulting codes, with Concept,
 * Designation, Filter, Parameter and Contains nested below them. Every level has a matching
 * Builder; toBuilder turns a node and all its children into builders, and build converts them back
 * from the bottom up. A deep edit therefore means calling toBuilder on the root, changing the
 * nested builder and calling build once. Required fields are Builder constructor parameters.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeConceptDesignationSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionContainsSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionParameterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A set of codes drawn from one or more code systems. */
@SerialName("ValueSet")
@Serializable(with = ValueSetSerializer::class)
data class ValueSet(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: dev.ohs.fhir.model.r4b.String? = null,
  val name: dev.ohs.fhir.model.r4b.String? = null,
  val title: dev.ohs.fhir.model.r4b.String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: dev.ohs.fhir.model.r4b.Boolean? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: dev.ohs.fhir.model.r4b.String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val immutable: dev.ohs.fhir.model.r4b.Boolean? = null,
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val compose: ValueSet.Compose? = null,
  val expansion: ValueSet.Expansion? = null,
) : DomainResource() {
  /**
   * Overrides the resource-level toBuilder and returns this type's Builder, so a caller holding a
   * ValueSet gets the ValueSet fields without a cast. status is required and goes into the
   * constructor, and every other field is filled in afterwards.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained entry becomes a Resource.Builder through the Resource-level toBuilder, so the
    // list can mix builders of different resource types.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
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
    b.immutable = immutable?.toBuilder()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    // compose and expansion are converted recursively, so their whole subtrees of includes,
    // concepts and contains entries become builders in this one call.
    b.compose = compose?.toBuilder()
    b.expansion = expansion?.toBuilder()
  }

  /**
   * Extends DomainResource.Builder so the builder can be held as a general resource builder;
   * status is a constructor parameter because ValueSet.status has no default.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Typed as Resource.Builder, so builders of any resource type can be added here.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var title: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var experimental: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var immutable: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var compose: ValueSet.Compose.Builder? = null
    open var expansion: ValueSet.Expansion.Builder? = null

    /**
     * Assembles the ValueSet depth-first by running every nested builder's build here, so the
     * result reflects the builder tree as it is at the moment of this call.
     */
    override fun build(): ValueSet = ValueSet(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url?.build(),
      identifier = identifier.map { it.build() },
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
      immutable = immutable?.build(),
      purpose = purpose?.build(),
      copyright = copyright?.build(),
      compose = compose?.build(),
      expansion = expansion?.build(),
    )
  }

  /**
   * include and exclude both use the Include type, so the same Include builder shape serves both
   * lists.
   */
  @Serializable(with = ValueSetComposeSerializer::class)
  data class Compose(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val lockedDate: Date? = null,
    val inactive: dev.ohs.fhir.model.r4b.Boolean? = null,
    val include: List<ValueSet.Compose.Include> = emptyList(),
    val exclude: List<ValueSet.Compose.Include> = emptyList(),
  ) : BackboneElement() {
    /**
     * include and exclude are converted independently into two new lists of Include builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.lockedDate = lockedDate?.toBuilder()
      b.inactive = inactive?.toBuilder()
      b.include = include.map { it.toBuilder() }.toMutableList()
      b.exclude = exclude.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Starts empty, so build() on a new builder gives a Compose with no includes or excludes.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var lockedDate: Date.Builder? = null
      open var inactive: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var include: MutableList<ValueSet.Compose.Include.Builder> = mutableListOf()
      open var exclude: MutableList<ValueSet.Compose.Include.Builder> = mutableListOf()

      open fun build(): ValueSet.Compose = ValueSet.Compose(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        lockedDate = lockedDate?.build(),
        inactive = inactive?.build(),
        include = include.map { it.build() },
        exclude = exclude.map { it.build() },
      )
    }

    /**
     * Holds an optional system and version together with three independent lists, each converted
     * element by element in toBuilder and build.
     */
    @Serializable(with = ValueSetComposeIncludeSerializer::class)
    data class Include(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val system: dev.ohs.fhir.model.r4b.Uri? = null,
      val version: dev.ohs.fhir.model.r4b.String? = null,
      val concept: List<ValueSet.Compose.Include.Concept> = emptyList(),
      val filter: List<ValueSet.Compose.Include.Filter> = emptyList(),
      val valueSet: List<Canonical> = emptyList(),
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.system = system?.toBuilder()
        b.version = version?.toBuilder()
        b.concept = concept.map { it.toBuilder() }.toMutableList()
        b.filter = filter.map { it.toBuilder() }.toMutableList()
        b.valueSet = valueSet.map { it.toBuilder() }.toMutableList()
      }

      /**
       * All fields are optional, so an Include builder takes no constructor arguments, unlike the
       * Concept and Filter builders below.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var system: dev.ohs.fhir.model.r4b.Uri.Builder? = null
        open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var concept: MutableList<ValueSet.Compose.Include.Concept.Builder> = mutableListOf()
        open var filter: MutableList<ValueSet.Compose.Include.Filter.Builder> = mutableListOf()
        open var valueSet: MutableList<Canonical.Builder> = mutableListOf()

        open fun build(): ValueSet.Compose.Include = ValueSet.Compose.Include(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          system = system?.build(),
          version = version?.build(),
          concept = concept.map { it.build() },
          filter = filter.map { it.build() },
          valueSet = valueSet.map { it.build() },
        )
      }

      /**
       * A single listed code; code is required, while display and designation are optional.
       */
      @Serializable(with = ValueSetComposeIncludeConceptSerializer::class)
      data class Concept(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: dev.ohs.fhir.model.r4b.Code,
        val display: dev.ohs.fhir.model.r4b.String? = null,
        val designation: List<ValueSet.Compose.Include.Concept.Designation> = emptyList(),
      ) : BackboneElement() {
        /**
         * code has no default, so it is converted first and passed to the Builder constructor; the
         * remaining fields are filled in afterwards.
         */
        open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.display = display?.toBuilder()
          b.designation = designation.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Needs a code builder at construction, mirroring the non-null code field.
         */
        open class Builder(
          open var code: dev.ohs.fhir.model.r4b.Code.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var display: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var designation: MutableList<ValueSet.Compose.Include.Concept.Designation.Builder> = mutableListOf()

          open fun build(): ValueSet.Compose.Include.Concept = ValueSet.Compose.Include.Concept(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code.build(),
            display = display?.build(),
            designation = designation.map { it.build() },
          )
        }

        /**
         * Extra text attached to a concept. Expansion.Contains also uses this type, so changes
         * here affect both places.
         */
        @Serializable(with = ValueSetComposeIncludeConceptDesignationSerializer::class)
        data class Designation(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val language: dev.ohs.fhir.model.r4b.Code? = null,
          val use: Coding? = null,
          val value: dev.ohs.fhir.model.r4b.String,
        ) : BackboneElement() {
          /**
           * value is the one required field and goes into the constructor; language and use become
           * builders only when they are present.
           */
          open fun toBuilder(): Builder = Builder(value.toBuilder()).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.language = language?.toBuilder()
            b.use = use?.toBuilder()
          }

          /**
           * Only value is demanded up front; language and use stay null unless they are set.
           */
          open class Builder(
            open var value: dev.ohs.fhir.model.r4b.String.Builder,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
            open var use: Coding.Builder? = null

            open fun build(): ValueSet.Compose.Include.Concept.Designation = ValueSet.Compose.Include.Concept.Designation(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              language = language?.build(),
              use = use?.build(),
              value = value.build(),
            )
          }
        }
      }

      /**
       * A filter whose property, op and value are all required; op holds an Enumeration of
       * FilterOperator.
       */
      @Serializable(with = ValueSetComposeIncludeFilterSerializer::class)
      data class Filter(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val property: dev.ohs.fhir.model.r4b.Code,
        val op: Enumeration<ValueSet.FilterOperator>,
        val value: dev.ohs.fhir.model.r4b.String,
      ) : BackboneElement() {
        /**
         * All three required fields go into the constructor: property and value as builders, and
         * op as the same Enumeration object.
         */
        open fun toBuilder(): Builder = Builder(property.toBuilder(), op, value.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        }

        /**
         * None of the three constructor parameters is nullable, so a Filter builder cannot be
         * created with any of them missing.
         */
        open class Builder(
          open var property: dev.ohs.fhir.model.r4b.Code.Builder,
          open var op: Enumeration<ValueSet.FilterOperator>,
          open var value: dev.ohs.fhir.model.r4b.String.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          open fun build(): ValueSet.Compose.Include.Filter = ValueSet.Compose.Include.Filter(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            property = property.build(),
            op = op,
            value = value.build(),
          )
        }
      }
    }
  }

  /**
   * The list of resulting codes; timestamp is the only required field.
   */
  @Serializable(with = ValueSetExpansionSerializer::class)
  data class Expansion(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: dev.ohs.fhir.model.r4b.Uri? = null,
    val timestamp: dev.ohs.fhir.model.r4b.DateTime,
    val total: dev.ohs.fhir.model.r4b.Integer? = null,
    val offset: dev.ohs.fhir.model.r4b.Integer? = null,
    val parameter: List<ValueSet.Expansion.Parameter> = emptyList(),
    val contains: List<ValueSet.Expansion.Contains> = emptyList(),
  ) : BackboneElement() {
    /**
     * timestamp is required, so it is converted first and handed to the Builder constructor.
     */
    open fun toBuilder(): Builder = Builder(timestamp.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier?.toBuilder()
      b.total = total?.toBuilder()
      b.offset = offset?.toBuilder()
      b.parameter = parameter.map { it.toBuilder() }.toMutableList()
      // Each contains entry is converted by its own toBuilder, which recurses into its nested
      // contains, so the whole hierarchy is copied into builders here.
      b.contains = contains.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Needs a timestamp builder at construction; total and offset are optional Integer builders.
     */
    open class Builder(
      open var timestamp: dev.ohs.fhir.model.r4b.DateTime.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: dev.ohs.fhir.model.r4b.Uri.Builder? = null
      open var total: dev.ohs.fhir.model.r4b.Integer.Builder? = null
      open var offset: dev.ohs.fhir.model.r4b.Integer.Builder? = null
      open var parameter: MutableList<ValueSet.Expansion.Parameter.Builder> = mutableListOf()
      open var contains: MutableList<ValueSet.Expansion.Contains.Builder> = mutableListOf()

      open fun build(): ValueSet.Expansion = ValueSet.Expansion(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        timestamp = timestamp.build(),
        total = total?.build(),
        offset = offset?.build(),
        parameter = parameter.map { it.build() },
        contains = contains.map { it.build() },
      )
    }

    /**
     * A recursive node: contains holds further Contains entries, so an expansion can form a tree
     * of any depth. Every field is optional, including code.
     */
    @Serializable(with = ValueSetExpansionContainsSerializer::class)
    data class Contains(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val system: dev.ohs.fhir.model.r4b.Uri? = null,
      val abstract: dev.ohs.fhir.model.r4b.Boolean? = null,
      val inactive: dev.ohs.fhir.model.r4b.Boolean? = null,
      val version: dev.ohs.fhir.model.r4b.String? = null,
      val code: dev.ohs.fhir.model.r4b.Code? = null,
      val display: dev.ohs.fhir.model.r4b.String? = null,
      val designation: List<ValueSet.Compose.Include.Concept.Designation> = emptyList(),
      val contains: List<ValueSet.Expansion.Contains> = emptyList(),
    ) : BackboneElement() {
      /**
       * Recursion point: contains.map calls toBuilder on each child, which repeats for its own
       * children, so a tree three levels deep yields builders three levels deep. The call depth
       * grows with the tree depth.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.system = system?.toBuilder()
        b.abstract = abstract?.toBuilder()
        b.inactive = inactive?.toBuilder()
        b.version = version?.toBuilder()
        b.code = code?.toBuilder()
        b.display = display?.toBuilder()
        b.designation = designation.map { it.toBuilder() }.toMutableList()
        b.contains = contains.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Takes no arguments; its contains list holds child builders in the same tree shape as the
       * values.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var system: dev.ohs.fhir.model.r4b.Uri.Builder? = null
        open var abstract: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
        open var inactive: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
        open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var code: dev.ohs.fhir.model.r4b.Code.Builder? = null
        open var display: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var designation: MutableList<ValueSet.Compose.Include.Concept.Designation.Builder> = mutableListOf()
        open var contains: MutableList<ValueSet.Expansion.Contains.Builder> = mutableListOf()

        /**
         * Recurses the same way, rebuilding children before their parent, and an empty contains
         * list ends the recursion.
         */
        open fun build(): ValueSet.Expansion.Contains = ValueSet.Expansion.Contains(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          system = system?.build(),
          abstract = abstract?.build(),
          inactive = inactive?.build(),
          version = version?.build(),
          code = code?.build(),
          display = display?.build(),
          designation = designation.map { it.build() },
          contains = contains.map { it.build() },
        )
      }
    }

    /**
     * A named parameter with an optional typed value; name is required and value may be null.
     */
    @Serializable(with = ValueSetExpansionParameterSerializer::class)
    data class Parameter(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: dev.ohs.fhir.model.r4b.String,
      val value: ValueSet.Expansion.Parameter.Value? = null,
    ) : BackboneElement() {
      /**
       * value is a sealed choice and is passed through as the same object rather than converted.
       */
      open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.value = value
      }

      /**
       * Only name is required at construction; value can be set later or left null.
       */
      open class Builder(
        open var name: dev.ohs.fhir.model.r4b.String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var value: ValueSet.Expansion.Parameter.Value? = null

        open fun build(): ValueSet.Expansion.Parameter = ValueSet.Expansion.Parameter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          value = value,
        )
      }

      /**
       * A sealed choice over seven value types; the variant present decides which as-function
       * returns a non-null result.
       */
      @Serializable(with = ValueSetExpansionParameterValueSerializer::class)
      sealed interface Value {
        /**
         * Each as-function is an as? cast that returns this for its own variant and null for all
         * others, e.g. a Code variant yields null from asString().
         */
        fun asString(): ValueSet.Expansion.Parameter.Value.String? = this as? ValueSet.Expansion.Parameter.Value.String
        fun asBoolean(): ValueSet.Expansion.Parameter.Value.Boolean? = this as? ValueSet.Expansion.Parameter.Value.Boolean
        fun asInteger(): ValueSet.Expansion.Parameter.Value.Integer? = this as? ValueSet.Expansion.Parameter.Value.Integer
        fun asDecimal(): ValueSet.Expansion.Parameter.Value.Decimal? = this as? ValueSet.Expansion.Parameter.Value.Decimal
        fun asUri(): ValueSet.Expansion.Parameter.Value.Uri? = this as? ValueSet.Expansion.Parameter.Value.Uri
        fun asCode(): ValueSet.Expansion.Parameter.Value.Code? = this as? ValueSet.Expansion.Parameter.Value.Code
        fun asDateTime(): ValueSet.Expansion.Parameter.Value.DateTime? = this as? ValueSet.Expansion.Parameter.Value.DateTime

        /**
         * These variant names shadow kotlin.String and kotlin.Boolean inside this interface, which
         * is why each value type is written with its full package name.
         */
        data class String(val value: dev.ohs.fhir.model.r4b.String) : ValueSet.Expansion.Parameter.Value
        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ValueSet.Expansion.Parameter.Value
        data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ValueSet.Expansion.Parameter.Value
        data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ValueSet.Expansion.Parameter.Value
        data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ValueSet.Expansion.Parameter.Value
        data class Code(val value: dev.ohs.fhir.model.r4b.Code) : ValueSet.Expansion.Parameter.Value
        data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ValueSet.Expansion.Parameter.Value

        companion object {
          /**
           * Picks the first non-null candidate in the order String, Boolean, Integer, Decimal,
           * Uri, Code, DateTime. With valueInteger and valueCode both set, the result is Integer
           * and the Code is dropped. All nulls give null, which the nullable Parameter.value field
           * accepts.
           */
          fun from(
            valueString: dev.ohs.fhir.model.r4b.String?,
            valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
            valueInteger: dev.ohs.fhir.model.r4b.Integer?,
            valueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
            valueUri: dev.ohs.fhir.model.r4b.Uri?,
            valueCode: dev.ohs.fhir.model.r4b.Code?,
            valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          ): ValueSet.Expansion.Parameter.Value? = when {
            valueString != null -> ValueSet.Expansion.Parameter.Value.String(valueString)
            valueBoolean != null -> ValueSet.Expansion.Parameter.Value.Boolean(valueBoolean)
            valueInteger != null -> ValueSet.Expansion.Parameter.Value.Integer(valueInteger)
            valueDecimal != null -> ValueSet.Expansion.Parameter.Value.Decimal(valueDecimal)
            valueUri != null -> ValueSet.Expansion.Parameter.Value.Uri(valueUri)
            valueCode != null -> ValueSet.Expansion.Parameter.Value.Code(valueCode)
            valueDateTime != null -> ValueSet.Expansion.Parameter.Value.DateTime(valueDateTime)
            else -> null
          }
        }
      }
    }
  }

  /**
   * Operators for Filter.op; all nine entries share one system string, and EqualTo's code is the
   * symbol "=" rather than a word.
   */
  enum class FilterOperator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    EqualTo("=", "http://hl7.org/fhir/filter-operator", "Equals"),
    Is_A("is-a", "http://hl7.org/fhir/filter-operator", "Is A (by subsumption)"),
    Descendent_Of("descendent-of", "http://hl7.org/fhir/filter-operator", "Descendent Of (by subsumption)"),
    Is_Not_A("is-not-a", "http://hl7.org/fhir/filter-operator", "Not (Is A) (by subsumption)"),
    Regex("regex", "http://hl7.org/fhir/filter-operator", "Regular Expression"),
    In("in", "http://hl7.org/fhir/filter-operator", "In Set"),
    Not_In("not-in", "http://hl7.org/fhir/filter-operator", "Not in Set"),
    Generalizes("generalizes", "http://hl7.org/fhir/filter-operator", "Generalizes (by Subsumption)"),
    Exists("exists", "http://hl7.org/fhir/filter-operator", "Exists"),
    ;

    /**
     * Returns the code, so EqualTo prints as "=" and Is_A prints as "is-a".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on codes: "=" returns EqualTo and "not-in" returns Not_In, while entry names
       * such as "EqualTo" or codes in different case throw IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FilterOperator =
        when (code) {
          "=" -> EqualTo
          "is-a" -> Is_A
          "descendent-of" -> Descendent_Of
          "is-not-a" -> Is_Not_A
          "regex" -> Regex
          "in" -> In
          "not-in" -> Not_In
          "generalizes" -> Generalizes
          "exists" -> Exists
          else -> throw IllegalArgumentException("Unknown code $code for enum FilterOperator")
        }
    }
  }
}
