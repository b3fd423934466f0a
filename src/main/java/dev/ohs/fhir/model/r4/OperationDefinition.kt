/*
 * Models an operation or named-query definition as immutable data classes, with nested Parameter,
 * Binding, ReferencedFrom and Overload parts, each tied to its own serializer by annotation. Each
 * type pairs toBuilder, which turns every nested value into its builder, with a Builder whose
 * build turns them back, so an edit runs value, toBuilder, change vars, build. Fields without a
 * default become Builder constructor arguments, so no builder exists without them, and optional
 * ones start null or empty. Coded fields are Enumeration wrappers, copied as they stand with no
 * builder.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.OperationDefinitionOverloadSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionParameterBindingSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionParameterReferencedFromSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionParameterSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.BindingStrength
import dev.ohs.fhir.model.r4.terminologies.FHIRAllTypes
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import dev.ohs.fhir.model.r4.terminologies.SearchParamType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A formal computable definition of an operation (on the RESTful interface) or a named query (using the search interaction).
 */
@Serializable(with = OperationDefinitionSerializer::class)
@SerialName("OperationDefinition")
public data class OperationDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val version: String? = null,
  public val name: String,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val kind: Enumeration<OperationDefinition.OperationKind>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val affectsState: Boolean? = null,
  public val code: Code,
  public val comment: Markdown? = null,
  public val base: Canonical? = null,
  public val resource: List<Enumeration<ResourceType>> = emptyList(),
  public val system: Boolean,
  public val type: Boolean,
  public val instance: Boolean,
  public val inputProfile: Canonical? = null,
  public val outputProfile: Canonical? = null,
  public val parameter: List<OperationDefinition.Parameter> = emptyList(),
  public val overload: List<OperationDefinition.Overload> = emptyList(),
) : DomainResource() {
  // One parameter of the operation. Its part list holds child parameters of this same type, so
  // parameters can nest to any depth. name, use, min and max have no default and must be given,
  // while type, searchType and binding may be null.
  @Serializable(with = OperationDefinitionParameterSerializer::class)
  public data class Parameter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: Code,
    public val use: Enumeration<OperationDefinition.OperationParameterUse>,
    public val min: Integer,
    public val max: String,
    public val documentation: String? = null,
    public val type: Enumeration<FHIRAllTypes>? = null,
    public val targetProfile: List<Canonical> = emptyList(),
    public val searchType: Enumeration<SearchParamType>? = null,
    public val binding: OperationDefinition.Parameter.Binding? = null,
    public val referencedFrom: List<OperationDefinition.Parameter.ReferencedFrom> = emptyList(),
    public val part: List<OperationDefinition.Parameter> = emptyList(),
  ) : BackboneElement() {
    /**
     * Links a parameter to a value set with a strength. Both are required, so its Builder takes
     * them as constructor arguments, and only id and the two extension lists are optional.
     */
    @Serializable(with = OperationDefinitionParameterBindingSerializer::class)
    public data class Binding(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val strength: Enumeration<BindingStrength>,
      public val valueSet: Canonical,
    ) : BackboneElement() {
      /**
       * Passes the strength enumeration through unchanged and converts valueSet to a builder, then
       * copies id and builds new mutable lists for both extension lists, so adding or removing
       * entries on the returned builder does not change this Binding's lists.
       */
      public fun toBuilder(): Builder =
        Builder(strength, valueSet.toBuilder()).apply {
          id = this@Binding.id
          extension = this@Binding.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Binding.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Mutable counterpart of Binding. The required strength and valueSet are constructor vars
       * and can still be replaced before build.
       */
      public class Builder(
        public var strength: Enumeration<BindingStrength>,
        public var valueSet: Canonical.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Maps every builder list to a new list of built values, so adding to or clearing this
         * builder's lists after build does not alter the returned Binding.
         */
        public fun build(): OperationDefinition.Parameter.Binding =
          OperationDefinition.Parameter.Binding(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            strength = strength,
            valueSet = valueSet.build(),
          )
      }
    }

    /**
     * Holds a required source and an optional sourceId. Both are of the model's String type rather
     * than kotlin.String, which is why they go through String.Builder, while id stays a plain
     * kotlin.String.
     */
    @Serializable(with = OperationDefinitionParameterReferencedFromSerializer::class)
    public data class ReferencedFrom(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val source: String,
      public val sourceId: String? = null,
    ) : BackboneElement() {
      /**
       * Seeds the builder with source's builder, the one required field, then copies the optional
       * fields into it.
       */
      public fun toBuilder(): Builder =
        Builder(source.toBuilder()).apply {
          id = this@ReferencedFrom.id
          extension = this@ReferencedFrom.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@ReferencedFrom.modifierExtension.map { it.toBuilder() }.toMutableList()
          // The safe call keeps a null sourceId null in the builder instead of creating an empty
          // builder.
          sourceId = this@ReferencedFrom.sourceId?.toBuilder()
        }

      public class Builder(
        public var source: String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var sourceId: String.Builder? = null

        /**
         * sourceId is built only when a builder is set, so leaving it null yields a ReferencedFrom
         * whose sourceId is null.
         */
        public fun build(): OperationDefinition.Parameter.ReferencedFrom =
          OperationDefinition.Parameter.ReferencedFrom(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            source = source.build(),
            sourceId = sourceId?.build(),
          )
      }
    }

    /**
     * Passes the four required fields to the Builder constructor in its order name, use, min, max,
     * with use as the same enumeration and the other three as builders, then fills the optional
     * fields. Each child in part goes through this same method, so the whole nested parameter tree
     * becomes builders, with recursion stopping at parameters whose part is empty.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder(), use, min.toBuilder(), max.toBuilder()).apply {
        id = this@Parameter.id
        extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
        documentation = this@Parameter.documentation?.toBuilder()
        // type and searchType are enumerations without builders and are copied as the same
        // references, with null staying null.
        type = this@Parameter.type
        targetProfile = this@Parameter.targetProfile.map { it.toBuilder() }.toMutableList()
        searchType = this@Parameter.searchType
        // The safe call gives a parameter without a binding a null binding builder rather than a
        // default one.
        binding = this@Parameter.binding?.toBuilder()
        referencedFrom = this@Parameter.referencedFrom.map { it.toBuilder() }.toMutableList()
        part = this@Parameter.part.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Parameter. The four constructor vars are present in every built
     * Parameter, while the rest default to null or empty lists.
     */
    public class Builder(
      public var name: Code.Builder,
      public var use: Enumeration<OperationDefinition.OperationParameterUse>,
      public var min: Integer.Builder,
      public var max: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var documentation: String.Builder? = null

      public var type: Enumeration<FHIRAllTypes>? = null

      public var targetProfile: MutableList<Canonical.Builder> = mutableListOf()

      public var searchType: Enumeration<SearchParamType>? = null

      public var binding: OperationDefinition.Parameter.Binding.Builder? = null

      public var referencedFrom: MutableList<OperationDefinition.Parameter.ReferencedFrom.Builder> = mutableListOf()

      public var part: MutableList<OperationDefinition.Parameter.Builder> = mutableListOf()

      /**
       * Mirrors toBuilder: each nested builder is built, enumerations pass through, and part
       * recurses through this same method, so a tree of builders yields a tree of Parameter values
       * of the same shape and order.
       */
      public fun build(): OperationDefinition.Parameter =
        OperationDefinition.Parameter(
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
  }

  // Groups parameter names and a comment. Every field has a default, so its Builder takes no
  // constructor arguments and an empty Overload can be built.
  @Serializable(with = OperationDefinitionOverloadSerializer::class)
  public data class Overload(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val parameterName: List<String> = emptyList(),
    public val comment: String? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Overload.id
        extension = this@Overload.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Overload.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Each name is of the model String type and is turned into its own builder, and an empty
        // list stays an empty mutable list.
        parameterName = this@Overload.parameterName.map { it.toBuilder() }.toMutableList()
        comment = this@Overload.comment?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var parameterName: MutableList<String.Builder> = mutableListOf()

      public var comment: String.Builder? = null

      /**
       * Builds names in list order, and a null comment builder gives a null comment.
       */
      public fun build(): OperationDefinition.Overload =
        OperationDefinition.Overload(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          parameterName = parameterName.map { it.build() },
          comment = comment?.build(),
        )
    }
  }

  // The two kinds an operation definition may have. Each constant carries its code, the code
  // system and a display text, and the code is what toString returns and what fromCode reads back.
  public enum class OperationKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Operation("operation", "http://hl7.org/fhir/operation-kind", "Operation"),
    Query("query", "http://hl7.org/fhir/operation-kind", "Query");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively, so "query" gives Query while "Query" or "
       * query" throws IllegalArgumentException. A constant added above also needs its own branch
       * here, because the when lists the codes by hand.
       */
      public fun fromCode(code: kotlin.String): OperationKind =
        when (code) {
          "operation" -> Operation
          "query" -> Query
          else -> throw IllegalArgumentException("Unknown code $code for enum OperationKind")
        }
    }
  }

  // The two uses a parameter may have, In and Out, laid out like OperationKind with code, system
  // and display.
  public enum class OperationParameterUse(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    In("in", "http://hl7.org/fhir/operation-parameter-use", "In"),
    Out("out", "http://hl7.org/fhir/operation-parameter-use", "Out");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Follows the same exact-match rule as OperationKind.fromCode: only "in" and "out" are
       * accepted, and an unknown code such as "both" throws IllegalArgumentException rather than
       * returning null.
       */
      public fun fromCode(code: kotlin.String): OperationParameterUse =
        when (code) {
          "in" -> In
          "out" -> Out
          else -> throw IllegalArgumentException("Unknown code $code for enum OperationParameterUse")
        }
    }
  }

  // Passes the seven required fields to the Builder constructor by position in the order name,
  // status, kind, code, system, type, instance. system, type and instance are all Boolean
  // builders, so swapping two of them would still compile but mix up their values. The apply block
  // then copies every optional field, each nested value through its own toBuilder and each list
  // into a new mutable list of builders.
  public override fun toBuilder(): Builder =
    Builder(name.toBuilder(), status, kind, code.toBuilder(), system.toBuilder(), type.toBuilder(), instance.toBuilder()).apply {
      id = this@OperationDefinition.id
      meta = this@OperationDefinition.meta?.toBuilder()
      implicitRules = this@OperationDefinition.implicitRules?.toBuilder()
      language = this@OperationDefinition.language?.toBuilder()
      text = this@OperationDefinition.text?.toBuilder()
      // contained holds resources of any type, and each becomes a Resource.Builder through its own
      // toBuilder.
      contained = this@OperationDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@OperationDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@OperationDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@OperationDefinition.url?.toBuilder()
      version = this@OperationDefinition.version?.toBuilder()
      title = this@OperationDefinition.title?.toBuilder()
      experimental = this@OperationDefinition.experimental?.toBuilder()
      date = this@OperationDefinition.date?.toBuilder()
      publisher = this@OperationDefinition.publisher?.toBuilder()
      contact = this@OperationDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@OperationDefinition.description?.toBuilder()
      useContext = this@OperationDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@OperationDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@OperationDefinition.purpose?.toBuilder()
      affectsState = this@OperationDefinition.affectsState?.toBuilder()
      comment = this@OperationDefinition.comment?.toBuilder()
      base = this@OperationDefinition.base?.toBuilder()
      // resource holds enumerations, which have no builders, so the list is assigned as it stands
      // instead of being mapped like the other lists.
      resource = this@OperationDefinition.resource
      inputProfile = this@OperationDefinition.inputProfile?.toBuilder()
      outputProfile = this@OperationDefinition.outputProfile?.toBuilder()
      // Each parameter goes through Parameter.toBuilder, which also walks its nested parts.
      parameter = this@OperationDefinition.parameter.map { it.toBuilder() }.toMutableList()
      overload = this@OperationDefinition.overload.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of OperationDefinition, subclassing DomainResource.Builder. Its
  // constructor takes the seven fields the resource cannot lack, and every other var starts null
  // or empty, so build leaves those fields absent unless they are set.
  public class Builder(
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var kind: Enumeration<OperationDefinition.OperationKind>,
    public var code: Code.Builder,
    public var system: Boolean.Builder,
    public var type: Boolean.Builder,
    public var instance: Boolean.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var version: String.Builder? = null

    public var title: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var affectsState: Boolean.Builder? = null

    public var comment: Markdown.Builder? = null

    public var base: Canonical.Builder? = null

    /**
     * Unlike the other list vars, this one is typed as a read-only List, so its entries are
     * changed by assigning a new list rather than by adding to it.
     */
    public var resource: List<Enumeration<ResourceType>> = mutableListOf()

    public var inputProfile: Canonical.Builder? = null

    public var outputProfile: Canonical.Builder? = null

    public var parameter: MutableList<OperationDefinition.Parameter.Builder> = mutableListOf()

    public var overload: MutableList<OperationDefinition.Overload.Builder> = mutableListOf()

    /**
     * Builds every nested builder and maps each list to new built values, while status, kind and
     * resource pass through unchanged. Nothing here checks values, so any combination of the
     * system, type and instance flags, including all false, is built as given.
     */
    public override fun build(): OperationDefinition =
      OperationDefinition(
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
        resource = resource,
        system = system.build(),
        type = type.build(),
        instance = instance.build(),
        inputProfile = inputProfile?.build(),
        outputProfile = outputProfile?.build(),
        parameter = parameter.map { it.build() },
        overload = overload.map { it.build() },
      )
  }
}
