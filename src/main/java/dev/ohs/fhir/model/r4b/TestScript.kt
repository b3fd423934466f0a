/*
 * Models a TestScript resource as an immutable data class. Its nested parts (origins,
 * destinations, metadata, fixtures, variables, setup, tests and teardown) each pair with an open,
 * mutable Builder, and four code enums sit alongside them. toBuilder turns an instance tree into
 * builders, callers change properties, and build turns the tree back into new objects, rebuilding
 * every list with map. Required elements appear as Builder constructor parameters, and Enumeration
 * values move between the two forms unchanged. Setup, test and teardown steps all reuse
 * Setup.Action.Operation, and setup and test steps share Setup.Action.Assert.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.TestScriptDestinationSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptFixtureSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptMetadataCapabilitySerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptMetadataLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptMetadataSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptOriginSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionOperationRequestHeaderSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTeardownActionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTeardownSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTestActionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTestSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptVariableSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Describes a set of tests. */
@SerialName("TestScript")
@Serializable(with = TestScriptSerializer::class)
data class TestScript(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri,
  val identifier: Identifier? = null,
  val version: String? = null,
  val name: String,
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
  val origin: List<TestScript.Origin> = emptyList(),
  val destination: List<TestScript.Destination> = emptyList(),
  val metadata: TestScript.Metadata? = null,
  val fixture: List<TestScript.Fixture> = emptyList(),
  val profile: List<Reference> = emptyList(),
  val variable: List<TestScript.Variable> = emptyList(),
  val setup: TestScript.Setup? = null,
  val test: List<TestScript.Test> = emptyList(),
  val teardown: TestScript.Teardown? = null,
) : DomainResource() {
  // Creates the builder from url, name and status, the three fields with no default. url and name
  // are turned into builders and status is passed unchanged. Then the other 29 fields are copied,
  // each nullable child only when present and each list as a new mutable list of builders.
  override fun toBuilder(): Builder = Builder(url.toBuilder(), name.toBuilder(), status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier?.toBuilder()
    b.version = version?.toBuilder()
    b.title = title?.toBuilder()
    // experimental uses this package's Boolean type, which has a builder. A null value stays null
    // here and is not turned into false.
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    // origin and destination each become a new mutable list of their own builders, in the original
    // order. Reordering the builder list changes the order in the built script.
    b.origin = origin.map { it.toBuilder() }.toMutableList()
    b.destination = destination.map { it.toBuilder() }.toMutableList()
    b.metadata = metadata?.toBuilder()
    b.fixture = fixture.map { it.toBuilder() }.toMutableList()
    // Each profile Reference is converted through Reference.Builder, in list order.
    b.profile = profile.map { it.toBuilder() }.toMutableList()
    b.variable = variable.map { it.toBuilder() }.toMutableList()
    b.setup = setup?.toBuilder()
    b.test = test.map { it.toBuilder() }.toMutableList()
    b.teardown = teardown?.toBuilder()
  }

  // Mutable counterpart of TestScript. url, name and status are required, so they are constructor
  // properties. The other properties start as null or as empty lists, matching the data class
  // defaults.
  open class Builder(
    open var url: Uri.Builder,
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    open var version: String.Builder? = null
    open var title: String.Builder? = null
    /**
     * This Boolean.Builder belongs to this package's Boolean type, the same type as experimental
     * in the data class.
     */
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var origin: MutableList<TestScript.Origin.Builder> = mutableListOf()
    open var destination: MutableList<TestScript.Destination.Builder> = mutableListOf()
    open var metadata: TestScript.Metadata.Builder? = null
    open var fixture: MutableList<TestScript.Fixture.Builder> = mutableListOf()
    open var profile: MutableList<Reference.Builder> = mutableListOf()
    open var variable: MutableList<TestScript.Variable.Builder> = mutableListOf()
    open var setup: TestScript.Setup.Builder? = null
    open var test: MutableList<TestScript.Test.Builder> = mutableListOf()
    open var teardown: TestScript.Teardown.Builder? = null

    /**
     * Builds url and name from their builders, passes status unchanged, and builds every optional
     * child that is set. Each call gives a new script with its own lists.
     */
    override fun build(): TestScript = TestScript(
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

  // Says whether an assertion checks the request or the response. For both constants, code and
  // display are the same text.
  enum class AssertionDirectionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Response("response", "http://hl7.org/fhir/assert-direction-codes", "response"),
    Request("request", "http://hl7.org/fhir/assert-direction-codes", "request"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("request") returns Request. Any other string, including "Request" with a capital
       * letter, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AssertionDirectionType =
        when (code) {
          "response" -> Response
          "request" -> Request
          else -> throw IllegalArgumentException("Unknown code $code for enum AssertionDirectionType")
        }
    }
  }

  // Comparison operators an assertion can use. The codes are camelCase, and the constant names
  // follow them: NotEquals has the code "notEquals".
  enum class AssertionOperatorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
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
     * Eval is the only operator whose display, "evaluate", differs from its code, "eval".
     */
    Eval("eval", "http://hl7.org/fhir/assert-operator-codes", "evaluate"),
    ;

    /**
     * Returns the code, so NotIn prints as "notIn" and fromCode reads it back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches exactly and case-sensitively. Each constant's code maps back to that constant, and
       * anything else throws IllegalArgumentException naming this enum.
       */
      fun fromCode(code: kotlin.String): AssertionOperatorType =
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

  // Response categories an assertion can expect. For every constant, code and display are the same
  // camelCase text.
  enum class AssertionResponseTypes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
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
    Unprocessable("unprocessable", "http://hl7.org/fhir/assert-response-code-types", "unprocessable"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("preconditionFailed") returns PreconditionFailed, while "precondition-failed"
       * throws, because these codes are camelCase with no hyphens.
       */
      fun fromCode(code: kotlin.String): AssertionResponseTypes =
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

  // A destination entry with a required index and a required profile Coding; both become Builder
  // constructor arguments.
  @Serializable(with = TestScriptDestinationSerializer::class)
  data class Destination(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val index: Integer,
    val profile: Coding,
  ) : BackboneElement() {
    /**
     * index and profile are turned into builders before the Builder exists, because its
     * constructor needs them.
     */
    open fun toBuilder(): Builder = Builder(index.toBuilder(), profile.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * index is this package's Integer type, held here as Integer.Builder.
     */
    open class Builder(
      open var index: Integer.Builder,
      open var profile: Coding.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * index and profile are always built, because their builders are non-null.
       */
      open fun build(): TestScript.Destination = TestScript.Destination(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        index = index.build(),
        profile = profile.build(),
      )
    }
  }

  // A fixture entry. autocreate and autodelete are required flags of this package's Boolean type,
  // and resource is an optional Reference.
  @Serializable(with = TestScriptFixtureSerializer::class)
  data class Fixture(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val autocreate: Boolean,
    val autodelete: Boolean,
    val resource: Reference? = null,
  ) : BackboneElement() {
    /**
     * Both flags are turned into builders for the constructor; resource is copied only when
     * present.
     */
    open fun toBuilder(): Builder = Builder(autocreate.toBuilder(), autodelete.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.resource = resource?.toBuilder()
    }

    /**
     * The two flags must be given up front, so a Fixture.Builder always carries both.
     */
    open class Builder(
      open var autocreate: Boolean.Builder,
      open var autodelete: Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var resource: Reference.Builder? = null

      /**
       * autocreate and autodelete are built from non-null builders, so a built Fixture always has
       * both.
       */
      open fun build(): TestScript.Fixture = TestScript.Fixture(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        autocreate = autocreate.build(),
        autodelete = autodelete.build(),
        resource = resource?.build(),
      )
    }
  }

  // Groups links and capabilities. Both lists default to empty, so the Builder takes no arguments.
  @Serializable(with = TestScriptMetadataSerializer::class)
  data class Metadata(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val link: List<TestScript.Metadata.Link> = emptyList(),
    val capability: List<TestScript.Metadata.Capability> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each link and each capability becomes its own builder, in order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.link = link.map { it.toBuilder() }.toMutableList()
      b.capability = capability.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Both list properties start empty; build turns empty lists into empty lists, not null.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var link: MutableList<TestScript.Metadata.Link.Builder> = mutableListOf()
      open var capability: MutableList<TestScript.Metadata.Capability.Builder> = mutableListOf()

      /**
       * Maps link and capability builders back into new lists in the same order.
       */
      open fun build(): TestScript.Metadata = TestScript.Metadata(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        link = link.map { it.build() },
        capability = capability.map { it.build() },
      )
    }

    /**
     * One capability requirement. required, validated and capabilities have no defaults and become
     * Builder constructor arguments. origin is a list of Integer values, while destination is a
     * single optional Integer.
     */
    @Serializable(with = TestScriptMetadataCapabilitySerializer::class)
    data class Capability(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val required: Boolean,
      val validated: Boolean,
      val description: String? = null,
      val origin: List<Integer> = emptyList(),
      val destination: Integer? = null,
      val link: List<Uri> = emptyList(),
      val capabilities: Canonical,
    ) : BackboneElement() {
      /**
       * The three required values are converted first for the constructor; then description, the
       * origin list, destination and the link list are copied.
       */
      open fun toBuilder(): Builder = Builder(required.toBuilder(), validated.toBuilder(), capabilities.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
        // origin is rebuilt element by element as Integer builders, so an empty list stays empty
        // and does not become null.
        b.origin = origin.map { it.toBuilder() }.toMutableList()
        b.destination = destination?.toBuilder()
        b.link = link.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Needs required, validated and capabilities up front; everything else can be set
       * afterwards.
       */
      open class Builder(
        open var required: Boolean.Builder,
        open var validated: Boolean.Builder,
        open var capabilities: Canonical.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var description: String.Builder? = null
        open var origin: MutableList<Integer.Builder> = mutableListOf()
        open var destination: Integer.Builder? = null
        open var link: MutableList<Uri.Builder> = mutableListOf()

        /**
         * Builds the three required builders and any optional ones that are set; origin and link
         * come back as new lists from map.
         */
        open fun build(): TestScript.Metadata.Capability = TestScript.Metadata.Capability(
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
     * A link with a required url and an optional description.
     */
    @Serializable(with = TestScriptMetadataLinkSerializer::class)
    data class Link(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val url: Uri,
      val description: String? = null,
    ) : BackboneElement() {
      /**
       * url goes into the Builder constructor, and description is converted only when present.
       */
      open fun toBuilder(): Builder = Builder(url.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
      }

      /**
       * Only url is needed to create this builder.
       */
      open class Builder(
        open var url: Uri.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var description: String.Builder? = null

        /**
         * url is always built; a null description builder gives a null description.
         */
        open fun build(): TestScript.Metadata.Link = TestScript.Metadata.Link(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          url = url.build(),
          description = description?.build(),
        )
      }
    }
  }

  // Same shape as Destination, with a required index and profile, but a separate class with its
  // own serializer. The type system therefore keeps origins and destinations in separate lists.
  @Serializable(with = TestScriptOriginSerializer::class)
  data class Origin(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val index: Integer,
    val profile: Coding,
  ) : BackboneElement() {
    /**
     * Converts index and profile for the constructor, then copies id and the extension lists.
     */
    open fun toBuilder(): Builder = Builder(index.toBuilder(), profile.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * index and profile are both required here, as in Destination.Builder.
     */
    open class Builder(
      open var index: Integer.Builder,
      open var profile: Coding.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Both required values are built every time.
       */
      open fun build(): TestScript.Origin = TestScript.Origin(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        index = index.build(),
        profile = profile.build(),
      )
    }
  }

  // Setup holds an ordered list of steps. Every field has a default, so its Builder takes no
  // arguments.
  @Serializable(with = TestScriptSetupSerializer::class)
  data class Setup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestScript.Setup.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each step becomes its own Setup.Action.Builder, in order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Starts with an empty step list; steps can be appended before build.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var action: MutableList<TestScript.Setup.Action.Builder> = mutableListOf()

      /**
       * Maps the step builders back into a new list in the same order.
       */
      open fun build(): TestScript.Setup = TestScript.Setup(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        action = action.map { it.build() },
      )
    }

    /**
     * One setup step with an optional operation and an optional assert; build accepts either, both
     * or neither.
     */
    @Serializable(with = TestScriptSetupActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestScript.Setup.Action.Operation? = null,
      val assert: TestScript.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * operation and assert are turned into builders only when present.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.operation = operation?.toBuilder()
        b.assert = assert?.toBuilder()
      }

      /**
       * Both child builders start as null.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var operation: TestScript.Setup.Action.Operation.Builder? = null
        open var assert: TestScript.Setup.Action.Assert.Builder? = null

        /**
         * Builds operation and assert only when their builders are set.
         */
        open fun build(): TestScript.Setup.Action = TestScript.Setup.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operation = operation?.build(),
          assert = assert?.build(),
        )
      }

      /**
       * An assertion with many optional criteria and one field with no default, warningOnly, which
       * is therefore the only Builder constructor argument. The Enumeration fields (direction,
       * operator, requestMethod, resource and response) stay as Enumeration values and never
       * become builders.
       */
      @Serializable(with = TestScriptSetupActionAssertSerializer::class)
      data class Assert(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val label: String? = null,
        val description: String? = null,
        val direction: Enumeration<TestScript.AssertionDirectionType>? = null,
        val compareToSourceId: String? = null,
        val compareToSourceExpression: String? = null,
        val compareToSourcePath: String? = null,
        val contentType: Code? = null,
        val expression: String? = null,
        val headerField: String? = null,
        val minimumId: String? = null,
        val navigationLinks: Boolean? = null,
        val operator: Enumeration<TestScript.AssertionOperatorType>? = null,
        val path: String? = null,
        val requestMethod: Enumeration<TestScript.TestScriptRequestMethodCode>? = null,
        val requestURL: String? = null,
        val resource: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRDefinedType>? = null,
        val response: Enumeration<TestScript.AssertionResponseTypes>? = null,
        val responseCode: String? = null,
        val sourceId: Id? = null,
        val validateProfileId: Id? = null,
        val value: String? = null,
        val warningOnly: Boolean,
      ) : BackboneElement() {
        /**
         * warningOnly goes to the constructor as a builder. The remaining fields follow, each
         * converted only when present.
         */
        open fun toBuilder(): Builder = Builder(warningOnly.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.label = label?.toBuilder()
          b.description = description?.toBuilder()
          // direction is an Enumeration, so it is assigned directly instead of through a builder.
          // The same applies to operator, requestMethod, resource and response below.
          b.direction = direction
          b.compareToSourceId = compareToSourceId?.toBuilder()
          b.compareToSourceExpression = compareToSourceExpression?.toBuilder()
          b.compareToSourcePath = compareToSourcePath?.toBuilder()
          b.contentType = contentType?.toBuilder()
          b.expression = expression?.toBuilder()
          b.headerField = headerField?.toBuilder()
          b.minimumId = minimumId?.toBuilder()
          b.navigationLinks = navigationLinks?.toBuilder()
          b.operator = operator
          b.path = path?.toBuilder()
          b.requestMethod = requestMethod
          b.requestURL = requestURL?.toBuilder()
          // resource is typed with FHIRDefinedType from the terminologies package, not with an
          // enum from this file.
          b.resource = resource
          b.response = response
          b.responseCode = responseCode?.toBuilder()
          b.sourceId = sourceId?.toBuilder()
          b.validateProfileId = validateProfileId?.toBuilder()
          b.value = value?.toBuilder()
        }

        /**
         * Builder for an assertion; only warningOnly has to be given.
         */
        open class Builder(
          open var warningOnly: Boolean.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var label: String.Builder? = null
          open var description: String.Builder? = null
          /**
           * Enumeration properties are plain nullable values here, and build passes them on
           * unchanged.
           */
          open var direction: Enumeration<TestScript.AssertionDirectionType>? = null
          open var compareToSourceId: String.Builder? = null
          open var compareToSourceExpression: String.Builder? = null
          open var compareToSourcePath: String.Builder? = null
          open var contentType: Code.Builder? = null
          open var expression: String.Builder? = null
          open var headerField: String.Builder? = null
          open var minimumId: String.Builder? = null
          open var navigationLinks: Boolean.Builder? = null
          open var operator: Enumeration<TestScript.AssertionOperatorType>? = null
          open var path: String.Builder? = null
          open var requestMethod: Enumeration<TestScript.TestScriptRequestMethodCode>? = null
          open var requestURL: String.Builder? = null
          open var resource: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRDefinedType>? = null
          open var response: Enumeration<TestScript.AssertionResponseTypes>? = null
          open var responseCode: String.Builder? = null
          open var sourceId: Id.Builder? = null
          open var validateProfileId: Id.Builder? = null
          open var value: String.Builder? = null

          /**
           * Builds every builder-typed property that is set. warningOnly is always built, because
           * it cannot be null.
           */
          open fun build(): TestScript.Setup.Action.Assert = TestScript.Setup.Action.Assert(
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
            value = value?.build(),
            warningOnly = warningOnly.build(),
          )
        }
      }

      /**
       * One request to run. Only encodeRequestUrl has no default. origin and destination are
       * optional Integer values, and requestHeader is an ordered list of header entries. The
       * setup, test and teardown steps in this script all use this class.
       */
      @Serializable(with = TestScriptSetupActionOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: Coding? = null,
        val resource: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRDefinedType>? = null,
        val label: String? = null,
        val description: String? = null,
        val accept: Code? = null,
        val contentType: Code? = null,
        val destination: Integer? = null,
        val encodeRequestUrl: Boolean,
        val method: Enumeration<TestScript.TestScriptRequestMethodCode>? = null,
        val origin: Integer? = null,
        val params: String? = null,
        val requestHeader: List<TestScript.Setup.Action.Operation.RequestHeader> = emptyList(),
        val requestId: Id? = null,
        val responseId: Id? = null,
        val sourceId: Id? = null,
        val targetId: Id? = null,
        val url: String? = null,
      ) : BackboneElement() {
        /**
         * encodeRequestUrl is converted for the constructor. resource and method are Enumerations
         * and are assigned directly; every other field is converted only when present.
         */
        open fun toBuilder(): Builder = Builder(encodeRequestUrl.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.type = type?.toBuilder()
          // resource is assigned as-is, with no builder conversion.
          b.resource = resource
          b.label = label?.toBuilder()
          b.description = description?.toBuilder()
          b.accept = accept?.toBuilder()
          b.contentType = contentType?.toBuilder()
          b.destination = destination?.toBuilder()
          b.method = method
          b.origin = origin?.toBuilder()
          b.params = params?.toBuilder()
          // Each request header becomes its own RequestHeader.Builder in a new mutable list,
          // keeping the header order.
          b.requestHeader = requestHeader.map { it.toBuilder() }.toMutableList()
          b.requestId = requestId?.toBuilder()
          b.responseId = responseId?.toBuilder()
          b.sourceId = sourceId?.toBuilder()
          b.targetId = targetId?.toBuilder()
          b.url = url?.toBuilder()
        }

        /**
         * Builder for an operation; only encodeRequestUrl is needed up front.
         */
        open class Builder(
          open var encodeRequestUrl: Boolean.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var type: Coding.Builder? = null
          open var resource: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRDefinedType>? = null
          open var label: String.Builder? = null
          open var description: String.Builder? = null
          open var accept: Code.Builder? = null
          open var contentType: Code.Builder? = null
          open var destination: Integer.Builder? = null
          open var method: Enumeration<TestScript.TestScriptRequestMethodCode>? = null
          open var origin: Integer.Builder? = null
          open var params: String.Builder? = null
          /**
           * Headers can be added, removed or reordered here before build, which maps them back
           * into a new list.
           */
          open var requestHeader: MutableList<TestScript.Setup.Action.Operation.RequestHeader.Builder> = mutableListOf()
          open var requestId: Id.Builder? = null
          open var responseId: Id.Builder? = null
          open var sourceId: Id.Builder? = null
          open var targetId: Id.Builder? = null
          open var url: String.Builder? = null

          /**
           * Builds the operation from named arguments; resource and method are passed on
           * unchanged.
           */
          open fun build(): TestScript.Setup.Action.Operation = TestScript.Setup.Action.Operation(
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

        /**
         * A single request header. field and value are both required and use this package's String
         * type.
         */
        @Serializable(with = TestScriptSetupActionOperationRequestHeaderSerializer::class)
        data class RequestHeader(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val field: String,
          val value: String,
        ) : BackboneElement() {
          /**
           * field and value are both converted for the Builder constructor, so only id and the
           * extension lists are left to copy.
           */
          open fun toBuilder(): Builder = Builder(field.toBuilder(), value.toBuilder()).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          }

          /**
           * A header builder cannot exist without both field and value.
           */
          open class Builder(
            open var field: String.Builder,
            open var value: String.Builder,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            /**
             * field and value are always built, because their builders are non-null.
             */
            open fun build(): TestScript.Setup.Action.Operation.RequestHeader = TestScript.Setup.Action.Operation.RequestHeader(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              field = field.build(),
              value = value.build(),
            )
          }
        }
      }
    }
  }

  // Teardown holds only a list of steps, so its Builder takes no arguments.
  @Serializable(with = TestScriptTeardownSerializer::class)
  data class Teardown(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestScript.Teardown.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each step becomes its own Teardown.Action.Builder, in order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var action: MutableList<TestScript.Teardown.Action.Builder> = mutableListOf()

      /**
       * Maps the step builders back into a new list of Teardown.Action.
       */
      open fun build(): TestScript.Teardown = TestScript.Teardown(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        action = action.map { it.build() },
      )
    }

    /**
     * A teardown step has to carry an operation and has no assert. operation has no default, so it
     * is the Builder's constructor argument.
     */
    @Serializable(with = TestScriptTeardownActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestScript.Setup.Action.Operation,
    ) : BackboneElement() {
      /**
       * The operation is converted before the Builder exists, because the constructor needs it.
       */
      open fun toBuilder(): Builder = Builder(operation.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * operation is non-null here, so a teardown step builder always holds one.
       */
      open class Builder(
        open var operation: TestScript.Setup.Action.Operation.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * operation.build() runs every time, because the property is non-null.
         */
        open fun build(): TestScript.Teardown.Action = TestScript.Teardown.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operation = operation.build(),
        )
      }
    }
  }

  // One test with an optional name and description and an ordered list of steps.
  @Serializable(with = TestScriptTestSerializer::class)
  data class Test(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val description: String? = null,
    val action: List<TestScript.Test.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * name and description are converted only when present, and steps keep their order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.description = description?.toBuilder()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes no arguments; every property starts as null or as an empty list.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var description: String.Builder? = null
      open var action: MutableList<TestScript.Test.Action.Builder> = mutableListOf()

      /**
       * Builds name and description when set and maps the steps back in order.
       */
      open fun build(): TestScript.Test = TestScript.Test(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        description = description?.build(),
        action = action.map { it.build() },
      )
    }

    /**
     * A test step with the same shape as Setup.Action, reusing its Operation and Assert types.
     */
    @Serializable(with = TestScriptTestActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestScript.Setup.Action.Operation? = null,
      val assert: TestScript.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * operation and assert are turned into builders only when present.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.operation = operation?.toBuilder()
        b.assert = assert?.toBuilder()
      }

      /**
       * Both child builders start as null.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var operation: TestScript.Setup.Action.Operation.Builder? = null
        open var assert: TestScript.Setup.Action.Assert.Builder? = null

        /**
         * Builds operation and assert only when their builders are set.
         */
        open fun build(): TestScript.Test.Action = TestScript.Test.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operation = operation?.build(),
          assert = assert?.build(),
        )
      }
    }
  }

  // HTTP methods an operation can use. The codes are lowercase, while the displays are the
  // uppercase method names.
  enum class TestScriptRequestMethodCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Delete has the code "delete" and the display "DELETE"; toString gives "delete".
     */
    Delete("delete", "http://hl7.org/fhir/http-operations", "DELETE"),
    Get("get", "http://hl7.org/fhir/http-operations", "GET"),
    Options("options", "http://hl7.org/fhir/http-operations", "OPTIONS"),
    Patch("patch", "http://hl7.org/fhir/http-operations", "PATCH"),
    Post("post", "http://hl7.org/fhir/http-operations", "POST"),
    Put("put", "http://hl7.org/fhir/http-operations", "PUT"),
    Head("head", "http://hl7.org/fhir/http-operations", "HEAD"),
    ;

    /**
     * Returns the lowercase code, which is the form fromCode accepts.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up the lowercase codes, so fromCode("get") returns Get and fromCode("GET") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TestScriptRequestMethodCode =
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

  // A variable with a required name. Its optional fields are defaultValue, description,
  // expression, headerField, hint, path and sourceId.
  @Serializable(with = TestScriptVariableSerializer::class)
  data class Variable(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val defaultValue: String? = null,
    val description: String? = null,
    val expression: String? = null,
    val headerField: String? = null,
    val hint: String? = null,
    val path: String? = null,
    val sourceId: Id? = null,
  ) : BackboneElement() {
    /**
     * name is converted for the constructor, and each optional field is converted only when
     * present.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.defaultValue = defaultValue?.toBuilder()
      b.description = description?.toBuilder()
      b.expression = expression?.toBuilder()
      b.headerField = headerField?.toBuilder()
      b.hint = hint?.toBuilder()
      b.path = path?.toBuilder()
      b.sourceId = sourceId?.toBuilder()
    }

    /**
     * Builder for a variable; only name has to be given.
     */
    open class Builder(
      open var name: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var defaultValue: String.Builder? = null
      open var description: String.Builder? = null
      open var expression: String.Builder? = null
      open var headerField: String.Builder? = null
      open var hint: String.Builder? = null
      open var path: String.Builder? = null
      open var sourceId: Id.Builder? = null

      /**
       * name is always built; optional builders that are null give null fields.
       */
      open fun build(): TestScript.Variable = TestScript.Variable(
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
}
