/*
 * Models one element definition as an immutable data class with a mutable Builder, plus nested
 * value types, coded enums and sealed choice types for values that may take one of many data
 * types. Data moves both ways: toBuilder turns each nested model into its builder, a caller edits
 * builder properties, and build turns every child builder back into a model. Each choice type
 * wraps exactly one value, offers an as-accessor per variant, and has a companion from that keeps
 * the first non-null candidate. Each enum maps a code string to an entry and rejects unknown
 * codes. Every model and choice type names its own serializer class through @Serializable.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionBaseSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionBindingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionConstraintSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionDefaultValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionExampleSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionExampleValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionFixedSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionMappingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionMaxValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionMinValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionPatternSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionSlicingDiscriminatorSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionSlicingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionTypeSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Definition of an element in a resource or extension. */
@Serializable(with = ElementDefinitionSerializer::class)
data class ElementDefinition(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val modifierExtension: List<Extension> = emptyList(),
  val path: dev.ohs.fhir.model.r4b.String,
  val representation: List<Enumeration<ElementDefinition.PropertyRepresentation>> = emptyList(),
  val sliceName: dev.ohs.fhir.model.r4b.String? = null,
  val sliceIsConstraining: dev.ohs.fhir.model.r4b.Boolean? = null,
  val label: dev.ohs.fhir.model.r4b.String? = null,
  val code: List<dev.ohs.fhir.model.r4b.Coding> = emptyList(),
  val slicing: ElementDefinition.Slicing? = null,
  val short: dev.ohs.fhir.model.r4b.String? = null,
  val definition: dev.ohs.fhir.model.r4b.Markdown? = null,
  val comment: dev.ohs.fhir.model.r4b.Markdown? = null,
  val requirements: dev.ohs.fhir.model.r4b.Markdown? = null,
  val alias: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
  val min: dev.ohs.fhir.model.r4b.UnsignedInt? = null,
  val max: dev.ohs.fhir.model.r4b.String? = null,
  val base: ElementDefinition.Base? = null,
  val contentReference: dev.ohs.fhir.model.r4b.Uri? = null,
  val type: List<ElementDefinition.Type> = emptyList(),
  val defaultValue: ElementDefinition.DefaultValue? = null,
  val meaningWhenMissing: dev.ohs.fhir.model.r4b.Markdown? = null,
  val orderMeaning: dev.ohs.fhir.model.r4b.String? = null,
  val fixed: ElementDefinition.Fixed? = null,
  val pattern: ElementDefinition.Pattern? = null,
  val example: List<ElementDefinition.Example> = emptyList(),
  val minValue: ElementDefinition.MinValue? = null,
  val maxValue: ElementDefinition.MaxValue? = null,
  val maxLength: dev.ohs.fhir.model.r4b.Integer? = null,
  val condition: List<dev.ohs.fhir.model.r4b.Id> = emptyList(),
  val constraint: List<ElementDefinition.Constraint> = emptyList(),
  val mustSupport: dev.ohs.fhir.model.r4b.Boolean? = null,
  val isModifier: dev.ohs.fhir.model.r4b.Boolean? = null,
  val isModifierReason: dev.ohs.fhir.model.r4b.String? = null,
  val isSummary: dev.ohs.fhir.model.r4b.Boolean? = null,
  val binding: ElementDefinition.Binding? = null,
  val mapping: List<ElementDefinition.Mapping> = emptyList(),
) : Element() {
  // Returns a Builder seeded from this instance. path goes into the constructor because the
  // Builder cannot be created without it, and every other property is then assigned inside also.
  // Nested parts that have a builder are converted recursively. List properties become new mutable
  // lists, and choice values and Enumeration entries are handed over as the same objects. Adding
  // to or removing from the builder's lists does not touch this instance's lists, but elements
  // that are not converted are shared.
  open fun toBuilder(): Builder = Builder(path.toBuilder()).also { b ->
    b.id = id
    // Each Extension is converted through its own toBuilder and collected into a new MutableList,
    // keeping list order. An empty extension list yields an empty mutable list, not null, which
    // matches the builder's default.
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // Handled like extension but kept in a separate list, because build writes each list back to
    // its own property. Moving entries between the two lists changes which property they land in.
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // No builder is used for Enumeration values, so only the list container is copied here. The
    // Enumeration objects are the same in this instance and in the builder.
    b.representation = representation.toMutableList()
    // Optional scalars use the ?. operator. A null sliceName stays null in the builder rather than
    // throwing, and a present one is converted with its own toBuilder. The same pattern repeats
    // for every nullable single-valued property below.
    b.sliceName = sliceName?.toBuilder()
    b.sliceIsConstraining = sliceIsConstraining?.toBuilder()
    b.label = label?.toBuilder()
    // Coding entries become builders in their original order, because map walks the list front to
    // back and toMutableList keeps that order.
    b.code = code.map { it.toBuilder() }.toMutableList()
    // Delegates to Slicing.toBuilder, which also converts its discriminator list, so the whole
    // slicing subtree becomes editable through this one builder.
    b.slicing = slicing?.toBuilder()
    b.short = short?.toBuilder()
    b.definition = definition?.toBuilder()
    b.comment = comment?.toBuilder()
    b.requirements = requirements?.toBuilder()
    // Each alias is converted separately, so duplicate aliases in the source list stay as separate
    // builder entries and come back as duplicates after build.
    b.alias = alias.map { it.toBuilder() }.toMutableList()
    // min and max use different wrapper types. min is an UnsignedInt, while max is the package
    // String type, so a maximum is not restricted to a number on this model.
    b.min = min?.toBuilder()
    b.max = max?.toBuilder()
    // Base.toBuilder needs path, min and max. Those three are non-null properties of Base, so
    // whenever base itself is present this call has all of its inputs.
    b.base = base?.toBuilder()
    b.contentReference = contentReference?.toBuilder()
    // Each Type becomes a Type.Builder, which in turn copies its own profile, targetProfile and
    // aggregation lists. Nested lists are therefore detached from this instance as well.
    b.type = type.map { it.toBuilder() }.toMutableList()
    // DefaultValue has no builder of its own, so the same choice object is stored on the builder.
    // To change it, assign a new wrapper such as DefaultValue.Boolean(...) instead of editing the
    // existing one.
    b.defaultValue = defaultValue
    b.meaningWhenMissing = meaningWhenMissing?.toBuilder()
    b.orderMeaning = orderMeaning?.toBuilder()
    // fixed is shared between this instance and the builder for the same reason as defaultValue:
    // the sealed choice type offers no builder to convert into.
    b.fixed = fixed
    // pattern, like fixed, keeps its choice object unconverted. A builder therefore starts with
    // the same variant and the same wrapped value as this instance.
    b.pattern = pattern
    // Example.toBuilder turns the label into a builder but keeps the value choice as it is, so
    // only the label can be edited through nested builders.
    b.example = example.map { it.toBuilder() }.toMutableList()
    // minValue and maxValue are limited choices with no builders, so both are passed through
    // unchanged.
    b.minValue = minValue
    b.maxValue = maxValue
    // maxLength is an Integer wrapper, distinct from min, which uses UnsignedInt. Each keeps its
    // own type in the builder.
    b.maxLength = maxLength?.toBuilder()
    // Each condition Id becomes its own builder. The list keeps duplicates and order exactly as in
    // this instance.
    b.condition = condition.map { it.toBuilder() }.toMutableList()
    // Constraint.toBuilder requires key, severity and human. severity stays an Enumeration while
    // key and human become builders, as its constructor requires.
    b.constraint = constraint.map { it.toBuilder() }.toMutableList()
    // mustSupport, isModifier and isSummary are nullable Boolean wrappers, so null means absent
    // rather than false. The builder keeps that three-way difference.
    b.mustSupport = mustSupport?.toBuilder()
    b.isModifier = isModifier?.toBuilder()
    b.isModifierReason = isModifierReason?.toBuilder()
    b.isSummary = isSummary?.toBuilder()
    // Binding.toBuilder passes strength straight into the Binding.Builder constructor, because no
    // builder is used for Enumeration values.
    b.binding = binding?.toBuilder()
    // Last of the properties. Together with path in the constructor, each property of the data
    // class has a matching assignment here and a matching argument in build.
    b.mapping = mapping.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of ElementDefinition. Only path is demanded up front. Every other property
  // starts as null or as an empty mutable list, matching the data class defaults, so
  // Builder(path).build() gives an instance whose other properties equal those defaults. Nested
  // parts are held as builders, while choices and enumerations are held as plain values.
  open class Builder(
    open var path: dev.ohs.fhir.model.r4b.String.Builder,
  ) {
    /**
     * id is a plain Kotlin string rather than a builder. kotlin.String is written out because, in
     * this package, the bare name String resolves to the package's own String type.
     */
    open var id: kotlin.String? = null
    /**
     * The initializer runs once per Builder instance, so each builder gets its own empty list and
     * two builders do not share a default list.
     */
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Kept apart from extension. build maps it into the modifierExtension property only.
     */
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Holds Enumeration entries directly. build copies the list with toList, keeping order and
     * duplicates.
     */
    open var representation: MutableList<Enumeration<ElementDefinition.PropertyRepresentation>> = mutableListOf()
    /**
     * Null means no slice name. Assign a String builder to give the element one.
     */
    open var sliceName: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var sliceIsConstraining: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var label: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var code: MutableList<dev.ohs.fhir.model.r4b.Coding.Builder> = mutableListOf()
    /**
     * Null means the element is not sliced. A Slicing.Builder must be constructed with its rules,
     * so a slicing value always carries rules once set.
     */
    open var slicing: ElementDefinition.Slicing.Builder? = null
    open var short: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var definition: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var comment: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var requirements: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var alias: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
    /**
     * min is independent of max here. Nothing in Builder or build checks that min is at most max.
     */
    open var min: dev.ohs.fhir.model.r4b.UnsignedInt.Builder? = null
    /**
     * Holds the maximum as a String builder, matching the data class type, so any text the String
     * type accepts passes through build unchanged.
     */
    open var max: dev.ohs.fhir.model.r4b.String.Builder? = null
    /**
     * Base.Builder needs path, min and max at construction, so a non-null base always has all
     * three when built.
     */
    open var base: ElementDefinition.Base.Builder? = null
    open var contentReference: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    /**
     * Each entry describes one allowed type for the element. build converts them in order.
     */
    open var type: MutableList<ElementDefinition.Type.Builder> = mutableListOf()
    /**
     * Holds at most one choice. Because the property is a single sealed value and not one slot per
     * data type, two default types cannot be set at once.
     */
    open var defaultValue: ElementDefinition.DefaultValue? = null
    open var meaningWhenMissing: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var orderMeaning: dev.ohs.fhir.model.r4b.String.Builder? = null
    /**
     * Same single-choice rule as defaultValue. Setting a new variant replaces the previous one
     * entirely.
     */
    open var fixed: ElementDefinition.Fixed? = null
    /**
     * Accepts any Pattern variant. The sealed type limits it to the wrappers declared under
     * Pattern.
     */
    open var pattern: ElementDefinition.Pattern? = null
    /**
     * Each Example.Builder must carry a label and a value, so an example without a value cannot be
     * built.
     */
    open var example: MutableList<ElementDefinition.Example.Builder> = mutableListOf()
    /**
     * Limited to the nine date, time, numeric and Quantity wrappers declared under MinValue. For
     * example, a String cannot be stored here.
     */
    open var minValue: ElementDefinition.MinValue? = null
    /**
     * Same nine wrappers as minValue, but under MaxValue. The two are distinct types, so a
     * MinValue cannot be assigned here by mistake.
     */
    open var maxValue: ElementDefinition.MaxValue? = null
    open var maxLength: dev.ohs.fhir.model.r4b.Integer.Builder? = null
    open var condition: MutableList<dev.ohs.fhir.model.r4b.Id.Builder> = mutableListOf()
    /**
     * Constraint builders in order. build produces one Constraint per entry, duplicates included.
     */
    open var constraint: MutableList<ElementDefinition.Constraint.Builder> = mutableListOf()
    open var mustSupport: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var isModifier: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var isModifierReason: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var isSummary: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    /**
     * Null means no binding. When set, its strength is already fixed by the Binding.Builder
     * constructor.
     */
    open var binding: ElementDefinition.Binding.Builder? = null
    open var mapping: MutableList<ElementDefinition.Mapping.Builder> = mutableListOf()

    /**
     * Creates a new ElementDefinition by calling build on every child builder and copying every
     * list with map or toList. The result therefore holds no list owned by this builder. Later
     * edits here do not reach an instance already built, and build can be called again for another
     * instance. An exception from any child build propagates out, and no partial result is
     * returned.
     */
    open fun build(): ElementDefinition = ElementDefinition(
      id = id,
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      path = path.build(),
      representation = representation.toList(),
      sliceName = sliceName?.build(),
      sliceIsConstraining = sliceIsConstraining?.build(),
      label = label?.build(),
      code = code.map { it.build() },
      slicing = slicing?.build(),
      short = short?.build(),
      definition = definition?.build(),
      comment = comment?.build(),
      requirements = requirements?.build(),
      alias = alias.map { it.build() },
      min = min?.build(),
      max = max?.build(),
      base = base?.build(),
      contentReference = contentReference?.build(),
      type = type.map { it.build() },
      defaultValue = defaultValue,
      meaningWhenMissing = meaningWhenMissing?.build(),
      orderMeaning = orderMeaning?.build(),
      fixed = fixed,
      pattern = pattern,
      example = example.map { it.build() },
      minValue = minValue,
      maxValue = maxValue,
      maxLength = maxLength?.build(),
      condition = condition.map { it.build() },
      constraint = constraint.map { it.build() },
      mustSupport = mustSupport?.build(),
      isModifier = isModifier?.build(),
      isModifierReason = isModifierReason?.build(),
      isSummary = isSummary?.build(),
      binding = binding?.build(),
      mapping = mapping.map { it.build() },
    )
  }

  // Each entry carries the code written in data, the URI of its code system and a display label.
  // display is nullable in the type, although every entry here supplies one.
  enum class AggregationMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * All three entries share one system URI, and only code and display differ. The code is the
     * lowercase form of the entry name.
     */
    Contained("contained", "http://hl7.org/fhir/resource-aggregation-mode", "Contained"),
    Referenced("referenced", "http://hl7.org/fhir/resource-aggregation-mode", "Referenced"),
    Bundled("bundled", "http://hl7.org/fhir/resource-aggregation-mode", "Bundled"),
    ;

    /**
     * Returns the code, not the entry name, so string templates and concatenation give "contained"
     * rather than "Contained".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a code to its entry by exact, case-sensitive comparison. "referenced" gives
       * Referenced, while "REFERENCED" reaches else and throws IllegalArgumentException with the
       * code in the message. Branches are listed by hand, so a new entry needs a matching branch
       * here too.
       */
      fun fromCode(code: kotlin.String): AggregationMode =
        when (code) {
          "contained" -> Contained
          "referenced" -> Referenced
          "bundled" -> Bundled
          else -> throw IllegalArgumentException("Unknown code $code for enum AggregationMode")
        }
    }
  }

  // path, min and max are all required here. This differs from the outer definition, where min and
  // max are nullable and path is the only required property.
  @Serializable(with = ElementDefinitionBaseSerializer::class)
  data class Base(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: dev.ohs.fhir.model.r4b.String,
    val min: dev.ohs.fhir.model.r4b.UnsignedInt,
    val max: dev.ohs.fhir.model.r4b.String,
  ) : Element() {
    /**
     * The three required values become builders and are passed positionally in the order path,
     * min, max, which must match the Builder constructor's parameter order. id and extension are
     * assigned afterwards.
     */
    open fun toBuilder(): Builder = Builder(path.toBuilder(), min.toBuilder(), max.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of Base. All three values are required in the constructor, so a Base.Builder
     * cannot exist without them and its build cannot lack them.
     */
    open class Builder(
      open var path: dev.ohs.fhir.model.r4b.String.Builder,
      open var min: dev.ohs.fhir.model.r4b.UnsignedInt.Builder,
      open var max: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      /**
       * Starts null, like the data class default. It is copied into the result unchanged by build.
       */
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Converts each builder back and copies extension into a new list. Two calls yield two
       * separate Base instances with equal content.
       */
      open fun build(): ElementDefinition.Base = ElementDefinition.Base(
        id = id,
        extension = extension.map { it.build() },
        path = path.build(),
        min = min.build(),
        max = max.build(),
      )
    }
  }

  // strength is a required Enumeration over BindingStrength. description and valueSet are
  // optional, so a binding can consist of its strength alone.
  @Serializable(with = ElementDefinitionBindingSerializer::class)
  data class Binding(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val strength: Enumeration<dev.ohs.fhir.model.r4b.terminologies.BindingStrength>,
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val valueSet: dev.ohs.fhir.model.r4b.Canonical? = null,
  ) : Element() {
    /**
     * strength goes into the Builder constructor as the same Enumeration object. The optional
     * description and valueSet become builders only when present.
     */
    open fun toBuilder(): Builder = Builder(strength).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.valueSet = valueSet?.toBuilder()
    }

    /**
     * Mutable form of Binding. strength is the only constructor argument, and everything else
     * defaults to null or an empty list.
     */
    open class Builder(
      open var strength: Enumeration<dev.ohs.fhir.model.r4b.terminologies.BindingStrength>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var valueSet: dev.ohs.fhir.model.r4b.Canonical.Builder? = null

      /**
       * strength is passed through as is, while description and valueSet are built only when
       * non-null. A null stays null in the result.
       */
      open fun build(): ElementDefinition.Binding = ElementDefinition.Binding(
        id = id,
        extension = extension.map { it.build() },
        strength = strength,
        description = description?.build(),
        valueSet = valueSet?.build(),
      )
    }
  }

  // key, severity and human are required. requirements, expression, xpath and source are optional,
  // so a constraint can be built from the three required values alone.
  @Serializable(with = ElementDefinitionConstraintSerializer::class)
  data class Constraint(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val key: dev.ohs.fhir.model.r4b.Id,
    val requirements: dev.ohs.fhir.model.r4b.String? = null,
    val severity: Enumeration<ElementDefinition.ConstraintSeverity>,
    val human: dev.ohs.fhir.model.r4b.String,
    val expression: dev.ohs.fhir.model.r4b.String? = null,
    val xpath: dev.ohs.fhir.model.r4b.String? = null,
    val source: dev.ohs.fhir.model.r4b.Canonical? = null,
  ) : Element() {
    /**
     * Passes key, severity and human positionally in that order, matching the Builder constructor.
     * key and human become builders, while severity stays an Enumeration.
     */
    open fun toBuilder(): Builder = Builder(key.toBuilder(), severity, human.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.requirements = requirements?.toBuilder()
      b.expression = expression?.toBuilder()
      b.xpath = xpath?.toBuilder()
      b.source = source?.toBuilder()
    }

    /**
     * Mutable form of Constraint. The three required values are open vars, so they can be replaced
     * after construction but not set to null.
     */
    open class Builder(
      open var key: dev.ohs.fhir.model.r4b.Id.Builder,
      open var severity: Enumeration<ElementDefinition.ConstraintSeverity>,
      open var human: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      /**
       * Optional metadata. These start empty, and build keeps null as null.
       */
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var requirements: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var expression: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var xpath: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var source: dev.ohs.fhir.model.r4b.Canonical.Builder? = null

      /**
       * Argument order here follows the data class rather than the Builder constructor. Named
       * arguments keep that from mattering.
       */
      open fun build(): ElementDefinition.Constraint = ElementDefinition.Constraint(
        id = id,
        extension = extension.map { it.build() },
        key = key.build(),
        requirements = requirements?.build(),
        severity = severity,
        human = human.build(),
        expression = expression?.build(),
        xpath = xpath?.build(),
        source = source?.build(),
      )
    }
  }

  // Two entries sharing one system URI. Only "error" and "warning" are recognised by fromCode.
  enum class ConstraintSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Error("error", "http://hl7.org/fhir/constraint-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/constraint-severity", "Warning"),
    ;

    /**
     * Returns the lowercase code, for example "warning" for Warning.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup: "error" gives Error, while "Error" or any other spelling throws
       * IllegalArgumentException naming the rejected code and this enum.
       */
      fun fromCode(code: kotlin.String): ConstraintSeverity =
        when (code) {
          "error" -> Error
          "warning" -> Warning
          else -> throw IllegalArgumentException("Unknown code $code for enum ConstraintSeverity")
        }
    }
  }

  // Sealed choice for a default value. Each nested data class wraps exactly one value of its type.
  // Because the interface is sealed, a when over it can list every variant and need no else
  // branch.
  @Serializable(with = ElementDefinitionDefaultValueSerializer::class)
  sealed interface DefaultValue {
    /**
     * Each as-accessor is an as? cast. It returns the wrapper when this instance is that variant
     * and null otherwise, so asBoolean on a DefaultValue.String yields null instead of throwing.
     */
    fun asBase64Binary(): ElementDefinition.DefaultValue.Base64Binary? = this as? ElementDefinition.DefaultValue.Base64Binary
    fun asBoolean(): ElementDefinition.DefaultValue.Boolean? = this as? ElementDefinition.DefaultValue.Boolean
    fun asCanonical(): ElementDefinition.DefaultValue.Canonical? = this as? ElementDefinition.DefaultValue.Canonical
    fun asCode(): ElementDefinition.DefaultValue.Code? = this as? ElementDefinition.DefaultValue.Code
    fun asDate(): ElementDefinition.DefaultValue.Date? = this as? ElementDefinition.DefaultValue.Date
    fun asDateTime(): ElementDefinition.DefaultValue.DateTime? = this as? ElementDefinition.DefaultValue.DateTime
    fun asDecimal(): ElementDefinition.DefaultValue.Decimal? = this as? ElementDefinition.DefaultValue.Decimal
    fun asId(): ElementDefinition.DefaultValue.Id? = this as? ElementDefinition.DefaultValue.Id
    fun asInstant(): ElementDefinition.DefaultValue.Instant? = this as? ElementDefinition.DefaultValue.Instant
    fun asInteger(): ElementDefinition.DefaultValue.Integer? = this as? ElementDefinition.DefaultValue.Integer
    fun asMarkdown(): ElementDefinition.DefaultValue.Markdown? = this as? ElementDefinition.DefaultValue.Markdown
    fun asOid(): ElementDefinition.DefaultValue.Oid? = this as? ElementDefinition.DefaultValue.Oid
    fun asPositiveInt(): ElementDefinition.DefaultValue.PositiveInt? = this as? ElementDefinition.DefaultValue.PositiveInt
    /**
     * Returns the DefaultValue.String wrapper, not a Kotlin string. The text itself lives inside
     * its value property.
     */
    fun asString(): ElementDefinition.DefaultValue.String? = this as? ElementDefinition.DefaultValue.String
    fun asTime(): ElementDefinition.DefaultValue.Time? = this as? ElementDefinition.DefaultValue.Time
    fun asUnsignedInt(): ElementDefinition.DefaultValue.UnsignedInt? = this as? ElementDefinition.DefaultValue.UnsignedInt
    fun asUri(): ElementDefinition.DefaultValue.Uri? = this as? ElementDefinition.DefaultValue.Uri
    fun asUrl(): ElementDefinition.DefaultValue.Url? = this as? ElementDefinition.DefaultValue.Url
    fun asUuid(): ElementDefinition.DefaultValue.Uuid? = this as? ElementDefinition.DefaultValue.Uuid
    fun asAddress(): ElementDefinition.DefaultValue.Address? = this as? ElementDefinition.DefaultValue.Address
    fun asAge(): ElementDefinition.DefaultValue.Age? = this as? ElementDefinition.DefaultValue.Age
    fun asAnnotation(): ElementDefinition.DefaultValue.Annotation? = this as? ElementDefinition.DefaultValue.Annotation
    fun asAttachment(): ElementDefinition.DefaultValue.Attachment? = this as? ElementDefinition.DefaultValue.Attachment
    fun asCodeableConcept(): ElementDefinition.DefaultValue.CodeableConcept? = this as? ElementDefinition.DefaultValue.CodeableConcept
    fun asCodeableReference(): ElementDefinition.DefaultValue.CodeableReference? = this as? ElementDefinition.DefaultValue.CodeableReference
    fun asCoding(): ElementDefinition.DefaultValue.Coding? = this as? ElementDefinition.DefaultValue.Coding
    fun asContactPoint(): ElementDefinition.DefaultValue.ContactPoint? = this as? ElementDefinition.DefaultValue.ContactPoint
    fun asCount(): ElementDefinition.DefaultValue.Count? = this as? ElementDefinition.DefaultValue.Count
    fun asDistance(): ElementDefinition.DefaultValue.Distance? = this as? ElementDefinition.DefaultValue.Distance
    fun asDuration(): ElementDefinition.DefaultValue.Duration? = this as? ElementDefinition.DefaultValue.Duration
    fun asHumanName(): ElementDefinition.DefaultValue.HumanName? = this as? ElementDefinition.DefaultValue.HumanName
    fun asIdentifier(): ElementDefinition.DefaultValue.Identifier? = this as? ElementDefinition.DefaultValue.Identifier
    fun asMoney(): ElementDefinition.DefaultValue.Money? = this as? ElementDefinition.DefaultValue.Money
    fun asPeriod(): ElementDefinition.DefaultValue.Period? = this as? ElementDefinition.DefaultValue.Period
    fun asQuantity(): ElementDefinition.DefaultValue.Quantity? = this as? ElementDefinition.DefaultValue.Quantity
    fun asRange(): ElementDefinition.DefaultValue.Range? = this as? ElementDefinition.DefaultValue.Range
    fun asRatio(): ElementDefinition.DefaultValue.Ratio? = this as? ElementDefinition.DefaultValue.Ratio
    fun asRatioRange(): ElementDefinition.DefaultValue.RatioRange? = this as? ElementDefinition.DefaultValue.RatioRange
    fun asReference(): ElementDefinition.DefaultValue.Reference? = this as? ElementDefinition.DefaultValue.Reference
    fun asSampledData(): ElementDefinition.DefaultValue.SampledData? = this as? ElementDefinition.DefaultValue.SampledData
    fun asSignature(): ElementDefinition.DefaultValue.Signature? = this as? ElementDefinition.DefaultValue.Signature
    fun asTiming(): ElementDefinition.DefaultValue.Timing? = this as? ElementDefinition.DefaultValue.Timing
    fun asContactDetail(): ElementDefinition.DefaultValue.ContactDetail? = this as? ElementDefinition.DefaultValue.ContactDetail
    fun asContributor(): ElementDefinition.DefaultValue.Contributor? = this as? ElementDefinition.DefaultValue.Contributor
    fun asDataRequirement(): ElementDefinition.DefaultValue.DataRequirement? = this as? ElementDefinition.DefaultValue.DataRequirement
    fun asExpression(): ElementDefinition.DefaultValue.Expression? = this as? ElementDefinition.DefaultValue.Expression
    fun asParameterDefinition(): ElementDefinition.DefaultValue.ParameterDefinition? = this as? ElementDefinition.DefaultValue.ParameterDefinition
    fun asRelatedArtifact(): ElementDefinition.DefaultValue.RelatedArtifact? = this as? ElementDefinition.DefaultValue.RelatedArtifact
    fun asTriggerDefinition(): ElementDefinition.DefaultValue.TriggerDefinition? = this as? ElementDefinition.DefaultValue.TriggerDefinition
    fun asUsageContext(): ElementDefinition.DefaultValue.UsageContext? = this as? ElementDefinition.DefaultValue.UsageContext
    fun asDosage(): ElementDefinition.DefaultValue.Dosage? = this as? ElementDefinition.DefaultValue.Dosage

    /**
     * Wrappers are data classes, so two wrappers of the same variant compare equal when their
     * values are equal under the wrapped type's own equals.
     */
    data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : ElementDefinition.DefaultValue
    /**
     * This nested Boolean hides kotlin.Boolean and the package Boolean inside DefaultValue, which
     * is why value's type is written with its full package path.
     */
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ElementDefinition.DefaultValue
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ElementDefinition.DefaultValue
    data class Code(val value: dev.ohs.fhir.model.r4b.Code) : ElementDefinition.DefaultValue
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ElementDefinition.DefaultValue
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ElementDefinition.DefaultValue
    data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ElementDefinition.DefaultValue
    data class Id(val value: dev.ohs.fhir.model.r4b.Id) : ElementDefinition.DefaultValue
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : ElementDefinition.DefaultValue
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ElementDefinition.DefaultValue
    data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : ElementDefinition.DefaultValue
    data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : ElementDefinition.DefaultValue
    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ElementDefinition.DefaultValue
    /**
     * Same shadowing as Boolean. Inside DefaultValue, the bare name String means this wrapper, so
     * the wrapped type is spelled dev.ohs.fhir.model.r4b.String.
     */
    data class String(val value: dev.ohs.fhir.model.r4b.String) : ElementDefinition.DefaultValue
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : ElementDefinition.DefaultValue
    data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ElementDefinition.DefaultValue
    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ElementDefinition.DefaultValue
    data class Url(val value: dev.ohs.fhir.model.r4b.Url) : ElementDefinition.DefaultValue
    data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : ElementDefinition.DefaultValue
    data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ElementDefinition.DefaultValue
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : ElementDefinition.DefaultValue
    data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : ElementDefinition.DefaultValue
    data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : ElementDefinition.DefaultValue
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ElementDefinition.DefaultValue
    data class CodeableReference(val value: dev.ohs.fhir.model.r4b.CodeableReference) : ElementDefinition.DefaultValue
    data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : ElementDefinition.DefaultValue
    data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : ElementDefinition.DefaultValue
    data class Count(val value: dev.ohs.fhir.model.r4b.Count) : ElementDefinition.DefaultValue
    data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : ElementDefinition.DefaultValue
    data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ElementDefinition.DefaultValue
    data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : ElementDefinition.DefaultValue
    data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : ElementDefinition.DefaultValue
    data class Money(val value: dev.ohs.fhir.model.r4b.Money) : ElementDefinition.DefaultValue
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ElementDefinition.DefaultValue
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ElementDefinition.DefaultValue
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ElementDefinition.DefaultValue
    data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : ElementDefinition.DefaultValue
    data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : ElementDefinition.DefaultValue
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ElementDefinition.DefaultValue
    data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : ElementDefinition.DefaultValue
    data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : ElementDefinition.DefaultValue
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ElementDefinition.DefaultValue
    data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : ElementDefinition.DefaultValue
    data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : ElementDefinition.DefaultValue
    data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : ElementDefinition.DefaultValue
    data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : ElementDefinition.DefaultValue
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : ElementDefinition.DefaultValue
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : ElementDefinition.DefaultValue
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : ElementDefinition.DefaultValue
    data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : ElementDefinition.DefaultValue
    data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : ElementDefinition.DefaultValue

    companion object {
      /**
       * Turns one nullable candidate per variant into a single choice. The when tests them in
       * parameter order and wraps the first non-null one. Later non-null arguments are dropped
       * without error, and if all are null the result is null. For example, with
       * defaultValueBoolean and defaultValueString both set, the result is DefaultValue.Boolean.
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
        defaultValueCodeableReference: dev.ohs.fhir.model.r4b.CodeableReference?,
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
        defaultValueRatioRange: dev.ohs.fhir.model.r4b.RatioRange?,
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
      ): ElementDefinition.DefaultValue? = when {
        // The first branch wins. Moving lines in this when changes which type is kept whenever
        // more than one argument is non-null.
        defaultValueBase64Binary != null -> ElementDefinition.DefaultValue.Base64Binary(defaultValueBase64Binary)
        defaultValueBoolean != null -> ElementDefinition.DefaultValue.Boolean(defaultValueBoolean)
        defaultValueCanonical != null -> ElementDefinition.DefaultValue.Canonical(defaultValueCanonical)
        defaultValueCode != null -> ElementDefinition.DefaultValue.Code(defaultValueCode)
        defaultValueDate != null -> ElementDefinition.DefaultValue.Date(defaultValueDate)
        defaultValueDateTime != null -> ElementDefinition.DefaultValue.DateTime(defaultValueDateTime)
        defaultValueDecimal != null -> ElementDefinition.DefaultValue.Decimal(defaultValueDecimal)
        defaultValueId != null -> ElementDefinition.DefaultValue.Id(defaultValueId)
        defaultValueInstant != null -> ElementDefinition.DefaultValue.Instant(defaultValueInstant)
        defaultValueInteger != null -> ElementDefinition.DefaultValue.Integer(defaultValueInteger)
        defaultValueMarkdown != null -> ElementDefinition.DefaultValue.Markdown(defaultValueMarkdown)
        defaultValueOid != null -> ElementDefinition.DefaultValue.Oid(defaultValueOid)
        defaultValuePositiveInt != null -> ElementDefinition.DefaultValue.PositiveInt(defaultValuePositiveInt)
        // Reached only when every primitive candidate tested above is null. A string default is
        // ignored if, for instance, a Code candidate was also supplied.
        defaultValueString != null -> ElementDefinition.DefaultValue.String(defaultValueString)
        defaultValueTime != null -> ElementDefinition.DefaultValue.Time(defaultValueTime)
        defaultValueUnsignedInt != null -> ElementDefinition.DefaultValue.UnsignedInt(defaultValueUnsignedInt)
        defaultValueUri != null -> ElementDefinition.DefaultValue.Uri(defaultValueUri)
        defaultValueUrl != null -> ElementDefinition.DefaultValue.Url(defaultValueUrl)
        defaultValueUuid != null -> ElementDefinition.DefaultValue.Uuid(defaultValueUuid)
        defaultValueAddress != null -> ElementDefinition.DefaultValue.Address(defaultValueAddress)
        defaultValueAge != null -> ElementDefinition.DefaultValue.Age(defaultValueAge)
        defaultValueAnnotation != null -> ElementDefinition.DefaultValue.Annotation(defaultValueAnnotation)
        defaultValueAttachment != null -> ElementDefinition.DefaultValue.Attachment(defaultValueAttachment)
        defaultValueCodeableConcept != null -> ElementDefinition.DefaultValue.CodeableConcept(defaultValueCodeableConcept)
        defaultValueCodeableReference != null -> ElementDefinition.DefaultValue.CodeableReference(defaultValueCodeableReference)
        defaultValueCoding != null -> ElementDefinition.DefaultValue.Coding(defaultValueCoding)
        defaultValueContactPoint != null -> ElementDefinition.DefaultValue.ContactPoint(defaultValueContactPoint)
        defaultValueCount != null -> ElementDefinition.DefaultValue.Count(defaultValueCount)
        defaultValueDistance != null -> ElementDefinition.DefaultValue.Distance(defaultValueDistance)
        defaultValueDuration != null -> ElementDefinition.DefaultValue.Duration(defaultValueDuration)
        defaultValueHumanName != null -> ElementDefinition.DefaultValue.HumanName(defaultValueHumanName)
        defaultValueIdentifier != null -> ElementDefinition.DefaultValue.Identifier(defaultValueIdentifier)
        defaultValueMoney != null -> ElementDefinition.DefaultValue.Money(defaultValueMoney)
        defaultValuePeriod != null -> ElementDefinition.DefaultValue.Period(defaultValuePeriod)
        defaultValueQuantity != null -> ElementDefinition.DefaultValue.Quantity(defaultValueQuantity)
        defaultValueRange != null -> ElementDefinition.DefaultValue.Range(defaultValueRange)
        defaultValueRatio != null -> ElementDefinition.DefaultValue.Ratio(defaultValueRatio)
        defaultValueRatioRange != null -> ElementDefinition.DefaultValue.RatioRange(defaultValueRatioRange)
        defaultValueReference != null -> ElementDefinition.DefaultValue.Reference(defaultValueReference)
        defaultValueSampledData != null -> ElementDefinition.DefaultValue.SampledData(defaultValueSampledData)
        defaultValueSignature != null -> ElementDefinition.DefaultValue.Signature(defaultValueSignature)
        defaultValueTiming != null -> ElementDefinition.DefaultValue.Timing(defaultValueTiming)
        defaultValueContactDetail != null -> ElementDefinition.DefaultValue.ContactDetail(defaultValueContactDetail)
        defaultValueContributor != null -> ElementDefinition.DefaultValue.Contributor(defaultValueContributor)
        defaultValueDataRequirement != null -> ElementDefinition.DefaultValue.DataRequirement(defaultValueDataRequirement)
        defaultValueExpression != null -> ElementDefinition.DefaultValue.Expression(defaultValueExpression)
        defaultValueParameterDefinition != null -> ElementDefinition.DefaultValue.ParameterDefinition(defaultValueParameterDefinition)
        defaultValueRelatedArtifact != null -> ElementDefinition.DefaultValue.RelatedArtifact(defaultValueRelatedArtifact)
        defaultValueTriggerDefinition != null -> ElementDefinition.DefaultValue.TriggerDefinition(defaultValueTriggerDefinition)
        defaultValueUsageContext != null -> ElementDefinition.DefaultValue.UsageContext(defaultValueUsageContext)
        // Last typed branch. A new variant needs a parameter, a data class, an accessor and a
        // branch here, or from can never return it.
        defaultValueDosage != null -> ElementDefinition.DefaultValue.Dosage(defaultValueDosage)
        else -> null
      }
    }
  }

  // Entry names Pattern, Type and Value repeat names of nested types in ElementDefinition.
  // Elsewhere the file writes those types as ElementDefinition.Pattern, ElementDefinition.Type and
  // ElementDefinition.Example.Value, keeping each reference unambiguous.
  enum class DiscriminatorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Value("value", "http://hl7.org/fhir/discriminator-type", "Value"),
    Exists("exists", "http://hl7.org/fhir/discriminator-type", "Exists"),
    Pattern("pattern", "http://hl7.org/fhir/discriminator-type", "Pattern"),
    Type("type", "http://hl7.org/fhir/discriminator-type", "Type"),
    Profile("profile", "http://hl7.org/fhir/discriminator-type", "Profile"),
    ;

    /**
     * Returns the code, so Profile prints as "profile".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Five codes, each the lowercase entry name. "type" gives Type and "profile" gives Profile,
       * and anything else throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DiscriminatorType =
        when (code) {
          "value" -> Value
          "exists" -> Exists
          "pattern" -> Pattern
          "type" -> Type
          "profile" -> Profile
          else -> throw IllegalArgumentException("Unknown code $code for enum DiscriminatorType")
        }
    }
  }

  // Pairs a required label with a required value choice. Unlike the outer choice properties, value
  // cannot be null, so every Example carries exactly one typed value.
  @Serializable(with = ElementDefinitionExampleSerializer::class)
  data class Example(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val label: dev.ohs.fhir.model.r4b.String,
    val value: ElementDefinition.Example.Value,
  ) : Element() {
    /**
     * Both required values go into the Builder constructor. label becomes a builder, and value is
     * passed as the same choice object.
     */
    open fun toBuilder(): Builder = Builder(label.toBuilder(), value).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of Example. value is a plain choice, so replacing it means assigning a new
     * Value wrapper.
     */
    open class Builder(
      open var label: dev.ohs.fhir.model.r4b.String.Builder,
      open var value: ElementDefinition.Example.Value,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds the label and copies extension. value is placed into the result unchanged.
       */
      open fun build(): ElementDefinition.Example = ElementDefinition.Example(
        id = id,
        extension = extension.map { it.build() },
        label = label.build(),
        value = value,
      )
    }

    /**
     * Same variant set and accessor shape as DefaultValue, but a separate sealed type. A
     * DefaultValue wrapper cannot be used where an Example.Value is expected, and the reverse also
     * fails.
     */
    @Serializable(with = ElementDefinitionExampleValueSerializer::class)
    sealed interface Value {
      /**
       * An as? cast like the DefaultValue accessors. It returns null for any other variant.
       */
      fun asBase64Binary(): ElementDefinition.Example.Value.Base64Binary? = this as? ElementDefinition.Example.Value.Base64Binary
      fun asBoolean(): ElementDefinition.Example.Value.Boolean? = this as? ElementDefinition.Example.Value.Boolean
      fun asCanonical(): ElementDefinition.Example.Value.Canonical? = this as? ElementDefinition.Example.Value.Canonical
      fun asCode(): ElementDefinition.Example.Value.Code? = this as? ElementDefinition.Example.Value.Code
      fun asDate(): ElementDefinition.Example.Value.Date? = this as? ElementDefinition.Example.Value.Date
      fun asDateTime(): ElementDefinition.Example.Value.DateTime? = this as? ElementDefinition.Example.Value.DateTime
      fun asDecimal(): ElementDefinition.Example.Value.Decimal? = this as? ElementDefinition.Example.Value.Decimal
      fun asId(): ElementDefinition.Example.Value.Id? = this as? ElementDefinition.Example.Value.Id
      fun asInstant(): ElementDefinition.Example.Value.Instant? = this as? ElementDefinition.Example.Value.Instant
      fun asInteger(): ElementDefinition.Example.Value.Integer? = this as? ElementDefinition.Example.Value.Integer
      fun asMarkdown(): ElementDefinition.Example.Value.Markdown? = this as? ElementDefinition.Example.Value.Markdown
      fun asOid(): ElementDefinition.Example.Value.Oid? = this as? ElementDefinition.Example.Value.Oid
      fun asPositiveInt(): ElementDefinition.Example.Value.PositiveInt? = this as? ElementDefinition.Example.Value.PositiveInt
      fun asString(): ElementDefinition.Example.Value.String? = this as? ElementDefinition.Example.Value.String
      fun asTime(): ElementDefinition.Example.Value.Time? = this as? ElementDefinition.Example.Value.Time
      fun asUnsignedInt(): ElementDefinition.Example.Value.UnsignedInt? = this as? ElementDefinition.Example.Value.UnsignedInt
      fun asUri(): ElementDefinition.Example.Value.Uri? = this as? ElementDefinition.Example.Value.Uri
      fun asUrl(): ElementDefinition.Example.Value.Url? = this as? ElementDefinition.Example.Value.Url
      fun asUuid(): ElementDefinition.Example.Value.Uuid? = this as? ElementDefinition.Example.Value.Uuid
      fun asAddress(): ElementDefinition.Example.Value.Address? = this as? ElementDefinition.Example.Value.Address
      fun asAge(): ElementDefinition.Example.Value.Age? = this as? ElementDefinition.Example.Value.Age
      fun asAnnotation(): ElementDefinition.Example.Value.Annotation? = this as? ElementDefinition.Example.Value.Annotation
      fun asAttachment(): ElementDefinition.Example.Value.Attachment? = this as? ElementDefinition.Example.Value.Attachment
      fun asCodeableConcept(): ElementDefinition.Example.Value.CodeableConcept? = this as? ElementDefinition.Example.Value.CodeableConcept
      fun asCodeableReference(): ElementDefinition.Example.Value.CodeableReference? = this as? ElementDefinition.Example.Value.CodeableReference
      fun asCoding(): ElementDefinition.Example.Value.Coding? = this as? ElementDefinition.Example.Value.Coding
      fun asContactPoint(): ElementDefinition.Example.Value.ContactPoint? = this as? ElementDefinition.Example.Value.ContactPoint
      fun asCount(): ElementDefinition.Example.Value.Count? = this as? ElementDefinition.Example.Value.Count
      fun asDistance(): ElementDefinition.Example.Value.Distance? = this as? ElementDefinition.Example.Value.Distance
      fun asDuration(): ElementDefinition.Example.Value.Duration? = this as? ElementDefinition.Example.Value.Duration
      fun asHumanName(): ElementDefinition.Example.Value.HumanName? = this as? ElementDefinition.Example.Value.HumanName
      fun asIdentifier(): ElementDefinition.Example.Value.Identifier? = this as? ElementDefinition.Example.Value.Identifier
      fun asMoney(): ElementDefinition.Example.Value.Money? = this as? ElementDefinition.Example.Value.Money
      fun asPeriod(): ElementDefinition.Example.Value.Period? = this as? ElementDefinition.Example.Value.Period
      fun asQuantity(): ElementDefinition.Example.Value.Quantity? = this as? ElementDefinition.Example.Value.Quantity
      fun asRange(): ElementDefinition.Example.Value.Range? = this as? ElementDefinition.Example.Value.Range
      fun asRatio(): ElementDefinition.Example.Value.Ratio? = this as? ElementDefinition.Example.Value.Ratio
      fun asRatioRange(): ElementDefinition.Example.Value.RatioRange? = this as? ElementDefinition.Example.Value.RatioRange
      fun asReference(): ElementDefinition.Example.Value.Reference? = this as? ElementDefinition.Example.Value.Reference
      fun asSampledData(): ElementDefinition.Example.Value.SampledData? = this as? ElementDefinition.Example.Value.SampledData
      fun asSignature(): ElementDefinition.Example.Value.Signature? = this as? ElementDefinition.Example.Value.Signature
      fun asTiming(): ElementDefinition.Example.Value.Timing? = this as? ElementDefinition.Example.Value.Timing
      fun asContactDetail(): ElementDefinition.Example.Value.ContactDetail? = this as? ElementDefinition.Example.Value.ContactDetail
      fun asContributor(): ElementDefinition.Example.Value.Contributor? = this as? ElementDefinition.Example.Value.Contributor
      fun asDataRequirement(): ElementDefinition.Example.Value.DataRequirement? = this as? ElementDefinition.Example.Value.DataRequirement
      fun asExpression(): ElementDefinition.Example.Value.Expression? = this as? ElementDefinition.Example.Value.Expression
      fun asParameterDefinition(): ElementDefinition.Example.Value.ParameterDefinition? = this as? ElementDefinition.Example.Value.ParameterDefinition
      fun asRelatedArtifact(): ElementDefinition.Example.Value.RelatedArtifact? = this as? ElementDefinition.Example.Value.RelatedArtifact
      fun asTriggerDefinition(): ElementDefinition.Example.Value.TriggerDefinition? = this as? ElementDefinition.Example.Value.TriggerDefinition
      fun asUsageContext(): ElementDefinition.Example.Value.UsageContext? = this as? ElementDefinition.Example.Value.UsageContext
      fun asDosage(): ElementDefinition.Example.Value.Dosage? = this as? ElementDefinition.Example.Value.Dosage

      /**
       * Each wrapper holds one value and implements Example.Value only, so it cannot be assigned
       * to defaultValue, fixed or pattern.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : ElementDefinition.Example.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ElementDefinition.Example.Value
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ElementDefinition.Example.Value
      data class Code(val value: dev.ohs.fhir.model.r4b.Code) : ElementDefinition.Example.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ElementDefinition.Example.Value
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ElementDefinition.Example.Value
      data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ElementDefinition.Example.Value
      data class Id(val value: dev.ohs.fhir.model.r4b.Id) : ElementDefinition.Example.Value
      data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : ElementDefinition.Example.Value
      data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ElementDefinition.Example.Value
      data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : ElementDefinition.Example.Value
      data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : ElementDefinition.Example.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ElementDefinition.Example.Value
      data class String(val value: dev.ohs.fhir.model.r4b.String) : ElementDefinition.Example.Value
      data class Time(val value: dev.ohs.fhir.model.r4b.Time) : ElementDefinition.Example.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ElementDefinition.Example.Value
      data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ElementDefinition.Example.Value
      data class Url(val value: dev.ohs.fhir.model.r4b.Url) : ElementDefinition.Example.Value
      data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : ElementDefinition.Example.Value
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ElementDefinition.Example.Value
      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : ElementDefinition.Example.Value
      data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : ElementDefinition.Example.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : ElementDefinition.Example.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ElementDefinition.Example.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r4b.CodeableReference) : ElementDefinition.Example.Value
      data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : ElementDefinition.Example.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : ElementDefinition.Example.Value
      data class Count(val value: dev.ohs.fhir.model.r4b.Count) : ElementDefinition.Example.Value
      data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : ElementDefinition.Example.Value
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ElementDefinition.Example.Value
      data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : ElementDefinition.Example.Value
      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : ElementDefinition.Example.Value
      data class Money(val value: dev.ohs.fhir.model.r4b.Money) : ElementDefinition.Example.Value
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ElementDefinition.Example.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ElementDefinition.Example.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ElementDefinition.Example.Value
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : ElementDefinition.Example.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : ElementDefinition.Example.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ElementDefinition.Example.Value
      data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : ElementDefinition.Example.Value
      data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : ElementDefinition.Example.Value
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ElementDefinition.Example.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : ElementDefinition.Example.Value
      data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : ElementDefinition.Example.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : ElementDefinition.Example.Value
      data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : ElementDefinition.Example.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : ElementDefinition.Example.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : ElementDefinition.Example.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : ElementDefinition.Example.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : ElementDefinition.Example.Value
      data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : ElementDefinition.Example.Value

      companion object {
        /**
         * Same first-non-null rule as DefaultValue.from, with parameters prefixed by value. It can
         * return null, while Example.value is non-null, so a null result cannot be passed straight
         * to the Example constructor.
         */
        fun from(
          valueBase64Binary: dev.ohs.fhir.model.r4b.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r4b.Canonical?,
          valueCode: dev.ohs.fhir.model.r4b.Code?,
          valueDate: dev.ohs.fhir.model.r4b.Date?,
          valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
          valueId: dev.ohs.fhir.model.r4b.Id?,
          valueInstant: dev.ohs.fhir.model.r4b.Instant?,
          valueInteger: dev.ohs.fhir.model.r4b.Integer?,
          valueMarkdown: dev.ohs.fhir.model.r4b.Markdown?,
          valueOid: dev.ohs.fhir.model.r4b.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
          valueString: dev.ohs.fhir.model.r4b.String?,
          valueTime: dev.ohs.fhir.model.r4b.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r4b.Uri?,
          valueUrl: dev.ohs.fhir.model.r4b.Url?,
          valueUuid: dev.ohs.fhir.model.r4b.Uuid?,
          valueAddress: dev.ohs.fhir.model.r4b.Address?,
          valueAge: dev.ohs.fhir.model.r4b.Age?,
          valueAnnotation: dev.ohs.fhir.model.r4b.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueCodeableReference: dev.ohs.fhir.model.r4b.CodeableReference?,
          valueCoding: dev.ohs.fhir.model.r4b.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r4b.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r4b.Count?,
          valueDistance: dev.ohs.fhir.model.r4b.Distance?,
          valueDuration: dev.ohs.fhir.model.r4b.Duration?,
          valueHumanName: dev.ohs.fhir.model.r4b.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r4b.Identifier?,
          valueMoney: dev.ohs.fhir.model.r4b.Money?,
          valuePeriod: dev.ohs.fhir.model.r4b.Period?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueRange: dev.ohs.fhir.model.r4b.Range?,
          valueRatio: dev.ohs.fhir.model.r4b.Ratio?,
          valueRatioRange: dev.ohs.fhir.model.r4b.RatioRange?,
          valueReference: dev.ohs.fhir.model.r4b.Reference?,
          valueSampledData: dev.ohs.fhir.model.r4b.SampledData?,
          valueSignature: dev.ohs.fhir.model.r4b.Signature?,
          valueTiming: dev.ohs.fhir.model.r4b.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r4b.ContactDetail?,
          valueContributor: dev.ohs.fhir.model.r4b.Contributor?,
          valueDataRequirement: dev.ohs.fhir.model.r4b.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r4b.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r4b.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r4b.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r4b.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r4b.UsageContext?,
          valueDosage: dev.ohs.fhir.model.r4b.Dosage?,
        ): ElementDefinition.Example.Value? = when {
          // Checked first. A Base64Binary candidate takes priority over every other non-null
          // argument.
          valueBase64Binary != null -> ElementDefinition.Example.Value.Base64Binary(valueBase64Binary)
          valueBoolean != null -> ElementDefinition.Example.Value.Boolean(valueBoolean)
          valueCanonical != null -> ElementDefinition.Example.Value.Canonical(valueCanonical)
          valueCode != null -> ElementDefinition.Example.Value.Code(valueCode)
          valueDate != null -> ElementDefinition.Example.Value.Date(valueDate)
          valueDateTime != null -> ElementDefinition.Example.Value.DateTime(valueDateTime)
          valueDecimal != null -> ElementDefinition.Example.Value.Decimal(valueDecimal)
          valueId != null -> ElementDefinition.Example.Value.Id(valueId)
          valueInstant != null -> ElementDefinition.Example.Value.Instant(valueInstant)
          valueInteger != null -> ElementDefinition.Example.Value.Integer(valueInteger)
          valueMarkdown != null -> ElementDefinition.Example.Value.Markdown(valueMarkdown)
          valueOid != null -> ElementDefinition.Example.Value.Oid(valueOid)
          valuePositiveInt != null -> ElementDefinition.Example.Value.PositiveInt(valuePositiveInt)
          valueString != null -> ElementDefinition.Example.Value.String(valueString)
          valueTime != null -> ElementDefinition.Example.Value.Time(valueTime)
          valueUnsignedInt != null -> ElementDefinition.Example.Value.UnsignedInt(valueUnsignedInt)
          valueUri != null -> ElementDefinition.Example.Value.Uri(valueUri)
          valueUrl != null -> ElementDefinition.Example.Value.Url(valueUrl)
          valueUuid != null -> ElementDefinition.Example.Value.Uuid(valueUuid)
          valueAddress != null -> ElementDefinition.Example.Value.Address(valueAddress)
          valueAge != null -> ElementDefinition.Example.Value.Age(valueAge)
          valueAnnotation != null -> ElementDefinition.Example.Value.Annotation(valueAnnotation)
          valueAttachment != null -> ElementDefinition.Example.Value.Attachment(valueAttachment)
          valueCodeableConcept != null -> ElementDefinition.Example.Value.CodeableConcept(valueCodeableConcept)
          valueCodeableReference != null -> ElementDefinition.Example.Value.CodeableReference(valueCodeableReference)
          valueCoding != null -> ElementDefinition.Example.Value.Coding(valueCoding)
          valueContactPoint != null -> ElementDefinition.Example.Value.ContactPoint(valueContactPoint)
          valueCount != null -> ElementDefinition.Example.Value.Count(valueCount)
          valueDistance != null -> ElementDefinition.Example.Value.Distance(valueDistance)
          valueDuration != null -> ElementDefinition.Example.Value.Duration(valueDuration)
          valueHumanName != null -> ElementDefinition.Example.Value.HumanName(valueHumanName)
          valueIdentifier != null -> ElementDefinition.Example.Value.Identifier(valueIdentifier)
          valueMoney != null -> ElementDefinition.Example.Value.Money(valueMoney)
          valuePeriod != null -> ElementDefinition.Example.Value.Period(valuePeriod)
          valueQuantity != null -> ElementDefinition.Example.Value.Quantity(valueQuantity)
          valueRange != null -> ElementDefinition.Example.Value.Range(valueRange)
          valueRatio != null -> ElementDefinition.Example.Value.Ratio(valueRatio)
          valueRatioRange != null -> ElementDefinition.Example.Value.RatioRange(valueRatioRange)
          valueReference != null -> ElementDefinition.Example.Value.Reference(valueReference)
          valueSampledData != null -> ElementDefinition.Example.Value.SampledData(valueSampledData)
          valueSignature != null -> ElementDefinition.Example.Value.Signature(valueSignature)
          valueTiming != null -> ElementDefinition.Example.Value.Timing(valueTiming)
          valueContactDetail != null -> ElementDefinition.Example.Value.ContactDetail(valueContactDetail)
          valueContributor != null -> ElementDefinition.Example.Value.Contributor(valueContributor)
          valueDataRequirement != null -> ElementDefinition.Example.Value.DataRequirement(valueDataRequirement)
          valueExpression != null -> ElementDefinition.Example.Value.Expression(valueExpression)
          valueParameterDefinition != null -> ElementDefinition.Example.Value.ParameterDefinition(valueParameterDefinition)
          valueRelatedArtifact != null -> ElementDefinition.Example.Value.RelatedArtifact(valueRelatedArtifact)
          valueTriggerDefinition != null -> ElementDefinition.Example.Value.TriggerDefinition(valueTriggerDefinition)
          valueUsageContext != null -> ElementDefinition.Example.Value.UsageContext(valueUsageContext)
          // Final typed branch. It is reached only when every earlier candidate is null, and if
          // dosage is null too the else returns null.
          valueDosage != null -> ElementDefinition.Example.Value.Dosage(valueDosage)
          else -> null
        }
      }
    }
  }

  // Sealed choice for a fixed value, with the same variant list as DefaultValue and Pattern but
  // its own wrapper types.
  @Serializable(with = ElementDefinitionFixedSerializer::class)
  sealed interface Fixed {
    /**
     * As with the other choices, a mismatched accessor returns null, so callers test variants by
     * calling accessors in turn or with a when on the sealed type.
     */
    fun asBase64Binary(): ElementDefinition.Fixed.Base64Binary? = this as? ElementDefinition.Fixed.Base64Binary
    fun asBoolean(): ElementDefinition.Fixed.Boolean? = this as? ElementDefinition.Fixed.Boolean
    fun asCanonical(): ElementDefinition.Fixed.Canonical? = this as? ElementDefinition.Fixed.Canonical
    fun asCode(): ElementDefinition.Fixed.Code? = this as? ElementDefinition.Fixed.Code
    fun asDate(): ElementDefinition.Fixed.Date? = this as? ElementDefinition.Fixed.Date
    fun asDateTime(): ElementDefinition.Fixed.DateTime? = this as? ElementDefinition.Fixed.DateTime
    fun asDecimal(): ElementDefinition.Fixed.Decimal? = this as? ElementDefinition.Fixed.Decimal
    fun asId(): ElementDefinition.Fixed.Id? = this as? ElementDefinition.Fixed.Id
    fun asInstant(): ElementDefinition.Fixed.Instant? = this as? ElementDefinition.Fixed.Instant
    fun asInteger(): ElementDefinition.Fixed.Integer? = this as? ElementDefinition.Fixed.Integer
    fun asMarkdown(): ElementDefinition.Fixed.Markdown? = this as? ElementDefinition.Fixed.Markdown
    fun asOid(): ElementDefinition.Fixed.Oid? = this as? ElementDefinition.Fixed.Oid
    fun asPositiveInt(): ElementDefinition.Fixed.PositiveInt? = this as? ElementDefinition.Fixed.PositiveInt
    fun asString(): ElementDefinition.Fixed.String? = this as? ElementDefinition.Fixed.String
    fun asTime(): ElementDefinition.Fixed.Time? = this as? ElementDefinition.Fixed.Time
    fun asUnsignedInt(): ElementDefinition.Fixed.UnsignedInt? = this as? ElementDefinition.Fixed.UnsignedInt
    fun asUri(): ElementDefinition.Fixed.Uri? = this as? ElementDefinition.Fixed.Uri
    fun asUrl(): ElementDefinition.Fixed.Url? = this as? ElementDefinition.Fixed.Url
    fun asUuid(): ElementDefinition.Fixed.Uuid? = this as? ElementDefinition.Fixed.Uuid
    fun asAddress(): ElementDefinition.Fixed.Address? = this as? ElementDefinition.Fixed.Address
    fun asAge(): ElementDefinition.Fixed.Age? = this as? ElementDefinition.Fixed.Age
    fun asAnnotation(): ElementDefinition.Fixed.Annotation? = this as? ElementDefinition.Fixed.Annotation
    fun asAttachment(): ElementDefinition.Fixed.Attachment? = this as? ElementDefinition.Fixed.Attachment
    fun asCodeableConcept(): ElementDefinition.Fixed.CodeableConcept? = this as? ElementDefinition.Fixed.CodeableConcept
    fun asCodeableReference(): ElementDefinition.Fixed.CodeableReference? = this as? ElementDefinition.Fixed.CodeableReference
    fun asCoding(): ElementDefinition.Fixed.Coding? = this as? ElementDefinition.Fixed.Coding
    fun asContactPoint(): ElementDefinition.Fixed.ContactPoint? = this as? ElementDefinition.Fixed.ContactPoint
    fun asCount(): ElementDefinition.Fixed.Count? = this as? ElementDefinition.Fixed.Count
    fun asDistance(): ElementDefinition.Fixed.Distance? = this as? ElementDefinition.Fixed.Distance
    fun asDuration(): ElementDefinition.Fixed.Duration? = this as? ElementDefinition.Fixed.Duration
    fun asHumanName(): ElementDefinition.Fixed.HumanName? = this as? ElementDefinition.Fixed.HumanName
    fun asIdentifier(): ElementDefinition.Fixed.Identifier? = this as? ElementDefinition.Fixed.Identifier
    fun asMoney(): ElementDefinition.Fixed.Money? = this as? ElementDefinition.Fixed.Money
    fun asPeriod(): ElementDefinition.Fixed.Period? = this as? ElementDefinition.Fixed.Period
    fun asQuantity(): ElementDefinition.Fixed.Quantity? = this as? ElementDefinition.Fixed.Quantity
    fun asRange(): ElementDefinition.Fixed.Range? = this as? ElementDefinition.Fixed.Range
    fun asRatio(): ElementDefinition.Fixed.Ratio? = this as? ElementDefinition.Fixed.Ratio
    fun asRatioRange(): ElementDefinition.Fixed.RatioRange? = this as? ElementDefinition.Fixed.RatioRange
    fun asReference(): ElementDefinition.Fixed.Reference? = this as? ElementDefinition.Fixed.Reference
    fun asSampledData(): ElementDefinition.Fixed.SampledData? = this as? ElementDefinition.Fixed.SampledData
    fun asSignature(): ElementDefinition.Fixed.Signature? = this as? ElementDefinition.Fixed.Signature
    fun asTiming(): ElementDefinition.Fixed.Timing? = this as? ElementDefinition.Fixed.Timing
    fun asContactDetail(): ElementDefinition.Fixed.ContactDetail? = this as? ElementDefinition.Fixed.ContactDetail
    fun asContributor(): ElementDefinition.Fixed.Contributor? = this as? ElementDefinition.Fixed.Contributor
    fun asDataRequirement(): ElementDefinition.Fixed.DataRequirement? = this as? ElementDefinition.Fixed.DataRequirement
    fun asExpression(): ElementDefinition.Fixed.Expression? = this as? ElementDefinition.Fixed.Expression
    fun asParameterDefinition(): ElementDefinition.Fixed.ParameterDefinition? = this as? ElementDefinition.Fixed.ParameterDefinition
    fun asRelatedArtifact(): ElementDefinition.Fixed.RelatedArtifact? = this as? ElementDefinition.Fixed.RelatedArtifact
    fun asTriggerDefinition(): ElementDefinition.Fixed.TriggerDefinition? = this as? ElementDefinition.Fixed.TriggerDefinition
    fun asUsageContext(): ElementDefinition.Fixed.UsageContext? = this as? ElementDefinition.Fixed.UsageContext
    fun asDosage(): ElementDefinition.Fixed.Dosage? = this as? ElementDefinition.Fixed.Dosage

    /**
     * Wraps the value without validation or conversion. Whatever Base64Binary instance is given is
     * stored as is.
     */
    data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : ElementDefinition.Fixed
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ElementDefinition.Fixed
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ElementDefinition.Fixed
    data class Code(val value: dev.ohs.fhir.model.r4b.Code) : ElementDefinition.Fixed
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ElementDefinition.Fixed
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ElementDefinition.Fixed
    data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ElementDefinition.Fixed
    data class Id(val value: dev.ohs.fhir.model.r4b.Id) : ElementDefinition.Fixed
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : ElementDefinition.Fixed
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ElementDefinition.Fixed
    data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : ElementDefinition.Fixed
    data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : ElementDefinition.Fixed
    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ElementDefinition.Fixed
    data class String(val value: dev.ohs.fhir.model.r4b.String) : ElementDefinition.Fixed
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : ElementDefinition.Fixed
    data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ElementDefinition.Fixed
    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ElementDefinition.Fixed
    data class Url(val value: dev.ohs.fhir.model.r4b.Url) : ElementDefinition.Fixed
    data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : ElementDefinition.Fixed
    data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ElementDefinition.Fixed
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : ElementDefinition.Fixed
    data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : ElementDefinition.Fixed
    data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : ElementDefinition.Fixed
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ElementDefinition.Fixed
    data class CodeableReference(val value: dev.ohs.fhir.model.r4b.CodeableReference) : ElementDefinition.Fixed
    data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : ElementDefinition.Fixed
    data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : ElementDefinition.Fixed
    data class Count(val value: dev.ohs.fhir.model.r4b.Count) : ElementDefinition.Fixed
    data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : ElementDefinition.Fixed
    data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ElementDefinition.Fixed
    data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : ElementDefinition.Fixed
    data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : ElementDefinition.Fixed
    data class Money(val value: dev.ohs.fhir.model.r4b.Money) : ElementDefinition.Fixed
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ElementDefinition.Fixed
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ElementDefinition.Fixed
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ElementDefinition.Fixed
    data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : ElementDefinition.Fixed
    data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : ElementDefinition.Fixed
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ElementDefinition.Fixed
    data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : ElementDefinition.Fixed
    data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : ElementDefinition.Fixed
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ElementDefinition.Fixed
    data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : ElementDefinition.Fixed
    data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : ElementDefinition.Fixed
    data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : ElementDefinition.Fixed
    data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : ElementDefinition.Fixed
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : ElementDefinition.Fixed
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : ElementDefinition.Fixed
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : ElementDefinition.Fixed
    data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : ElementDefinition.Fixed
    data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : ElementDefinition.Fixed

    companion object {
      /**
       * Parameters here put the type first and Value last, for example booleanValue, unlike the
       * prefix style of the other from methods. Selection still follows parameter order, and the
       * first non-null wins.
       */
      fun from(
        base64BinaryValue: dev.ohs.fhir.model.r4b.Base64Binary?,
        booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        canonicalValue: dev.ohs.fhir.model.r4b.Canonical?,
        codeValue: dev.ohs.fhir.model.r4b.Code?,
        dateValue: dev.ohs.fhir.model.r4b.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        decimalValue: dev.ohs.fhir.model.r4b.Decimal?,
        idValue: dev.ohs.fhir.model.r4b.Id?,
        instantValue: dev.ohs.fhir.model.r4b.Instant?,
        integerValue: dev.ohs.fhir.model.r4b.Integer?,
        markdownValue: dev.ohs.fhir.model.r4b.Markdown?,
        oidValue: dev.ohs.fhir.model.r4b.Oid?,
        positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
        timeValue: dev.ohs.fhir.model.r4b.Time?,
        unsignedIntValue: dev.ohs.fhir.model.r4b.UnsignedInt?,
        uriValue: dev.ohs.fhir.model.r4b.Uri?,
        urlValue: dev.ohs.fhir.model.r4b.Url?,
        uuidValue: dev.ohs.fhir.model.r4b.Uuid?,
        addressValue: dev.ohs.fhir.model.r4b.Address?,
        ageValue: dev.ohs.fhir.model.r4b.Age?,
        annotationValue: dev.ohs.fhir.model.r4b.Annotation?,
        attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        codeableReferenceValue: dev.ohs.fhir.model.r4b.CodeableReference?,
        codingValue: dev.ohs.fhir.model.r4b.Coding?,
        contactPointValue: dev.ohs.fhir.model.r4b.ContactPoint?,
        countValue: dev.ohs.fhir.model.r4b.Count?,
        distanceValue: dev.ohs.fhir.model.r4b.Distance?,
        durationValue: dev.ohs.fhir.model.r4b.Duration?,
        humanNameValue: dev.ohs.fhir.model.r4b.HumanName?,
        identifierValue: dev.ohs.fhir.model.r4b.Identifier?,
        moneyValue: dev.ohs.fhir.model.r4b.Money?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
        ratioValue: dev.ohs.fhir.model.r4b.Ratio?,
        ratioRangeValue: dev.ohs.fhir.model.r4b.RatioRange?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        sampledDataValue: dev.ohs.fhir.model.r4b.SampledData?,
        signatureValue: dev.ohs.fhir.model.r4b.Signature?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
        contactDetailValue: dev.ohs.fhir.model.r4b.ContactDetail?,
        contributorValue: dev.ohs.fhir.model.r4b.Contributor?,
        dataRequirementValue: dev.ohs.fhir.model.r4b.DataRequirement?,
        expressionValue: dev.ohs.fhir.model.r4b.Expression?,
        parameterDefinitionValue: dev.ohs.fhir.model.r4b.ParameterDefinition?,
        relatedArtifactValue: dev.ohs.fhir.model.r4b.RelatedArtifact?,
        triggerDefinitionValue: dev.ohs.fhir.model.r4b.TriggerDefinition?,
        usageContextValue: dev.ohs.fhir.model.r4b.UsageContext?,
        dosageValue: dev.ohs.fhir.model.r4b.Dosage?,
      ): ElementDefinition.Fixed? = when {
        // The first non-null test decides the variant. For example, with both codeValue and
        // stringValue set, the result is Fixed.Code.
        base64BinaryValue != null -> ElementDefinition.Fixed.Base64Binary(base64BinaryValue)
        booleanValue != null -> ElementDefinition.Fixed.Boolean(booleanValue)
        canonicalValue != null -> ElementDefinition.Fixed.Canonical(canonicalValue)
        codeValue != null -> ElementDefinition.Fixed.Code(codeValue)
        dateValue != null -> ElementDefinition.Fixed.Date(dateValue)
        dateTimeValue != null -> ElementDefinition.Fixed.DateTime(dateTimeValue)
        decimalValue != null -> ElementDefinition.Fixed.Decimal(decimalValue)
        idValue != null -> ElementDefinition.Fixed.Id(idValue)
        instantValue != null -> ElementDefinition.Fixed.Instant(instantValue)
        integerValue != null -> ElementDefinition.Fixed.Integer(integerValue)
        markdownValue != null -> ElementDefinition.Fixed.Markdown(markdownValue)
        oidValue != null -> ElementDefinition.Fixed.Oid(oidValue)
        positiveIntValue != null -> ElementDefinition.Fixed.PositiveInt(positiveIntValue)
        stringValue != null -> ElementDefinition.Fixed.String(stringValue)
        timeValue != null -> ElementDefinition.Fixed.Time(timeValue)
        unsignedIntValue != null -> ElementDefinition.Fixed.UnsignedInt(unsignedIntValue)
        uriValue != null -> ElementDefinition.Fixed.Uri(uriValue)
        urlValue != null -> ElementDefinition.Fixed.Url(urlValue)
        uuidValue != null -> ElementDefinition.Fixed.Uuid(uuidValue)
        addressValue != null -> ElementDefinition.Fixed.Address(addressValue)
        ageValue != null -> ElementDefinition.Fixed.Age(ageValue)
        annotationValue != null -> ElementDefinition.Fixed.Annotation(annotationValue)
        attachmentValue != null -> ElementDefinition.Fixed.Attachment(attachmentValue)
        codeableConceptValue != null -> ElementDefinition.Fixed.CodeableConcept(codeableConceptValue)
        codeableReferenceValue != null -> ElementDefinition.Fixed.CodeableReference(codeableReferenceValue)
        codingValue != null -> ElementDefinition.Fixed.Coding(codingValue)
        contactPointValue != null -> ElementDefinition.Fixed.ContactPoint(contactPointValue)
        countValue != null -> ElementDefinition.Fixed.Count(countValue)
        distanceValue != null -> ElementDefinition.Fixed.Distance(distanceValue)
        durationValue != null -> ElementDefinition.Fixed.Duration(durationValue)
        humanNameValue != null -> ElementDefinition.Fixed.HumanName(humanNameValue)
        identifierValue != null -> ElementDefinition.Fixed.Identifier(identifierValue)
        moneyValue != null -> ElementDefinition.Fixed.Money(moneyValue)
        periodValue != null -> ElementDefinition.Fixed.Period(periodValue)
        quantityValue != null -> ElementDefinition.Fixed.Quantity(quantityValue)
        rangeValue != null -> ElementDefinition.Fixed.Range(rangeValue)
        ratioValue != null -> ElementDefinition.Fixed.Ratio(ratioValue)
        ratioRangeValue != null -> ElementDefinition.Fixed.RatioRange(ratioRangeValue)
        referenceValue != null -> ElementDefinition.Fixed.Reference(referenceValue)
        sampledDataValue != null -> ElementDefinition.Fixed.SampledData(sampledDataValue)
        signatureValue != null -> ElementDefinition.Fixed.Signature(signatureValue)
        timingValue != null -> ElementDefinition.Fixed.Timing(timingValue)
        contactDetailValue != null -> ElementDefinition.Fixed.ContactDetail(contactDetailValue)
        contributorValue != null -> ElementDefinition.Fixed.Contributor(contributorValue)
        dataRequirementValue != null -> ElementDefinition.Fixed.DataRequirement(dataRequirementValue)
        expressionValue != null -> ElementDefinition.Fixed.Expression(expressionValue)
        parameterDefinitionValue != null -> ElementDefinition.Fixed.ParameterDefinition(parameterDefinitionValue)
        relatedArtifactValue != null -> ElementDefinition.Fixed.RelatedArtifact(relatedArtifactValue)
        triggerDefinitionValue != null -> ElementDefinition.Fixed.TriggerDefinition(triggerDefinitionValue)
        usageContextValue != null -> ElementDefinition.Fixed.UsageContext(usageContextValue)
        // The last candidate. If dosageValue is also null, from returns null and fixed stays
        // absent.
        dosageValue != null -> ElementDefinition.Fixed.Dosage(dosageValue)
        else -> null
      }
    }
  }

  // identity and map are required, while language and comment are optional. Note that map is a
  // property name here, not the collection function.
  @Serializable(with = ElementDefinitionMappingSerializer::class)
  data class Mapping(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val identity: dev.ohs.fhir.model.r4b.Id,
    val language: dev.ohs.fhir.model.r4b.Code? = null,
    val map: dev.ohs.fhir.model.r4b.String,
    val comment: dev.ohs.fhir.model.r4b.String? = null,
  ) : Element() {
    /**
     * Passes identity then map positionally, matching the Builder constructor. The optional fields
     * are converted only when present.
     */
    open fun toBuilder(): Builder = Builder(identity.toBuilder(), map.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.language = language?.toBuilder()
      b.comment = comment?.toBuilder()
    }

    /**
     * Mutable form of Mapping. Both required values are constructor arguments.
     */
    open class Builder(
      open var identity: dev.ohs.fhir.model.r4b.Id.Builder,
      open var map: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
      open var comment: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * Builds identity and map and copies the optional parts. A null language or comment stays
       * null.
       */
      open fun build(): ElementDefinition.Mapping = ElementDefinition.Mapping(
        id = id,
        extension = extension.map { it.build() },
        identity = identity.build(),
        language = language?.build(),
        map = map.build(),
        comment = comment?.build(),
      )
    }
  }

  // Narrow choice of nine wrappers: Date, DateTime, Instant, Time, Decimal, Integer, PositiveInt,
  // UnsignedInt and Quantity. Other data types cannot be expressed as a maximum here.
  @Serializable(with = ElementDefinitionMaxValueSerializer::class)
  sealed interface MaxValue {
    /**
     * Returns null unless this is MaxValue.Date. A DateTime maximum does not satisfy asDate.
     */
    fun asDate(): ElementDefinition.MaxValue.Date? = this as? ElementDefinition.MaxValue.Date
    fun asDateTime(): ElementDefinition.MaxValue.DateTime? = this as? ElementDefinition.MaxValue.DateTime
    fun asInstant(): ElementDefinition.MaxValue.Instant? = this as? ElementDefinition.MaxValue.Instant
    fun asTime(): ElementDefinition.MaxValue.Time? = this as? ElementDefinition.MaxValue.Time
    fun asDecimal(): ElementDefinition.MaxValue.Decimal? = this as? ElementDefinition.MaxValue.Decimal
    fun asInteger(): ElementDefinition.MaxValue.Integer? = this as? ElementDefinition.MaxValue.Integer
    fun asPositiveInt(): ElementDefinition.MaxValue.PositiveInt? = this as? ElementDefinition.MaxValue.PositiveInt
    fun asUnsignedInt(): ElementDefinition.MaxValue.UnsignedInt? = this as? ElementDefinition.MaxValue.UnsignedInt
    fun asQuantity(): ElementDefinition.MaxValue.Quantity? = this as? ElementDefinition.MaxValue.Quantity

    /**
     * One value per wrapper, and equality follows the wrapped value as with the other choice
     * wrappers.
     */
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ElementDefinition.MaxValue
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ElementDefinition.MaxValue
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : ElementDefinition.MaxValue
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : ElementDefinition.MaxValue
    data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ElementDefinition.MaxValue
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ElementDefinition.MaxValue
    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ElementDefinition.MaxValue
    data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ElementDefinition.MaxValue
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ElementDefinition.MaxValue

    companion object {
      /**
       * Date-like candidates are tested before numeric ones and Quantity last. With
       * maxValueInteger and maxValueQuantity both set, the result is MaxValue.Integer.
       */
      fun from(
        maxValueDate: dev.ohs.fhir.model.r4b.Date?,
        maxValueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        maxValueInstant: dev.ohs.fhir.model.r4b.Instant?,
        maxValueTime: dev.ohs.fhir.model.r4b.Time?,
        maxValueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
        maxValueInteger: dev.ohs.fhir.model.r4b.Integer?,
        maxValuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
        maxValueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
        maxValueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
      ): ElementDefinition.MaxValue? = when {
        // First branch, so a non-null maxValueDate overrides every other argument.
        maxValueDate != null -> ElementDefinition.MaxValue.Date(maxValueDate)
        maxValueDateTime != null -> ElementDefinition.MaxValue.DateTime(maxValueDateTime)
        maxValueInstant != null -> ElementDefinition.MaxValue.Instant(maxValueInstant)
        maxValueTime != null -> ElementDefinition.MaxValue.Time(maxValueTime)
        maxValueDecimal != null -> ElementDefinition.MaxValue.Decimal(maxValueDecimal)
        maxValueInteger != null -> ElementDefinition.MaxValue.Integer(maxValueInteger)
        maxValuePositiveInt != null -> ElementDefinition.MaxValue.PositiveInt(maxValuePositiveInt)
        maxValueUnsignedInt != null -> ElementDefinition.MaxValue.UnsignedInt(maxValueUnsignedInt)
        maxValueQuantity != null -> ElementDefinition.MaxValue.Quantity(maxValueQuantity)
        else -> null
      }
    }
  }

  // Mirrors MaxValue with the same nine variants, but as a distinct type. A MaxValue wrapper
  // cannot be stored in minValue.
  @Serializable(with = ElementDefinitionMinValueSerializer::class)
  sealed interface MinValue {
    /**
     * An as? cast returning null for the eight other variants.
     */
    fun asDate(): ElementDefinition.MinValue.Date? = this as? ElementDefinition.MinValue.Date
    fun asDateTime(): ElementDefinition.MinValue.DateTime? = this as? ElementDefinition.MinValue.DateTime
    fun asInstant(): ElementDefinition.MinValue.Instant? = this as? ElementDefinition.MinValue.Instant
    fun asTime(): ElementDefinition.MinValue.Time? = this as? ElementDefinition.MinValue.Time
    fun asDecimal(): ElementDefinition.MinValue.Decimal? = this as? ElementDefinition.MinValue.Decimal
    fun asInteger(): ElementDefinition.MinValue.Integer? = this as? ElementDefinition.MinValue.Integer
    fun asPositiveInt(): ElementDefinition.MinValue.PositiveInt? = this as? ElementDefinition.MinValue.PositiveInt
    fun asUnsignedInt(): ElementDefinition.MinValue.UnsignedInt? = this as? ElementDefinition.MinValue.UnsignedInt
    fun asQuantity(): ElementDefinition.MinValue.Quantity? = this as? ElementDefinition.MinValue.Quantity

    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ElementDefinition.MinValue
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ElementDefinition.MinValue
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : ElementDefinition.MinValue
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : ElementDefinition.MinValue
    data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ElementDefinition.MinValue
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ElementDefinition.MinValue
    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ElementDefinition.MinValue
    data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ElementDefinition.MinValue
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ElementDefinition.MinValue

    companion object {
      /**
       * Same order as MaxValue.from. With minValueDecimal and minValueInteger both set, Decimal is
       * kept because its branch comes first.
       */
      fun from(
        minValueDate: dev.ohs.fhir.model.r4b.Date?,
        minValueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        minValueInstant: dev.ohs.fhir.model.r4b.Instant?,
        minValueTime: dev.ohs.fhir.model.r4b.Time?,
        minValueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
        minValueInteger: dev.ohs.fhir.model.r4b.Integer?,
        minValuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
        minValueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
        minValueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
      ): ElementDefinition.MinValue? = when {
        // Leading branch. Order here decides precedence when several candidates are non-null.
        minValueDate != null -> ElementDefinition.MinValue.Date(minValueDate)
        minValueDateTime != null -> ElementDefinition.MinValue.DateTime(minValueDateTime)
        minValueInstant != null -> ElementDefinition.MinValue.Instant(minValueInstant)
        minValueTime != null -> ElementDefinition.MinValue.Time(minValueTime)
        minValueDecimal != null -> ElementDefinition.MinValue.Decimal(minValueDecimal)
        minValueInteger != null -> ElementDefinition.MinValue.Integer(minValueInteger)
        minValuePositiveInt != null -> ElementDefinition.MinValue.PositiveInt(minValuePositiveInt)
        minValueUnsignedInt != null -> ElementDefinition.MinValue.UnsignedInt(minValueUnsignedInt)
        minValueQuantity != null -> ElementDefinition.MinValue.Quantity(minValueQuantity)
        else -> null
      }
    }
  }

  // Sealed choice for a pattern value, with the same variant list as Fixed but separate wrapper
  // types.
  @Serializable(with = ElementDefinitionPatternSerializer::class)
  sealed interface Pattern {
    /**
     * Returns the Base64Binary wrapper or null, and never throws for another variant.
     */
    fun asBase64Binary(): ElementDefinition.Pattern.Base64Binary? = this as? ElementDefinition.Pattern.Base64Binary
    fun asBoolean(): ElementDefinition.Pattern.Boolean? = this as? ElementDefinition.Pattern.Boolean
    fun asCanonical(): ElementDefinition.Pattern.Canonical? = this as? ElementDefinition.Pattern.Canonical
    fun asCode(): ElementDefinition.Pattern.Code? = this as? ElementDefinition.Pattern.Code
    fun asDate(): ElementDefinition.Pattern.Date? = this as? ElementDefinition.Pattern.Date
    fun asDateTime(): ElementDefinition.Pattern.DateTime? = this as? ElementDefinition.Pattern.DateTime
    fun asDecimal(): ElementDefinition.Pattern.Decimal? = this as? ElementDefinition.Pattern.Decimal
    fun asId(): ElementDefinition.Pattern.Id? = this as? ElementDefinition.Pattern.Id
    fun asInstant(): ElementDefinition.Pattern.Instant? = this as? ElementDefinition.Pattern.Instant
    fun asInteger(): ElementDefinition.Pattern.Integer? = this as? ElementDefinition.Pattern.Integer
    fun asMarkdown(): ElementDefinition.Pattern.Markdown? = this as? ElementDefinition.Pattern.Markdown
    fun asOid(): ElementDefinition.Pattern.Oid? = this as? ElementDefinition.Pattern.Oid
    fun asPositiveInt(): ElementDefinition.Pattern.PositiveInt? = this as? ElementDefinition.Pattern.PositiveInt
    fun asString(): ElementDefinition.Pattern.String? = this as? ElementDefinition.Pattern.String
    fun asTime(): ElementDefinition.Pattern.Time? = this as? ElementDefinition.Pattern.Time
    fun asUnsignedInt(): ElementDefinition.Pattern.UnsignedInt? = this as? ElementDefinition.Pattern.UnsignedInt
    fun asUri(): ElementDefinition.Pattern.Uri? = this as? ElementDefinition.Pattern.Uri
    fun asUrl(): ElementDefinition.Pattern.Url? = this as? ElementDefinition.Pattern.Url
    fun asUuid(): ElementDefinition.Pattern.Uuid? = this as? ElementDefinition.Pattern.Uuid
    fun asAddress(): ElementDefinition.Pattern.Address? = this as? ElementDefinition.Pattern.Address
    fun asAge(): ElementDefinition.Pattern.Age? = this as? ElementDefinition.Pattern.Age
    fun asAnnotation(): ElementDefinition.Pattern.Annotation? = this as? ElementDefinition.Pattern.Annotation
    fun asAttachment(): ElementDefinition.Pattern.Attachment? = this as? ElementDefinition.Pattern.Attachment
    fun asCodeableConcept(): ElementDefinition.Pattern.CodeableConcept? = this as? ElementDefinition.Pattern.CodeableConcept
    fun asCodeableReference(): ElementDefinition.Pattern.CodeableReference? = this as? ElementDefinition.Pattern.CodeableReference
    fun asCoding(): ElementDefinition.Pattern.Coding? = this as? ElementDefinition.Pattern.Coding
    fun asContactPoint(): ElementDefinition.Pattern.ContactPoint? = this as? ElementDefinition.Pattern.ContactPoint
    fun asCount(): ElementDefinition.Pattern.Count? = this as? ElementDefinition.Pattern.Count
    fun asDistance(): ElementDefinition.Pattern.Distance? = this as? ElementDefinition.Pattern.Distance
    fun asDuration(): ElementDefinition.Pattern.Duration? = this as? ElementDefinition.Pattern.Duration
    fun asHumanName(): ElementDefinition.Pattern.HumanName? = this as? ElementDefinition.Pattern.HumanName
    fun asIdentifier(): ElementDefinition.Pattern.Identifier? = this as? ElementDefinition.Pattern.Identifier
    fun asMoney(): ElementDefinition.Pattern.Money? = this as? ElementDefinition.Pattern.Money
    fun asPeriod(): ElementDefinition.Pattern.Period? = this as? ElementDefinition.Pattern.Period
    fun asQuantity(): ElementDefinition.Pattern.Quantity? = this as? ElementDefinition.Pattern.Quantity
    fun asRange(): ElementDefinition.Pattern.Range? = this as? ElementDefinition.Pattern.Range
    fun asRatio(): ElementDefinition.Pattern.Ratio? = this as? ElementDefinition.Pattern.Ratio
    fun asRatioRange(): ElementDefinition.Pattern.RatioRange? = this as? ElementDefinition.Pattern.RatioRange
    fun asReference(): ElementDefinition.Pattern.Reference? = this as? ElementDefinition.Pattern.Reference
    fun asSampledData(): ElementDefinition.Pattern.SampledData? = this as? ElementDefinition.Pattern.SampledData
    fun asSignature(): ElementDefinition.Pattern.Signature? = this as? ElementDefinition.Pattern.Signature
    fun asTiming(): ElementDefinition.Pattern.Timing? = this as? ElementDefinition.Pattern.Timing
    fun asContactDetail(): ElementDefinition.Pattern.ContactDetail? = this as? ElementDefinition.Pattern.ContactDetail
    fun asContributor(): ElementDefinition.Pattern.Contributor? = this as? ElementDefinition.Pattern.Contributor
    fun asDataRequirement(): ElementDefinition.Pattern.DataRequirement? = this as? ElementDefinition.Pattern.DataRequirement
    fun asExpression(): ElementDefinition.Pattern.Expression? = this as? ElementDefinition.Pattern.Expression
    fun asParameterDefinition(): ElementDefinition.Pattern.ParameterDefinition? = this as? ElementDefinition.Pattern.ParameterDefinition
    fun asRelatedArtifact(): ElementDefinition.Pattern.RelatedArtifact? = this as? ElementDefinition.Pattern.RelatedArtifact
    fun asTriggerDefinition(): ElementDefinition.Pattern.TriggerDefinition? = this as? ElementDefinition.Pattern.TriggerDefinition
    fun asUsageContext(): ElementDefinition.Pattern.UsageContext? = this as? ElementDefinition.Pattern.UsageContext
    fun asDosage(): ElementDefinition.Pattern.Dosage? = this as? ElementDefinition.Pattern.Dosage

    /**
     * Wraps the value as given. Pattern wrappers and Fixed wrappers holding equal values are still
     * different types and do not compare equal.
     */
    data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : ElementDefinition.Pattern
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ElementDefinition.Pattern
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ElementDefinition.Pattern
    data class Code(val value: dev.ohs.fhir.model.r4b.Code) : ElementDefinition.Pattern
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ElementDefinition.Pattern
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ElementDefinition.Pattern
    data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : ElementDefinition.Pattern
    data class Id(val value: dev.ohs.fhir.model.r4b.Id) : ElementDefinition.Pattern
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : ElementDefinition.Pattern
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : ElementDefinition.Pattern
    data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : ElementDefinition.Pattern
    data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : ElementDefinition.Pattern
    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ElementDefinition.Pattern
    data class String(val value: dev.ohs.fhir.model.r4b.String) : ElementDefinition.Pattern
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : ElementDefinition.Pattern
    data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ElementDefinition.Pattern
    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : ElementDefinition.Pattern
    data class Url(val value: dev.ohs.fhir.model.r4b.Url) : ElementDefinition.Pattern
    data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : ElementDefinition.Pattern
    data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ElementDefinition.Pattern
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : ElementDefinition.Pattern
    data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : ElementDefinition.Pattern
    data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : ElementDefinition.Pattern
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ElementDefinition.Pattern
    data class CodeableReference(val value: dev.ohs.fhir.model.r4b.CodeableReference) : ElementDefinition.Pattern
    data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : ElementDefinition.Pattern
    data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : ElementDefinition.Pattern
    data class Count(val value: dev.ohs.fhir.model.r4b.Count) : ElementDefinition.Pattern
    data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : ElementDefinition.Pattern
    data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ElementDefinition.Pattern
    data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : ElementDefinition.Pattern
    data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : ElementDefinition.Pattern
    data class Money(val value: dev.ohs.fhir.model.r4b.Money) : ElementDefinition.Pattern
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ElementDefinition.Pattern
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ElementDefinition.Pattern
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ElementDefinition.Pattern
    data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : ElementDefinition.Pattern
    data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : ElementDefinition.Pattern
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ElementDefinition.Pattern
    data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : ElementDefinition.Pattern
    data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : ElementDefinition.Pattern
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ElementDefinition.Pattern
    data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : ElementDefinition.Pattern
    data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : ElementDefinition.Pattern
    data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : ElementDefinition.Pattern
    data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : ElementDefinition.Pattern
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : ElementDefinition.Pattern
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : ElementDefinition.Pattern
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : ElementDefinition.Pattern
    data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : ElementDefinition.Pattern
    data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : ElementDefinition.Pattern

    companion object {
      /**
       * Parameters are prefixed with pattern and tested in order, and the first non-null wins. For
       * example, with patternCoding and patternCodeableConcept both set, CodeableConcept is kept
       * because its branch comes earlier.
       */
      fun from(
        patternBase64Binary: dev.ohs.fhir.model.r4b.Base64Binary?,
        patternBoolean: dev.ohs.fhir.model.r4b.Boolean?,
        patternCanonical: dev.ohs.fhir.model.r4b.Canonical?,
        patternCode: dev.ohs.fhir.model.r4b.Code?,
        patternDate: dev.ohs.fhir.model.r4b.Date?,
        patternDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        patternDecimal: dev.ohs.fhir.model.r4b.Decimal?,
        patternId: dev.ohs.fhir.model.r4b.Id?,
        patternInstant: dev.ohs.fhir.model.r4b.Instant?,
        patternInteger: dev.ohs.fhir.model.r4b.Integer?,
        patternMarkdown: dev.ohs.fhir.model.r4b.Markdown?,
        patternOid: dev.ohs.fhir.model.r4b.Oid?,
        patternPositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
        patternString: dev.ohs.fhir.model.r4b.String?,
        patternTime: dev.ohs.fhir.model.r4b.Time?,
        patternUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
        patternUri: dev.ohs.fhir.model.r4b.Uri?,
        patternUrl: dev.ohs.fhir.model.r4b.Url?,
        patternUuid: dev.ohs.fhir.model.r4b.Uuid?,
        patternAddress: dev.ohs.fhir.model.r4b.Address?,
        patternAge: dev.ohs.fhir.model.r4b.Age?,
        patternAnnotation: dev.ohs.fhir.model.r4b.Annotation?,
        patternAttachment: dev.ohs.fhir.model.r4b.Attachment?,
        patternCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        patternCodeableReference: dev.ohs.fhir.model.r4b.CodeableReference?,
        patternCoding: dev.ohs.fhir.model.r4b.Coding?,
        patternContactPoint: dev.ohs.fhir.model.r4b.ContactPoint?,
        patternCount: dev.ohs.fhir.model.r4b.Count?,
        patternDistance: dev.ohs.fhir.model.r4b.Distance?,
        patternDuration: dev.ohs.fhir.model.r4b.Duration?,
        patternHumanName: dev.ohs.fhir.model.r4b.HumanName?,
        patternIdentifier: dev.ohs.fhir.model.r4b.Identifier?,
        patternMoney: dev.ohs.fhir.model.r4b.Money?,
        patternPeriod: dev.ohs.fhir.model.r4b.Period?,
        patternQuantity: dev.ohs.fhir.model.r4b.Quantity?,
        patternRange: dev.ohs.fhir.model.r4b.Range?,
        patternRatio: dev.ohs.fhir.model.r4b.Ratio?,
        patternRatioRange: dev.ohs.fhir.model.r4b.RatioRange?,
        patternReference: dev.ohs.fhir.model.r4b.Reference?,
        patternSampledData: dev.ohs.fhir.model.r4b.SampledData?,
        patternSignature: dev.ohs.fhir.model.r4b.Signature?,
        patternTiming: dev.ohs.fhir.model.r4b.Timing?,
        patternContactDetail: dev.ohs.fhir.model.r4b.ContactDetail?,
        patternContributor: dev.ohs.fhir.model.r4b.Contributor?,
        patternDataRequirement: dev.ohs.fhir.model.r4b.DataRequirement?,
        patternExpression: dev.ohs.fhir.model.r4b.Expression?,
        patternParameterDefinition: dev.ohs.fhir.model.r4b.ParameterDefinition?,
        patternRelatedArtifact: dev.ohs.fhir.model.r4b.RelatedArtifact?,
        patternTriggerDefinition: dev.ohs.fhir.model.r4b.TriggerDefinition?,
        patternUsageContext: dev.ohs.fhir.model.r4b.UsageContext?,
        patternDosage: dev.ohs.fhir.model.r4b.Dosage?,
      ): ElementDefinition.Pattern? = when {
        // Highest-priority candidate. Changing the order of these branches changes precedence.
        patternBase64Binary != null -> ElementDefinition.Pattern.Base64Binary(patternBase64Binary)
        patternBoolean != null -> ElementDefinition.Pattern.Boolean(patternBoolean)
        patternCanonical != null -> ElementDefinition.Pattern.Canonical(patternCanonical)
        patternCode != null -> ElementDefinition.Pattern.Code(patternCode)
        patternDate != null -> ElementDefinition.Pattern.Date(patternDate)
        patternDateTime != null -> ElementDefinition.Pattern.DateTime(patternDateTime)
        patternDecimal != null -> ElementDefinition.Pattern.Decimal(patternDecimal)
        patternId != null -> ElementDefinition.Pattern.Id(patternId)
        patternInstant != null -> ElementDefinition.Pattern.Instant(patternInstant)
        patternInteger != null -> ElementDefinition.Pattern.Integer(patternInteger)
        patternMarkdown != null -> ElementDefinition.Pattern.Markdown(patternMarkdown)
        patternOid != null -> ElementDefinition.Pattern.Oid(patternOid)
        patternPositiveInt != null -> ElementDefinition.Pattern.PositiveInt(patternPositiveInt)
        patternString != null -> ElementDefinition.Pattern.String(patternString)
        patternTime != null -> ElementDefinition.Pattern.Time(patternTime)
        patternUnsignedInt != null -> ElementDefinition.Pattern.UnsignedInt(patternUnsignedInt)
        patternUri != null -> ElementDefinition.Pattern.Uri(patternUri)
        patternUrl != null -> ElementDefinition.Pattern.Url(patternUrl)
        patternUuid != null -> ElementDefinition.Pattern.Uuid(patternUuid)
        patternAddress != null -> ElementDefinition.Pattern.Address(patternAddress)
        patternAge != null -> ElementDefinition.Pattern.Age(patternAge)
        patternAnnotation != null -> ElementDefinition.Pattern.Annotation(patternAnnotation)
        patternAttachment != null -> ElementDefinition.Pattern.Attachment(patternAttachment)
        patternCodeableConcept != null -> ElementDefinition.Pattern.CodeableConcept(patternCodeableConcept)
        patternCodeableReference != null -> ElementDefinition.Pattern.CodeableReference(patternCodeableReference)
        patternCoding != null -> ElementDefinition.Pattern.Coding(patternCoding)
        patternContactPoint != null -> ElementDefinition.Pattern.ContactPoint(patternContactPoint)
        patternCount != null -> ElementDefinition.Pattern.Count(patternCount)
        patternDistance != null -> ElementDefinition.Pattern.Distance(patternDistance)
        patternDuration != null -> ElementDefinition.Pattern.Duration(patternDuration)
        patternHumanName != null -> ElementDefinition.Pattern.HumanName(patternHumanName)
        patternIdentifier != null -> ElementDefinition.Pattern.Identifier(patternIdentifier)
        patternMoney != null -> ElementDefinition.Pattern.Money(patternMoney)
        patternPeriod != null -> ElementDefinition.Pattern.Period(patternPeriod)
        patternQuantity != null -> ElementDefinition.Pattern.Quantity(patternQuantity)
        patternRange != null -> ElementDefinition.Pattern.Range(patternRange)
        patternRatio != null -> ElementDefinition.Pattern.Ratio(patternRatio)
        patternRatioRange != null -> ElementDefinition.Pattern.RatioRange(patternRatioRange)
        patternReference != null -> ElementDefinition.Pattern.Reference(patternReference)
        patternSampledData != null -> ElementDefinition.Pattern.SampledData(patternSampledData)
        patternSignature != null -> ElementDefinition.Pattern.Signature(patternSignature)
        patternTiming != null -> ElementDefinition.Pattern.Timing(patternTiming)
        patternContactDetail != null -> ElementDefinition.Pattern.ContactDetail(patternContactDetail)
        patternContributor != null -> ElementDefinition.Pattern.Contributor(patternContributor)
        patternDataRequirement != null -> ElementDefinition.Pattern.DataRequirement(patternDataRequirement)
        patternExpression != null -> ElementDefinition.Pattern.Expression(patternExpression)
        patternParameterDefinition != null -> ElementDefinition.Pattern.ParameterDefinition(patternParameterDefinition)
        patternRelatedArtifact != null -> ElementDefinition.Pattern.RelatedArtifact(patternRelatedArtifact)
        patternTriggerDefinition != null -> ElementDefinition.Pattern.TriggerDefinition(patternTriggerDefinition)
        patternUsageContext != null -> ElementDefinition.Pattern.UsageContext(patternUsageContext)
        // Final typed branch before else. If it is null as well, the result is null.
        patternDosage != null -> ElementDefinition.Pattern.Dosage(patternDosage)
        else -> null
      }
    }
  }

  // Codes are camelCase, and display text differs from the entry name. For example, CdaText has
  // the code "cdaText" and the display "CDA Text Format".
  enum class PropertyRepresentation(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * All five entries share one system URI. Only the code is used for lookup.
     */
    XmlAttr("xmlAttr", "http://hl7.org/fhir/property-representation", "XML Attribute"),
    XmlText("xmlText", "http://hl7.org/fhir/property-representation", "XML Text"),
    TypeAttr("typeAttr", "http://hl7.org/fhir/property-representation", "Type Attribute"),
    CdaText("cdaText", "http://hl7.org/fhir/property-representation", "CDA Text Format"),
    Xhtml("xhtml", "http://hl7.org/fhir/property-representation", "XHTML"),
    ;

    /**
     * Returns the camelCase code, so XmlAttr prints as "xmlAttr".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is case-sensitive. "xmlAttr" gives XmlAttr, while "xmlattr" or "XmlAttr" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): PropertyRepresentation =
        when (code) {
          "xmlAttr" -> XmlAttr
          "xmlText" -> XmlText
          "typeAttr" -> TypeAttr
          "cdaText" -> CdaText
          "xhtml" -> Xhtml
          else -> throw IllegalArgumentException("Unknown code $code for enum PropertyRepresentation")
        }
    }
  }

  // Used as the element type of Type.versioning. Each entry carries its code, a shared system URI
  // and a display phrase.
  enum class ReferenceVersionRules(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Display text is longer than the code here. Lookups use only "either", "independent" and
     * "specific".
     */
    Either("either", "http://hl7.org/fhir/reference-version-rules", "Either Specific or independent"),
    Independent("independent", "http://hl7.org/fhir/reference-version-rules", "Version independent"),
    Specific("specific", "http://hl7.org/fhir/reference-version-rules", "Version Specific"),
    ;

    /**
     * Returns the code, so Specific prints as "specific".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Three recognised codes, and any other string throws IllegalArgumentException naming the
       * code.
       */
      fun fromCode(code: kotlin.String): ReferenceVersionRules =
        when (code) {
          "either" -> Either
          "independent" -> Independent
          "specific" -> Specific
          else -> throw IllegalArgumentException("Unknown code $code for enum ReferenceVersionRules")
        }
    }
  }

  // rules is required, while the discriminator list may be empty and description and ordered are
  // optional. ordered is a Boolean wrapper, so null means unstated rather than false.
  @Serializable(with = ElementDefinitionSlicingSerializer::class)
  data class Slicing(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val discriminator: List<ElementDefinition.Slicing.Discriminator> = emptyList(),
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val ordered: dev.ohs.fhir.model.r4b.Boolean? = null,
    val rules: Enumeration<ElementDefinition.SlicingRules>,
  ) : Element() {
    /**
     * rules goes into the constructor as the same Enumeration object. Discriminators are converted
     * one by one into a new mutable list.
     */
    open fun toBuilder(): Builder = Builder(rules).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.discriminator = discriminator.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.ordered = ordered?.toBuilder()
    }

    /**
     * Mutable form of Slicing. rules is the only required value and can be replaced later, but not
     * with null.
     */
    open class Builder(
      open var rules: Enumeration<ElementDefinition.SlicingRules>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Starts empty. Discriminators are added as Discriminator.Builder instances, each already
       * holding its type and path.
       */
      open var discriminator: MutableList<ElementDefinition.Slicing.Discriminator.Builder> = mutableListOf()
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var ordered: dev.ohs.fhir.model.r4b.Boolean.Builder? = null

      /**
       * Builds each discriminator in list order and copies the result into a new list. rules is
       * passed through unchanged.
       */
      open fun build(): ElementDefinition.Slicing = ElementDefinition.Slicing(
        id = id,
        extension = extension.map { it.build() },
        discriminator = discriminator.map { it.build() },
        description = description?.build(),
        ordered = ordered?.build(),
        rules = rules,
      )
    }

    /**
     * A discriminator pairs a required DiscriminatorType enumeration with a required path. Neither
     * can be null.
     */
    @Serializable(with = ElementDefinitionSlicingDiscriminatorSerializer::class)
    data class Discriminator(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      val type: Enumeration<ElementDefinition.DiscriminatorType>,
      val path: dev.ohs.fhir.model.r4b.String,
    ) : Element() {
      /**
       * Passes type and path positionally in that order, matching the nested Builder constructor.
       * type stays an Enumeration, and path becomes a builder.
       */
      open fun toBuilder(): Builder = Builder(type, path.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Mutable form of Discriminator. Both required values are constructor parameters.
       */
      open class Builder(
        open var type: Enumeration<ElementDefinition.DiscriminatorType>,
        open var path: dev.ohs.fhir.model.r4b.String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds path and copies extension, while type is reused as is.
         */
        open fun build(): ElementDefinition.Slicing.Discriminator = ElementDefinition.Slicing.Discriminator(
          id = id,
          extension = extension.map { it.build() },
          type = type,
          path = path.build(),
        )
      }
    }
  }

  // Three entries. The code "openAtEnd" is camelCase, while the others are single lowercase words.
  enum class SlicingRules(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * All entries share one system URI. fromCode uses only the code column.
     */
    Closed("closed", "http://hl7.org/fhir/resource-slicing-rules", "Closed"),
    Open("open", "http://hl7.org/fhir/resource-slicing-rules", "Open"),
    OpenAtEnd("openAtEnd", "http://hl7.org/fhir/resource-slicing-rules", "Open at End"),
    ;

    /**
     * Returns the code, so OpenAtEnd prints as "openAtEnd".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact lookup: "openAtEnd" gives OpenAtEnd, while "openatend" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SlicingRules =
        when (code) {
          "closed" -> Closed
          "open" -> Open
          "openAtEnd" -> OpenAtEnd
          else -> throw IllegalArgumentException("Unknown code $code for enum SlicingRules")
        }
    }
  }

  // code is a required Uri. profile, targetProfile and aggregation are lists that default to
  // empty, and versioning is an optional Enumeration over ReferenceVersionRules.
  @Serializable(with = ElementDefinitionTypeSerializer::class)
  data class Type(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.Uri,
    val profile: List<dev.ohs.fhir.model.r4b.Canonical> = emptyList(),
    val targetProfile: List<dev.ohs.fhir.model.r4b.Canonical> = emptyList(),
    val aggregation: List<Enumeration<ElementDefinition.AggregationMode>> = emptyList(),
    val versioning: Enumeration<ElementDefinition.ReferenceVersionRules>? = null,
  ) : Element() {
    /**
     * code becomes the constructor builder. Both profile lists are converted element by element,
     * aggregation gets a new list with the same entries, and versioning is passed through.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.profile = profile.map { it.toBuilder() }.toMutableList()
      b.targetProfile = targetProfile.map { it.toBuilder() }.toMutableList()
      // Only the list is copied. The Enumeration entries are shared, as with representation on the
      // outer definition.
      b.aggregation = aggregation.toMutableList()
      b.versioning = versioning
    }

    /**
     * Mutable form of Type. code is required, and the other properties default to empty lists or
     * null.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var profile: MutableList<dev.ohs.fhir.model.r4b.Canonical.Builder> = mutableListOf()
      open var targetProfile: MutableList<dev.ohs.fhir.model.r4b.Canonical.Builder> = mutableListOf()
      /**
       * Holds Enumeration values directly. build snapshots them with toList, so later edits do not
       * alter a built Type.
       */
      open var aggregation: MutableList<Enumeration<ElementDefinition.AggregationMode>> = mutableListOf()
      open var versioning: Enumeration<ElementDefinition.ReferenceVersionRules>? = null

      /**
       * Builds code and every profile entry, snapshots aggregation, and keeps versioning as is. A
       * null versioning stays null in the result.
       */
      open fun build(): ElementDefinition.Type = ElementDefinition.Type(
        id = id,
        extension = extension.map { it.build() },
        code = code.build(),
        profile = profile.map { it.build() },
        targetProfile = targetProfile.map { it.build() },
        aggregation = aggregation.toList(),
        versioning = versioning,
      )
    }
  }
}
