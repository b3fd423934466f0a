/*
 * Represents a FHIR R4 TestScript resource as immutable Kotlin data classes, with one nested class
 * per backbone element and a mutable Builder for each. toBuilder walks an object from the top down
 * and turns every nested element, list item and non-null optional value into its builder. build
 * walks the builders back into new immutable objects. Editing therefore means calling toBuilder,
 * changing vars and calling build. Required fields are Builder constructor parameters, and
 * optional ones are vars that start at null or an empty list. Coded values use four nested enums
 * whose fromCode maps a wire code to an entry.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.TestScriptDestinationSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptFixtureSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptMetadataCapabilitySerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptMetadataLinkSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptMetadataSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptOriginSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionOperationRequestHeaderSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionOperationSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptTeardownActionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptTeardownSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptTestActionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptTestSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptVariableSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRDefinedType
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A structured set of tests against a FHIR server or client implementation to determine compliance against the FHIR specification.
 */
@Serializable(with = TestScriptSerializer::class)
@SerialName("TestScript")
public data class TestScript(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri,
  public val identifier: Identifier? = null,
  public val version: String? = null,
  public val name: String,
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
  public val origin: List<TestScript.Origin> = emptyList(),
  public val destination: List<TestScript.Destination> = emptyList(),
  public val metadata: TestScript.Metadata? = null,
  public val fixture: List<TestScript.Fixture> = emptyList(),
  public val profile: List<Reference> = emptyList(),
  public val variable: List<TestScript.Variable> = emptyList(),
  public val setup: TestScript.Setup? = null,
  public val test: List<TestScript.Test> = emptyList(),
  public val teardown: TestScript.Teardown? = null,
) : DomainResource() {
  // The serializer named in the annotation is used for this class instead of a plugin-generated
  // one, so that class decides which fields are read and written. String, Boolean and Integer in
  // these classes are same-package model types with their own builders, not the Kotlin ones; id
  // uses kotlin.String explicitly to show the difference.
  @Serializable(with = TestScriptOriginSerializer::class)
  public data class Origin(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val index: Integer,
    public val profile: Coding,
  ) : BackboneElement() {
    /**
     * The required index and profile are converted first because the Builder constructor needs
     * them. The apply block then copies the optional fields, so a builder never exists without its
     * required parts.
     */
    public fun toBuilder(): Builder =
      Builder(index.toBuilder(), profile.toBuilder()).apply {
        // id is a plain kotlin.String, not a model element, so it is assigned directly with no
        // builder. Every class in this file handles id this way.
        id = this@Origin.id
        // Each extension becomes its own builder in a new MutableList, so adding or removing items
        // on the builder never touches this object's list. An empty list maps to an empty list,
        // which matches the constructor default.
        extension = this@Origin.extension.map { it.toBuilder() }.toMutableList()
        // Converted like extension but kept in a separate list. map keeps item order, so a
        // toBuilder followed by build leaves both lists in their original order.
        modifierExtension = this@Origin.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * index and profile have no defaults, so a caller must supply both to create a builder. The
     * remaining vars can be left as they are and still give a buildable Origin.
     */
    public class Builder(
      public var index: Integer.Builder,
      public var profile: Coding.Builder,
    ) {
      public var id: kotlin.String? = null

      /**
       * A var holding a MutableList, so callers may either add to it in place or replace the whole
       * list.
       */
      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds every nested builder at the moment of the call. Each call makes fresh lists through
       * map, so editing the builder after build doesn't change lists inside an object already
       * built. An exception from a nested build propagates unchanged.
       */
      public fun build(): TestScript.Origin =
        TestScript.Origin(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          index = index.build(),
          profile = profile.build(),
        )
    }
  }

  // Has the same shape and builder pattern as Origin but is a separate type with its own
  // serializer, so an Origin can't be placed in the destination list.
  @Serializable(with = TestScriptDestinationSerializer::class)
  public data class Destination(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val index: Integer,
    public val profile: Coding,
  ) : BackboneElement() {
    /**
     * Mirrors Origin.toBuilder: index and profile go to the constructor, and id plus both
     * extension lists are copied in the apply block.
     */
    public fun toBuilder(): Builder =
      Builder(index.toBuilder(), profile.toBuilder()).apply {
        id = this@Destination.id
        extension = this@Destination.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Destination.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Same required pair as Origin.Builder; build fails to compile if either is made nullable
     * without also changing the data class.
     */
    public class Builder(
      public var index: Integer.Builder,
      public var profile: Coding.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Arguments are named, so their order in this call doesn't have to match the constructor's
       * parameter order.
       */
      public fun build(): TestScript.Destination =
        TestScript.Destination(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          index = index.build(),
          profile = profile.build(),
        )
    }
  }

  // capability has no default and must be passed, but nothing here checks its size, so an empty
  // list is accepted. link defaults to empty.
  @Serializable(with = TestScriptMetadataSerializer::class)
  public data class Metadata(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val link: List<TestScript.Metadata.Link> = emptyList(),
    public val capability: List<TestScript.Metadata.Capability>,
  ) : BackboneElement() {
    /**
     * Only url is required; description is an optional model String.
     */
    @Serializable(with = TestScriptMetadataLinkSerializer::class)
    public data class Link(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val url: Uri,
      public val description: String? = null,
    ) : BackboneElement() {
      /**
       * The required url goes to the constructor, and the optional parts are filled in afterwards.
       */
      public fun toBuilder(): Builder =
        Builder(url.toBuilder()).apply {
          id = this@Link.id
          extension = this@Link.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Link.modifierExtension.map { it.toBuilder() }.toMutableList()
          // The safe call keeps a missing description as null instead of creating an empty
          // builder, so build gives back null for it as well.
          description = this@Link.description?.toBuilder()
        }

      /**
       * Builder for Link; url must be given up front, and everything else can be set later.
       */
      public class Builder(
        public var url: Uri.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Stays null unless set; build passes null straight through to the Link.
         */
        public var description: String.Builder? = null

        /**
         * The url builder is built on every call, and a null description builder yields a null
         * description.
         */
        public fun build(): TestScript.Metadata.Link =
          TestScript.Metadata.Link(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            url = url.build(),
            description = description?.build(),
          )
      }
    }

    /**
     * required and validated are model Boolean elements, not kotlin.Boolean, which is why they go
     * through toBuilder. origin is a list of Integer while destination is a single optional
     * Integer, and capabilities is a required Canonical.
     */
    @Serializable(with = TestScriptMetadataCapabilitySerializer::class)
    public data class Capability(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val required: Boolean,
      public val validated: Boolean,
      public val description: String? = null,
      public val origin: List<Integer> = emptyList(),
      public val destination: Integer? = null,
      public val link: List<Uri> = emptyList(),
      public val capabilities: Canonical,
    ) : BackboneElement() {
      /**
       * The three required values go to the constructor in the order required, validated,
       * capabilities. Because required and validated share the type Boolean.Builder, swapping them
       * would still compile and would exchange the two flags without any error.
       */
      public fun toBuilder(): Builder =
        Builder(required.toBuilder(), validated.toBuilder(), capabilities.toBuilder()).apply {
          id = this@Capability.id
          extension = this@Capability.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Capability.modifierExtension.map { it.toBuilder() }.toMutableList()
          // A null description stays null through the safe call.
          description = this@Capability.description?.toBuilder()
          // Each origin Integer becomes its own builder. An empty list gives an empty MutableList,
          // not null.
          origin = this@Capability.origin.map { it.toBuilder() }.toMutableList()
          // destination is single and optional, unlike the origin list, so it uses a safe call
          // instead of map.
          destination = this@Capability.destination?.toBuilder()
          // The link Uri list is converted item by item, in order.
          link = this@Capability.link.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Keep the argument order required, validated, capabilities when constructing this directly;
       * the positional types can't catch a mix-up of the first two.
       */
      public class Builder(
        public var required: Boolean.Builder,
        public var validated: Boolean.Builder,
        public var capabilities: Canonical.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var description: String.Builder? = null

        /**
         * Holds one builder per origin Integer; build maps each back in the same order.
         */
        public var origin: MutableList<Integer.Builder> = mutableListOf()

        public var destination: Integer.Builder? = null

        public var link: MutableList<Uri.Builder> = mutableListOf()

        /**
         * Builds all three required builders and maps the three lists. Nullable description and
         * destination stay null when unset.
         */
        public fun build(): TestScript.Metadata.Capability =
          TestScript.Metadata.Capability(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            required = required.build(),
            validated = validated.build(),
            description = description?.build(),
            origin = origin.map { it.build() },
            destination = destination?.build(),
            link = link.map { it.build() },
            capabilities = capabilities.build(),
          )
      }
    }

    /**
     * The capability list is converted before the apply block because the Builder constructor
     * takes it. An empty capability list gives the builder an empty MutableList.
     */
    public fun toBuilder(): Builder =
      Builder(capability.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Metadata.id
        extension = this@Metadata.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Metadata.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Links become Link builders in a new list, separate from this object's link list.
        link = this@Metadata.link.map { it.toBuilder() }.toMutableList()
      }

    /**
     * capability is a constructor var holding a MutableList, so it can be replaced later as well
     * as edited in place.
     */
    public class Builder(
      public var capability: MutableList<TestScript.Metadata.Capability.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var link: MutableList<TestScript.Metadata.Link.Builder> = mutableListOf()

      /**
       * Both lists are built item by item. Nothing here checks that capability is non-empty.
       */
      public fun build(): TestScript.Metadata =
        TestScript.Metadata(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          link = link.map { it.build() },
          capability = capability.map { it.build() },
        )
    }
  }

  // autocreate and autodelete are both required and share the type Boolean; resource is an
  // optional Reference.
  @Serializable(with = TestScriptFixtureSerializer::class)
  public data class Fixture(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val autocreate: Boolean,
    public val autodelete: Boolean,
    public val resource: Reference? = null,
  ) : BackboneElement() {
    /**
     * The constructor order is autocreate then autodelete. As with Capability, both have the same
     * builder type, so swapping them would compile.
     */
    public fun toBuilder(): Builder =
      Builder(autocreate.toBuilder(), autodelete.toBuilder()).apply {
        id = this@Fixture.id
        extension = this@Fixture.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Fixture.modifierExtension.map { it.toBuilder() }.toMutableList()
        // A missing resource stays null instead of turning into an empty Reference builder.
        resource = this@Fixture.resource?.toBuilder()
      }

    public class Builder(
      public var autocreate: Boolean.Builder,
      public var autodelete: Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Left null unless set; build then produces a Fixture without a resource.
       */
      public var resource: Reference.Builder? = null

      /**
       * Both required flags are built on every call; resource is built only when its builder is
       * non-null.
       */
      public fun build(): TestScript.Fixture =
        TestScript.Fixture(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          autocreate = autocreate.build(),
          autodelete = autodelete.build(),
          resource = resource?.build(),
        )
    }
  }

  // Only name is required. The seven other fields are independent optionals, and nothing here
  // requires any one of them, or any pair of them, to be set together.
  @Serializable(with = TestScriptVariableSerializer::class)
  public data class Variable(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String,
    public val defaultValue: String? = null,
    public val description: String? = null,
    public val expression: String? = null,
    public val headerField: String? = null,
    public val hint: String? = null,
    public val path: String? = null,
    public val sourceId: Id? = null,
  ) : BackboneElement() {
    /**
     * name goes to the constructor, and each optional field is copied with a safe call so a null
     * stays null.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder()).apply {
        id = this@Variable.id
        extension = this@Variable.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Variable.modifierExtension.map { it.toBuilder() }.toMutableList()
        defaultValue = this@Variable.defaultValue?.toBuilder()
        description = this@Variable.description?.toBuilder()
        expression = this@Variable.expression?.toBuilder()
        headerField = this@Variable.headerField?.toBuilder()
        hint = this@Variable.hint?.toBuilder()
        path = this@Variable.path?.toBuilder()
        // sourceId is an Id, not a String, so it goes through Id.toBuilder.
        sourceId = this@Variable.sourceId?.toBuilder()
      }

    /**
     * Builder for Variable; only name is needed to create it.
     */
    public class Builder(
      public var name: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var defaultValue: String.Builder? = null

      public var description: String.Builder? = null

      public var expression: String.Builder? = null

      public var headerField: String.Builder? = null

      public var hint: String.Builder? = null

      public var path: String.Builder? = null

      /**
       * Uses Id.Builder, so a String.Builder can't be assigned here by mistake.
       */
      public var sourceId: Id.Builder? = null

      /**
       * Every optional builder is built only when it is non-null, so an unset field comes back as
       * null.
       */
      public fun build(): TestScript.Variable =
        TestScript.Variable(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          defaultValue = defaultValue?.build(),
          description = description?.build(),
          expression = expression?.build(),
          headerField = headerField?.build(),
          hint = hint?.build(),
          path = path?.build(),
          sourceId = sourceId?.build(),
        )
    }
  }

  // action has no default and must be passed; an empty list is not rejected here.
  @Serializable(with = TestScriptSetupSerializer::class)
  public data class Setup(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val action: List<TestScript.Setup.Action>,
  ) : BackboneElement() {
    /**
     * Both operation and assert are optional, and nothing here requires exactly one or at least
     * one of them. An Action with both null builds without error.
     */
    @Serializable(with = TestScriptSetupActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val operation: TestScript.Setup.Action.Operation? = null,
      public val assert: TestScript.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * Only encodeRequestUrl is required; every other field may be null or empty. Test.Action and
       * Teardown.Action reuse this class, so any change here affects setup, test and teardown
       * alike.
       */
      @Serializable(with = TestScriptSetupActionOperationSerializer::class)
      public data class Operation(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val type: Coding? = null,
        public val resource: Enumeration<FHIRDefinedType>? = null,
        public val label: String? = null,
        public val description: String? = null,
        public val accept: Code? = null,
        public val contentType: Code? = null,
        public val destination: Integer? = null,
        public val encodeRequestUrl: Boolean,
        public val method: Enumeration<TestScript.TestScriptRequestMethodCode>? = null,
        public val origin: Integer? = null,
        public val params: String? = null,
        public val requestHeader: List<TestScript.Setup.Action.Operation.RequestHeader> = emptyList(),
        public val requestId: Id? = null,
        public val responseId: Id? = null,
        public val sourceId: Id? = null,
        public val targetId: Id? = null,
        public val url: String? = null,
      ) : BackboneElement() {
        /**
         * Both field and value are required model Strings. Headers sit in a list on Operation, and
         * that list keeps their order.
         */
        @Serializable(with = TestScriptSetupActionOperationRequestHeaderSerializer::class)
        public data class RequestHeader(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val field: String,
          public val `value`: String,
        ) : BackboneElement() {
          /**
           * Both required parts go to the constructor, which leaves only id and the extension
           * lists for the apply block.
           */
          public fun toBuilder(): Builder =
            Builder(field.toBuilder(), `value`.toBuilder()).apply {
              id = this@RequestHeader.id
              extension = this@RequestHeader.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@RequestHeader.modifierExtension.map { it.toBuilder() }.toMutableList()
            }

          /**
           * field comes before value in the constructor. Both are String.Builder, so swapping them
           * would compile and would exchange header name and value.
           */
          public class Builder(
            public var field: String.Builder,
            public var `value`: String.Builder,
          ) {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            /**
             * Both required strings are built on each call.
             */
            public fun build(): TestScript.Setup.Action.Operation.RequestHeader =
              TestScript.Setup.Action.Operation.RequestHeader(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                field = field.build(),
                `value` = `value`.build(),
              )
          }
        }

        /**
         * encodeRequestUrl is the only constructor argument. The apply block copies all eighteen
         * optional fields, turning each non-null one into its builder.
         */
        public fun toBuilder(): Builder =
          Builder(encodeRequestUrl.toBuilder()).apply {
            id = this@Operation.id
            extension = this@Operation.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Operation.modifierExtension.map { it.toBuilder() }.toMutableList()
            type = this@Operation.type?.toBuilder()
            // resource is an Enumeration and is assigned directly with no builder. The builder and
            // this Operation therefore hold the same Enumeration instance.
            resource = this@Operation.resource
            label = this@Operation.label?.toBuilder()
            description = this@Operation.description?.toBuilder()
            accept = this@Operation.accept?.toBuilder()
            contentType = this@Operation.contentType?.toBuilder()
            destination = this@Operation.destination?.toBuilder()
            // method is also an Enumeration shared by reference, just like resource.
            method = this@Operation.method
            origin = this@Operation.origin?.toBuilder()
            params = this@Operation.params?.toBuilder()
            // Each request header becomes its own builder in a new list, in the original order.
            requestHeader = this@Operation.requestHeader.map { it.toBuilder() }.toMutableList()
            requestId = this@Operation.requestId?.toBuilder()
            responseId = this@Operation.responseId?.toBuilder()
            sourceId = this@Operation.sourceId?.toBuilder()
            targetId = this@Operation.targetId?.toBuilder()
            url = this@Operation.url?.toBuilder()
          }

        /**
         * Builder for Operation; only encodeRequestUrl is needed to create it.
         */
        public class Builder(
          public var encodeRequestUrl: Boolean.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var type: Coding.Builder? = null

          /**
           * Holds the Enumeration itself rather than a builder, so build passes it on as is.
           */
          public var resource: Enumeration<FHIRDefinedType>? = null

          public var label: String.Builder? = null

          public var description: String.Builder? = null

          public var accept: Code.Builder? = null

          public var contentType: Code.Builder? = null

          public var destination: Integer.Builder? = null

          /**
           * Like resource, this holds an Enumeration directly, and build passes it through
           * unchanged.
           */
          public var method: Enumeration<TestScript.TestScriptRequestMethodCode>? = null

          public var origin: Integer.Builder? = null

          public var params: String.Builder? = null

          /**
           * Empty by default. build turns it into an empty requestHeader list, which matches the
           * data class default.
           */
          public var requestHeader: MutableList<TestScript.Setup.Action.Operation.RequestHeader.Builder> = mutableListOf()

          public var requestId: Id.Builder? = null

          public var responseId: Id.Builder? = null

          public var sourceId: Id.Builder? = null

          public var targetId: Id.Builder? = null

          public var url: String.Builder? = null

          /**
           * Nullable builders become null fields when unset. resource and method are passed
           * through without a build step, and requestHeader is mapped item by item.
           */
          public fun build(): TestScript.Setup.Action.Operation =
            TestScript.Setup.Action.Operation(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              type = type?.build(),
              resource = resource,
              label = label?.build(),
              description = description?.build(),
              accept = accept?.build(),
              contentType = contentType?.build(),
              destination = destination?.build(),
              encodeRequestUrl = encodeRequestUrl.build(),
              method = method,
              origin = origin?.build(),
              params = params?.build(),
              requestHeader = requestHeader.map { it.build() },
              requestId = requestId?.build(),
              responseId = responseId?.build(),
              sourceId = sourceId?.build(),
              targetId = targetId?.build(),
              url = url?.build(),
            )
        }
      }

      /**
       * Only warningOnly is required. navigationLinks is a separate optional Boolean, so it can be
       * null while warningOnly cannot.
       */
      @Serializable(with = TestScriptSetupActionAssertSerializer::class)
      public data class Assert(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val label: String? = null,
        public val description: String? = null,
        public val direction: Enumeration<TestScript.AssertionDirectionType>? = null,
        public val compareToSourceId: String? = null,
        public val compareToSourceExpression: String? = null,
        public val compareToSourcePath: String? = null,
        public val contentType: Code? = null,
        public val expression: String? = null,
        public val headerField: String? = null,
        public val minimumId: String? = null,
        public val navigationLinks: Boolean? = null,
        public val operator: Enumeration<TestScript.AssertionOperatorType>? = null,
        public val path: String? = null,
        public val requestMethod: Enumeration<TestScript.TestScriptRequestMethodCode>? = null,
        public val requestURL: String? = null,
        public val resource: Enumeration<FHIRDefinedType>? = null,
        public val response: Enumeration<TestScript.AssertionResponseTypes>? = null,
        public val responseCode: String? = null,
        public val sourceId: Id? = null,
        public val validateProfileId: Id? = null,
        public val `value`: String? = null,
        public val warningOnly: Boolean,
      ) : BackboneElement() {
        // warningOnly goes to the constructor, and the apply block copies the remaining
        // twenty-three optional fields.
        public fun toBuilder(): Builder =
          Builder(warningOnly.toBuilder()).apply {
            id = this@Assert.id
            extension = this@Assert.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Assert.modifierExtension.map { it.toBuilder() }.toMutableList()
            label = this@Assert.label?.toBuilder()
            description = this@Assert.description?.toBuilder()
            // direction is an Enumeration copied by reference, with no builder step.
            direction = this@Assert.direction
            compareToSourceId = this@Assert.compareToSourceId?.toBuilder()
            compareToSourceExpression = this@Assert.compareToSourceExpression?.toBuilder()
            compareToSourcePath = this@Assert.compareToSourcePath?.toBuilder()
            contentType = this@Assert.contentType?.toBuilder()
            expression = this@Assert.expression?.toBuilder()
            headerField = this@Assert.headerField?.toBuilder()
            minimumId = this@Assert.minimumId?.toBuilder()
            // The optional navigationLinks uses a safe call, unlike the required warningOnly,
            // which went through the constructor.
            navigationLinks = this@Assert.navigationLinks?.toBuilder()
            // operator, requestMethod, resource and response are Enumerations and are all assigned
            // directly.
            operator = this@Assert.operator
            path = this@Assert.path?.toBuilder()
            requestMethod = this@Assert.requestMethod
            requestURL = this@Assert.requestURL?.toBuilder()
            resource = this@Assert.resource
            response = this@Assert.response
            responseCode = this@Assert.responseCode?.toBuilder()
            // sourceId and validateProfileId are Id values, while compareToSourceId is a String,
            // so the types are not the same for all the id-like fields.
            sourceId = this@Assert.sourceId?.toBuilder()
            validateProfileId = this@Assert.validateProfileId?.toBuilder()
            `value` = this@Assert.`value`?.toBuilder()
          }

        // Builder for Assert; only warningOnly is needed to create it.
        public class Builder(
          public var warningOnly: Boolean.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var label: String.Builder? = null

          public var description: String.Builder? = null

          /**
           * Holds the Enumeration itself; build passes it through unchanged.
           */
          public var direction: Enumeration<TestScript.AssertionDirectionType>? = null

          public var compareToSourceId: String.Builder? = null

          public var compareToSourceExpression: String.Builder? = null

          public var compareToSourcePath: String.Builder? = null

          public var contentType: Code.Builder? = null

          public var expression: String.Builder? = null

          public var headerField: String.Builder? = null

          public var minimumId: String.Builder? = null

          /**
           * Nullable, unlike warningOnly; null here gives a null navigationLinks on the built
           * Assert.
           */
          public var navigationLinks: Boolean.Builder? = null

          public var operator: Enumeration<TestScript.AssertionOperatorType>? = null

          public var path: String.Builder? = null

          public var requestMethod: Enumeration<TestScript.TestScriptRequestMethodCode>? = null

          public var requestURL: String.Builder? = null

          public var resource: Enumeration<FHIRDefinedType>? = null

          public var response: Enumeration<TestScript.AssertionResponseTypes>? = null

          public var responseCode: String.Builder? = null

          public var sourceId: Id.Builder? = null

          public var validateProfileId: Id.Builder? = null

          public var `value`: String.Builder? = null

          /**
           * Each nullable builder is built only when set. The four Enumeration fields pass through
           * as they are, and warningOnly is always built.
           */
          public fun build(): TestScript.Setup.Action.Assert =
            TestScript.Setup.Action.Assert(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              label = label?.build(),
              description = description?.build(),
              direction = direction,
              compareToSourceId = compareToSourceId?.build(),
              compareToSourceExpression = compareToSourceExpression?.build(),
              compareToSourcePath = compareToSourcePath?.build(),
              contentType = contentType?.build(),
              expression = expression?.build(),
              headerField = headerField?.build(),
              minimumId = minimumId?.build(),
              navigationLinks = navigationLinks?.build(),
              operator = operator,
              path = path?.build(),
              requestMethod = requestMethod,
              requestURL = requestURL?.build(),
              resource = resource,
              response = response,
              responseCode = responseCode?.build(),
              sourceId = sourceId?.build(),
              validateProfileId = validateProfileId?.build(),
              `value` = `value`?.build(),
              warningOnly = warningOnly.build(),
            )
        }
      }

      /**
       * Builder takes no arguments because Action has no required field, so every value is copied
       * in the apply block.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
          // operation and assert each become a builder only if present, so a missing one stays
          // null.
          operation = this@Action.operation?.toBuilder()
          assert = this@Action.assert?.toBuilder()
        }

      /**
       * A fresh Builder() builds an Action with null operation and assert and empty extension
       * lists.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Reuses Operation.Builder, so the same builder type serves setup, test and teardown
         * actions.
         */
        public var operation: TestScript.Setup.Action.Operation.Builder? = null

        public var assert: TestScript.Setup.Action.Assert.Builder? = null

        /**
         * Builds operation and assert only when their builders are non-null.
         */
        public fun build(): TestScript.Setup.Action =
          TestScript.Setup.Action(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            operation = operation?.build(),
            assert = assert?.build(),
          )
      }
    }

    /**
     * The action list is converted first because the Builder constructor requires it.
     */
    public fun toBuilder(): Builder =
      Builder(action.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Setup.id
        extension = this@Setup.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Setup.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Builder for Setup; the action list must be supplied, and it may be empty.
     */
    public class Builder(
      public var action: MutableList<TestScript.Setup.Action.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Maps each action builder in order. An empty list gives a Setup with no actions.
       */
      public fun build(): TestScript.Setup =
        TestScript.Setup(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          action = action.map { it.build() },
        )
    }
  }

  // name and description are optional, and action is required with no default.
  @Serializable(with = TestScriptTestSerializer::class)
  public data class Test(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String? = null,
    public val description: String? = null,
    public val action: List<TestScript.Test.Action>,
  ) : BackboneElement() {
    /**
     * Has the same fields as Setup.Action and reuses its Operation and Assert types, but it is a
     * distinct class. A Setup.Action can't go into a Test's action list without first being
     * rebuilt as a Test.Action.
     */
    @Serializable(with = TestScriptTestActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val operation: TestScript.Setup.Action.Operation? = null,
      public val assert: TestScript.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * Same steps as Setup.Action.toBuilder, producing a Test.Action.Builder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
          operation = this@Action.operation?.toBuilder()
          assert = this@Action.assert?.toBuilder()
        }

      /**
       * Needs no constructor arguments; both operation and assert start as null.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var operation: TestScript.Setup.Action.Operation.Builder? = null

        public var assert: TestScript.Setup.Action.Assert.Builder? = null

        /**
         * Returns a Test.Action. Its operation and assert are built from the shared Setup builder
         * types.
         */
        public fun build(): TestScript.Test.Action =
          TestScript.Test.Action(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            operation = operation?.build(),
            assert = assert?.build(),
          )
      }
    }

    /**
     * Converts the required action list for the constructor, then copies name and description with
     * safe calls.
     */
    public fun toBuilder(): Builder =
      Builder(action.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Test.id
        extension = this@Test.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Test.modifierExtension.map { it.toBuilder() }.toMutableList()
        name = this@Test.name?.toBuilder()
        description = this@Test.description?.toBuilder()
      }

    /**
     * Builder for Test; an action list is required when it is created.
     */
    public class Builder(
      public var action: MutableList<TestScript.Test.Action.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var name: String.Builder? = null

      public var description: String.Builder? = null

      /**
       * Optional name and description come back null when unset, and action is mapped in order.
       */
      public fun build(): TestScript.Test =
        TestScript.Test(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name?.build(),
          description = description?.build(),
          action = action.map { it.build() },
        )
    }
  }

  // Has one required action list and no other fields beyond id and extensions.
  @Serializable(with = TestScriptTeardownSerializer::class)
  public data class Teardown(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val action: List<TestScript.Teardown.Action>,
  ) : BackboneElement() {
    /**
     * operation is required and non-null here, unlike in Setup.Action and Test.Action, and there
     * is no assert field, so a teardown action can hold only an operation.
     */
    @Serializable(with = TestScriptTeardownActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val operation: TestScript.Setup.Action.Operation,
    ) : BackboneElement() {
      /**
       * The required operation is converted in the constructor call, so a teardown action builder
       * always has an operation builder.
       */
      public fun toBuilder(): Builder =
        Builder(operation.toBuilder()).apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Builder for a teardown action; operation is a constructor var and can't be left null.
       */
      public class Builder(
        public var operation: TestScript.Setup.Action.Operation.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Always builds the operation, since its builder can't be null.
         */
        public fun build(): TestScript.Teardown.Action =
          TestScript.Teardown.Action(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            operation = operation.build(),
          )
      }
    }

    /**
     * Converts the action list for the constructor, then copies id and the extension lists.
     */
    public fun toBuilder(): Builder =
      Builder(action.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Teardown.id
        extension = this@Teardown.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Teardown.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Builder for Teardown; the action list must be supplied.
     */
    public class Builder(
      public var action: MutableList<TestScript.Teardown.Action.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Maps each teardown action builder in order.
       */
      public fun build(): TestScript.Teardown =
        TestScript.Teardown(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          action = action.map { it.build() },
        )
    }
  }

  // Each entry carries a wire code, a code system and a display text. Only fromCode turns a string
  // back into an entry.
  public enum class AssertionDirectionType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Response("response", "http://hl7.org/fhir/assert-direction-codes", "response"),
    Request("request", "http://hl7.org/fhir/assert-direction-codes", "request");

    /**
     * String templates and concatenation print the wire code rather than the Kotlin name: Response
     * prints as "response", not "Response".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exact, case-sensitive strings. "Response" throws IllegalArgumentException, and the
       * message names both the bad code and the enum.
       */
      public fun fromCode(code: kotlin.String): AssertionDirectionType =
        when (code) {
          "response" -> Response
          "request" -> Request
          else -> throw IllegalArgumentException("Unknown code $code for enum AssertionDirectionType")
        }
    }
  }

  // Same code, system and display layout as AssertionDirectionType, with eleven entries.
  public enum class AssertionOperatorType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Equals("equals", "http://hl7.org/fhir/assert-operator-codes", "equals"),
    NotEquals("notEquals", "http://hl7.org/fhir/assert-operator-codes", "notEquals"),
    In("in", "http://hl7.org/fhir/assert-operator-codes", "in"),
    NotIn("notIn", "http://hl7.org/fhir/assert-operator-codes", "notIn"),
    GreaterThan("greaterThan", "http://hl7.org/fhir/assert-operator-codes", "greaterThan"),
    LessThan("lessThan", "http://hl7.org/fhir/assert-operator-codes", "lessThan"),
    Empty("empty", "http://hl7.org/fhir/assert-operator-codes", "empty"),
    NotEmpty("notEmpty", "http://hl7.org/fhir/assert-operator-codes", "notEmpty"),
    Contains("contains", "http://hl7.org/fhir/assert-operator-codes", "contains"),
    NotContains("notContains", "http://hl7.org/fhir/assert-operator-codes", "notContains"),
    /**
     * Eval is the only entry whose display differs from its code. fromCode("eval") returns Eval,
     * but fromCode("evaluate") throws.
     */
    Eval("eval", "http://hl7.org/fhir/assert-operator-codes", "evaluate");

    /**
     * Returns the wire code; for Eval that is "eval", not the display "evaluate".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Every entry above has exactly one branch here. A new entry also needs a branch, or
       * fromCode will throw for its code.
       */
      public fun fromCode(code: kotlin.String): AssertionOperatorType =
        when (code) {
          "equals" -> Equals
          "notEquals" -> NotEquals
          "in" -> In
          "notIn" -> NotIn
          "greaterThan" -> GreaterThan
          "lessThan" -> LessThan
          "empty" -> Empty
          "notEmpty" -> NotEmpty
          "contains" -> Contains
          "notContains" -> NotContains
          "eval" -> Eval
          else -> throw IllegalArgumentException("Unknown code $code for enum AssertionOperatorType")
        }
    }
  }

  // Same layout again, with twelve response kinds; each display equals its code.
  public enum class AssertionResponseTypes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Okay("okay", "http://hl7.org/fhir/assert-response-code-types", "okay"),
    Created("created", "http://hl7.org/fhir/assert-response-code-types", "created"),
    NoContent("noContent", "http://hl7.org/fhir/assert-response-code-types", "noContent"),
    NotModified("notModified", "http://hl7.org/fhir/assert-response-code-types", "notModified"),
    Bad("bad", "http://hl7.org/fhir/assert-response-code-types", "bad"),
    Forbidden("forbidden", "http://hl7.org/fhir/assert-response-code-types", "forbidden"),
    NotFound("notFound", "http://hl7.org/fhir/assert-response-code-types", "notFound"),
    MethodNotAllowed("methodNotAllowed", "http://hl7.org/fhir/assert-response-code-types", "methodNotAllowed"),
    Conflict("conflict", "http://hl7.org/fhir/assert-response-code-types", "conflict"),
    Gone("gone", "http://hl7.org/fhir/assert-response-code-types", "gone"),
    PreconditionFailed("preconditionFailed", "http://hl7.org/fhir/assert-response-code-types", "preconditionFailed"),
    Unprocessable("unprocessable", "http://hl7.org/fhir/assert-response-code-types", "unprocessable");

    /**
     * For example, NoContent prints as "noContent".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive lookup: "noContent" gives NoContent, while "nocontent" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AssertionResponseTypes =
        when (code) {
          "okay" -> Okay
          "created" -> Created
          "noContent" -> NoContent
          "notModified" -> NotModified
          "bad" -> Bad
          "forbidden" -> Forbidden
          "notFound" -> NotFound
          "methodNotAllowed" -> MethodNotAllowed
          "conflict" -> Conflict
          "gone" -> Gone
          "preconditionFailed" -> PreconditionFailed
          "unprocessable" -> Unprocessable
          else -> throw IllegalArgumentException("Unknown code $code for enum AssertionResponseTypes")
        }
    }
  }

  // Codes are lowercase and displays are uppercase, so Get has code "get" and display "GET".
  public enum class TestScriptRequestMethodCode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Delete("delete", "http://hl7.org/fhir/http-operations", "DELETE"),
    Get("get", "http://hl7.org/fhir/http-operations", "GET"),
    Options("options", "http://hl7.org/fhir/http-operations", "OPTIONS"),
    Patch("patch", "http://hl7.org/fhir/http-operations", "PATCH"),
    Post("post", "http://hl7.org/fhir/http-operations", "POST"),
    Put("put", "http://hl7.org/fhir/http-operations", "PUT"),
    Head("head", "http://hl7.org/fhir/http-operations", "HEAD");

    /**
     * Prints the lowercase code, so Get prints as "get" and not as its display "GET".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the lowercase code is accepted: fromCode("get") returns Get, while fromCode("GET")
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): TestScriptRequestMethodCode =
        when (code) {
          "delete" -> Delete
          "get" -> Get
          "options" -> Options
          "patch" -> Patch
          "post" -> Post
          "put" -> Put
          "head" -> Head
          else -> throw IllegalArgumentException("Unknown code $code for enum TestScriptRequestMethodCode")
        }
    }
  }

  // url, name and status are required and go to the constructor. status is an Enumeration and is
  // passed directly, so the builder shares it with this object.
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status).apply {
      id = this@TestScript.id
      meta = this@TestScript.meta?.toBuilder()
      implicitRules = this@TestScript.implicitRules?.toBuilder()
      language = this@TestScript.language?.toBuilder()
      text = this@TestScript.text?.toBuilder()
      // Each contained Resource is converted through its own toBuilder into a Resource.Builder.
      // build later turns each one back through that builder's build.
      contained = this@TestScript.contained.map { it.toBuilder() }.toMutableList()
      extension = this@TestScript.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@TestScript.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@TestScript.identifier?.toBuilder()
      version = this@TestScript.version?.toBuilder()
      title = this@TestScript.title?.toBuilder()
      experimental = this@TestScript.experimental?.toBuilder()
      date = this@TestScript.date?.toBuilder()
      publisher = this@TestScript.publisher?.toBuilder()
      contact = this@TestScript.contact.map { it.toBuilder() }.toMutableList()
      description = this@TestScript.description?.toBuilder()
      useContext = this@TestScript.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@TestScript.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@TestScript.purpose?.toBuilder()
      copyright = this@TestScript.copyright?.toBuilder()
      origin = this@TestScript.origin.map { it.toBuilder() }.toMutableList()
      destination = this@TestScript.destination.map { it.toBuilder() }.toMutableList()
      // metadata, setup and teardown are single optional elements, so each uses a safe call. The
      // list fields origin, destination, fixture, variable and test are mapped item by item.
      metadata = this@TestScript.metadata?.toBuilder()
      fixture = this@TestScript.fixture.map { it.toBuilder() }.toMutableList()
      profile = this@TestScript.profile.map { it.toBuilder() }.toMutableList()
      variable = this@TestScript.variable.map { it.toBuilder() }.toMutableList()
      setup = this@TestScript.setup?.toBuilder()
      // test is a list, unlike setup and teardown, which are single and optional.
      test = this@TestScript.test.map { it.toBuilder() }.toMutableList()
      teardown = this@TestScript.teardown?.toBuilder()
    }

  // Extends DomainResource.Builder and overrides its build to return a TestScript. url, name and
  // status must be given when the builder is created.
  public class Builder(
    public var url: Uri.Builder,
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds general Resource builders, so any resource type's builder can be added here.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: Identifier.Builder? = null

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

    public var copyright: Markdown.Builder? = null

    public var origin: MutableList<TestScript.Origin.Builder> = mutableListOf()

    public var destination: MutableList<TestScript.Destination.Builder> = mutableListOf()

    /**
     * Null unless set; build then produces a TestScript without metadata.
     */
    public var metadata: TestScript.Metadata.Builder? = null

    public var fixture: MutableList<TestScript.Fixture.Builder> = mutableListOf()

    public var profile: MutableList<Reference.Builder> = mutableListOf()

    public var variable: MutableList<TestScript.Variable.Builder> = mutableListOf()

    public var setup: TestScript.Setup.Builder? = null

    public var test: MutableList<TestScript.Test.Builder> = mutableListOf()

    public var teardown: TestScript.Teardown.Builder? = null

    /**
     * Builds each optional single field only when set and maps every list in order. status passes
     * through unchanged, and the result is a new TestScript every time build is called.
     */
    public override fun build(): TestScript =
      TestScript(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url.build(),
        identifier = identifier?.build(),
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
        origin = origin.map { it.build() },
        destination = destination.map { it.build() },
        metadata = metadata?.build(),
        fixture = fixture.map { it.build() },
        profile = profile.map { it.build() },
        variable = variable.map { it.build() },
        setup = setup?.build(),
        test = test.map { it.build() },
        teardown = teardown?.build(),
      )
  }
}
