/*
 * Models a structure map, a description of how data in one structure is transformed into another,
 * as an immutable tree of data classes, where each has a mutable Builder. toBuilder converts a
 * tree into builders member by member and build converts it back, so edits are made on builders
 * and fixed by build. Members that must be present, such as url, name and status at the top and
 * name and typeMode of a group, are Builder constructor parameters rather than defaulted vars.
 * Polymorphic values are sealed interfaces whose from factory keeps the first non-null input in a
 * fixed order, and coded values are enums that print and parse their wire codes.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupInputSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleDependentSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleSourceDefaultValueSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleSourceSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleTargetParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleTargetParameterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapStructureSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Map of relationships between 2 structures that can be used to transform data. */
@SerialName("StructureMap")
@Serializable(with = StructureMapSerializer::class)
data class StructureMap(
  override val id: kotlin.String? = null,
  override val meta: dev.ohs.fhir.model.r4b.Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri,
  val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
  val version: dev.ohs.fhir.model.r4b.String? = null,
  val name: dev.ohs.fhir.model.r4b.String,
  val title: dev.ohs.fhir.model.r4b.String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: dev.ohs.fhir.model.r4b.Boolean? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: dev.ohs.fhir.model.r4b.String? = null,
  val contact: List<dev.ohs.fhir.model.r4b.ContactDetail> = emptyList(),
  val description: dev.ohs.fhir.model.r4b.Markdown? = null,
  val useContext: List<dev.ohs.fhir.model.r4b.UsageContext> = emptyList(),
  val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val purpose: dev.ohs.fhir.model.r4b.Markdown? = null,
  val copyright: dev.ohs.fhir.model.r4b.Markdown? = null,
  val structure: List<StructureMap.Structure> = emptyList(),
  val import: List<dev.ohs.fhir.model.r4b.Canonical> = emptyList(),
  val group: List<StructureMap.Group> = emptyList(),
) : DomainResource() {
  // Creates the Builder from the three required members: url and name as builders, and status as
  // the same Enumeration. It then copies the optional members, turning every list into a new
  // mutable list of builders, so the returned builder can be edited without affecting this
  // instance.
  override fun toBuilder(): Builder = Builder(url.toBuilder(), name.toBuilder(), status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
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
    b.structure = structure.map { it.toBuilder() }.toMutableList()
    // import holds canonical references; like the other lists it is mapped entry by entry and
    // keeps its order.
    b.import = import.map { it.toBuilder() }.toMutableList()
    b.group = group.map { it.toBuilder() }.toMutableList()
  }

  // url, name and status are constructor vars with no defaults, so a builder cannot be created
  // without them; they remain replaceable afterwards.
  open class Builder(
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder,
    open var name: dev.ohs.fhir.model.r4b.String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: dev.ohs.fhir.model.r4b.Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
    open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var title: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var experimental: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var contact: MutableList<dev.ohs.fhir.model.r4b.ContactDetail.Builder> = mutableListOf()
    open var description: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var useContext: MutableList<dev.ohs.fhir.model.r4b.UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var purpose: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var copyright: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var structure: MutableList<StructureMap.Structure.Builder> = mutableListOf()
    open var import: MutableList<dev.ohs.fhir.model.r4b.Canonical.Builder> = mutableListOf()
    open var group: MutableList<StructureMap.Group.Builder> = mutableListOf()

    /**
     * Builds the required url and name unconditionally and each optional member with ?.build().
     * Absent members stay null and empty builder lists give empty lists. status is passed through
     * unchanged.
     */
    override fun build(): StructureMap = StructureMap(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url.build(),
      identifier = identifier.map { it.build() },
      version = version?.build(),
      name = name.build(),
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
      structure = structure.map { it.build() },
      import = import.map { it.build() },
      group = group.map { it.build() },
    )
  }

  // A named set of rules with its declared inputs. name and typeMode have no defaults and must be
  // given.
  @Serializable(with = StructureMapGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: dev.ohs.fhir.model.r4b.Id,
    val extends: dev.ohs.fhir.model.r4b.Id? = null,
    val typeMode: Enumeration<StructureMap.StructureMapGroupTypeMode>,
    val documentation: dev.ohs.fhir.model.r4b.String? = null,
    val input: List<StructureMap.Group.Input> = emptyList(),
    val rule: List<StructureMap.Group.Rule> = emptyList(),
  ) : BackboneElement() {
    /**
     * The required name and typeMode go to the Builder constructor. The remaining members,
     * including inputs and rules, become builders, and converting the rules recurses into every
     * rule subtree.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder(), typeMode).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.extends = extends?.toBuilder()
      b.documentation = documentation?.toBuilder()
      b.input = input.map { it.toBuilder() }.toMutableList()
      b.rule = rule.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Both constructor vars must be given up front; extends and documentation stay null until set.
     */
    open class Builder(
      open var name: dev.ohs.fhir.model.r4b.Id.Builder,
      open var typeMode: Enumeration<StructureMap.StructureMapGroupTypeMode>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var extends: dev.ohs.fhir.model.r4b.Id.Builder? = null
      open var documentation: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var input: MutableList<StructureMap.Group.Input.Builder> = mutableListOf()
      open var rule: MutableList<StructureMap.Group.Rule.Builder> = mutableListOf()

      /**
       * Builds inputs and rules in list order, so the order of the rule builders is the order of
       * the rules in the result.
       */
      open fun build(): StructureMap.Group = StructureMap.Group(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        extends = extends?.build(),
        typeMode = typeMode,
        documentation = documentation?.build(),
        input = input.map { it.build() },
        rule = rule.map { it.build() },
      )
    }

    /**
     * One declared input of a group, with its required name and mode.
     */
    @Serializable(with = StructureMapGroupInputSerializer::class)
    data class Input(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: dev.ohs.fhir.model.r4b.Id,
      val type: dev.ohs.fhir.model.r4b.String? = null,
      val mode: Enumeration<StructureMap.StructureMapInputMode>,
      val documentation: dev.ohs.fhir.model.r4b.String? = null,
    ) : BackboneElement() {
      /**
       * Passes the required name as a builder and mode unchanged, then copies type and
       * documentation when present.
       */
      open fun toBuilder(): Builder = Builder(name.toBuilder(), mode).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.documentation = documentation?.toBuilder()
      }

      /**
       * mode is an Enumeration rather than a builder, so the same object is stored here and handed
       * to the built Input.
       */
      open class Builder(
        open var name: dev.ohs.fhir.model.r4b.Id.Builder,
        open var mode: Enumeration<StructureMap.StructureMapInputMode>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var documentation: dev.ohs.fhir.model.r4b.String.Builder? = null

        /**
         * Builds the Input; type and documentation stay null when their builders were never set.
         */
        open fun build(): StructureMap.Group.Input = StructureMap.Group.Input(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          type = type?.build(),
          mode = mode,
          documentation = documentation?.build(),
        )
      }
    }

    /**
     * A transformation rule. Its rule member holds nested rules of the same type, so rules form a
     * tree whose depth is set only by the data.
     */
    @Serializable(with = StructureMapGroupRuleSerializer::class)
    data class Rule(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: dev.ohs.fhir.model.r4b.Id,
      val source: List<StructureMap.Group.Rule.Source> = emptyList(),
      val target: List<StructureMap.Group.Rule.Target> = emptyList(),
      val rule: List<StructureMap.Group.Rule> = emptyList(),
      val dependent: List<StructureMap.Group.Rule.Dependent> = emptyList(),
      val documentation: dev.ohs.fhir.model.r4b.String? = null,
    ) : BackboneElement() {
      /**
       * Only name is required. Sources, targets, dependents and nested rules are all mapped to
       * builders.
       */
      open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.source = source.map { it.toBuilder() }.toMutableList()
        b.target = target.map { it.toBuilder() }.toMutableList()
        // Each child rule's toBuilder in turn maps its own rule list, so converting one rule
        // converts every descendant, with recursion as deep as the nesting.
        b.rule = rule.map { it.toBuilder() }.toMutableList()
        b.dependent = dependent.map { it.toBuilder() }.toMutableList()
        b.documentation = documentation?.toBuilder()
      }

      /**
       * name is the one required member; every list starts empty.
       */
      open class Builder(
        open var name: dev.ohs.fhir.model.r4b.Id.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var source: MutableList<StructureMap.Group.Rule.Source.Builder> = mutableListOf()
        open var target: MutableList<StructureMap.Group.Rule.Target.Builder> = mutableListOf()
        /**
         * Nested rule builders; each is built when this builder's build runs.
         */
        open var rule: MutableList<StructureMap.Group.Rule.Builder> = mutableListOf()
        open var dependent: MutableList<StructureMap.Group.Rule.Dependent.Builder> = mutableListOf()
        open var documentation: dev.ohs.fhir.model.r4b.String.Builder? = null

        /**
         * Builds sources, targets, nested rules and dependents in list order. The nested rule
         * builders are built recursively before this Rule is constructed.
         */
        open fun build(): StructureMap.Group.Rule = StructureMap.Group.Rule(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          source = source.map { it.build() },
          target = target.map { it.build() },
          rule = rule.map { it.build() },
          dependent = dependent.map { it.build() },
          documentation = documentation?.build(),
        )
      }

      /**
       * Names a group or rule that this rule depends on, together with the variables passed to it
       * in list order.
       */
      @Serializable(with = StructureMapGroupRuleDependentSerializer::class)
      data class Dependent(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: dev.ohs.fhir.model.r4b.Id,
        val variable: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      ) : BackboneElement() {
        /**
         * The required name becomes a builder for the constructor. Each variable string is
         * converted to a String.Builder, keeping its position.
         */
        open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.variable = variable.map { it.toBuilder() }.toMutableList()
        }

        /**
         * name is required; the variable list starts empty.
         */
        open class Builder(
          open var name: dev.ohs.fhir.model.r4b.Id.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var variable: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()

          /**
           * Rebuilds name and every variable; an empty variable list yields an empty list.
           */
          open fun build(): StructureMap.Group.Rule.Dependent = StructureMap.Group.Rule.Dependent(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            variable = variable.map { it.build() },
          )
        }
      }

      /**
       * One source of a rule. context is required; every other member is optional, including the
       * defaultValue choice and listMode.
       */
      @Serializable(with = StructureMapGroupRuleSourceSerializer::class)
      data class Source(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val context: dev.ohs.fhir.model.r4b.Id,
        val min: dev.ohs.fhir.model.r4b.Integer? = null,
        val max: dev.ohs.fhir.model.r4b.String? = null,
        val type: dev.ohs.fhir.model.r4b.String? = null,
        val defaultValue: StructureMap.Group.Rule.Source.DefaultValue? = null,
        val element: dev.ohs.fhir.model.r4b.String? = null,
        val listMode: Enumeration<StructureMap.StructureMapSourceListMode>? = null,
        val variable: dev.ohs.fhir.model.r4b.Id? = null,
        val condition: dev.ohs.fhir.model.r4b.String? = null,
        val check: dev.ohs.fhir.model.r4b.String? = null,
        val logMessage: dev.ohs.fhir.model.r4b.String? = null,
      ) : BackboneElement() {
        /**
         * Converts members to builders, except defaultValue and listMode. These have no builder
         * form here and are handed over as the same objects.
         */
        open fun toBuilder(): Builder = Builder(context.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.min = min?.toBuilder()
          b.max = max?.toBuilder()
          b.type = type?.toBuilder()
          // The DefaultValue choice is shared, not copied, between this Source and the new
          // builder.
          b.defaultValue = defaultValue
          b.element = element?.toBuilder()
          // listMode is a single optional Enumeration here, unlike the list of modes a Target
          // holds.
          b.listMode = listMode
          b.variable = variable?.toBuilder()
          b.condition = condition?.toBuilder()
          b.check = check?.toBuilder()
          b.logMessage = logMessage?.toBuilder()
        }

        /**
         * context is the only required constructor var, so Builder(context) is the smallest valid
         * starting point.
         */
        open class Builder(
          open var context: dev.ohs.fhir.model.r4b.Id.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var min: dev.ohs.fhir.model.r4b.Integer.Builder? = null
          open var max: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var type: dev.ohs.fhir.model.r4b.String.Builder? = null
          /**
           * Holds a finished DefaultValue choice, not a builder. Set it to one of the DefaultValue
           * cases or to the result of DefaultValue.from.
           */
          open var defaultValue: StructureMap.Group.Rule.Source.DefaultValue? = null
          open var element: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var listMode: Enumeration<StructureMap.StructureMapSourceListMode>? = null
          open var variable: dev.ohs.fhir.model.r4b.Id.Builder? = null
          open var condition: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var check: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var logMessage: dev.ohs.fhir.model.r4b.String.Builder? = null

          /**
           * Builds context and each present optional builder. defaultValue and listMode pass
           * through, so the built Source shares them with the builder.
           */
          open fun build(): StructureMap.Group.Rule.Source = StructureMap.Group.Rule.Source(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            context = context.build(),
            min = min?.build(),
            max = max?.build(),
            type = type?.build(),
            defaultValue = defaultValue,
            element = element?.build(),
            listMode = listMode,
            variable = variable?.build(),
            condition = condition?.build(),
            check = check?.build(),
            logMessage = logMessage?.build(),
          )
        }

        /**
         * Polymorphic default value for a source, covering many primitive and complex model types.
         * Being sealed, it is implemented only by the wrapper classes below, and each wrapper
         * holds exactly one non-null value.
         */
        @Serializable(with = StructureMapGroupRuleSourceDefaultValueSerializer::class)
        sealed interface DefaultValue {
          /**
           * Each asX helper casts this to one case with as? and returns null for any other case.
           * For example, a Boolean default makes asBoolean() non-null and asString() null.
           */
          fun asBase64Binary(): StructureMap.Group.Rule.Source.DefaultValue.Base64Binary? = this as? StructureMap.Group.Rule.Source.DefaultValue.Base64Binary
          fun asBoolean(): StructureMap.Group.Rule.Source.DefaultValue.Boolean? = this as? StructureMap.Group.Rule.Source.DefaultValue.Boolean
          fun asCanonical(): StructureMap.Group.Rule.Source.DefaultValue.Canonical? = this as? StructureMap.Group.Rule.Source.DefaultValue.Canonical
          fun asCode(): StructureMap.Group.Rule.Source.DefaultValue.Code? = this as? StructureMap.Group.Rule.Source.DefaultValue.Code
          fun asDate(): StructureMap.Group.Rule.Source.DefaultValue.Date? = this as? StructureMap.Group.Rule.Source.DefaultValue.Date
          fun asDateTime(): StructureMap.Group.Rule.Source.DefaultValue.DateTime? = this as? StructureMap.Group.Rule.Source.DefaultValue.DateTime
          fun asDecimal(): StructureMap.Group.Rule.Source.DefaultValue.Decimal? = this as? StructureMap.Group.Rule.Source.DefaultValue.Decimal
          fun asId(): StructureMap.Group.Rule.Source.DefaultValue.Id? = this as? StructureMap.Group.Rule.Source.DefaultValue.Id
          fun asInstant(): StructureMap.Group.Rule.Source.DefaultValue.Instant? = this as? StructureMap.Group.Rule.Source.DefaultValue.Instant
          fun asInteger(): StructureMap.Group.Rule.Source.DefaultValue.Integer? = this as? StructureMap.Group.Rule.Source.DefaultValue.Integer
          fun asMarkdown(): StructureMap.Group.Rule.Source.DefaultValue.Markdown? = this as? StructureMap.Group.Rule.Source.DefaultValue.Markdown
          fun asOid(): StructureMap.Group.Rule.Source.DefaultValue.Oid? = this as? StructureMap.Group.Rule.Source.DefaultValue.Oid
          fun asPositiveInt(): StructureMap.Group.Rule.Source.DefaultValue.PositiveInt? = this as? StructureMap.Group.Rule.Source.DefaultValue.PositiveInt
          fun asString(): StructureMap.Group.Rule.Source.DefaultValue.String? = this as? StructureMap.Group.Rule.Source.DefaultValue.String
          fun asTime(): StructureMap.Group.Rule.Source.DefaultValue.Time? = this as? StructureMap.Group.Rule.Source.DefaultValue.Time
          fun asUnsignedInt(): StructureMap.Group.Rule.Source.DefaultValue.UnsignedInt? = this as? StructureMap.Group.Rule.Source.DefaultValue.UnsignedInt
          fun asUri(): StructureMap.Group.Rule.Source.DefaultValue.Uri? = this as? StructureMap.Group.Rule.Source.DefaultValue.Uri
          fun asUrl(): StructureMap.Group.Rule.Source.DefaultValue.Url? = this as? StructureMap.Group.Rule.Source.DefaultValue.Url
          fun asUuid(): StructureMap.Group.Rule.Source.DefaultValue.Uuid? = this as? StructureMap.Group.Rule.Source.DefaultValue.Uuid
          fun asAddress(): StructureMap.Group.Rule.Source.DefaultValue.Address? = this as? StructureMap.Group.Rule.Source.DefaultValue.Address
          fun asAge(): StructureMap.Group.Rule.Source.DefaultValue.Age? = this as? StructureMap.Group.Rule.Source.DefaultValue.Age
          fun asAnnotation(): StructureMap.Group.Rule.Source.DefaultValue.Annotation? = this as? StructureMap.Group.Rule.Source.DefaultValue.Annotation
          fun asAttachment(): StructureMap.Group.Rule.Source.DefaultValue.Attachment? = this as? StructureMap.Group.Rule.Source.DefaultValue.Attachment
          fun asCodeableConcept(): StructureMap.Group.Rule.Source.DefaultValue.CodeableConcept? = this as? StructureMap.Group.Rule.Source.DefaultValue.CodeableConcept
          fun asCoding(): StructureMap.Group.Rule.Source.DefaultValue.Coding? = this as? StructureMap.Group.Rule.Source.DefaultValue.Coding
          fun asContactPoint(): StructureMap.Group.Rule.Source.DefaultValue.ContactPoint? = this as? StructureMap.Group.Rule.Source.DefaultValue.ContactPoint
          fun asCount(): StructureMap.Group.Rule.Source.DefaultValue.Count? = this as? StructureMap.Group.Rule.Source.DefaultValue.Count
          fun asDistance(): StructureMap.Group.Rule.Source.DefaultValue.Distance? = this as? StructureMap.Group.Rule.Source.DefaultValue.Distance
          fun asDuration(): StructureMap.Group.Rule.Source.DefaultValue.Duration? = this as? StructureMap.Group.Rule.Source.DefaultValue.Duration
          fun asHumanName(): StructureMap.Group.Rule.Source.DefaultValue.HumanName? = this as? StructureMap.Group.Rule.Source.DefaultValue.HumanName
          fun asIdentifier(): StructureMap.Group.Rule.Source.DefaultValue.Identifier? = this as? StructureMap.Group.Rule.Source.DefaultValue.Identifier
          fun asMoney(): StructureMap.Group.Rule.Source.DefaultValue.Money? = this as? StructureMap.Group.Rule.Source.DefaultValue.Money
          fun asPeriod(): StructureMap.Group.Rule.Source.DefaultValue.Period? = this as? StructureMap.Group.Rule.Source.DefaultValue.Period
          fun asQuantity(): StructureMap.Group.Rule.Source.DefaultValue.Quantity? = this as? StructureMap.Group.Rule.Source.DefaultValue.Quantity
          fun asRange(): StructureMap.Group.Rule.Source.DefaultValue.Range? = this as? StructureMap.Group.Rule.Source.DefaultValue.Range
          fun asRatio(): StructureMap.Group.Rule.Source.DefaultValue.Ratio? = this as? StructureMap.Group.Rule.Source.DefaultValue.Ratio
          fun asReference(): StructureMap.Group.Rule.Source.DefaultValue.Reference? = this as? StructureMap.Group.Rule.Source.DefaultValue.Reference
          fun asSampledData(): StructureMap.Group.Rule.Source.DefaultValue.SampledData? = this as? StructureMap.Group.Rule.Source.DefaultValue.SampledData
          fun asSignature(): StructureMap.Group.Rule.Source.DefaultValue.Signature? = this as? StructureMap.Group.Rule.Source.DefaultValue.Signature
          fun asTiming(): StructureMap.Group.Rule.Source.DefaultValue.Timing? = this as? StructureMap.Group.Rule.Source.DefaultValue.Timing
          fun asContactDetail(): StructureMap.Group.Rule.Source.DefaultValue.ContactDetail? = this as? StructureMap.Group.Rule.Source.DefaultValue.ContactDetail
          fun asContributor(): StructureMap.Group.Rule.Source.DefaultValue.Contributor? = this as? StructureMap.Group.Rule.Source.DefaultValue.Contributor
          fun asDataRequirement(): StructureMap.Group.Rule.Source.DefaultValue.DataRequirement? = this as? StructureMap.Group.Rule.Source.DefaultValue.DataRequirement
          fun asExpression(): StructureMap.Group.Rule.Source.DefaultValue.Expression? = this as? StructureMap.Group.Rule.Source.DefaultValue.Expression
          fun asParameterDefinition(): StructureMap.Group.Rule.Source.DefaultValue.ParameterDefinition? = this as? StructureMap.Group.Rule.Source.DefaultValue.ParameterDefinition
          fun asRelatedArtifact(): StructureMap.Group.Rule.Source.DefaultValue.RelatedArtifact? = this as? StructureMap.Group.Rule.Source.DefaultValue.RelatedArtifact
          fun asTriggerDefinition(): StructureMap.Group.Rule.Source.DefaultValue.TriggerDefinition? = this as? StructureMap.Group.Rule.Source.DefaultValue.TriggerDefinition
          fun asUsageContext(): StructureMap.Group.Rule.Source.DefaultValue.UsageContext? = this as? StructureMap.Group.Rule.Source.DefaultValue.UsageContext
          fun asDosage(): StructureMap.Group.Rule.Source.DefaultValue.Dosage? = this as? StructureMap.Group.Rule.Source.DefaultValue.Dosage
          fun asMeta(): StructureMap.Group.Rule.Source.DefaultValue.Meta? = this as? StructureMap.Group.Rule.Source.DefaultValue.Meta

          /**
           * Inside this interface, wrapper names such as Boolean, String and Uri shadow the model
           * types, so every wrapped value type is written fully qualified.
           */
          data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : StructureMap.Group.Rule.Source.DefaultValue
          data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : StructureMap.Group.Rule.Source.DefaultValue
          data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : StructureMap.Group.Rule.Source.DefaultValue
          data class Code(val value: dev.ohs.fhir.model.r4b.Code) : StructureMap.Group.Rule.Source.DefaultValue
          data class Date(val value: dev.ohs.fhir.model.r4b.Date) : StructureMap.Group.Rule.Source.DefaultValue
          data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : StructureMap.Group.Rule.Source.DefaultValue
          data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : StructureMap.Group.Rule.Source.DefaultValue
          data class Id(val value: dev.ohs.fhir.model.r4b.Id) : StructureMap.Group.Rule.Source.DefaultValue
          data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : StructureMap.Group.Rule.Source.DefaultValue
          data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : StructureMap.Group.Rule.Source.DefaultValue
          data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : StructureMap.Group.Rule.Source.DefaultValue
          data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : StructureMap.Group.Rule.Source.DefaultValue
          data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : StructureMap.Group.Rule.Source.DefaultValue
          data class String(val value: dev.ohs.fhir.model.r4b.String) : StructureMap.Group.Rule.Source.DefaultValue
          data class Time(val value: dev.ohs.fhir.model.r4b.Time) : StructureMap.Group.Rule.Source.DefaultValue
          data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : StructureMap.Group.Rule.Source.DefaultValue
          data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : StructureMap.Group.Rule.Source.DefaultValue
          data class Url(val value: dev.ohs.fhir.model.r4b.Url) : StructureMap.Group.Rule.Source.DefaultValue
          data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : StructureMap.Group.Rule.Source.DefaultValue
          data class Address(val value: dev.ohs.fhir.model.r4b.Address) : StructureMap.Group.Rule.Source.DefaultValue
          data class Age(val value: dev.ohs.fhir.model.r4b.Age) : StructureMap.Group.Rule.Source.DefaultValue
          data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : StructureMap.Group.Rule.Source.DefaultValue
          data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : StructureMap.Group.Rule.Source.DefaultValue
          data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : StructureMap.Group.Rule.Source.DefaultValue
          data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : StructureMap.Group.Rule.Source.DefaultValue
          data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : StructureMap.Group.Rule.Source.DefaultValue
          data class Count(val value: dev.ohs.fhir.model.r4b.Count) : StructureMap.Group.Rule.Source.DefaultValue
          data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : StructureMap.Group.Rule.Source.DefaultValue
          data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : StructureMap.Group.Rule.Source.DefaultValue
          data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : StructureMap.Group.Rule.Source.DefaultValue
          data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : StructureMap.Group.Rule.Source.DefaultValue
          data class Money(val value: dev.ohs.fhir.model.r4b.Money) : StructureMap.Group.Rule.Source.DefaultValue
          data class Period(val value: dev.ohs.fhir.model.r4b.Period) : StructureMap.Group.Rule.Source.DefaultValue
          data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : StructureMap.Group.Rule.Source.DefaultValue
          data class Range(val value: dev.ohs.fhir.model.r4b.Range) : StructureMap.Group.Rule.Source.DefaultValue
          data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : StructureMap.Group.Rule.Source.DefaultValue
          data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : StructureMap.Group.Rule.Source.DefaultValue
          data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : StructureMap.Group.Rule.Source.DefaultValue
          data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : StructureMap.Group.Rule.Source.DefaultValue
          data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : StructureMap.Group.Rule.Source.DefaultValue
          data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : StructureMap.Group.Rule.Source.DefaultValue
          data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : StructureMap.Group.Rule.Source.DefaultValue
          data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : StructureMap.Group.Rule.Source.DefaultValue
          data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : StructureMap.Group.Rule.Source.DefaultValue
          data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : StructureMap.Group.Rule.Source.DefaultValue
          data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : StructureMap.Group.Rule.Source.DefaultValue
          data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : StructureMap.Group.Rule.Source.DefaultValue
          data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : StructureMap.Group.Rule.Source.DefaultValue
          data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : StructureMap.Group.Rule.Source.DefaultValue
          data class Meta(val value: dev.ohs.fhir.model.r4b.Meta) : StructureMap.Group.Rule.Source.DefaultValue

          companion object {
            /**
             * Turns a set of optional inputs, one per case, into at most one DefaultValue. The
             * when tests them in declaration order and the first non-null input wins, so any extra
             * inputs are ignored. With defaultValueInteger and defaultValueString both set, the
             * result is the Integer case, because Integer is tested tenth and String fourteenth.
             * All inputs null gives null.
             */
            fun from(
              defaultValueBase64Binary: dev.ohs.fhir.model.r4b.Base64Binary?,
              defaultValueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
              defaultValueCanonical: dev.ohs.fhir.model.r4b.Canonical?,
              defaultValueCode: dev.ohs.fhir.model.r4b.Code?,
              defaultValueDate: dev.ohs.fhir.model.r4b.Date?,
              defaultValueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
              defaultValueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
              defaultValueId: dev.ohs.fhir.model.r4b.Id?,
              defaultValueInstant: dev.ohs.fhir.model.r4b.Instant?,
              defaultValueInteger: dev.ohs.fhir.model.r4b.Integer?,
              defaultValueMarkdown: dev.ohs.fhir.model.r4b.Markdown?,
              defaultValueOid: dev.ohs.fhir.model.r4b.Oid?,
              defaultValuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
              defaultValueString: dev.ohs.fhir.model.r4b.String?,
              defaultValueTime: dev.ohs.fhir.model.r4b.Time?,
              defaultValueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
              defaultValueUri: dev.ohs.fhir.model.r4b.Uri?,
              defaultValueUrl: dev.ohs.fhir.model.r4b.Url?,
              defaultValueUuid: dev.ohs.fhir.model.r4b.Uuid?,
              defaultValueAddress: dev.ohs.fhir.model.r4b.Address?,
              defaultValueAge: dev.ohs.fhir.model.r4b.Age?,
              defaultValueAnnotation: dev.ohs.fhir.model.r4b.Annotation?,
              defaultValueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
              defaultValueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
              defaultValueCoding: dev.ohs.fhir.model.r4b.Coding?,
              defaultValueContactPoint: dev.ohs.fhir.model.r4b.ContactPoint?,
              defaultValueCount: dev.ohs.fhir.model.r4b.Count?,
              defaultValueDistance: dev.ohs.fhir.model.r4b.Distance?,
              defaultValueDuration: dev.ohs.fhir.model.r4b.Duration?,
              defaultValueHumanName: dev.ohs.fhir.model.r4b.HumanName?,
              defaultValueIdentifier: dev.ohs.fhir.model.r4b.Identifier?,
              defaultValueMoney: dev.ohs.fhir.model.r4b.Money?,
              defaultValuePeriod: dev.ohs.fhir.model.r4b.Period?,
              defaultValueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
              defaultValueRange: dev.ohs.fhir.model.r4b.Range?,
              defaultValueRatio: dev.ohs.fhir.model.r4b.Ratio?,
              defaultValueReference: dev.ohs.fhir.model.r4b.Reference?,
              defaultValueSampledData: dev.ohs.fhir.model.r4b.SampledData?,
              defaultValueSignature: dev.ohs.fhir.model.r4b.Signature?,
              defaultValueTiming: dev.ohs.fhir.model.r4b.Timing?,
              defaultValueContactDetail: dev.ohs.fhir.model.r4b.ContactDetail?,
              defaultValueContributor: dev.ohs.fhir.model.r4b.Contributor?,
              defaultValueDataRequirement: dev.ohs.fhir.model.r4b.DataRequirement?,
              defaultValueExpression: dev.ohs.fhir.model.r4b.Expression?,
              defaultValueParameterDefinition: dev.ohs.fhir.model.r4b.ParameterDefinition?,
              defaultValueRelatedArtifact: dev.ohs.fhir.model.r4b.RelatedArtifact?,
              defaultValueTriggerDefinition: dev.ohs.fhir.model.r4b.TriggerDefinition?,
              defaultValueUsageContext: dev.ohs.fhir.model.r4b.UsageContext?,
              defaultValueDosage: dev.ohs.fhir.model.r4b.Dosage?,
              defaultValueMeta: dev.ohs.fhir.model.r4b.Meta?,
            ): StructureMap.Group.Rule.Source.DefaultValue? = when {
              // Base64Binary is tested first, so it wins over any other input that is also set.
              defaultValueBase64Binary != null -> StructureMap.Group.Rule.Source.DefaultValue.Base64Binary(defaultValueBase64Binary)
              defaultValueBoolean != null -> StructureMap.Group.Rule.Source.DefaultValue.Boolean(defaultValueBoolean)
              defaultValueCanonical != null -> StructureMap.Group.Rule.Source.DefaultValue.Canonical(defaultValueCanonical)
              defaultValueCode != null -> StructureMap.Group.Rule.Source.DefaultValue.Code(defaultValueCode)
              defaultValueDate != null -> StructureMap.Group.Rule.Source.DefaultValue.Date(defaultValueDate)
              defaultValueDateTime != null -> StructureMap.Group.Rule.Source.DefaultValue.DateTime(defaultValueDateTime)
              defaultValueDecimal != null -> StructureMap.Group.Rule.Source.DefaultValue.Decimal(defaultValueDecimal)
              defaultValueId != null -> StructureMap.Group.Rule.Source.DefaultValue.Id(defaultValueId)
              defaultValueInstant != null -> StructureMap.Group.Rule.Source.DefaultValue.Instant(defaultValueInstant)
              // Integer is tested before PositiveInt and UnsignedInt, so an Integer input takes
              // precedence over both.
              defaultValueInteger != null -> StructureMap.Group.Rule.Source.DefaultValue.Integer(defaultValueInteger)
              defaultValueMarkdown != null -> StructureMap.Group.Rule.Source.DefaultValue.Markdown(defaultValueMarkdown)
              defaultValueOid != null -> StructureMap.Group.Rule.Source.DefaultValue.Oid(defaultValueOid)
              defaultValuePositiveInt != null -> StructureMap.Group.Rule.Source.DefaultValue.PositiveInt(defaultValuePositiveInt)
              // String is tested before Uri, Url and Uuid, so a String input takes precedence over
              // those three.
              defaultValueString != null -> StructureMap.Group.Rule.Source.DefaultValue.String(defaultValueString)
              defaultValueTime != null -> StructureMap.Group.Rule.Source.DefaultValue.Time(defaultValueTime)
              defaultValueUnsignedInt != null -> StructureMap.Group.Rule.Source.DefaultValue.UnsignedInt(defaultValueUnsignedInt)
              defaultValueUri != null -> StructureMap.Group.Rule.Source.DefaultValue.Uri(defaultValueUri)
              defaultValueUrl != null -> StructureMap.Group.Rule.Source.DefaultValue.Url(defaultValueUrl)
              defaultValueUuid != null -> StructureMap.Group.Rule.Source.DefaultValue.Uuid(defaultValueUuid)
              defaultValueAddress != null -> StructureMap.Group.Rule.Source.DefaultValue.Address(defaultValueAddress)
              defaultValueAge != null -> StructureMap.Group.Rule.Source.DefaultValue.Age(defaultValueAge)
              defaultValueAnnotation != null -> StructureMap.Group.Rule.Source.DefaultValue.Annotation(defaultValueAnnotation)
              defaultValueAttachment != null -> StructureMap.Group.Rule.Source.DefaultValue.Attachment(defaultValueAttachment)
              defaultValueCodeableConcept != null -> StructureMap.Group.Rule.Source.DefaultValue.CodeableConcept(defaultValueCodeableConcept)
              defaultValueCoding != null -> StructureMap.Group.Rule.Source.DefaultValue.Coding(defaultValueCoding)
              defaultValueContactPoint != null -> StructureMap.Group.Rule.Source.DefaultValue.ContactPoint(defaultValueContactPoint)
              defaultValueCount != null -> StructureMap.Group.Rule.Source.DefaultValue.Count(defaultValueCount)
              defaultValueDistance != null -> StructureMap.Group.Rule.Source.DefaultValue.Distance(defaultValueDistance)
              defaultValueDuration != null -> StructureMap.Group.Rule.Source.DefaultValue.Duration(defaultValueDuration)
              defaultValueHumanName != null -> StructureMap.Group.Rule.Source.DefaultValue.HumanName(defaultValueHumanName)
              defaultValueIdentifier != null -> StructureMap.Group.Rule.Source.DefaultValue.Identifier(defaultValueIdentifier)
              defaultValueMoney != null -> StructureMap.Group.Rule.Source.DefaultValue.Money(defaultValueMoney)
              defaultValuePeriod != null -> StructureMap.Group.Rule.Source.DefaultValue.Period(defaultValuePeriod)
              // Quantity is tested after Age, Count, Distance and Duration, so any of those inputs
              // wins over a Quantity input.
              defaultValueQuantity != null -> StructureMap.Group.Rule.Source.DefaultValue.Quantity(defaultValueQuantity)
              defaultValueRange != null -> StructureMap.Group.Rule.Source.DefaultValue.Range(defaultValueRange)
              defaultValueRatio != null -> StructureMap.Group.Rule.Source.DefaultValue.Ratio(defaultValueRatio)
              defaultValueReference != null -> StructureMap.Group.Rule.Source.DefaultValue.Reference(defaultValueReference)
              defaultValueSampledData != null -> StructureMap.Group.Rule.Source.DefaultValue.SampledData(defaultValueSampledData)
              defaultValueSignature != null -> StructureMap.Group.Rule.Source.DefaultValue.Signature(defaultValueSignature)
              defaultValueTiming != null -> StructureMap.Group.Rule.Source.DefaultValue.Timing(defaultValueTiming)
              defaultValueContactDetail != null -> StructureMap.Group.Rule.Source.DefaultValue.ContactDetail(defaultValueContactDetail)
              defaultValueContributor != null -> StructureMap.Group.Rule.Source.DefaultValue.Contributor(defaultValueContributor)
              defaultValueDataRequirement != null -> StructureMap.Group.Rule.Source.DefaultValue.DataRequirement(defaultValueDataRequirement)
              defaultValueExpression != null -> StructureMap.Group.Rule.Source.DefaultValue.Expression(defaultValueExpression)
              defaultValueParameterDefinition != null -> StructureMap.Group.Rule.Source.DefaultValue.ParameterDefinition(defaultValueParameterDefinition)
              defaultValueRelatedArtifact != null -> StructureMap.Group.Rule.Source.DefaultValue.RelatedArtifact(defaultValueRelatedArtifact)
              defaultValueTriggerDefinition != null -> StructureMap.Group.Rule.Source.DefaultValue.TriggerDefinition(defaultValueTriggerDefinition)
              defaultValueUsageContext != null -> StructureMap.Group.Rule.Source.DefaultValue.UsageContext(defaultValueUsageContext)
              defaultValueDosage != null -> StructureMap.Group.Rule.Source.DefaultValue.Dosage(defaultValueDosage)
              // Meta is tested last, so it is chosen only when every other input is null.
              defaultValueMeta != null -> StructureMap.Group.Rule.Source.DefaultValue.Meta(defaultValueMeta)
              else -> null
            }
          }
        }
      }

      /**
       * One target of a rule. Unlike Source it has no required member, so its Builder takes no
       * arguments.
       */
      @Serializable(with = StructureMapGroupRuleTargetSerializer::class)
      data class Target(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val context: dev.ohs.fhir.model.r4b.Id? = null,
        val contextType: Enumeration<StructureMap.StructureMapContextType>? = null,
        val element: dev.ohs.fhir.model.r4b.String? = null,
        val variable: dev.ohs.fhir.model.r4b.Id? = null,
        val listMode: List<Enumeration<StructureMap.StructureMapTargetListMode>> = emptyList(),
        val listRuleId: dev.ohs.fhir.model.r4b.Id? = null,
        val transform: Enumeration<StructureMap.StructureMapTransform>? = null,
        val parameter: List<StructureMap.Group.Rule.Target.Parameter> = emptyList(),
      ) : BackboneElement() {
        /**
         * Fills the builder member by member. contextType and transform are Enumerations passed as
         * the same objects, and listMode entries are kept as Enumerations rather than turned into
         * builders.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.context = context?.toBuilder()
          b.contextType = contextType
          b.element = element?.toBuilder()
          b.variable = variable?.toBuilder()
          // toMutableList makes a separate list, so adding or removing list modes on the builder
          // leaves this Target's list unchanged.
          b.listMode = listMode.toMutableList()
          b.listRuleId = listRuleId?.toBuilder()
          b.transform = transform
          b.parameter = parameter.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Every member starts null or empty, so Builder().build() yields a Target with nothing
         * set.
         */
        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var context: dev.ohs.fhir.model.r4b.Id.Builder? = null
          open var contextType: Enumeration<StructureMap.StructureMapContextType>? = null
          open var element: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var variable: dev.ohs.fhir.model.r4b.Id.Builder? = null
          /**
           * The Enumerations in this list are stored directly, with no builder layer.
           */
          open var listMode: MutableList<Enumeration<StructureMap.StructureMapTargetListMode>> = mutableListOf()
          open var listRuleId: dev.ohs.fhir.model.r4b.Id.Builder? = null
          open var transform: Enumeration<StructureMap.StructureMapTransform>? = null
          open var parameter: MutableList<StructureMap.Group.Rule.Target.Parameter.Builder> = mutableListOf()

          /**
           * listMode.toList() takes a copy, so editing the builder's list after build does not
           * change the built Target. Parameters are built in order.
           */
          open fun build(): StructureMap.Group.Rule.Target = StructureMap.Group.Rule.Target(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            context = context?.build(),
            contextType = contextType,
            element = element?.build(),
            variable = variable?.build(),
            listMode = listMode.toList(),
            listRuleId = listRuleId?.build(),
            transform = transform,
            parameter = parameter.map { it.build() },
          )
        }

        /**
         * One parameter of a target transform. Its Value choice has no default and must be given.
         */
        @Serializable(with = StructureMapGroupRuleTargetParameterSerializer::class)
        data class Parameter(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val value: StructureMap.Group.Rule.Target.Parameter.Value,
        ) : BackboneElement() {
          /**
           * The required value choice goes to the Builder constructor unchanged; only id and the
           * extension lists need copying.
           */
          open fun toBuilder(): Builder = Builder(value).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          }

          /**
           * value is the finished choice object and can be replaced before build.
           */
          open class Builder(
            open var value: StructureMap.Group.Rule.Target.Parameter.Value,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            /**
             * Builds the extension lists. value is passed through, so builder and result share it.
             */
            open fun build(): StructureMap.Group.Rule.Target.Parameter = StructureMap.Group.Rule.Target.Parameter(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              value = value,
            )
          }

          /**
           * Parameter value choice, limited to id, string, boolean, integer and decimal cases.
           */
          @Serializable(with = StructureMapGroupRuleTargetParameterValueSerializer::class)
          sealed interface Value {
            /**
             * Each helper returns this as the named case, or null otherwise; for example, an
             * Integer value gives null from asDecimal().
             */
            fun asId(): StructureMap.Group.Rule.Target.Parameter.Value.Id? = this as? StructureMap.Group.Rule.Target.Parameter.Value.Id
            fun asString(): StructureMap.Group.Rule.Target.Parameter.Value.String? = this as? StructureMap.Group.Rule.Target.Parameter.Value.String
            fun asBoolean(): StructureMap.Group.Rule.Target.Parameter.Value.Boolean? = this as? StructureMap.Group.Rule.Target.Parameter.Value.Boolean
            fun asInteger(): StructureMap.Group.Rule.Target.Parameter.Value.Integer? = this as? StructureMap.Group.Rule.Target.Parameter.Value.Integer
            fun asDecimal(): StructureMap.Group.Rule.Target.Parameter.Value.Decimal? = this as? StructureMap.Group.Rule.Target.Parameter.Value.Decimal

            /**
             * Inside this interface, the case names shadow the model types, hence the fully
             * qualified value types.
             */
            data class Id(val value: dev.ohs.fhir.model.r4b.Id) : StructureMap.Group.Rule.Target.Parameter.Value
            data class String(val value: dev.ohs.fhir.model.r4b.String) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : StructureMap.Group.Rule.Target.Parameter.Value

            companion object {
              /**
               * Chooses the first non-null input in the order id, string, boolean, integer,
               * decimal. All inputs null returns null, which Parameter cannot accept because its
               * value is required.
               */
              fun from(
                idValue: dev.ohs.fhir.model.r4b.Id?,
                stringValue: dev.ohs.fhir.model.r4b.String?,
                booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
                integerValue: dev.ohs.fhir.model.r4b.Integer?,
                decimalValue: dev.ohs.fhir.model.r4b.Decimal?,
              ): StructureMap.Group.Rule.Target.Parameter.Value? = when {
                // An Id input wins over every other input, even when stringValue is also set.
                idValue != null -> StructureMap.Group.Rule.Target.Parameter.Value.Id(idValue)
                stringValue != null -> StructureMap.Group.Rule.Target.Parameter.Value.String(stringValue)
                booleanValue != null -> StructureMap.Group.Rule.Target.Parameter.Value.Boolean(booleanValue)
                integerValue != null -> StructureMap.Group.Rule.Target.Parameter.Value.Integer(integerValue)
                // Decimal is tested last and is chosen only when the other four inputs are null.
                decimalValue != null -> StructureMap.Group.Rule.Target.Parameter.Value.Decimal(decimalValue)
                else -> null
              }
            }
          }
        }
      }
    }
  }

  // A structure used by the map, with its required canonical url and mode.
  @Serializable(with = StructureMapStructureSerializer::class)
  data class Structure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val url: dev.ohs.fhir.model.r4b.Canonical,
    val mode: Enumeration<StructureMap.StructureMapModelMode>,
    val alias: dev.ohs.fhir.model.r4b.String? = null,
    val documentation: dev.ohs.fhir.model.r4b.String? = null,
  ) : BackboneElement() {
    /**
     * Passes url as a builder and mode unchanged to the Builder constructor, then copies alias and
     * documentation when present.
     */
    open fun toBuilder(): Builder = Builder(url.toBuilder(), mode).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.alias = alias?.toBuilder()
      b.documentation = documentation?.toBuilder()
    }

    /**
     * url and mode are required constructor vars; alias and documentation start null.
     */
    open class Builder(
      open var url: dev.ohs.fhir.model.r4b.Canonical.Builder,
      open var mode: Enumeration<StructureMap.StructureMapModelMode>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var alias: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var documentation: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * Builds url and any present alias and documentation; mode passes through unchanged.
       */
      open fun build(): StructureMap.Structure = StructureMap.Structure(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url.build(),
        mode = mode,
        alias = alias?.build(),
        documentation = documentation?.build(),
      )
    }
  }

  // Context kind of a target. Each entry holds its wire code, its code system URI and a display
  // label.
  enum class StructureMapContextType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Type("type", "http://hl7.org/fhir/map-context-type", "Type"),
    Variable("variable", "http://hl7.org/fhir/map-context-type", "Variable"),
    ;

    /**
     * Prints the code, so Variable prints as variable, and fromCode accepts that value back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match. Type with a capital letter, or any unlisted code, throws
       * IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): StructureMapContextType =
        when (code) {
          "type" -> Type
          "variable" -> Variable
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapContextType")
        }
    }
  }

  // Type mode of a group. Constant names are not always the codes: Type_And_Types carries
  // type-and-types, so toString and fromCode work with the code field, not the constant name.
  enum class StructureMapGroupTypeMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    None("none", "http://hl7.org/fhir/map-group-type-mode", "Not a Default"),
    Types("types", "http://hl7.org/fhir/map-group-type-mode", "Default for Type Combination"),
    Type_And_Types("type-and-types", "http://hl7.org/fhir/map-group-type-mode", "Default for type + combination"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the three listed codes. type_and_types, for example, throws
       * IllegalArgumentException, since only the hyphenated form maps to Type_And_Types.
       */
      fun fromCode(code: kotlin.String): StructureMapGroupTypeMode =
        when (code) {
          "none" -> None
          "types" -> Types
          "type-and-types" -> Type_And_Types
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapGroupTypeMode")
        }
    }
  }

  // Whether a group input is a source instance or a target instance.
  enum class StructureMapInputMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Source("source", "http://hl7.org/fhir/map-input-mode", "Source Instance"),
    Target("target", "http://hl7.org/fhir/map-input-mode", "Target Instance"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts exactly source or target; any other text throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): StructureMapInputMode =
        when (code) {
          "source" -> Source
          "target" -> Target
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapInputMode")
        }
    }
  }

  // Role of a structure used by the map, one of four modes.
  enum class StructureMapModelMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Source("source", "http://hl7.org/fhir/map-model-mode", "Source Structure Definition"),
    Queried("queried", "http://hl7.org/fhir/map-model-mode", "Queried Structure Definition"),
    Target("target", "http://hl7.org/fhir/map-model-mode", "Target Structure Definition"),
    Produced("produced", "http://hl7.org/fhir/map-model-mode", "Produced Structure Definition"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps each of the four codes to its constant; any other code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): StructureMapModelMode =
        when (code) {
          "source" -> Source
          "queried" -> Queried
          "target" -> Target
          "produced" -> Produced
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapModelMode")
        }
    }
  }

  // How a rule source treats list items. The codes use underscores and equal the constant names
  // with the first letter lowercased, for example Not_first and not_first.
  enum class StructureMapSourceListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    First("first", "http://hl7.org/fhir/map-source-list-mode", "First"),
    Not_first("not_first", "http://hl7.org/fhir/map-source-list-mode", "All but the first"),
    Last("last", "http://hl7.org/fhir/map-source-list-mode", "Last"),
    Not_last("not_last", "http://hl7.org/fhir/map-source-list-mode", "All but the last"),
    Only_one("only_one", "http://hl7.org/fhir/map-source-list-mode", "Enforce only one"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the five underscore codes. A hyphenated form such as not-first throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): StructureMapSourceListMode =
        when (code) {
          "first" -> First
          "not_first" -> Not_first
          "last" -> Last
          "not_last" -> Not_last
          "only_one" -> Only_one
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapSourceListMode")
        }
    }
  }

  // List handling on the target side. Its first and last codes equal those of
  // StructureMapSourceListMode, but the two enums are separate types, and each fromCode returns
  // only its own constants.
  enum class StructureMapTargetListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    First("first", "http://hl7.org/fhir/map-target-list-mode", "First"),
    Share("share", "http://hl7.org/fhir/map-target-list-mode", "Share"),
    Last("last", "http://hl7.org/fhir/map-target-list-mode", "Last"),
    Collate("collate", "http://hl7.org/fhir/map-target-list-mode", "Collate"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts the four target list codes. not_first is only a source code, so it throws here.
       */
      fun fromCode(code: kotlin.String): StructureMapTargetListMode =
        when (code) {
          "first" -> First
          "share" -> Share
          "last" -> Last
          "collate" -> Collate
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapTargetListMode")
        }
    }
  }

  // Transform applied to produce a target value. Each entry holds its wire code, its code system
  // URI and a display label.
  enum class StructureMapTransform(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Create("create", "http://hl7.org/fhir/map-transform", "create"),
    Copy("copy", "http://hl7.org/fhir/map-transform", "copy"),
    Truncate("truncate", "http://hl7.org/fhir/map-transform", "truncate"),
    Escape("escape", "http://hl7.org/fhir/map-transform", "escape"),
    Cast("cast", "http://hl7.org/fhir/map-transform", "cast"),
    Append("append", "http://hl7.org/fhir/map-transform", "append"),
    Translate("translate", "http://hl7.org/fhir/map-transform", "translate"),
    Reference("reference", "http://hl7.org/fhir/map-transform", "reference"),
    /**
     * The code for DateOp keeps its mixed case, so fromCode needs dateOp exactly, and dateop
     * throws.
     */
    DateOp("dateOp", "http://hl7.org/fhir/map-transform", "dateOp"),
    Uuid("uuid", "http://hl7.org/fhir/map-transform", "uuid"),
    Pointer("pointer", "http://hl7.org/fhir/map-transform", "pointer"),
    Evaluate("evaluate", "http://hl7.org/fhir/map-transform", "evaluate"),
    /**
     * Short codes are matched as whole strings, so c maps to C and cc maps to Cc, with no prefix
     * overlap.
     */
    Cc("cc", "http://hl7.org/fhir/map-transform", "cc"),
    C("c", "http://hl7.org/fhir/map-transform", "c"),
    Qty("qty", "http://hl7.org/fhir/map-transform", "qty"),
    Id("id", "http://hl7.org/fhir/map-transform", "id"),
    Cp("cp", "http://hl7.org/fhir/map-transform", "cp"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * A single when covers the seventeen codes. Any other text throws IllegalArgumentException
       * naming the code.
       */
      fun fromCode(code: kotlin.String): StructureMapTransform =
        when (code) {
          "create" -> Create
          "copy" -> Copy
          "truncate" -> Truncate
          "escape" -> Escape
          "cast" -> Cast
          "append" -> Append
          "translate" -> Translate
          "reference" -> Reference
          "dateOp" -> DateOp
          "uuid" -> Uuid
          "pointer" -> Pointer
          "evaluate" -> Evaluate
          "cc" -> Cc
          "c" -> C
          "qty" -> Qty
          "id" -> Id
          "cp" -> Cp
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapTransform")
        }
    }
  }
}
