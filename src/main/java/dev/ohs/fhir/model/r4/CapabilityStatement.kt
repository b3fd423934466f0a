/*
 * Models a capability description as an immutable tree of a top-level record, nested backbone
 * parts and closed code sets held as enums. The nested parts cover software, implementation, REST
 * modes with per-resource detail, messaging and documents. Each data class has a toBuilder that
 * turns children into child builders, and a Builder whose build walks back down to a new immutable
 * tree. Fields without defaults become Builder constructor parameters, so they must be supplied up
 * front. Coded fields hold Enumeration values that pass between the two sides unchanged, and each
 * enum's fromCode and toString convert between constants and code strings.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CapabilityStatementDocumentSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementImplementationSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementMessagingEndpointSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementMessagingSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementMessagingSupportedMessageSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestInteractionSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceInteractionSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestResourceSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestSecuritySerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementSoftwareSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import dev.ohs.fhir.model.r4.terminologies.SearchParamType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Capability Statement documents a set of capabilities (behaviors) of a FHIR Server for a particular version of FHIR that may be used as a statement of actual server functionality or a statement of required or desired server implementation.
 */
@Serializable(with = CapabilityStatementSerializer::class)
@SerialName("CapabilityStatement")
public data class CapabilityStatement(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<dev.ohs.fhir.model.r4.Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val kind: Enumeration<CapabilityStatement.CapabilityStatementKind>,
  public val instantiates: List<Canonical> = emptyList(),
  public val imports: List<Canonical> = emptyList(),
  public val software: CapabilityStatement.Software? = null,
  public val implementation: CapabilityStatement.Implementation? = null,
  public val fhirVersion: Enumeration<FHIRVersion>,
  public val format: List<Code>,
  public val patchFormat: List<Code> = emptyList(),
  public val implementationGuide: List<Canonical> = emptyList(),
  public val rest: List<CapabilityStatement.Rest> = emptyList(),
  public val messaging: List<CapabilityStatement.Messaging> = emptyList(),
  public val document: List<CapabilityStatement.Document> = emptyList(),
) : DomainResource() {
  // Names the software. name has no default, so it is the only argument Software.Builder takes,
  // while version and releaseDate may be null. Serialization goes through its own serializer
  // class.
  @Serializable(with = CapabilityStatementSoftwareSerializer::class)
  public data class Software(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String,
    public val version: String? = null,
    public val releaseDate: DateTime? = null,
  ) : BackboneElement() {
    /**
     * Makes name's builder first for the constructor, then copies id as it is and maps both
     * extension lists into new mutable lists. version and releaseDate become builders only when
     * present.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder()).apply {
        id = this@Software.id
        extension = this@Software.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Software.modifierExtension.map { it.toBuilder() }.toMutableList()
        version = this@Software.version?.toBuilder()
        releaseDate = this@Software.releaseDate?.toBuilder()
      }

    /**
     * Unlike the top-level Builder, this one extends no base type, and its build is a plain
     * function rather than an override.
     */
    public class Builder(
      public var name: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var version: String.Builder? = null

      public var releaseDate: DateTime.Builder? = null

      /**
       * name.build() always runs because name is required. The two optional builders give null
       * through ?.build() when they were never set.
       */
      public fun build(): CapabilityStatement.Software =
        CapabilityStatement.Software(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          version = version?.build(),
          releaseDate = releaseDate?.build(),
        )
    }
  }

  // Describes a particular installation. description is required, while url and custodian may be
  // null.
  @Serializable(with = CapabilityStatementImplementationSerializer::class)
  public data class Implementation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String,
    public val url: Url? = null,
    public val custodian: Reference? = null,
  ) : BackboneElement() {
    /**
     * Example: an Implementation with a description and a null url gives a builder whose
     * description is a String.Builder and whose url stays null, so build returns url = null again.
     */
    public fun toBuilder(): Builder =
      Builder(description.toBuilder()).apply {
        id = this@Implementation.id
        extension = this@Implementation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Implementation.modifierExtension.map { it.toBuilder() }.toMutableList()
        url = this@Implementation.url?.toBuilder()
        custodian = this@Implementation.custodian?.toBuilder()
      }

    public class Builder(
      public var description: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var url: Url.Builder? = null

      public var custodian: Reference.Builder? = null

      /**
       * Field for field, this mirrors toBuilder in reverse. A field added to Implementation has to
       * be added to the data class, the Builder, toBuilder and build, or it is lost on a round
       * trip.
       */
      public fun build(): CapabilityStatement.Implementation =
        CapabilityStatement.Implementation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description.build(),
          url = url?.build(),
          custodian = custodian?.build(),
        )
    }
  }

  // Describes one REST mode along with its security, per-resource detail and system-wide detail.
  // Its searchParam and operation lists reuse the Resource.SearchParam and Resource.Operation
  // types, so system-level and type-level entries share one shape and one builder.
  @Serializable(with = CapabilityStatementRestSerializer::class)
  public data class Rest(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val mode: Enumeration<CapabilityStatement.RestfulCapabilityMode>,
    public val documentation: Markdown? = null,
    public val security: CapabilityStatement.Rest.Security? = null,
    public val resource: List<CapabilityStatement.Rest.Resource> = emptyList(),
    public val interaction: List<CapabilityStatement.Rest.Interaction> = emptyList(),
    public val searchParam: List<CapabilityStatement.Rest.Resource.SearchParam> = emptyList(),
    public val operation: List<CapabilityStatement.Rest.Resource.Operation> = emptyList(),
    public val compartment: List<Canonical> = emptyList(),
  ) : BackboneElement() {
    /**
     * Every field here is optional, so Security.Builder takes no arguments. An untouched builder
     * builds a Security with null cors, an empty service list and null description.
     */
    @Serializable(with = CapabilityStatementRestSecuritySerializer::class)
    public data class Security(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val cors: Boolean? = null,
      public val service: List<CodeableConcept> = emptyList(),
      public val description: Markdown? = null,
    ) : BackboneElement() {
      /**
       * cors has this package's Boolean type, whose toBuilder copies its id, extensions and value.
       * service is mapped element by element into a new mutable list.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Security.id
          extension = this@Security.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Security.modifierExtension.map { it.toBuilder() }.toMutableList()
          cors = this@Security.cors?.toBuilder()
          service = this@Security.service.map { it.toBuilder() }.toMutableList()
          description = this@Security.description?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var cors: Boolean.Builder? = null

        public var service: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var description: Markdown.Builder? = null

        /**
         * Each call builds a new Security whose service list is as long as the builder's list at
         * that moment.
         */
        public fun build(): CapabilityStatement.Rest.Security =
          CapabilityStatement.Rest.Security(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            cors = cors?.build(),
            service = service.map { it.build() },
            description = description?.build(),
          )
      }
    }

    /**
     * Holds the capabilities for one resource type, and only type is required. Several coded
     * fields are Enumeration values with no builder form, so toBuilder and build hand them over
     * unchanged. The Boolean flags and the Markdown, Canonical and String fields go through their
     * builders.
     */
    @Serializable(with = CapabilityStatementRestResourceSerializer::class)
    public data class Resource(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: Enumeration<ResourceType>,
      public val profile: Canonical? = null,
      public val supportedProfile: List<Canonical> = emptyList(),
      public val documentation: Markdown? = null,
      public val interaction: List<CapabilityStatement.Rest.Resource.Interaction> = emptyList(),
      public val versioning: Enumeration<CapabilityStatement.ResourceVersionPolicy>? = null,
      public val readHistory: Boolean? = null,
      public val updateCreate: Boolean? = null,
      public val conditionalCreate: Boolean? = null,
      public val conditionalRead: Enumeration<CapabilityStatement.ConditionalReadStatus>? = null,
      public val conditionalUpdate: Boolean? = null,
      public val conditionalDelete: Enumeration<CapabilityStatement.ConditionalDeleteStatus>? = null,
      public val referencePolicy: List<Enumeration<CapabilityStatement.ReferenceHandlingPolicy>> = emptyList(),
      public val searchInclude: List<String> = emptyList(),
      public val searchRevInclude: List<String> = emptyList(),
      public val searchParam: List<CapabilityStatement.Rest.Resource.SearchParam> = emptyList(),
      public val operation: List<CapabilityStatement.Rest.Resource.Operation> = emptyList(),
    ) : BackboneElement() {
      // Describes one type-level interaction, coded by TypeRestfulInteraction. Rest.Interaction is
      // the separate system-level type, coded by SystemRestfulInteraction, so the two are not
      // interchangeable even though their fields match.
      @Serializable(with = CapabilityStatementRestResourceInteractionSerializer::class)
      public data class Interaction(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val code: Enumeration<CapabilityStatement.TypeRestfulInteraction>,
        public val documentation: Markdown? = null,
      ) : BackboneElement() {
        /**
         * code is an Enumeration with no builder form, so the same value goes straight into the
         * Builder constructor. documentation stays null when absent.
         */
        public fun toBuilder(): Builder =
          Builder(code).apply {
            id = this@Interaction.id
            extension = this@Interaction.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Interaction.modifierExtension.map { it.toBuilder() }.toMutableList()
            documentation = this@Interaction.documentation?.toBuilder()
          }

        public class Builder(
          public var code: Enumeration<CapabilityStatement.TypeRestfulInteraction>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var documentation: Markdown.Builder? = null

          /**
           * code passes back unchanged, and documentation is built only when a builder was set.
           */
          public fun build(): CapabilityStatement.Rest.Resource.Interaction =
            CapabilityStatement.Rest.Resource.Interaction(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code,
              documentation = documentation?.build(),
            )
        }
      }

      // Needs both a name and a type, while definition and documentation are optional. The Builder
      // takes name as a String.Builder and type as the Enumeration itself.
      @Serializable(with = CapabilityStatementRestResourceSearchParamSerializer::class)
      public data class SearchParam(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val name: String,
        public val definition: Canonical? = null,
        public val type: Enumeration<SearchParamType>,
        public val documentation: Markdown? = null,
      ) : BackboneElement() {
        /**
         * The two constructor arguments match the two fields without defaults, so leaving either
         * out is a compile error rather than a runtime failure.
         */
        public fun toBuilder(): Builder =
          Builder(name.toBuilder(), type).apply {
            id = this@SearchParam.id
            extension = this@SearchParam.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@SearchParam.modifierExtension.map { it.toBuilder() }.toMutableList()
            definition = this@SearchParam.definition?.toBuilder()
            documentation = this@SearchParam.documentation?.toBuilder()
          }

        public class Builder(
          public var name: String.Builder,
          public var type: Enumeration<SearchParamType>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var definition: Canonical.Builder? = null

          public var documentation: Markdown.Builder? = null

          /**
           * type is passed through as it is, while name and the optional definition and
           * documentation are built from their builders.
           */
          public fun build(): CapabilityStatement.Rest.Resource.SearchParam =
            CapabilityStatement.Rest.Resource.SearchParam(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              name = name.build(),
              definition = definition?.build(),
              type = type,
              documentation = documentation?.build(),
            )
        }
      }

      // Both name and definition are required here. The Canonical definition therefore goes
      // through its builder in the constructor call, unlike the optional profile in Resource,
      // which uses ?.toBuilder().
      @Serializable(with = CapabilityStatementRestResourceOperationSerializer::class)
      public data class Operation(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val name: String,
        public val definition: Canonical,
        public val documentation: Markdown? = null,
      ) : BackboneElement() {
        /**
         * Only documentation, id and the extension lists are left for the apply block, since the
         * two required fields are already in the constructor.
         */
        public fun toBuilder(): Builder =
          Builder(name.toBuilder(), definition.toBuilder()).apply {
            id = this@Operation.id
            extension = this@Operation.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Operation.modifierExtension.map { it.toBuilder() }.toMutableList()
            documentation = this@Operation.documentation?.toBuilder()
          }

        public class Builder(
          public var name: String.Builder,
          public var definition: Canonical.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var documentation: Markdown.Builder? = null

          /**
           * definition.build() returns a Canonical, because Canonical.Builder overrides
           * Uri.Builder's build with that return type.
           */
          public fun build(): CapabilityStatement.Rest.Resource.Operation =
            CapabilityStatement.Rest.Resource.Operation(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              name = name.build(),
              definition = definition.build(),
              documentation = documentation?.build(),
            )
        }
      }

      // Turns every child that has a builder form into that builder, and hands the three nullable
      // Enumeration fields and the referencePolicy list over as they are. Each list of builders is
      // new, so list edits on the builder leave this Resource's lists alone.
      public fun toBuilder(): Builder =
        Builder(type).apply {
          id = this@Resource.id
          extension = this@Resource.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Resource.modifierExtension.map { it.toBuilder() }.toMutableList()
          profile = this@Resource.profile?.toBuilder()
          supportedProfile = this@Resource.supportedProfile.map { it.toBuilder() }.toMutableList()
          documentation = this@Resource.documentation?.toBuilder()
          interaction = this@Resource.interaction.map { it.toBuilder() }.toMutableList()
          // versioning, conditionalRead and conditionalDelete are nullable Enumeration values.
          // They are copied as references, with no ?.toBuilder() step.
          versioning = this@Resource.versioning
          readHistory = this@Resource.readHistory?.toBuilder()
          updateCreate = this@Resource.updateCreate?.toBuilder()
          conditionalCreate = this@Resource.conditionalCreate?.toBuilder()
          conditionalRead = this@Resource.conditionalRead
          conditionalUpdate = this@Resource.conditionalUpdate?.toBuilder()
          conditionalDelete = this@Resource.conditionalDelete
          // referencePolicy keeps the same list object instead of a mapped copy, because its
          // elements have no builders.
          referencePolicy = this@Resource.referencePolicy
          searchInclude = this@Resource.searchInclude.map { it.toBuilder() }.toMutableList()
          searchRevInclude = this@Resource.searchRevInclude.map { it.toBuilder() }.toMutableList()
          searchParam = this@Resource.searchParam.map { it.toBuilder() }.toMutableList()
          operation = this@Resource.operation.map { it.toBuilder() }.toMutableList()
        }

      // Only type is required up front. Every list starts empty and every optional field starts
      // null, so Builder(type).build() gives a Resource with just its type set.
      public class Builder(
        public var type: Enumeration<ResourceType>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var profile: Canonical.Builder? = null

        public var supportedProfile: MutableList<Canonical.Builder> = mutableListOf()

        public var documentation: Markdown.Builder? = null

        /**
         * Holds the builders for type-level interactions, and build keeps their order.
         */
        public var interaction: MutableList<CapabilityStatement.Rest.Resource.Interaction.Builder> = mutableListOf()

        public var versioning: Enumeration<CapabilityStatement.ResourceVersionPolicy>? = null

        public var readHistory: Boolean.Builder? = null

        public var updateCreate: Boolean.Builder? = null

        public var conditionalCreate: Boolean.Builder? = null

        public var conditionalRead: Enumeration<CapabilityStatement.ConditionalReadStatus>? = null

        public var conditionalUpdate: Boolean.Builder? = null

        public var conditionalDelete: Enumeration<CapabilityStatement.ConditionalDeleteStatus>? = null

        /**
         * Declared as a read-only List even though it starts as a MutableList. toBuilder replaces
         * it with the source Resource's list.
         */
        public var referencePolicy: List<Enumeration<CapabilityStatement.ReferenceHandlingPolicy>> = mutableListOf()

        public var searchInclude: MutableList<String.Builder> = mutableListOf()

        public var searchRevInclude: MutableList<String.Builder> = mutableListOf()

        public var searchParam: MutableList<CapabilityStatement.Rest.Resource.SearchParam.Builder> = mutableListOf()

        public var operation: MutableList<CapabilityStatement.Rest.Resource.Operation.Builder> = mutableListOf()

        /**
         * Example: with two Interaction.Builder entries in interaction, build maps them to a
         * two-element list in the same order. searchInclude and searchRevInclude build their
         * String values one by one.
         */
        public fun build(): CapabilityStatement.Rest.Resource =
          CapabilityStatement.Rest.Resource(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type,
            profile = profile?.build(),
            supportedProfile = supportedProfile.map { it.build() },
            documentation = documentation?.build(),
            interaction = interaction.map { it.build() },
            versioning = versioning,
            readHistory = readHistory?.build(),
            updateCreate = updateCreate?.build(),
            conditionalCreate = conditionalCreate?.build(),
            conditionalRead = conditionalRead,
            conditionalUpdate = conditionalUpdate?.build(),
            conditionalDelete = conditionalDelete,
            referencePolicy = referencePolicy,
            searchInclude = searchInclude.map { it.build() },
            searchRevInclude = searchRevInclude.map { it.build() },
            searchParam = searchParam.map { it.build() },
            operation = operation.map { it.build() },
          )
      }
    }

    /**
     * Describes one system-wide interaction, coded by SystemRestfulInteraction. Apart from that
     * code type it has the same shape as Resource.Interaction.
     */
    @Serializable(with = CapabilityStatementRestInteractionSerializer::class)
    public data class Interaction(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: Enumeration<CapabilityStatement.SystemRestfulInteraction>,
      public val documentation: Markdown? = null,
    ) : BackboneElement() {
      /**
       * The required code goes into the constructor unchanged, and only documentation among the
       * optional fields needs a builder.
       */
      public fun toBuilder(): Builder =
        Builder(code).apply {
          id = this@Interaction.id
          extension = this@Interaction.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Interaction.modifierExtension.map { it.toBuilder() }.toMutableList()
          documentation = this@Interaction.documentation?.toBuilder()
        }

      public class Builder(
        public var code: Enumeration<CapabilityStatement.SystemRestfulInteraction>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var documentation: Markdown.Builder? = null

        /**
         * Builds a Rest.Interaction, not a Resource.Interaction, so the result can go only into
         * Rest.interaction.
         */
        public fun build(): CapabilityStatement.Rest.Interaction =
          CapabilityStatement.Rest.Interaction(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code,
            documentation = documentation?.build(),
          )
      }
    }

    /**
     * mode is an Enumeration, so it goes into the constructor as it is. security becomes a builder
     * only when present, and each of the six lists is mapped into a new mutable list.
     */
    public fun toBuilder(): Builder =
      Builder(mode).apply {
        id = this@Rest.id
        extension = this@Rest.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Rest.modifierExtension.map { it.toBuilder() }.toMutableList()
        documentation = this@Rest.documentation?.toBuilder()
        security = this@Rest.security?.toBuilder()
        resource = this@Rest.resource.map { it.toBuilder() }.toMutableList()
        interaction = this@Rest.interaction.map { it.toBuilder() }.toMutableList()
        searchParam = this@Rest.searchParam.map { it.toBuilder() }.toMutableList()
        operation = this@Rest.operation.map { it.toBuilder() }.toMutableList()
        compartment = this@Rest.compartment.map { it.toBuilder() }.toMutableList()
      }

    /**
     * mode is the only required argument. The resource, interaction, searchParam, operation and
     * compartment lists all start empty.
     */
    public class Builder(
      public var mode: Enumeration<CapabilityStatement.RestfulCapabilityMode>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var documentation: Markdown.Builder? = null

      /**
       * Stays null unless set, so build leaves Rest.security null instead of creating an empty
       * Security.
       */
      public var security: CapabilityStatement.Rest.Security.Builder? = null

      public var resource: MutableList<CapabilityStatement.Rest.Resource.Builder> = mutableListOf()

      public var interaction: MutableList<CapabilityStatement.Rest.Interaction.Builder> = mutableListOf()

      public var searchParam: MutableList<CapabilityStatement.Rest.Resource.SearchParam.Builder> = mutableListOf()

      public var operation: MutableList<CapabilityStatement.Rest.Resource.Operation.Builder> = mutableListOf()

      public var compartment: MutableList<Canonical.Builder> = mutableListOf()

      /**
       * Builds each child list in order. An empty builder list yields an empty list, never null.
       */
      public fun build(): CapabilityStatement.Rest =
        CapabilityStatement.Rest(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          mode = mode,
          documentation = documentation?.build(),
          security = security?.build(),
          resource = resource.map { it.build() },
          interaction = interaction.map { it.build() },
          searchParam = searchParam.map { it.build() },
          operation = operation.map { it.build() },
          compartment = compartment.map { it.build() },
        )
    }
  }

  // Every field is optional, so its Builder takes no arguments. endpoint and supportedMessage each
  // hold their own nested records with their own builders.
  @Serializable(with = CapabilityStatementMessagingSerializer::class)
  public data class Messaging(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val endpoint: List<CapabilityStatement.Messaging.Endpoint> = emptyList(),
    public val reliableCache: UnsignedInt? = null,
    public val documentation: Markdown? = null,
    public val supportedMessage: List<CapabilityStatement.Messaging.SupportedMessage> = emptyList(),
  ) : BackboneElement() {
    /**
     * Both protocol and address are required, so both builders are made before the apply block.
     * Only id and the two extension lists remain for the apply block.
     */
    @Serializable(with = CapabilityStatementMessagingEndpointSerializer::class)
    public data class Endpoint(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val protocol: Coding,
      public val address: Url,
    ) : BackboneElement() {
      public fun toBuilder(): Builder =
        Builder(protocol.toBuilder(), address.toBuilder()).apply {
          id = this@Endpoint.id
          extension = this@Endpoint.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Endpoint.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var protocol: Coding.Builder,
        public var address: Url.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * protocol builds a Coding and address builds a Url, and neither can be skipped.
         */
        public fun build(): CapabilityStatement.Messaging.Endpoint =
          CapabilityStatement.Messaging.Endpoint(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            protocol = protocol.build(),
            address = address.build(),
          )
      }
    }

    /**
     * mode is an Enumeration passed as it is, while definition goes through Canonical's builder.
     */
    @Serializable(with = CapabilityStatementMessagingSupportedMessageSerializer::class)
    public data class SupportedMessage(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val mode: Enumeration<CapabilityStatement.EventCapabilityMode>,
      public val definition: Canonical,
    ) : BackboneElement() {
      /**
       * The two constructor arguments mirror the required mode and definition, in the same order
       * as the data class fields.
       */
      public fun toBuilder(): Builder =
        Builder(mode, definition.toBuilder()).apply {
          id = this@SupportedMessage.id
          extension = this@SupportedMessage.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@SupportedMessage.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var mode: Enumeration<CapabilityStatement.EventCapabilityMode>,
        public var definition: Canonical.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public fun build(): CapabilityStatement.Messaging.SupportedMessage =
          CapabilityStatement.Messaging.SupportedMessage(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            mode = mode,
            definition = definition.build(),
          )
      }
    }

    /**
     * reliableCache has the UnsignedInt type. It goes through its builder when present and stays
     * null otherwise. Both nested lists are rebuilt element by element.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Messaging.id
        extension = this@Messaging.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Messaging.modifierExtension.map { it.toBuilder() }.toMutableList()
        endpoint = this@Messaging.endpoint.map { it.toBuilder() }.toMutableList()
        reliableCache = this@Messaging.reliableCache?.toBuilder()
        documentation = this@Messaging.documentation?.toBuilder()
        supportedMessage = this@Messaging.supportedMessage.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var endpoint: MutableList<CapabilityStatement.Messaging.Endpoint.Builder> = mutableListOf()

      public var reliableCache: UnsignedInt.Builder? = null

      public var documentation: Markdown.Builder? = null

      public var supportedMessage: MutableList<CapabilityStatement.Messaging.SupportedMessage.Builder> = mutableListOf()

      /**
       * Example: a builder with one endpoint and no supported messages builds a Messaging with a
       * one-element endpoint list and an empty supportedMessage list.
       */
      public fun build(): CapabilityStatement.Messaging =
        CapabilityStatement.Messaging(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          endpoint = endpoint.map { it.build() },
          reliableCache = reliableCache?.build(),
          documentation = documentation?.build(),
          supportedMessage = supportedMessage.map { it.build() },
        )
    }
  }

  // profile is a required Canonical and mode is a required Enumeration. documentation is the only
  // optional field besides id and the extensions.
  @Serializable(with = CapabilityStatementDocumentSerializer::class)
  public data class Document(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val mode: Enumeration<CapabilityStatement.DocumentMode>,
    public val documentation: Markdown? = null,
    public val profile: Canonical,
  ) : BackboneElement() {
    /**
     * Builder(mode, profile.toBuilder()) matches the two constructor parameters of
     * Document.Builder, with mode passed unchanged.
     */
    public fun toBuilder(): Builder =
      Builder(mode, profile.toBuilder()).apply {
        id = this@Document.id
        extension = this@Document.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Document.modifierExtension.map { it.toBuilder() }.toMutableList()
        documentation = this@Document.documentation?.toBuilder()
      }

    public class Builder(
      public var mode: Enumeration<CapabilityStatement.DocumentMode>,
      public var profile: Canonical.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var documentation: Markdown.Builder? = null

      public fun build(): CapabilityStatement.Document =
        CapabilityStatement.Document(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          mode = mode,
          documentation = documentation?.build(),
          profile = profile.build(),
        )
    }
  }

  // Each constant carries its code, the code system it belongs to and a display text. toString
  // returns the code, so string templates and logging print the wire code instead of the constant
  // name.
  public enum class CapabilityStatementKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Instance("instance", "http://hl7.org/fhir/capability-statement-kind", "Instance"),
    Capability("capability", "http://hl7.org/fhir/capability-statement-kind", "Capability"),
    Requirements("requirements", "http://hl7.org/fhir/capability-statement-kind", "Requirements");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches only the exact, case-sensitive code. Example: fromCode("instance") gives Instance,
       * while fromCode("Instance") reaches else and throws an IllegalArgumentException that names
       * the code and the enum.
       */
      public fun fromCode(code: kotlin.String): CapabilityStatementKind =
        when (code) {
          "instance" -> Instance
          "capability" -> Capability
          "requirements" -> Requirements
          else -> throw IllegalArgumentException("Unknown code $code for enum CapabilityStatementKind")
        }
    }
  }

  // Codes such as not-supported differ from the constant names. valueOf expects the constant name,
  // so valueOf("not-supported") throws, while fromCode("not-supported") returns NotSupported.
  public enum class ConditionalDeleteStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NotSupported("not-supported", "http://hl7.org/fhir/conditional-delete-status", "Not Supported"),
    Single("single", "http://hl7.org/fhir/conditional-delete-status", "Single Deletes Supported"),
    Multiple("multiple", "http://hl7.org/fhir/conditional-delete-status", "Multiple Deletes Supported");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Round trip: fromCode(Single.toString()) gives Single again, because toString returns the
       * code.
       */
      public fun fromCode(code: kotlin.String): ConditionalDeleteStatus =
        when (code) {
          "not-supported" -> NotSupported
          "single" -> Single
          "multiple" -> Multiple
          else -> throw IllegalArgumentException("Unknown code $code for enum ConditionalDeleteStatus")
        }
    }
  }

  // Four constants whose display texts differ from both their codes and their names.
  // Resource.conditionalRead holds one of them, or null.
  public enum class ConditionalReadStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NotSupported("not-supported", "http://hl7.org/fhir/conditional-read-status", "Not Supported"),
    ModifiedSince("modified-since", "http://hl7.org/fhir/conditional-read-status", "If-Modified-Since"),
    NotMatch("not-match", "http://hl7.org/fhir/conditional-read-status", "If-None-Match"),
    FullSupport("full-support", "http://hl7.org/fhir/conditional-read-status", "Full Support");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Example: fromCode("modified-since") gives ModifiedSince. Any code outside the four listed,
       * including a differently cased one, throws.
       */
      public fun fromCode(code: kotlin.String): ConditionalReadStatus =
        when (code) {
          "not-supported" -> NotSupported
          "modified-since" -> ModifiedSince
          "not-match" -> NotMatch
          "full-support" -> FullSupport
          else -> throw IllegalArgumentException("Unknown code $code for enum ConditionalReadStatus")
        }
    }
  }

  // Two constants. Document.mode wraps one of them in an Enumeration.
  public enum class DocumentMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Producer("producer", "http://hl7.org/fhir/document-mode", "Producer"),
    Consumer("consumer", "http://hl7.org/fhir/document-mode", "Consumer");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the codes producer and consumer are accepted, and anything else throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DocumentMode =
        when (code) {
          "producer" -> Producer
          "consumer" -> Consumer
          else -> throw IllegalArgumentException("Unknown code $code for enum DocumentMode")
        }
    }
  }

  // Two constants. SupportedMessage.mode wraps one of them in an Enumeration.
  public enum class EventCapabilityMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Sender("sender", "http://hl7.org/fhir/event-capability-mode", "Sender"),
    Receiver("receiver", "http://hl7.org/fhir/event-capability-mode", "Receiver");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Example: fromCode("receiver") gives Receiver, and Receiver.toString() gives "receiver"
       * back.
       */
      public fun fromCode(code: kotlin.String): EventCapabilityMode =
        when (code) {
          "sender" -> Sender
          "receiver" -> Receiver
          else -> throw IllegalArgumentException("Unknown code $code for enum EventCapabilityMode")
        }
    }
  }

  // Five constants. Resource.referencePolicy holds a list of them, so a resource can declare
  // several at once.
  public enum class ReferenceHandlingPolicy(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Literal("literal", "http://hl7.org/fhir/reference-handling-policy", "Literal References"),
    Logical("logical", "http://hl7.org/fhir/reference-handling-policy", "Logical References"),
    Resolves("resolves", "http://hl7.org/fhir/reference-handling-policy", "Resolves References"),
    Enforced("enforced", "http://hl7.org/fhir/reference-handling-policy", "Reference Integrity Enforced"),
    Local("local", "http://hl7.org/fhir/reference-handling-policy", "Local References Only");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Each branch maps one code to one constant, and any unknown code throws instead of
       * returning null.
       */
      public fun fromCode(code: kotlin.String): ReferenceHandlingPolicy =
        when (code) {
          "literal" -> Literal
          "logical" -> Logical
          "resolves" -> Resolves
          "enforced" -> Enforced
          "local" -> Local
          else -> throw IllegalArgumentException("Unknown code $code for enum ReferenceHandlingPolicy")
        }
    }
  }

  // Three constants. Resource.versioning holds one of them, or null when no policy is stated.
  public enum class ResourceVersionPolicy(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NoVersion("no-version", "http://hl7.org/fhir/versioning-policy", "No VersionId Support"),
    Versioned("versioned", "http://hl7.org/fhir/versioning-policy", "Versioned"),
    VersionedUpdate("versioned-update", "http://hl7.org/fhir/versioning-policy", "VersionId tracked fully");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Example: fromCode("versioned-update") gives VersionedUpdate, while fromCode("versioned")
       * gives Versioned, since each code must match exactly.
       */
      public fun fromCode(code: kotlin.String): ResourceVersionPolicy =
        when (code) {
          "no-version" -> NoVersion
          "versioned" -> Versioned
          "versioned-update" -> VersionedUpdate
          else -> throw IllegalArgumentException("Unknown code $code for enum ResourceVersionPolicy")
        }
    }
  }

  // Client and Server. Rest.mode requires one of them, which is why mode is the argument to
  // Rest.Builder.
  public enum class RestfulCapabilityMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Client("client", "http://hl7.org/fhir/restful-capability-mode", "Client"),
    Server("server", "http://hl7.org/fhir/restful-capability-mode", "Server");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Any code other than client or server throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RestfulCapabilityMode =
        when (code) {
          "client" -> Client
          "server" -> Server
          else -> throw IllegalArgumentException("Unknown code $code for enum RestfulCapabilityMode")
        }
    }
  }

  // display is null for each of the four constants, so the code and the constant name are the only
  // texts these carry.
  public enum class SystemRestfulInteraction(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Transaction("transaction", "http://hl7.org/fhir/restful-interaction", null),
    Batch("batch", "http://hl7.org/fhir/restful-interaction", null),
    SearchSystem("search-system", "http://hl7.org/fhir/restful-interaction", null),
    HistorySystem("history-system", "http://hl7.org/fhir/restful-interaction", null);

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Example: fromCode("batch") gives Batch. A type-level code such as "read" belongs to
       * TypeRestfulInteraction and throws here.
       */
      public fun fromCode(code: kotlin.String): SystemRestfulInteraction =
        when (code) {
          "transaction" -> Transaction
          "batch" -> Batch
          "search-system" -> SearchSystem
          "history-system" -> HistorySystem
          else -> throw IllegalArgumentException("Unknown code $code for enum SystemRestfulInteraction")
        }
    }
  }

  // Nine constants, all with a null display. They share their code system with
  // SystemRestfulInteraction, but none of their codes appears there.
  public enum class TypeRestfulInteraction(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Read("read", "http://hl7.org/fhir/restful-interaction", null),
    Vread("vread", "http://hl7.org/fhir/restful-interaction", null),
    Update("update", "http://hl7.org/fhir/restful-interaction", null),
    Patch("patch", "http://hl7.org/fhir/restful-interaction", null),
    Delete("delete", "http://hl7.org/fhir/restful-interaction", null),
    HistoryInstance("history-instance", "http://hl7.org/fhir/restful-interaction", null),
    HistoryType("history-type", "http://hl7.org/fhir/restful-interaction", null),
    Create("create", "http://hl7.org/fhir/restful-interaction", null),
    SearchType("search-type", "http://hl7.org/fhir/restful-interaction", null);

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Example: fromCode("history-instance") gives HistoryInstance, while "search-system" belongs
       * to SystemRestfulInteraction and throws here.
       */
      public fun fromCode(code: kotlin.String): TypeRestfulInteraction =
        when (code) {
          "read" -> Read
          "vread" -> Vread
          "update" -> Update
          "patch" -> Patch
          "delete" -> Delete
          "history-instance" -> HistoryInstance
          "history-type" -> HistoryType
          "create" -> Create
          "search-type" -> SearchType
          else -> throw IllegalArgumentException("Unknown code $code for enum TypeRestfulInteraction")
        }
    }
  }

  // The five fields without defaults feed the Builder constructor: status, kind and fhirVersion as
  // Enumeration values, date through its builder, and format as a new mutable list of Code
  // builders. The apply block then copies every optional field, leaving absent ones null and
  // giving lists new mutable copies.
  public override fun toBuilder(): Builder =
    Builder(status, date.toBuilder(), kind, fhirVersion, format.map { it.toBuilder() }.toMutableList()).apply {
      id = this@CapabilityStatement.id
      meta = this@CapabilityStatement.meta?.toBuilder()
      implicitRules = this@CapabilityStatement.implicitRules?.toBuilder()
      language = this@CapabilityStatement.language?.toBuilder()
      text = this@CapabilityStatement.text?.toBuilder()
      contained = this@CapabilityStatement.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CapabilityStatement.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CapabilityStatement.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@CapabilityStatement.url?.toBuilder()
      version = this@CapabilityStatement.version?.toBuilder()
      name = this@CapabilityStatement.name?.toBuilder()
      title = this@CapabilityStatement.title?.toBuilder()
      // experimental has this package's Boolean type, so its builder keeps the id, extensions and
      // value.
      experimental = this@CapabilityStatement.experimental?.toBuilder()
      publisher = this@CapabilityStatement.publisher?.toBuilder()
      contact = this@CapabilityStatement.contact.map { it.toBuilder() }.toMutableList()
      description = this@CapabilityStatement.description?.toBuilder()
      useContext = this@CapabilityStatement.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@CapabilityStatement.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@CapabilityStatement.purpose?.toBuilder()
      copyright = this@CapabilityStatement.copyright?.toBuilder()
      instantiates = this@CapabilityStatement.instantiates.map { it.toBuilder() }.toMutableList()
      imports = this@CapabilityStatement.imports.map { it.toBuilder() }.toMutableList()
      // software and implementation become nested builders only when present. Editing them on the
      // builder changes what the next build produces.
      software = this@CapabilityStatement.software?.toBuilder()
      implementation = this@CapabilityStatement.implementation?.toBuilder()
      patchFormat = this@CapabilityStatement.patchFormat.map { it.toBuilder() }.toMutableList()
      implementationGuide = this@CapabilityStatement.implementationGuide.map { it.toBuilder() }.toMutableList()
      // Each Rest turns into its own Rest.Builder, and each of those builds its resources,
      // interactions and other lists again on build.
      rest = this@CapabilityStatement.rest.map { it.toBuilder() }.toMutableList()
      messaging = this@CapabilityStatement.messaging.map { it.toBuilder() }.toMutableList()
      document = this@CapabilityStatement.document.map { it.toBuilder() }.toMutableList()
    }

  // Extends DomainResource.Builder, and its build overrides the base build with a
  // CapabilityStatement return type. format is a required argument but may be an empty list, since
  // nothing here checks its size.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var date: DateTime.Builder,
    public var kind: Enumeration<CapabilityStatement.CapabilityStatementKind>,
    public var fhirVersion: Enumeration<FHIRVersion>,
    public var format: MutableList<Code.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Uses the fully qualified name, so this list holds the top-level Resource builders and not
     * Rest.Resource builders.
     */
    public var contained: MutableList<dev.ohs.fhir.model.r4.Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var instantiates: MutableList<Canonical.Builder> = mutableListOf()

    public var imports: MutableList<Canonical.Builder> = mutableListOf()

    public var software: CapabilityStatement.Software.Builder? = null

    public var implementation: CapabilityStatement.Implementation.Builder? = null

    /**
     * Unlike format, patchFormat is optional and starts empty.
     */
    public var patchFormat: MutableList<Code.Builder> = mutableListOf()

    public var implementationGuide: MutableList<Canonical.Builder> = mutableListOf()

    public var rest: MutableList<CapabilityStatement.Rest.Builder> = mutableListOf()

    public var messaging: MutableList<CapabilityStatement.Messaging.Builder> = mutableListOf()

    public var document: MutableList<CapabilityStatement.Document.Builder> = mutableListOf()

    /**
     * Every call builds each child again from the builder's current state. A field changed after
     * one build therefore appears in the next result. Required fields come from the constructor
     * arguments, so none of them can be missing here.
     */
    public override fun build(): CapabilityStatement =
      CapabilityStatement(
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
        name = name?.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        kind = kind,
        instantiates = instantiates.map { it.build() },
        imports = imports.map { it.build() },
        software = software?.build(),
        implementation = implementation?.build(),
        fhirVersion = fhirVersion,
        format = format.map { it.build() },
        patchFormat = patchFormat.map { it.build() },
        implementationGuide = implementationGuide.map { it.build() },
        rest = rest.map { it.build() },
        messaging = messaging.map { it.build() },
        document = document.map { it.build() },
      )
  }
}
