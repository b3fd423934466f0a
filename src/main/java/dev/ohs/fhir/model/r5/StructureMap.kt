/*
 * Models the StructureMap resource as an immutable data class with a mutable Builder. Nested
 * backbone types hold structures, constants and groups, and each group holds inputs and rules,
 * where a rule holds sources, targets, dependents and further rules. Coded fields use enums that
 * parse from and print as their code. Choice fields use sealed interfaces whose companion from
 * picks one variant from several nullable candidates. An edit runs toBuilder, changes on the
 * Builder, then build. An unqualified String here is the model's own String type, so plain text
 * ids are spelled kotlin.String.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.StructureMapConstSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupInputSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleDependentSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleSourceSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleTargetParameterSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleTargetParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleTargetSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapStructureSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * url, name and status are the only parameters without defaults, and every list field defaults to
 * empty rather than null.
 */
@Serializable(with = StructureMapSerializer::class)
data class StructureMap(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: StructureMap.VersionAlgorithm? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val structure: List<StructureMap.Structure> = emptyList(),
  val import: List<Canonical> = emptyList(),
  val const: List<StructureMap.Const> = emptyList(),
  val group: List<StructureMap.Group> = emptyList(),
) : DomainResource() {
  /**
   * Only url, name and status go through the Builder constructor. The other fields are set
   * afterward: each model value becomes its builder, and each list of them is mapped into a fresh
   * mutable list. versionAlgorithm is handed over unchanged because the Builder stores it in built
   * form.
   */
  override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      it.versionAlgorithm = versionAlgorithm
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      // structure, const and group are copied into new mutable lists without conversion, so the
      // Builder's lists hold the same element objects as this instance. import, by contrast,
      // becomes a list of Canonical builders.
      it.structure = structure.toMutableList()
      it.import = import.map { item -> item.toBuilder() }.toMutableList()
      it.const = const.toMutableList()
      it.group = group.toMutableList()
    }

  /**
   * The required constructor parameters mirror the three fields StructureMap requires, and all
   * other fields start null or empty.
   */
  class Builder(
    var url: Uri.Builder,
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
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
    var version: String.Builder? = null
    var versionAlgorithm: StructureMap.VersionAlgorithm? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var structure: MutableList<StructureMap.Structure> = mutableListOf()
    var import: MutableList<Canonical.Builder> = mutableListOf()
    var const: MutableList<StructureMap.Const> = mutableListOf()
    var group: MutableList<StructureMap.Group> = mutableListOf()

    /**
     * Reverses toBuilder. Nullable builders are built only when set, builder lists are built item
     * by item, and structure, const and group are copied with toList, so later edits to the
     * Builder's lists leave the result unchanged.
     */
    override fun build(): StructureMap =
      StructureMap(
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
        versionAlgorithm = versionAlgorithm,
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
        copyrightLabel = copyrightLabel?.build(),
        structure = structure.toList(),
        import = import.map { it.build() },
        const = const.toList(),
        group = group.toList(),
      )
  }

  /**
   * A named constant whose name and value are both optional, so an instance may carry neither.
   */
  @Serializable(with = StructureMapConstSerializer::class)
  data class Const(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: Id? = null,
    val value: String? = null,
  ) : BackboneElement()

  /**
   * A group with a required name, where extends and typeMode are optional and input and rule
   * default to empty lists.
   */
  @Serializable(with = StructureMapGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: Id,
    val extends: Id? = null,
    val typeMode: Enumeration<StructureMap.StructureMapGroupTypeMode>? = null,
    val documentation: String? = null,
    val input: List<StructureMap.Group.Input> = emptyList(),
    val rule: List<StructureMap.Group.Rule> = emptyList(),
  ) : BackboneElement() {

    /**
     * One input of a group, in which name and mode are required, mode is an Enumeration over
     * StructureMapInputMode, and type is free text.
     */
    @Serializable(with = StructureMapGroupInputSerializer::class)
    data class Input(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: Id,
      val type: String? = null,
      val mode: Enumeration<StructureMap.StructureMapInputMode>,
      val documentation: String? = null,
    ) : BackboneElement()

    /**
     * Rules nest, because rule holds child rules of this same type. Code that walks a group must
     * recurse through rule to reach every level, and an empty list ends the recursion.
     */
    @Serializable(with = StructureMapGroupRuleSerializer::class)
    data class Rule(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: Id? = null,
      val source: List<StructureMap.Group.Rule.Source> = emptyList(),
      val target: List<StructureMap.Group.Rule.Target> = emptyList(),
      val rule: List<StructureMap.Group.Rule> = emptyList(),
      val dependent: List<StructureMap.Group.Rule.Dependent> = emptyList(),
      val documentation: String? = null,
    ) : BackboneElement() {

      /**
       * A dependent with a required name, whose parameters reuse Target.Parameter, so dependents
       * and targets carry the same Value choice.
       */
      @Serializable(with = StructureMapGroupRuleDependentSerializer::class)
      data class Dependent(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: Id,
        val parameter: List<StructureMap.Group.Rule.Target.Parameter> = emptyList(),
      ) : BackboneElement()

      /**
       * A rule source in which only context is required. min is an Integer while max is a String,
       * and listMode holds at most one StructureMapSourceListMode.
       */
      @Serializable(with = StructureMapGroupRuleSourceSerializer::class)
      data class Source(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val context: Id,
        val min: Integer? = null,
        val max: String? = null,
        val type: String? = null,
        val defaultValue: String? = null,
        val element: String? = null,
        val listMode: Enumeration<StructureMap.StructureMapSourceListMode>? = null,
        val variable: Id? = null,
        val condition: String? = null,
        val check: String? = null,
        val logMessage: String? = null,
      ) : BackboneElement()

      /**
       * A rule target with no required field of its own. Unlike Source, its listMode is a list and
       * may hold several StructureMapTargetListMode values, while transform holds at most one
       * StructureMapTransform.
       */
      @Serializable(with = StructureMapGroupRuleTargetSerializer::class)
      data class Target(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val context: String? = null,
        val element: String? = null,
        val variable: Id? = null,
        val listMode: List<Enumeration<StructureMap.StructureMapTargetListMode>> = emptyList(),
        val listRuleId: Id? = null,
        val transform: Enumeration<StructureMap.StructureMapTransform>? = null,
        val parameter: List<StructureMap.Group.Rule.Target.Parameter> = emptyList(),
      ) : BackboneElement() {

        // Wraps exactly one Value, which is required, so every parameter carries one of the eight
        // variants.
        @Serializable(with = StructureMapGroupRuleTargetParameterSerializer::class)
        data class Parameter(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val value: StructureMap.Group.Rule.Target.Parameter.Value,
        ) : BackboneElement() {

          /**
           * A choice type with eight variants, each wrapping one model primitive. Inside this
           * interface the variant names Id, String, Boolean and so on shadow the model types,
           * which is why the wrapped values are fully qualified.
           */
          @Serializable(with = StructureMapGroupRuleTargetParameterValueSerializer::class)
          sealed interface Value {
            data class Id(val value: dev.ohs.fhir.model.r5.Id) : StructureMap.Group.Rule.Target.Parameter.Value
            data class String(val value: dev.ohs.fhir.model.r5.String) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Date(val value: dev.ohs.fhir.model.r5.Date) : StructureMap.Group.Rule.Target.Parameter.Value
            data class Time(val value: dev.ohs.fhir.model.r5.Time) : StructureMap.Group.Rule.Target.Parameter.Value
            data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : StructureMap.Group.Rule.Target.Parameter.Value

            /**
             * Each asX is a safe cast that returns the matching wrapper, or null for any other
             * variant. For example, asInteger() on an Id variant is null, and on an Integer
             * variant it returns the wrapper, whose value is the model Integer.
             */
            fun asId(): Id? = this as? Id
            fun asString(): String? = this as? String
            fun asBoolean(): Boolean? = this as? Boolean
            fun asInteger(): Integer? = this as? Integer
            fun asDecimal(): Decimal? = this as? Decimal
            fun asDate(): Date? = this as? Date
            fun asTime(): Time? = this as? Time
            fun asDateTime(): DateTime? = this as? DateTime

            companion object {
              /**
               * Takes one nullable candidate per variant and returns the first non-null one in the
               * listed order, Id through DateTime, ignoring any later candidates. For example,
               * with valueString and valueInteger both set the result is the String variant, and
               * with all eight null it is null.
               */
              internal fun from(
                valueId: dev.ohs.fhir.model.r5.Id?,
                valueString: dev.ohs.fhir.model.r5.String?,
                valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
                valueInteger: dev.ohs.fhir.model.r5.Integer?,
                valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
                valueDate: dev.ohs.fhir.model.r5.Date?,
                valueTime: dev.ohs.fhir.model.r5.Time?,
                valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
              ): StructureMap.Group.Rule.Target.Parameter.Value? =
                when {
                  // This is checked first, so an Id wins over every other candidate that is also
                  // set.
                  valueId != null -> Id(valueId)
                  valueString != null -> String(valueString)
                  valueBoolean != null -> Boolean(valueBoolean)
                  valueInteger != null -> Integer(valueInteger)
                  valueDecimal != null -> Decimal(valueDecimal)
                  valueDate != null -> Date(valueDate)
                  valueTime != null -> Time(valueTime)
                  // Reached only when all seven checks above found null.
                  valueDateTime != null -> DateTime(valueDateTime)
                  else -> null
                }
            }
          }
        }
      }
    }
  }

  /**
   * One structure used by the map, in which url and mode are required and mode is an Enumeration
   * over StructureMapModelMode.
   */
  @Serializable(with = StructureMapStructureSerializer::class)
  data class Structure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val url: Canonical,
    val mode: Enumeration<StructureMap.StructureMapModelMode>,
    val alias: String? = null,
    val documentation: String? = null,
  ) : BackboneElement()

  /**
   * Codes here are hyphenated, so fromCode("type-and-types") returns Type_And_Types, while the
   * constant name Type_And_Types itself is not accepted.
   */
  enum class StructureMapGroupTypeMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Types("types", "http://hl7.org/fhir/map-group-type-mode", "Default for Type Combination"),
    Type_And_Types("type-and-types", "http://hl7.org/fhir/map-group-type-mode", "Default for type + combination");

    /**
     * Prints the code, such as types, instead of the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): StructureMapGroupTypeMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureMapGroupTypeMode")
    }
  }

  /**
   * Two input modes: fromCode("source") returns Source, and any other spelling, including
   * "Source", throws.
   */
  enum class StructureMapInputMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Source("source", "http://hl7.org/fhir/map-input-mode", "Source Instance"),
    Target("target", "http://hl7.org/fhir/map-input-mode", "Target Instance");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): StructureMapInputMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureMapInputMode")
    }
  }

  /**
   * Four modes told apart only by code, and fromCode scans them in declared order and stops at the
   * first exact match.
   */
  enum class StructureMapModelMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Source("source", "http://hl7.org/fhir/map-model-mode", "Source Structure Definition"),
    Queried("queried", "http://hl7.org/fhir/map-model-mode", "Queried Structure Definition"),
    Target("target", "http://hl7.org/fhir/map-model-mode", "Target Structure Definition"),
    Produced("produced", "http://hl7.org/fhir/map-model-mode", "Produced Structure Definition");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): StructureMapModelMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureMapModelMode")
    }
  }

  /**
   * These codes use underscores, not hyphens: fromCode("not_first") returns Not_First, but
   * fromCode("not-first") throws IllegalArgumentException.
   */
  enum class StructureMapSourceListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    First("first", "http://hl7.org/fhir/map-source-list-mode", "First"),
    Not_First("not_first", "http://hl7.org/fhir/map-source-list-mode", "All but the first"),
    Last("last", "http://hl7.org/fhir/map-source-list-mode", "Last"),
    Not_Last("not_last", "http://hl7.org/fhir/map-source-list-mode", "All but the last"),
    Only_One("only_one", "http://hl7.org/fhir/map-source-list-mode", "Enforce only one");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): StructureMapSourceListMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureMapSourceListMode")
    }
  }

  /**
   * Target list modes, several of which Target.listMode may hold at once.
   */
  enum class StructureMapTargetListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    First("first", "http://hl7.org/fhir/map-target-list-mode", "First"),
    Share("share", "http://hl7.org/fhir/map-target-list-mode", "Share"),
    Last("last", "http://hl7.org/fhir/map-target-list-mode", "Last"),
    Single("single", "http://hl7.org/fhir/map-target-list-mode", "single");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): StructureMapTargetListMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureMapTargetListMode")
    }
  }

  /**
   * Seventeen transforms, matched by exact code, so case matters: fromCode("dateOp") returns
   * DateOp, while fromCode("dateop") throws.
   */
  enum class StructureMapTransform(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Create("create", "http://hl7.org/fhir/map-transform", "create"),
    Copy("copy", "http://hl7.org/fhir/map-transform", "copy"),
    Truncate("truncate", "http://hl7.org/fhir/map-transform", "truncate"),
    Escape("escape", "http://hl7.org/fhir/map-transform", "escape"),
    Cast("cast", "http://hl7.org/fhir/map-transform", "cast"),
    Append("append", "http://hl7.org/fhir/map-transform", "append"),
    Translate("translate", "http://hl7.org/fhir/map-transform", "translate"),
    Reference("reference", "http://hl7.org/fhir/map-transform", "reference"),
    DateOp("dateOp", "http://hl7.org/fhir/map-transform", "dateOp"),
    Uuid("uuid", "http://hl7.org/fhir/map-transform", "uuid"),
    Pointer("pointer", "http://hl7.org/fhir/map-transform", "pointer"),
    Evaluate("evaluate", "http://hl7.org/fhir/map-transform", "evaluate"),
    Cc("cc", "http://hl7.org/fhir/map-transform", "cc"),
    /**
     * C and Cc differ only by code, and fromCode("c") returns C because the whole code is
     * compared, not a prefix.
     */
    C("c", "http://hl7.org/fhir/map-transform", "c"),
    Qty("qty", "http://hl7.org/fhir/map-transform", "qty"),
    Id("id", "http://hl7.org/fhir/map-transform", "id"),
    Cp("cp", "http://hl7.org/fhir/map-transform", "cp");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Each lookup is a linear scan over all entries, and an unknown code raises
       * IllegalArgumentException with that code in the message.
       */
      fun fromCode(code: kotlin.String): StructureMapTransform =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureMapTransform")
    }
  }

  /**
   * The same String-or-Coding choice as StructureDefinition.VersionAlgorithm, but a separate type,
   * so a value of one cannot be assigned to the other.
   */
  @Serializable(with = StructureMapVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : StructureMap.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : StructureMap.VersionAlgorithm

    /**
     * Safe casts to the wrapper variant, each returning null when the value is the other variant.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Prefers the string candidate: with both set the result is the String variant and the
       * Coding is lost, and with neither set it is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): StructureMap.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
