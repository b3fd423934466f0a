/*
 * Models the FHIR R4B OperationDefinition resource and its nested Parameter, Binding,
 * ReferencedFrom and Overload elements as data classes, each with an open mutable Builder. An edit
 * runs toBuilder, then changes to vars or lists, then build. build turns each nested builder into
 * its value and each MutableList into a new List. Required fields are Builder constructor
 * parameters, so no builder exists without them. Enumeration fields pass between both forms as the
 * same objects. Parameter contains itself through part, so conversion recurses through every level
 * of nesting.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionOverloadSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterBindingSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterReferencedFromSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Definition of an operation or a named query. */
@SerialName("OperationDefinition")
@Serializable(with = OperationDefinitionSerializer::class)
data class OperationDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val version: String? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val kind: Enumeration<OperationDefinition.OperationKind>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val affectsState: Boolean? = null,
  val code: Code,
  val comment: Markdown? = null,
  val base: Canonical? = null,
  val resource: List<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = emptyList(),
  val system: Boolean,
  val type: Boolean,
  val instance: Boolean,
  val inputProfile: Canonical? = null,
  val outputProfile: Canonical? = null,
  val parameter: List<OperationDefinition.Parameter> = emptyList(),
  val overload: List<OperationDefinition.Overload> = emptyList(),
) : DomainResource() {
  // Passes the seven required values to the Builder constructor. status and kind go in as the
  // Enumeration objects themselves; name, code, system, type and instance are converted with
  // toBuilder. system, type and instance use the FHIR Boolean element type, not kotlin.Boolean.
  // The also block then copies every optional property, leaving absent ones null and rebuilding
  // lists element by element.
  override fun toBuilder(): Builder = Builder(name.toBuilder(), status, kind, code.toBuilder(), system.toBuilder(), type.toBuilder(), instance.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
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
    b.affectsState = affectsState?.toBuilder()
    b.comment = comment?.toBuilder()
    b.base = base?.toBuilder()
    // resource is a list of Enumeration values, so only the list itself is new; its elements are
    // shared with this resource.
    b.resource = resource.toMutableList()
    b.inputProfile = inputProfile?.toBuilder()
    b.outputProfile = outputProfile?.toBuilder()
    // Each Parameter converts its own part list in its toBuilder, so nested parameters become
    // nested builders at every depth.
    b.parameter = parameter.map { it.toBuilder() }.toMutableList()
    b.overload = overload.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of OperationDefinition. The seven constructor parameters match the
  // properties that have no default. All other vars start null or empty, like the data class
  // defaults, so any optional property left unset comes out null or empty after build.
  open class Builder(
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var kind: Enumeration<OperationDefinition.OperationKind>,
    open var code: Code.Builder,
    open var system: Boolean.Builder,
    open var type: Boolean.Builder,
    open var instance: Boolean.Builder,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String in both forms, so it is copied without a builder.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var version: String.Builder? = null
    open var title: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var affectsState: Boolean.Builder? = null
    open var comment: Markdown.Builder? = null
    open var base: Canonical.Builder? = null
    /**
     * Holds Enumeration values rather than builders; build() copies it with toList, so later edits
     * to this list do not change a built resource.
     */
    open var resource: MutableList<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = mutableListOf()
    open var inputProfile: Canonical.Builder? = null
    open var outputProfile: Canonical.Builder? = null
    /**
     * Top-level parameters only; child parameters live in each Parameter.Builder's part list.
     */
    open var parameter: MutableList<OperationDefinition.Parameter.Builder> = mutableListOf()
    open var overload: MutableList<OperationDefinition.Overload.Builder> = mutableListOf()

    /**
     * Builds every nested builder again on each call and maps lists to new Lists, so the builder
     * can be edited and built again without changing earlier results. Required builders are always
     * built; optional ones are built only when non-null.
     */
    override fun build(): OperationDefinition = OperationDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url?.build(),
      version = version?.build(),
      name = name.build(),
      title = title?.build(),
      status = status,
      kind = kind,
      experimental = experimental?.build(),
      date = date?.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      description = description?.build(),
      useContext = useContext.map { it.build() },
      jurisdiction = jurisdiction.map { it.build() },
      purpose = purpose?.build(),
      affectsState = affectsState?.build(),
      code = code.build(),
      comment = comment?.build(),
      base = base?.build(),
      resource = resource.toList(),
      system = system.build(),
      type = type.build(),
      instance = instance.build(),
      inputProfile = inputProfile?.build(),
      outputProfile = outputProfile?.build(),
      parameter = parameter.map { it.build() },
      overload = overload.map { it.build() },
    )
  }

  // Codes for the kind field. toString gives the code, and fromCode maps a code back to its entry.
  enum class OperationKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Operation("operation", "http://hl7.org/fhir/operation-kind", "Operation"),
    Query("query", "http://hl7.org/fhir/operation-kind", "Query"),
    ;

    /**
     * Returns the lowercase code, so Query prints as query, and fromCode(Query.toString()) returns
     * Query.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match. fromCode("query") gives Query, but fromCode("Query"), the
       * display text, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): OperationKind =
        when (code) {
          "operation" -> Operation
          "query" -> Query
          else -> throw IllegalArgumentException("Unknown code $code for enum OperationKind")
        }
    }
  }

  // Codes for Parameter.use, marking a parameter as input or output.
  enum class OperationParameterUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    In("in", "http://hl7.org/fhir/operation-parameter-use", "In"),
    Out("out", "http://hl7.org/fhir/operation-parameter-use", "Out"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only in and out. The capitalised display texts In and Out throw
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): OperationParameterUse =
        when (code) {
          "in" -> In
          "out" -> Out
          else -> throw IllegalArgumentException("Unknown code $code for enum OperationParameterUse")
        }
    }
  }

  // Backbone element grouping a list of parameter names with an optional comment. Both properties
  // have defaults, so the Builder takes no constructor arguments.
  @Serializable(with = OperationDefinitionOverloadSerializer::class)
  data class Overload(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val parameterName: List<String> = emptyList(),
    val comment: String? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Each parameterName entry is a FHIR String element with its own builder. List order is kept
      // in both directions.
      b.parameterName = parameterName.map { it.toBuilder() }.toMutableList()
      b.comment = comment?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var parameterName: MutableList<String.Builder> = mutableListOf()
      open var comment: String.Builder? = null

      /**
       * Builds each name builder in order and builds comment only when it is set.
       */
      open fun build(): OperationDefinition.Overload = OperationDefinition.Overload(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        parameterName = parameterName.map { it.build() },
        comment = comment?.build(),
      )
    }
  }

  // One parameter of the operation. name, use, min and max have no defaults, so the Builder takes
  // them in its constructor. part holds child Parameters, forming a tree that toBuilder and build
  // walk recursively.
  @Serializable(with = OperationDefinitionParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: Code,
    val use: Enumeration<OperationDefinition.OperationParameterUse>,
    val min: Integer,
    val max: String,
    val documentation: String? = null,
    val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes>? = null,
    val targetProfile: List<Canonical> = emptyList(),
    val searchType: Enumeration<dev.ohs.fhir.model.r4b.terminologies.SearchParamType>? = null,
    val binding: OperationDefinition.Parameter.Binding? = null,
    val referencedFrom: List<OperationDefinition.Parameter.ReferencedFrom> = emptyList(),
    val part: List<OperationDefinition.Parameter> = emptyList(),
  ) : BackboneElement() {
    /**
     * Passes the four required values to the Builder constructor: use as the same Enumeration
     * object, and name, min and max as builders. Then it copies the optional properties.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder(), use, min.toBuilder(), max.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation?.toBuilder()
      // type and searchType are Enumeration values, so they are assigned as they are, not
      // converted.
      b.type = type
      b.targetProfile = targetProfile.map { it.toBuilder() }.toMutableList()
      b.searchType = searchType
      b.binding = binding?.toBuilder()
      b.referencedFrom = referencedFrom.map { it.toBuilder() }.toMutableList()
      // Recursive step: each child Parameter calls this same toBuilder. A parameter with two
      // levels of parts gives a builder with two levels of part builders.
      b.part = part.map { it.toBuilder() }.toMutableList()
    }

    /**
     * min uses the FHIR Integer element type and max the FHIR String type, so max holds text
     * rather than a number.
     */
    open class Builder(
      open var name: Code.Builder,
      open var use: Enumeration<OperationDefinition.OperationParameterUse>,
      open var min: Integer.Builder,
      open var max: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var documentation: String.Builder? = null
      open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes>? = null
      open var targetProfile: MutableList<Canonical.Builder> = mutableListOf()
      open var searchType: Enumeration<dev.ohs.fhir.model.r4b.terminologies.SearchParamType>? = null
      open var binding: OperationDefinition.Parameter.Binding.Builder? = null
      open var referencedFrom: MutableList<OperationDefinition.Parameter.ReferencedFrom.Builder> = mutableListOf()
      /**
       * Child parameter builders. build() calls build on each one, so the result is nested as
       * deeply as this list.
       */
      open var part: MutableList<OperationDefinition.Parameter.Builder> = mutableListOf()

      /**
       * Builds the four required values, passes use, type and searchType through unchanged, and
       * builds binding only when it is set.
       */
      open fun build(): OperationDefinition.Parameter = OperationDefinition.Parameter(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        use = use,
        min = min.build(),
        max = max.build(),
        documentation = documentation?.build(),
        type = type,
        targetProfile = targetProfile.map { it.build() },
        searchType = searchType,
        binding = binding?.build(),
        referencedFrom = referencedFrom.map { it.build() },
        part = part.map { it.build() },
      )
    }

    /**
     * Binds a parameter to a value set. strength and valueSet are both required, so both go into
     * the Builder constructor.
     */
    @Serializable(with = OperationDefinitionParameterBindingSerializer::class)
    data class Binding(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val strength: Enumeration<dev.ohs.fhir.model.r4b.terminologies.BindingStrength>,
      val valueSet: Canonical,
    ) : BackboneElement() {
      /**
       * After construction, only id and the two extension lists remain to copy, because the
       * element has no optional fields of its own.
       */
      open fun toBuilder(): Builder = Builder(strength, valueSet.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var strength: Enumeration<dev.ohs.fhir.model.r4b.terminologies.BindingStrength>,
        open var valueSet: Canonical.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds valueSet from its builder on each call and passes strength through unchanged.
         */
        open fun build(): OperationDefinition.Parameter.Binding = OperationDefinition.Parameter.Binding(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          strength = strength,
          valueSet = valueSet.build(),
        )
      }
    }

    /**
     * Backbone element with a required source and an optional sourceId.
     */
    @Serializable(with = OperationDefinitionParameterReferencedFromSerializer::class)
    data class ReferencedFrom(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val source: String,
      val sourceId: String? = null,
    ) : BackboneElement() {
      /**
       * source goes into the constructor. sourceId is the only optional field of the element's
       * own, so it is set afterwards along with id and the extension lists.
       */
      open fun toBuilder(): Builder = Builder(source.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.sourceId = sourceId?.toBuilder()
      }

      /**
       * source is the Builder's only constructor parameter because it is the element's only
       * required field.
       */
      open class Builder(
        open var source: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var sourceId: String.Builder? = null

        /**
         * Always builds source; builds sourceId only when its builder is non-null, otherwise it
         * stays null.
         */
        open fun build(): OperationDefinition.Parameter.ReferencedFrom = OperationDefinition.Parameter.ReferencedFrom(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          source = source.build(),
          sourceId = sourceId?.build(),
        )
      }
    }
  }
}
