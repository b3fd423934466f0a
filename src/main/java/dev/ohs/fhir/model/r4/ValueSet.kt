/*
 * Models a value set as a tree of immutable data classes. The root holds metadata plus an optional
 * Compose, whose Include rules add or remove codes through concepts, filters and other value sets.
 * It also holds an optional Expansion, which records parameters and a nested Contains tree. Each
 * level pairs a data class with a mutable Builder: toBuilder converts nested fields to builders
 * recursively and build reverses it. Fields without defaults are Builder constructor arguments, so
 * no builder exists without them. Choice values use a sealed Value interface with a from factory.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ValueSetComposeIncludeConceptDesignationSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeIncludeConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeIncludeFilterSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeIncludeSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionContainsSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionParameterSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionParameterValueSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetSerializer
import dev.ohs.fhir.model.r4.terminologies.CommonLanguages
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A ValueSet resource instance specifies a set of codes drawn from one or more code systems, intended for use in a particular context. Value sets link between [[[CodeSystem]]] definitions and their use in [coded elements](terminologies.html).
 */
@Serializable(with = ValueSetSerializer::class)
@SerialName("ValueSet")
public data class ValueSet(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: dev.ohs.fhir.model.r4.String? = null,
  public val name: dev.ohs.fhir.model.r4.String? = null,
  public val title: dev.ohs.fhir.model.r4.String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: dev.ohs.fhir.model.r4.Boolean? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: dev.ohs.fhir.model.r4.String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val immutable: dev.ohs.fhir.model.r4.Boolean? = null,
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val compose: ValueSet.Compose? = null,
  public val expansion: ValueSet.Expansion? = null,
) : DomainResource() {
  // include has no default, so it is required, but nothing here stops it from being empty. exclude
  // reuses the Include type, so one rule shape describes both codes to add and codes to remove.
  @Serializable(with = ValueSetComposeSerializer::class)
  public data class Compose(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val lockedDate: Date? = null,
    public val inactive: dev.ohs.fhir.model.r4.Boolean? = null,
    public val include: List<ValueSet.Compose.Include>,
    public val exclude: List<ValueSet.Compose.Include> = emptyList(),
  ) : BackboneElement() {
    /**
     * Every field is optional, so Include.Builder takes no constructor arguments and an Include
     * with nothing set can still be built.
     */
    @Serializable(with = ValueSetComposeIncludeSerializer::class)
    public data class Include(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val system: dev.ohs.fhir.model.r4.Uri? = null,
      public val version: dev.ohs.fhir.model.r4.String? = null,
      public val concept: List<ValueSet.Compose.Include.Concept> = emptyList(),
      public val filter: List<ValueSet.Compose.Include.Filter> = emptyList(),
      public val valueSet: List<Canonical> = emptyList(),
    ) : BackboneElement() {
      /**
       * code is the only required field; designation holds further labels for that code.
       */
      @Serializable(with = ValueSetComposeIncludeConceptSerializer::class)
      public data class Concept(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val code: dev.ohs.fhir.model.r4.Code,
        public val display: dev.ohs.fhir.model.r4.String? = null,
        public val designation: List<ValueSet.Compose.Include.Concept.Designation> = emptyList(),
      ) : BackboneElement() {
        /**
         * value is the only required field. language is a typed CommonLanguages enumeration and
         * use a plain Coding, both optional. Expansion.Contains reuses this type for its own
         * designations.
         */
        @Serializable(with = ValueSetComposeIncludeConceptDesignationSerializer::class)
        public data class Designation(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val language: Enumeration<CommonLanguages>? = null,
          public val use: Coding? = null,
          public val `value`: dev.ohs.fhir.model.r4.String,
        ) : BackboneElement() {
          /**
           * value moves into the constructor as a builder, while language is copied over as the
           * same Enumeration object rather than converted.
           */
          public fun toBuilder(): Builder =
            Builder(`value`.toBuilder()).apply {
              id = this@Designation.id
              extension = this@Designation.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@Designation.modifierExtension.map { it.toBuilder() }.toMutableList()
              language = this@Designation.language
              use = this@Designation.use?.toBuilder()
            }

          /**
           * No field is checked here; build passes the current values straight to the data class
           * constructor.
           */
          public class Builder(
            public var `value`: dev.ohs.fhir.model.r4.String.Builder,
          ) {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            public var language: Enumeration<CommonLanguages>? = null

            public var use: Coding.Builder? = null

            /**
             * Each call constructs a new Designation from the builders' current state, so one
             * builder can be built more than once.
             */
            public fun build(): ValueSet.Compose.Include.Concept.Designation =
              ValueSet.Compose.Include.Concept.Designation(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                language = language,
                use = use?.build(),
                `value` = `value`.build(),
              )
          }
        }

        /**
         * designation is converted item by item into a new mutable list, so adding to or removing
         * from the builder's list leaves this Concept's list unchanged.
         */
        public fun toBuilder(): Builder =
          Builder(code.toBuilder()).apply {
            id = this@Concept.id
            extension = this@Concept.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Concept.modifierExtension.map { it.toBuilder() }.toMutableList()
            display = this@Concept.display?.toBuilder()
            designation = this@Concept.designation.map { it.toBuilder() }.toMutableList()
          }

        /**
         * code can only be supplied through the constructor; display starts null and designation
         * starts empty.
         */
        public class Builder(
          public var code: dev.ohs.fhir.model.r4.Code.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var display: dev.ohs.fhir.model.r4.String.Builder? = null

          public var designation: MutableList<ValueSet.Compose.Include.Concept.Designation.Builder> = mutableListOf()

          /**
           * Builds each designation builder in list order, so the order of labels is kept.
           */
          public fun build(): ValueSet.Compose.Include.Concept =
            ValueSet.Compose.Include.Concept(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code.build(),
              display = display?.build(),
              designation = designation.map { it.build() },
            )
        }
      }

      /**
       * property, op and value are all required, so the Builder constructor takes all three. op is
       * an Enumeration of FilterOperator.
       */
      @Serializable(with = ValueSetComposeIncludeFilterSerializer::class)
      public data class Filter(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val property: dev.ohs.fhir.model.r4.Code,
        public val op: Enumeration<ValueSet.FilterOperator>,
        public val `value`: dev.ohs.fhir.model.r4.String,
      ) : BackboneElement() {
        /**
         * property and value become builders and op is passed as the same object. Only id and the
         * two extension lists are set afterwards.
         */
        public fun toBuilder(): Builder =
          Builder(property.toBuilder(), op, `value`.toBuilder()).apply {
            id = this@Filter.id
            extension = this@Filter.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Filter.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

        /**
         * All three required parts are plain vars, so a filter's operator or value can be swapped
         * before build without recreating the builder.
         */
        public class Builder(
          public var property: dev.ohs.fhir.model.r4.Code.Builder,
          public var op: Enumeration<ValueSet.FilterOperator>,
          public var `value`: dev.ohs.fhir.model.r4.String.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * op is handed to the new Filter unchanged, while property and value are built from
           * their builders.
           */
          public fun build(): ValueSet.Compose.Include.Filter =
            ValueSet.Compose.Include.Filter(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              property = property.build(),
              op = op,
              `value` = `value`.build(),
            )
        }
      }

      /**
       * Each of the eight fields is optional. Every list becomes a fresh mutable list of element
       * builders, and each nullable scalar becomes a builder or stays null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Include.id
          extension = this@Include.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Include.modifierExtension.map { it.toBuilder() }.toMutableList()
          system = this@Include.system?.toBuilder()
          version = this@Include.version?.toBuilder()
          concept = this@Include.concept.map { it.toBuilder() }.toMutableList()
          filter = this@Include.filter.map { it.toBuilder() }.toMutableList()
          valueSet = this@Include.valueSet.map { it.toBuilder() }.toMutableList()
        }

      /**
       * A new Include builder starts with every list empty and every scalar null.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var system: dev.ohs.fhir.model.r4.Uri.Builder? = null

        public var version: dev.ohs.fhir.model.r4.String.Builder? = null

        public var concept: MutableList<ValueSet.Compose.Include.Concept.Builder> = mutableListOf()

        public var filter: MutableList<ValueSet.Compose.Include.Filter.Builder> = mutableListOf()

        public var valueSet: MutableList<Canonical.Builder> = mutableListOf()

        /**
         * Rebuilds the concept, filter and valueSet lists element by element, keeping their order.
         */
        public fun build(): ValueSet.Compose.Include =
          ValueSet.Compose.Include(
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
    }

    /**
     * include must be converted before the Builder exists because its constructor needs it.
     * exclude, lockedDate and inactive are filled in afterwards.
     */
    public fun toBuilder(): Builder =
      Builder(include.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Compose.id
        extension = this@Compose.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Compose.modifierExtension.map { it.toBuilder() }.toMutableList()
        lockedDate = this@Compose.lockedDate?.toBuilder()
        inactive = this@Compose.inactive?.toBuilder()
        exclude = this@Compose.exclude.map { it.toBuilder() }.toMutableList()
      }

    /**
     * include is a mutable list, so callers can add or remove Include builders after construction,
     * and an emptied list still builds.
     */
    public class Builder(
      public var include: MutableList<ValueSet.Compose.Include.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var lockedDate: Date.Builder? = null

      public var inactive: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      /**
       * exclude shares the element type of include, so an Include builder can be moved from one
       * list to the other.
       */
      public var exclude: MutableList<ValueSet.Compose.Include.Builder> = mutableListOf()

      /**
       * include and exclude go through the same Include.Builder.build, each keeping its element
       * order.
       */
      public fun build(): ValueSet.Compose =
        ValueSet.Compose(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          lockedDate = lockedDate?.build(),
          inactive = inactive?.build(),
          include = include.map { it.build() },
          exclude = exclude.map { it.build() },
        )
    }
  }

  // timestamp is the only required field. total and offset are optional Integer wrappers, and
  // contains is the top level of a nested tree.
  @Serializable(with = ValueSetExpansionSerializer::class)
  public data class Expansion(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: dev.ohs.fhir.model.r4.Uri? = null,
    public val timestamp: dev.ohs.fhir.model.r4.DateTime,
    public val total: dev.ohs.fhir.model.r4.Integer? = null,
    public val offset: dev.ohs.fhir.model.r4.Integer? = null,
    public val parameter: List<ValueSet.Expansion.Parameter> = emptyList(),
    public val contains: List<ValueSet.Expansion.Contains> = emptyList(),
  ) : BackboneElement() {
    /**
     * name is required; value is an optional choice among seven wrapped primitive types.
     */
    @Serializable(with = ValueSetExpansionParameterSerializer::class)
    public data class Parameter(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: dev.ohs.fhir.model.r4.String,
      public val `value`: ValueSet.Expansion.Parameter.Value? = null,
    ) : BackboneElement() {
      /**
       * The nested names String, Boolean, Integer, Decimal, Uri, Code and DateTime shadow the
       * package's model types, and String and Boolean also shadow Kotlin's. Payloads are therefore
       * fully qualified, and asString gives the Value.String wrapper, not text.
       */
      @Serializable(with = ValueSetExpansionParameterValueSerializer::class)
      public sealed interface Value {
        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

        public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

        public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

        public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

        public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

        public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Value

        public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

        /**
         * Each asX accessor is a safe cast that returns this instance when it is that variant and
         * null otherwise.
         */
        public fun asString(): String? = this as? String

        public fun asBoolean(): Boolean? = this as? Boolean

        public fun asInteger(): Integer? = this as? Integer

        public fun asDecimal(): Decimal? = this as? Decimal

        public fun asUri(): Uri? = this as? Uri

        public fun asCode(): Code? = this as? Code

        public fun asDateTime(): DateTime? = this as? DateTime

        public companion object {
          /**
           * Tests the seven candidates in parameter order and wraps the first non-null one. A
           * non-null integerValue and codeValue give Integer; seven nulls give null.
           */
          internal fun from(
            stringValue: dev.ohs.fhir.model.r4.String?,
            booleanValue: dev.ohs.fhir.model.r4.Boolean?,
            integerValue: dev.ohs.fhir.model.r4.Integer?,
            decimalValue: dev.ohs.fhir.model.r4.Decimal?,
            uriValue: dev.ohs.fhir.model.r4.Uri?,
            codeValue: dev.ohs.fhir.model.r4.Code?,
            dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          ): Value? =
            when {
              stringValue != null -> String(stringValue)
              booleanValue != null -> Boolean(booleanValue)
              integerValue != null -> Integer(integerValue)
              decimalValue != null -> Decimal(decimalValue)
              uriValue != null -> Uri(uriValue)
              codeValue != null -> Code(codeValue)
              dateTimeValue != null -> DateTime(dateTimeValue)
              else -> null
            }
        }
      }

      /**
       * name goes through the constructor as a builder, while value is handed over as the same
       * wrapper object without conversion.
       */
      public fun toBuilder(): Builder =
        Builder(name.toBuilder()).apply {
          id = this@Parameter.id
          extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
          `value` = this@Parameter.`value`
        }

      /**
       * value stays a wrapper rather than a builder, so changing it means assigning a new Value
       * variant.
       */
      public class Builder(
        public var name: dev.ohs.fhir.model.r4.String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var `value`: ValueSet.Expansion.Parameter.Value? = null

        /**
         * value is passed through unchanged, and only name, id and the extension lists are built.
         */
        public fun build(): ValueSet.Expansion.Parameter =
          ValueSet.Expansion.Parameter(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            `value` = `value`,
          )
      }
    }

    /**
     * contains holds children of this same type, so an expansion forms a tree of any depth. Every
     * field is optional, including code, and designation reuses the Compose designation type.
     */
    @Serializable(with = ValueSetExpansionContainsSerializer::class)
    public data class Contains(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val system: dev.ohs.fhir.model.r4.Uri? = null,
      public val abstract: dev.ohs.fhir.model.r4.Boolean? = null,
      public val inactive: dev.ohs.fhir.model.r4.Boolean? = null,
      public val version: dev.ohs.fhir.model.r4.String? = null,
      public val code: dev.ohs.fhir.model.r4.Code? = null,
      public val display: dev.ohs.fhir.model.r4.String? = null,
      public val designation: List<ValueSet.Compose.Include.Concept.Designation> = emptyList(),
      public val contains: List<ValueSet.Expansion.Contains> = emptyList(),
    ) : BackboneElement() {
      /**
       * Calls toBuilder on each child, which in turn converts its own children. Conversion
       * therefore walks the whole subtree, with call depth equal to the tree's depth.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Contains.id
          extension = this@Contains.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Contains.modifierExtension.map { it.toBuilder() }.toMutableList()
          system = this@Contains.system?.toBuilder()
          abstract = this@Contains.abstract?.toBuilder()
          inactive = this@Contains.inactive?.toBuilder()
          version = this@Contains.version?.toBuilder()
          code = this@Contains.code?.toBuilder()
          display = this@Contains.display?.toBuilder()
          designation = this@Contains.designation.map { it.toBuilder() }.toMutableList()
          contains = this@Contains.contains.map { it.toBuilder() }.toMutableList()
        }

      /**
       * A new Contains builder starts with every scalar null and both lists empty.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var system: dev.ohs.fhir.model.r4.Uri.Builder? = null

        public var abstract: dev.ohs.fhir.model.r4.Boolean.Builder? = null

        public var inactive: dev.ohs.fhir.model.r4.Boolean.Builder? = null

        public var version: dev.ohs.fhir.model.r4.String.Builder? = null

        public var code: dev.ohs.fhir.model.r4.Code.Builder? = null

        public var display: dev.ohs.fhir.model.r4.String.Builder? = null

        public var designation: MutableList<ValueSet.Compose.Include.Concept.Designation.Builder> = mutableListOf()

        /**
         * Child builders nest the same way as the data they build, so a subtree can be edited in
         * place before build.
         */
        public var contains: MutableList<ValueSet.Expansion.Contains.Builder> = mutableListOf()

        /**
         * Rebuilds the child builders depth-first, mirroring toBuilder and keeping each level's
         * order.
         */
        public fun build(): ValueSet.Expansion.Contains =
          ValueSet.Expansion.Contains(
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
     * timestamp goes to the constructor; the remaining fields, including the parameter and
     * contains lists, are converted inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(timestamp.toBuilder()).apply {
        id = this@Expansion.id
        extension = this@Expansion.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Expansion.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Expansion.identifier?.toBuilder()
        total = this@Expansion.total?.toBuilder()
        offset = this@Expansion.offset?.toBuilder()
        parameter = this@Expansion.parameter.map { it.toBuilder() }.toMutableList()
        contains = this@Expansion.contains.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var timestamp: dev.ohs.fhir.model.r4.DateTime.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: dev.ohs.fhir.model.r4.Uri.Builder? = null

      public var total: dev.ohs.fhir.model.r4.Integer.Builder? = null

      public var offset: dev.ohs.fhir.model.r4.Integer.Builder? = null

      public var parameter: MutableList<ValueSet.Expansion.Parameter.Builder> = mutableListOf()

      public var contains: MutableList<ValueSet.Expansion.Contains.Builder> = mutableListOf()

      /**
       * Each nested list is built in order; total and offset stay null when their builders are
       * unset.
       */
      public fun build(): ValueSet.Expansion =
        ValueSet.Expansion(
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
  }

  // Each constant carries its code, its code system and a display label. Equals uses the symbol
  // "=" as its code rather than a word.
  public enum class FilterOperator(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Equals("=", "http://hl7.org/fhir/filter-operator", "Equals"),
    IsA("is-a", "http://hl7.org/fhir/filter-operator", "Is A (by subsumption)"),
    DescendentOf("descendent-of", "http://hl7.org/fhir/filter-operator", "Descendent Of (by subsumption)"),
    IsNotA("is-not-a", "http://hl7.org/fhir/filter-operator", "Not (Is A) (by subsumption)"),
    Regex("regex", "http://hl7.org/fhir/filter-operator", "Regular Expression"),
    In("in", "http://hl7.org/fhir/filter-operator", "In Set"),
    NotIn("not-in", "http://hl7.org/fhir/filter-operator", "Not in Set"),
    Generalizes("generalizes", "http://hl7.org/fhir/filter-operator", "Generalizes (by Subsumption)"),
    Exists("exists", "http://hl7.org/fhir/filter-operator", "Exists");

    /**
     * String templates therefore print "=" or "is-a" rather than the constant names.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exactly and case-sensitively. An unknown or differently cased code such as "IS-A"
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): FilterOperator =
        when (code) {
          "=" -> Equals
          "is-a" -> IsA
          "descendent-of" -> DescendentOf
          "is-not-a" -> IsNotA
          "regex" -> Regex
          "in" -> In
          "not-in" -> NotIn
          "generalizes" -> Generalizes
          "exists" -> Exists
          else -> throw IllegalArgumentException("Unknown code $code for enum FilterOperator")
        }
    }
  }

  // status goes to the constructor because it has no default. Every other field is converted
  // inside apply, and contained resources, compose and expansion are turned into builders
  // recursively.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@ValueSet.id
      meta = this@ValueSet.meta?.toBuilder()
      implicitRules = this@ValueSet.implicitRules?.toBuilder()
      language = this@ValueSet.language?.toBuilder()
      text = this@ValueSet.text?.toBuilder()
      contained = this@ValueSet.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ValueSet.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ValueSet.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@ValueSet.url?.toBuilder()
      identifier = this@ValueSet.identifier.map { it.toBuilder() }.toMutableList()
      version = this@ValueSet.version?.toBuilder()
      name = this@ValueSet.name?.toBuilder()
      title = this@ValueSet.title?.toBuilder()
      experimental = this@ValueSet.experimental?.toBuilder()
      date = this@ValueSet.date?.toBuilder()
      publisher = this@ValueSet.publisher?.toBuilder()
      contact = this@ValueSet.contact.map { it.toBuilder() }.toMutableList()
      description = this@ValueSet.description?.toBuilder()
      useContext = this@ValueSet.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ValueSet.jurisdiction.map { it.toBuilder() }.toMutableList()
      immutable = this@ValueSet.immutable?.toBuilder()
      purpose = this@ValueSet.purpose?.toBuilder()
      copyright = this@ValueSet.copyright?.toBuilder()
      compose = this@ValueSet.compose?.toBuilder()
      expansion = this@ValueSet.expansion?.toBuilder()
    }

  // Extends DomainResource.Builder, so it can be used wherever that builder type is expected. A
  // new Builder holds only status, with every other field null or empty.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds builders of any resource kind; build calls each one's own build, so the list can mix
     * resource types.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: dev.ohs.fhir.model.r4.String.Builder? = null

    public var name: dev.ohs.fhir.model.r4.String.Builder? = null

    public var title: dev.ohs.fhir.model.r4.String.Builder? = null

    public var experimental: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: dev.ohs.fhir.model.r4.String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var immutable: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    /**
     * compose and expansion are held as builders, so nested edits such as appending an Include can
     * be made in place before build.
     */
    public var compose: ValueSet.Compose.Builder? = null

    public var expansion: ValueSet.Expansion.Builder? = null

    /**
     * Builds every nested builder and passes status through unchanged. The return type narrows the
     * overridden build to ValueSet.
     */
    public override fun build(): ValueSet =
      ValueSet(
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
}
