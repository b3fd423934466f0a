/*
 * Defines the TestScript resource model: an immutable data class, its nested backbone elements,
 * code enums and two choice types, each tied to a named kotlinx serializer class. To edit a
 * TestScript, call toBuilder, change the Builder's vars, then call build. toBuilder turns
 * primitive-typed and list fields into mutable builders, and build converts them back and copies
 * the lists, so the result does not share them with the builder. Nested elements such as Origin,
 * Setup or Test have no builder here and pass through both directions as the same values. The
 * enums map string codes to constants through fromCode and back through toString, and the two
 * sealed interfaces hold one of two value types, chosen by their from factories.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TestScriptDestinationSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptFixtureSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptMetadataCapabilitySerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptMetadataLinkSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptMetadataSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptOriginSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptScopeSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertRequirementLinkSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionOperationRequestHeaderSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionOperationSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTeardownActionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTeardownSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTestActionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTestSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptVariableSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only name and status lack defaults, so every construction must supply those two values. All list
 * fields default to empty rather than null, so an absent list and an empty one are the same state.
 * Within this package the names String and Boolean resolve to the model's own element types, which
 * is why id is written as kotlin.String and why String.Builder can be used below.
 */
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
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: TestScript.VersionAlgorithm? = null,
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
  val origin: List<TestScript.Origin> = emptyList(),
  val destination: List<TestScript.Destination> = emptyList(),
  val metadata: TestScript.Metadata? = null,
  val scope: List<TestScript.Scope> = emptyList(),
  val fixture: List<TestScript.Fixture> = emptyList(),
  val profile: List<Canonical> = emptyList(),
  val variable: List<TestScript.Variable> = emptyList(),
  val setup: TestScript.Setup? = null,
  val test: List<TestScript.Test> = emptyList(),
  val teardown: TestScript.Teardown? = null,
) : DomainResource() {
  // Starts the builder from the two required values, converting name to its builder, then copies
  // every other field. Optional single values use ?.toBuilder so that null stays null, and lists
  // are mapped element by element into new mutable lists.
  override fun toBuilder(): Builder =
    Builder(name.toBuilder(), status).also {
      // id is a plain kotlin.String, so it is assigned as it is without conversion.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes its own builder. Because the result is a new MutableList,
      // adding to the builder's list leaves this instance's list untouched.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a sealed choice value with no builder, so the same instance is carried
      // over.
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
      // The nested backbone lists from origin through test are copied with toMutableList without
      // converting their elements. The builder therefore holds the same element instances as this
      // object, which are data classes with val fields; adding or replacing an element changes
      // only the builder's list.
      it.origin = origin.toMutableList()
      it.destination = destination.toMutableList()
      // metadata, setup and teardown are single nested values carried over as they are, null
      // included.
      it.metadata = metadata
      it.scope = scope.toMutableList()
      it.fixture = fixture.toMutableList()
      // profile entries are primitives with builders, unlike the nested lists around them, so they
      // are converted one by one.
      it.profile = profile.map { item -> item.toBuilder() }.toMutableList()
      it.variable = variable.toMutableList()
      it.setup = setup
      it.test = test.toMutableList()
      it.teardown = teardown
    }

  // Mutable counterpart of TestScript. name and status are constructor parameters because build
  // passes them straight to the non-null TestScript fields, so a Builder cannot be created without
  // them. Every other var starts as null or as an empty list, matching the defaults of TestScript.
  class Builder(
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * contained holds Resource builders, which build turns back into resources one by one.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    /**
     * Holds the finished choice value, not a builder, so a VersionAlgorithm subtype is assigned
     * directly.
     */
    var versionAlgorithm: TestScript.VersionAlgorithm? = null
    var title: String.Builder? = null
    /**
     * experimental uses the Builder of the model's Boolean type, not a kotlin.Boolean.
     */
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
    /**
     * From origin onward the nested element lists hold finished values, so editing them means
     * adding, removing or replacing whole elements.
     */
    var origin: MutableList<TestScript.Origin> = mutableListOf()
    var destination: MutableList<TestScript.Destination> = mutableListOf()
    var metadata: TestScript.Metadata? = null
    var scope: MutableList<TestScript.Scope> = mutableListOf()
    var fixture: MutableList<TestScript.Fixture> = mutableListOf()
    /**
     * profile is the exception among the later lists: it holds Canonical builders, and build
     * converts each one.
     */
    var profile: MutableList<Canonical.Builder> = mutableListOf()
    var variable: MutableList<TestScript.Variable> = mutableListOf()
    var setup: TestScript.Setup? = null
    var test: MutableList<TestScript.Test> = mutableListOf()
    var teardown: TestScript.Teardown? = null

    /**
     * Converts every builder field back by calling build on it, using ?. for the optional ones,
     * and copies the nested lists with toList, so later changes to this builder do not reach the
     * returned TestScript. Each call builds fresh nested values from the builder's current state.
     */
    override fun build(): TestScript =
      TestScript(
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
        origin = origin.toList(),
        destination = destination.toList(),
        metadata = metadata,
        scope = scope.toList(),
        fixture = fixture.toList(),
        profile = profile.map { it.build() },
        variable = variable.toList(),
        setup = setup,
        test = test.toList(),
        teardown = teardown,
      )
  }

  // Codes for the direction an assertion checks, request or response. Each constant stores its
  // code, the code system it belongs to and a display text, and only code takes part in lookup and
  // toString.
  enum class AssertionDirectionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * In this enum each code equals its display text.
     */
    Response("response", "http://hl7.org/fhir/assert-direction-codes", "response"),
    Request("request", "http://hl7.org/fhir/assert-direction-codes", "request");

    /**
     * Returning code rather than the constant name makes the string output match what fromCode
     * accepts, e.g. Response prints response.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order for an exact, case-sensitive match on code, so
       * fromCode("Response") throws because the stored code is lowercase.
       */
      fun fromCode(code: kotlin.String): AssertionDirectionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AssertionDirectionType")
    }
  }

  // Outcomes an assertion can fall back to when it is completed by hand;
  // Assert.defaultManualCompletion holds one of these.
  enum class AssertionManualCompletionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Codes are lowercase and displays are capitalized, e.g. Fail has code fail and display Fail.
     */
    Fail("fail", "http://hl7.org/fhir/assert-manual-completion-codes", "Fail"),
    Pass("pass", "http://hl7.org/fhir/assert-manual-completion-codes", "Pass"),
    Skip("skip", "http://hl7.org/fhir/assert-manual-completion-codes", "Skip"),
    Stop("stop", "http://hl7.org/fhir/assert-manual-completion-codes", "Stop");

    /**
     * Prints the lowercase code, e.g. Skip prints skip.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match lookup as the other enums. An unknown string such as "passed"
       * ends in IllegalArgumentException rather than null, so callers that parse outside input
       * must catch it.
       */
      fun fromCode(code: kotlin.String): AssertionManualCompletionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AssertionManualCompletionType")
    }
  }

  // Comparison operators an assertion can apply; Assert.operator refers to these.
  enum class AssertionOperatorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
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
     * Here code and display differ: the code is eval and the display is evaluate. Only eval is
     * accepted by fromCode, so fromCode("evaluate") throws.
     */
    Eval("eval", "http://hl7.org/fhir/assert-operator-codes", "evaluate"),
    /**
     * Likewise manualEval is the code and manualEvaluate is only the display.
     */
    ManualEval("manualEval", "http://hl7.org/fhir/assert-operator-codes", "manualEvaluate");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * A linear search over the twelve constants. Passing the toString of any constant back in
       * returns that same constant.
       */
      fun fromCode(code: kotlin.String): AssertionOperatorType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AssertionOperatorType")
    }
  }

  // Named response codes an assertion can expect, referenced by Assert.response. The code is a
  // camel-case name, not a numeric status, and the display is the readable phrase.
  enum class AssertionResponseTypes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Continue("continue", "http://hl7.org/fhir/assert-response-code-types", "Continue"),
    SwitchingProtocols("switchingProtocols", "http://hl7.org/fhir/assert-response-code-types", "Switching Protocols"),
    /**
     * The code okay differs from the display OK, and lookup accepts only okay.
     */
    Okay("okay", "http://hl7.org/fhir/assert-response-code-types", "OK"),
    Created("created", "http://hl7.org/fhir/assert-response-code-types", "Created"),
    Accepted("accepted", "http://hl7.org/fhir/assert-response-code-types", "Accepted"),
    NonAuthoritativeInformation("nonAuthoritativeInformation", "http://hl7.org/fhir/assert-response-code-types", "Non-Authoritative Information"),
    NoContent("noContent", "http://hl7.org/fhir/assert-response-code-types", "No Content"),
    ResetContent("resetContent", "http://hl7.org/fhir/assert-response-code-types", "Reset Content"),
    PartialContent("partialContent", "http://hl7.org/fhir/assert-response-code-types", "Partial Content"),
    MultipleChoices("multipleChoices", "http://hl7.org/fhir/assert-response-code-types", "Multiple Choices"),
    MovedPermanently("movedPermanently", "http://hl7.org/fhir/assert-response-code-types", "Moved Permanently"),
    Found("found", "http://hl7.org/fhir/assert-response-code-types", "Found"),
    SeeOther("seeOther", "http://hl7.org/fhir/assert-response-code-types", "See Other"),
    NotModified("notModified", "http://hl7.org/fhir/assert-response-code-types", "Not Modified"),
    UseProxy("useProxy", "http://hl7.org/fhir/assert-response-code-types", "Use Proxy"),
    TemporaryRedirect("temporaryRedirect", "http://hl7.org/fhir/assert-response-code-types", "Temporary Redirect"),
    PermanentRedirect("permanentRedirect", "http://hl7.org/fhir/assert-response-code-types", "Permanent Redirect"),
    BadRequest("badRequest", "http://hl7.org/fhir/assert-response-code-types", "Bad Request"),
    Unauthorized("unauthorized", "http://hl7.org/fhir/assert-response-code-types", "Unauthorized"),
    PaymentRequired("paymentRequired", "http://hl7.org/fhir/assert-response-code-types", "Payment Required"),
    Forbidden("forbidden", "http://hl7.org/fhir/assert-response-code-types", "Forbidden"),
    NotFound("notFound", "http://hl7.org/fhir/assert-response-code-types", "Not Found"),
    MethodNotAllowed("methodNotAllowed", "http://hl7.org/fhir/assert-response-code-types", "Method Not Allowed"),
    NotAcceptable("notAcceptable", "http://hl7.org/fhir/assert-response-code-types", "Not Acceptable"),
    ProxyAuthenticationRequired("proxyAuthenticationRequired", "http://hl7.org/fhir/assert-response-code-types", "Proxy Authentication Required"),
    RequestTimeout("requestTimeout", "http://hl7.org/fhir/assert-response-code-types", "Request Timeout"),
    Conflict("conflict", "http://hl7.org/fhir/assert-response-code-types", "Conflict"),
    Gone("gone", "http://hl7.org/fhir/assert-response-code-types", "Gone"),
    LengthRequired("lengthRequired", "http://hl7.org/fhir/assert-response-code-types", "Length Required"),
    PreconditionFailed("preconditionFailed", "http://hl7.org/fhir/assert-response-code-types", "Precondition Failed"),
    ContentTooLarge("contentTooLarge", "http://hl7.org/fhir/assert-response-code-types", "Content Too Large"),
    UriTooLong("uriTooLong", "http://hl7.org/fhir/assert-response-code-types", "URI Too Long"),
    UnsupportedMediaType("unsupportedMediaType", "http://hl7.org/fhir/assert-response-code-types", "Unsupported Media Type"),
    RangeNotSatisfiable("rangeNotSatisfiable", "http://hl7.org/fhir/assert-response-code-types", "Range Not Satisfiable"),
    ExpectationFailed("expectationFailed", "http://hl7.org/fhir/assert-response-code-types", "Expectation Failed"),
    MisdirectedRequest("misdirectedRequest", "http://hl7.org/fhir/assert-response-code-types", "Misdirected Request"),
    UnprocessableContent("unprocessableContent", "http://hl7.org/fhir/assert-response-code-types", "Unprocessable Content"),
    UpgradeRequired("upgradeRequired", "http://hl7.org/fhir/assert-response-code-types", "Upgrade Required"),
    InternalServerError("internalServerError", "http://hl7.org/fhir/assert-response-code-types", "Internal Server Error"),
    NotImplemented("notImplemented", "http://hl7.org/fhir/assert-response-code-types", "Not Implemented"),
    BadGateway("badGateway", "http://hl7.org/fhir/assert-response-code-types", "Bad Gateway"),
    ServiceUnavailable("serviceUnavailable", "http://hl7.org/fhir/assert-response-code-types", "Service Unavailable"),
    GatewayTimeout("gatewayTimeout", "http://hl7.org/fhir/assert-response-code-types", "Gateway Timeout"),
    HttpVersionNotSupported("httpVersionNotSupported", "http://hl7.org/fhir/assert-response-code-types", "HTTP Version Not Supported");

    /**
     * Output is the camel-case code, e.g. NotFound prints notFound.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The lookup walks up to all forty-four entries. Every code is distinct, so firstOrNull
       * finds at most one match.
       */
      fun fromCode(code: kotlin.String): AssertionResponseTypes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AssertionResponseTypes")
    }
  }

  // Same fields as Origin: a required Integer index and Coding profile, and an optional url.
  @Serializable(with = TestScriptDestinationSerializer::class)
  data class Destination(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val index: Integer,
    val profile: Coding,
    val url: Url? = null,
  ) : BackboneElement()

  // autocreate and autodelete have no default, so each Fixture must state both explicitly;
  // resource may be absent.
  @Serializable(with = TestScriptFixtureSerializer::class)
  data class Fixture(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val autocreate: Boolean,
    val autodelete: Boolean,
    val resource: Reference? = null,
  ) : BackboneElement()

  // Groups links and capability entries. Both lists default to empty, so a Metadata with no
  // content still differs from TestScript.metadata being null.
  @Serializable(with = TestScriptMetadataSerializer::class)
  data class Metadata(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val link: List<TestScript.Metadata.Link> = emptyList(),
    val capability: List<TestScript.Metadata.Capability> = emptyList(),
  ) : BackboneElement() {

    /**
     * required, validated and the capabilities Canonical must be given. origin is a list of
     * Integer values, while destination holds at most one.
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
    ) : BackboneElement()

    /**
     * url is mandatory here, unlike the optional url of Origin and Destination.
     */
    @Serializable(with = TestScriptMetadataLinkSerializer::class)
    data class Link(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val url: Uri,
      val description: String? = null,
    ) : BackboneElement()
  }

  // Mirrors Destination field for field, including the required index and profile.
  @Serializable(with = TestScriptOriginSerializer::class)
  data class Origin(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val index: Integer,
    val profile: Coding,
    val url: Url? = null,
  ) : BackboneElement()

  // artifact is the only required field; conformance and phase are optional coded values.
  @Serializable(with = TestScriptScopeSerializer::class)
  data class Scope(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val artifact: Canonical,
    val conformance: CodeableConcept? = null,
    val phase: CodeableConcept? = null,
  ) : BackboneElement()

  // Holds the actions run as setup; the list may be empty.
  @Serializable(with = TestScriptSetupSerializer::class)
  data class Setup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestScript.Setup.Action> = emptyList(),
  ) : BackboneElement() {

    /**
     * Both operation and assert are optional, so the type allows an action with neither or with
     * both. Nothing in this class enforces that exactly one is set.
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
       * Assertion details, also reused by Test.Action. Only stopTestOnFail and warningOnly lack
       * defaults, so those two Boolean values must be supplied to construct one. Everything else,
       * including operator and the compare fields, may be null.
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
        val defaultManualCompletion: Enumeration<TestScript.AssertionManualCompletionType>? = null,
        val expression: String? = null,
        val headerField: String? = null,
        val minimumId: String? = null,
        val navigationLinks: Boolean? = null,
        val operator: Enumeration<TestScript.AssertionOperatorType>? = null,
        val path: String? = null,
        val requestMethod: Enumeration<TestScript.TestScriptRequestMethodCode>? = null,
        val requestURL: String? = null,
        val resource: Uri? = null,
        val response: Enumeration<TestScript.AssertionResponseTypes>? = null,
        val responseCode: String? = null,
        val sourceId: Id? = null,
        val stopTestOnFail: Boolean,
        val validateProfileId: Id? = null,
        val value: String? = null,
        val warningOnly: Boolean,
        val requirement: List<TestScript.Setup.Action.Assert.Requirement> = emptyList(),
      ) : BackboneElement() {

        // A requirement carries at most one link, which is either a Uri or a Canonical.
        @Serializable(with = TestScriptSetupActionAssertRequirementSerializer::class)
        data class Requirement(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val link: TestScript.Setup.Action.Assert.Requirement.Link? = null,
        ) : BackboneElement() {

          /**
           * Choice type for the requirement link: a value of one of the two nested wrapper
           * classes, each holding the model's own Uri or Canonical.
           */
          @Serializable(with = TestScriptSetupActionAssertRequirementLinkSerializer::class)
          sealed interface Link {
            /**
             * Inside this interface the name Uri means this nested wrapper, so the wrapped model
             * type has to be written with its full package name.
             */
            data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : TestScript.Setup.Action.Assert.Requirement.Link
            data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : TestScript.Setup.Action.Assert.Requirement.Link

            /**
             * Cast helper that returns the wrapper when this link is a Uri and null otherwise, so
             * callers need no when over the subtypes.
             */
            fun asUri(): Uri? = this as? Uri
            /**
             * Returns null for a Uri link, e.g. Uri(u).asCanonical() is null.
             */
            fun asCanonical(): Canonical? = this as? Canonical

            companion object {
              /**
               * Builds the choice from two separately read fields and is visible only within the
               * module. The uri argument is checked first, so if both are given the Canonical is
               * dropped; if both are null the result is null.
               */
              internal fun from(
                linkUri: dev.ohs.fhir.model.r5.Uri?,
                linkCanonical: dev.ohs.fhir.model.r5.Canonical?,
              ): TestScript.Setup.Action.Assert.Requirement.Link? =
                when {
                  // For example, from(u, c) with both arguments non-null returns Uri(u).
                  linkUri != null -> Uri(linkUri)
                  // Reached only when linkUri is null, e.g. from(null, c) returns Canonical(c).
                  linkCanonical != null -> Canonical(linkCanonical)
                  else -> null
                }
            }
          }
        }
      }

      /**
       * Request details reused by Setup, Test and Teardown actions. encodeRequestUrl is the only
       * field without a default, so all the others, including method, origin, destination and the
       * header list, may be left out.
       */
      @Serializable(with = TestScriptSetupActionOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: Coding? = null,
        val resource: Uri? = null,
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
         * Both field and value are required, so a header always has a name and a value.
         */
        @Serializable(with = TestScriptSetupActionOperationRequestHeaderSerializer::class)
        data class RequestHeader(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val field: String,
          val value: String,
        ) : BackboneElement()
      }
    }
  }

  // Actions run as teardown. Unlike setup and test actions, each action here always carries an
  // operation and never an assert.
  @Serializable(with = TestScriptTeardownSerializer::class)
  data class Teardown(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestScript.Teardown.Action> = emptyList(),
  ) : BackboneElement() {

    /**
     * operation is non-null and reuses the Setup.Action.Operation type, so the same operation
     * value can be placed in setup, test or teardown actions.
     */
    @Serializable(with = TestScriptTeardownActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestScript.Setup.Action.Operation,
    ) : BackboneElement()
  }

  // A test with its own ordered action list; name and description are optional.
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
     * Has the same two optional members as Setup.Action and uses the Setup types, but it is a
     * separate class with its own serializer, so a Setup.Action is not a Test.Action.
     */
    @Serializable(with = TestScriptTestActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestScript.Setup.Action.Operation? = null,
      val assert: TestScript.Setup.Action.Assert? = null,
    ) : BackboneElement()
  }

  // Request methods used by Operation.method and Assert.requestMethod. The codes are lowercase and
  // the displays are uppercase.
  enum class TestScriptRequestMethodCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The codes are lowercase, so fromCode("DELETE") throws because the display text is never
     * matched.
     */
    Delete("delete", "http://hl7.org/fhir/http-operations", "DELETE"),
    Get("get", "http://hl7.org/fhir/http-operations", "GET"),
    Options("options", "http://hl7.org/fhir/http-operations", "OPTIONS"),
    Patch("patch", "http://hl7.org/fhir/http-operations", "PATCH"),
    Post("post", "http://hl7.org/fhir/http-operations", "POST"),
    Put("put", "http://hl7.org/fhir/http-operations", "PUT"),
    Head("head", "http://hl7.org/fhir/http-operations", "HEAD");

    /**
     * Prints the lowercase code, e.g. Get prints get, not GET.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on code only and throws IllegalArgumentException for anything else, including the
       * uppercase display forms.
       */
      fun fromCode(code: kotlin.String): TestScriptRequestMethodCode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TestScriptRequestMethodCode")
    }
  }

  // Only name is required. The other fields, such as expression, path and headerField, are all
  // optional, and nothing here checks which combination is set.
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
  ) : BackboneElement()

  // Choice type for the version algorithm, held as either the model String or a Coding.
  @Serializable(with = TestScriptVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    /**
     * The nested String and Coding hide the package types inside this interface, so their wrapped
     * values use full package names.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : TestScript.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : TestScript.VersionAlgorithm

    /**
     * Here String means the nested wrapper, not the model String; the result is null when this
     * value is a Coding.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Same precedence as Link.from: a non-null string wins over a coding, and two nulls give
       * null, e.g. from(s, c) returns String(s) and from(null, c) returns Coding(c).
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): TestScript.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
