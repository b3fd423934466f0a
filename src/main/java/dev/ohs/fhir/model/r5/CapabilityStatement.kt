/*
 * Models a capability statement as a tree of immutable data classes, plus a mutable Builder for
 * editing the top level and a set of coded enums used by the nested parts. toBuilder turns each
 * top-level field into its builder form and build turns it back, so an edit is a round trip: call
 * toBuilder, change the builder's fields, then call build. Four fields (status, date, kind and
 * fhirVersion) have no default and must be passed to the Builder's constructor, so a builder
 * cannot exist without them. The nested backbone classes and the version algorithm choice have no
 * builder here, so they pass through toBuilder and build as whole values. Each serializable class
 * names its own serializer through @Serializable(with = ...), so encoding and decoding go through
 * those classes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CapabilityStatementDocumentSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementImplementationSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementMessagingEndpointSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementMessagingSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementMessagingSupportedMessageSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestInteractionSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceInteractionSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestResourceSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestSecuritySerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementSoftwareSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRVersion
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import dev.ohs.fhir.model.r5.terminologies.SearchParamType
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Unqualified String, Boolean, Uri and similar names resolve to this package's types, which is why
 * id and the enum codes spell out kotlin.String. Repeated elements default to emptyList() rather
 * than null, so an absent list reads as empty.
 */
@Serializable(with = CapabilityStatementSerializer::class)
data class CapabilityStatement(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<dev.ohs.fhir.model.r5.Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: CapabilityStatement.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val kind: Enumeration<CapabilityStatement.CapabilityStatementKind>,
  val instantiates: List<Canonical> = emptyList(),
  val imports: List<Canonical> = emptyList(),
  val software: CapabilityStatement.Software? = null,
  val implementation: CapabilityStatement.Implementation? = null,
  val fhirVersion: Enumeration<FHIRVersion>,
  val format: List<Code> = emptyList(),
  val patchFormat: List<Code> = emptyList(),
  val acceptLanguage: List<Code> = emptyList(),
  val implementationGuide: List<Canonical> = emptyList(),
  val rest: List<CapabilityStatement.Rest> = emptyList(),
  val messaging: List<CapabilityStatement.Messaging> = emptyList(),
  val document: List<CapabilityStatement.Document> = emptyList(),
) : DomainResource() {
  // Seeds a new Builder with every field of this statement. Optional single values go through
  // ?.toBuilder(), so a null stays null. Each list is mapped item by item into a fresh
  // MutableList, so adding to the builder's list does not touch this instance's list. date is the
  // only required field turned into a builder; the three required enumerations are handed over as
  // they are.
  override fun toBuilder(): Builder =
    Builder(status, date.toBuilder(), kind, fhirVersion).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // contained may hold any resource subtype; each item converts through its own toBuilder, and
      // build maps it back the same way.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm, software and implementation are copied by reference because these types
      // have no builder here; to change one, assign a whole new value.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      // Canonical.toBuilder copies the id, each extension as a builder and the value, so each
      // canonical round-trips field for field.
      it.instantiates = instantiates.map { item -> item.toBuilder() }.toMutableList()
      it.imports = imports.map { item -> item.toBuilder() }.toMutableList()
      it.software = software
      it.implementation = implementation
      it.format = format.map { item -> item.toBuilder() }.toMutableList()
      it.patchFormat = patchFormat.map { item -> item.toBuilder() }.toMutableList()
      it.acceptLanguage = acceptLanguage.map { item -> item.toBuilder() }.toMutableList()
      it.implementationGuide = implementationGuide.map { item -> item.toBuilder() }.toMutableList()
      // rest, messaging and document keep their immutable element values. toMutableList copies
      // only the list, so the elements are shared with this instance while the list itself can be
      // edited.
      it.rest = rest.toMutableList()
      it.messaging = messaging.toMutableList()
      it.document = document.toMutableList()
    }

  // Mutable counterpart used to change a statement. The four constructor parameters are exactly
  // the fields CapabilityStatement requires, so every builder holds a value for each of them and
  // build never has to supply one.
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var date: DateTime.Builder,
    var kind: Enumeration<CapabilityStatement.CapabilityStatementKind>,
    var fhirVersion: Enumeration<FHIRVersion>,
  ) : DomainResource.Builder() {
    /**
     * Every other field starts null or empty, matching the data class defaults, so a fresh builder
     * given only the four required values builds a minimal statement.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * String.Builder is the builder of the package's String type, not of kotlin.String; among the
     * top-level fields, only id stays a plain kotlin.String.
     */
    var version: String.Builder? = null
    var versionAlgorithm: CapabilityStatement.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    /**
     * Boolean.Builder likewise belongs to the package's Boolean type, so experimental carries an
     * optional id and extensions along with its value.
     */
    var experimental: Boolean.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var instantiates: MutableList<Canonical.Builder> = mutableListOf()
    var imports: MutableList<Canonical.Builder> = mutableListOf()
    var software: CapabilityStatement.Software? = null
    var implementation: CapabilityStatement.Implementation? = null
    var format: MutableList<Code.Builder> = mutableListOf()
    var patchFormat: MutableList<Code.Builder> = mutableListOf()
    var acceptLanguage: MutableList<Code.Builder> = mutableListOf()
    var implementationGuide: MutableList<Canonical.Builder> = mutableListOf()
    var rest: MutableList<CapabilityStatement.Rest> = mutableListOf()
    var messaging: MutableList<CapabilityStatement.Messaging> = mutableListOf()
    var document: MutableList<CapabilityStatement.Document> = mutableListOf()

    /**
     * Creates a new immutable statement from the builder's current state. Each nested builder is
     * built again on every call, and the lists are produced by map or toList, so adding to or
     * removing from a builder list afterwards does not alter a statement already built.
     */
    override fun build(): CapabilityStatement =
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
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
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
        copyrightLabel = copyrightLabel?.build(),
        kind = kind,
        instantiates = instantiates.map { it.build() },
        imports = imports.map { it.build() },
        software = software,
        implementation = implementation,
        fhirVersion = fhirVersion,
        format = format.map { it.build() },
        patchFormat = patchFormat.map { it.build() },
        acceptLanguage = acceptLanguage.map { it.build() },
        implementationGuide = implementationGuide.map { it.build() },
        rest = rest.toList(),
        messaging = messaging.toList(),
        document = document.toList(),
      )
  }

  // Each coded enum in this class pairs a wire code with its code-system URI and a display label.
  // Entries are matched by code only, so the Kotlin entry name and the display text play no part
  // in parsing.
  enum class CapabilityStatementKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Instance("instance", "http://hl7.org/fhir/capability-statement-kind", "Instance"),
    Capability("capability", "http://hl7.org/fhir/capability-statement-kind", "Capability"),
    Requirements("requirements", "http://hl7.org/fhir/capability-statement-kind", "Requirements");

    /**
     * Returning code means string templates and logs show the wire value, e.g. "instance", rather
     * than the entry name Instance.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in order and requires an exact, case-sensitive match on code.
       * fromCode("capability") returns Capability, while fromCode("Capability") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CapabilityStatementKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CapabilityStatementKind")
    }
  }

  // Entry names swap the code's hyphen for an underscore, e.g. Not_Supported for "not-supported".
  // Resource.conditionalDelete holds at most one of these values.
  enum class ConditionalDeleteStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Not_Supported("not-supported", "http://hl7.org/fhir/conditional-delete-status", "Not Supported"),
    Single("single", "http://hl7.org/fhir/conditional-delete-status", "Single Deletes Supported"),
    Multiple("multiple", "http://hl7.org/fhir/conditional-delete-status", "Multiple Deletes Supported");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Throws rather than returning null, so a caller that parses outside input must catch
       * IllegalArgumentException or check the code first.
       */
      fun fromCode(code: kotlin.String): ConditionalDeleteStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConditionalDeleteStatus")
    }
  }

  // Display labels differ from the codes here: Modified_Since has the code "modified-since" but
  // the display "If-Modified-Since", and Not_Match has "not-match" with "If-None-Match". Look-ups
  // must therefore pass the code.
  enum class ConditionalReadStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Not_Supported("not-supported", "http://hl7.org/fhir/conditional-read-status", "Not Supported"),
    Modified_Since("modified-since", "http://hl7.org/fhir/conditional-read-status", "If-Modified-Since"),
    Not_Match("not-match", "http://hl7.org/fhir/conditional-read-status", "If-None-Match"),
    Full_Support("full-support", "http://hl7.org/fhir/conditional-read-status", "Full Support");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("full-support") returns Full_Support, while the display text "Full Support"
       * throws.
       */
      fun fromCode(code: kotlin.String): ConditionalReadStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConditionalReadStatus")
    }
  }

  // One document profile entry: mode and profile are required, documentation is optional, and the
  // statement may list any number of these.
  @Serializable(with = CapabilityStatementDocumentSerializer::class)
  data class Document(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val mode: Enumeration<CapabilityStatement.DocumentMode>,
    val documentation: Markdown? = null,
    val profile: Canonical,
  ) : BackboneElement()

  // Supplies the values of Document.mode; it has two entries, Producer and Consumer.
  enum class DocumentMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Producer("producer", "http://hl7.org/fhir/document-mode", "Producer"),
    Consumer("consumer", "http://hl7.org/fhir/document-mode", "Consumer");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("consumer") returns Consumer; any other spelling, such as "Consumer", throws.
       */
      fun fromCode(code: kotlin.String): DocumentMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DocumentMode")
    }
  }

  // Supplies the values of SupportedMessage.mode; it has two entries, Sender and Receiver.
  enum class EventCapabilityMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Sender("sender", "http://hl7.org/fhir/event-capability-mode", "Sender"),
    Receiver("receiver", "http://hl7.org/fhir/event-capability-mode", "Receiver");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same exact-code scan as the other enums; fromCode("receiver") returns Receiver.
       */
      fun fromCode(code: kotlin.String): EventCapabilityMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EventCapabilityMode")
    }
  }

  // description is required here, while url and custodian are optional. The statement holds at
  // most one Implementation, and toBuilder passes it through unchanged.
  @Serializable(with = CapabilityStatementImplementationSerializer::class)
  data class Implementation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown,
    val url: Url? = null,
    val custodian: Reference? = null,
  ) : BackboneElement()

  // One messaging setup: a list of endpoints, an optional reliableCache value, documentation and
  // the supported messages. All fields other than the inherited ones may be left empty or null.
  @Serializable(with = CapabilityStatementMessagingSerializer::class)
  data class Messaging(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val endpoint: List<CapabilityStatement.Messaging.Endpoint> = emptyList(),
    val reliableCache: UnsignedInt? = null,
    val documentation: Markdown? = null,
    val supportedMessage: List<CapabilityStatement.Messaging.SupportedMessage> = emptyList(),
  ) : BackboneElement() {

    /**
     * Both protocol and address are required, so an endpoint cannot be built without a Coding and
     * a Url.
     */
    @Serializable(with = CapabilityStatementMessagingEndpointSerializer::class)
    data class Endpoint(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val protocol: Coding,
      val address: Url,
    ) : BackboneElement()

    /**
     * Pairs a sender or receiver mode with a required canonical definition.
     */
    @Serializable(with = CapabilityStatementMessagingSupportedMessageSerializer::class)
    data class SupportedMessage(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val mode: Enumeration<CapabilityStatement.EventCapabilityMode>,
      val definition: Canonical,
    ) : BackboneElement()
  }

  // Resource.referencePolicy holds a list of these, so several policies can be stated together,
  // e.g. Literal and Logical for the same resource.
  enum class ReferenceHandlingPolicy(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Literal("literal", "http://hl7.org/fhir/reference-handling-policy", "Literal References"),
    Logical("logical", "http://hl7.org/fhir/reference-handling-policy", "Logical References"),
    Resolves("resolves", "http://hl7.org/fhir/reference-handling-policy", "Resolves References"),
    Enforced("enforced", "http://hl7.org/fhir/reference-handling-policy", "Reference Integrity Enforced"),
    Local("local", "http://hl7.org/fhir/reference-handling-policy", "Local References Only");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ReferenceHandlingPolicy =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ReferenceHandlingPolicy")
    }
  }

  // Resource.versioning holds at most one of these, and it is nullable, so a policy can be left
  // unstated.
  enum class ResourceVersionPolicy(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    No_Version("no-version", "http://hl7.org/fhir/versioning-policy", "No VersionId Support"),
    Versioned("versioned", "http://hl7.org/fhir/versioning-policy", "Versioned"),
    Versioned_Update("versioned-update", "http://hl7.org/fhir/versioning-policy", "VersionId tracked fully");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ResourceVersionPolicy =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ResourceVersionPolicy")
    }
  }

  // Describes one REST side, chosen by the required mode. searchParam and operation reuse
  // Resource.SearchParam and Resource.Operation, so system-wide and per-type entries share one
  // shape. interaction uses the system-level Interaction class instead.
  @Serializable(with = CapabilityStatementRestSerializer::class)
  data class Rest(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val mode: Enumeration<CapabilityStatement.RestfulCapabilityMode>,
    val documentation: Markdown? = null,
    val security: CapabilityStatement.Rest.Security? = null,
    val resource: List<CapabilityStatement.Rest.Resource> = emptyList(),
    val interaction: List<CapabilityStatement.Rest.Interaction> = emptyList(),
    val searchParam: List<CapabilityStatement.Rest.Resource.SearchParam> = emptyList(),
    val operation: List<CapabilityStatement.Rest.Resource.Operation> = emptyList(),
    val compartment: List<Canonical> = emptyList(),
  ) : BackboneElement() {

    /**
     * System-level interaction whose code comes from SystemRestfulInteraction.
     * Resource.Interaction below shares this simple name but uses TypeRestfulInteraction, so refer
     * to the two by their nested paths.
     */
    @Serializable(with = CapabilityStatementRestInteractionSerializer::class)
    data class Interaction(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Enumeration<CapabilityStatement.SystemRestfulInteraction>,
      val documentation: Markdown? = null,
    ) : BackboneElement()

    /**
     * Capabilities for one resource type; type is required and every other field may be left null
     * or empty. The Boolean flags are nullable, so null (not stated) is kept apart from false.
     * Inside Rest, the name Resource means this nested class, not the package's Resource type.
     */
    @Serializable(with = CapabilityStatementRestResourceSerializer::class)
    data class Resource(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<ResourceType>,
      val profile: Canonical? = null,
      val supportedProfile: List<Canonical> = emptyList(),
      val documentation: Markdown? = null,
      val interaction: List<CapabilityStatement.Rest.Resource.Interaction> = emptyList(),
      val versioning: Enumeration<CapabilityStatement.ResourceVersionPolicy>? = null,
      val readHistory: Boolean? = null,
      val updateCreate: Boolean? = null,
      val conditionalCreate: Boolean? = null,
      val conditionalRead: Enumeration<CapabilityStatement.ConditionalReadStatus>? = null,
      val conditionalUpdate: Boolean? = null,
      val conditionalPatch: Boolean? = null,
      val conditionalDelete: Enumeration<CapabilityStatement.ConditionalDeleteStatus>? = null,
      val referencePolicy: List<Enumeration<CapabilityStatement.ReferenceHandlingPolicy>> = emptyList(),
      val searchInclude: List<String> = emptyList(),
      val searchRevInclude: List<String> = emptyList(),
      val searchParam: List<CapabilityStatement.Rest.Resource.SearchParam> = emptyList(),
      val operation: List<CapabilityStatement.Rest.Resource.Operation> = emptyList(),
    ) : BackboneElement() {

      // Type-level interaction; its code must be one of the TypeRestfulInteraction entries, such
      // as read or search-type.
      @Serializable(with = CapabilityStatementRestResourceInteractionSerializer::class)
      data class Interaction(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Enumeration<CapabilityStatement.TypeRestfulInteraction>,
        val documentation: Markdown? = null,
      ) : BackboneElement()

      // Both name and definition are required. The same class is used both per resource and at
      // Rest level.
      @Serializable(with = CapabilityStatementRestResourceOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: String,
        val definition: Canonical,
        val documentation: Markdown? = null,
      ) : BackboneElement()

      // name and type are required, while definition is optional, unlike in Operation, where the
      // definition is required.
      @Serializable(with = CapabilityStatementRestResourceSearchParamSerializer::class)
      data class SearchParam(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: String,
        val definition: Canonical? = null,
        val type: Enumeration<SearchParamType>,
        val documentation: Markdown? = null,
      ) : BackboneElement()
    }

    /**
     * cors is nullable, so leaving it unset differs from stating false. service can list several
     * CodeableConcepts.
     */
    @Serializable(with = CapabilityStatementRestSecuritySerializer::class)
    data class Security(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val cors: Boolean? = null,
      val service: List<CodeableConcept> = emptyList(),
      val description: Markdown? = null,
    ) : BackboneElement()
  }

  // Supplies the required Rest.mode; it has two entries, Client and Server.
  enum class RestfulCapabilityMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Client("client", "http://hl7.org/fhir/restful-capability-mode", "Client"),
    Server("server", "http://hl7.org/fhir/restful-capability-mode", "Server");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): RestfulCapabilityMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RestfulCapabilityMode")
    }
  }

  // name is required, while version and releaseDate are optional. The statement holds at most one
  // Software, passed through toBuilder unchanged.
  @Serializable(with = CapabilityStatementSoftwareSerializer::class)
  data class Software(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val version: String? = null,
    val releaseDate: DateTime? = null,
  ) : BackboneElement()

  // Here each display repeats its code, e.g. "batch" for both.
  enum class SystemRestfulInteraction(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Transaction("transaction", "http://hl7.org/fhir/restful-interaction", "transaction"),
    Batch("batch", "http://hl7.org/fhir/restful-interaction", "batch"),
    Search_System("search-system", "http://hl7.org/fhir/restful-interaction", "search-system"),
    History_System("history-system", "http://hl7.org/fhir/restful-interaction", "history-system");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): SystemRestfulInteraction =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SystemRestfulInteraction")
    }
  }

  // Uses the same code-system URI as SystemRestfulInteraction but a separate set of codes, so each
  // fromCode rejects the other's codes: TypeRestfulInteraction.fromCode("batch") throws.
  enum class TypeRestfulInteraction(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Read("read", "http://hl7.org/fhir/restful-interaction", "read"),
    Vread("vread", "http://hl7.org/fhir/restful-interaction", "vread"),
    Update("update", "http://hl7.org/fhir/restful-interaction", "update"),
    Patch("patch", "http://hl7.org/fhir/restful-interaction", "patch"),
    Delete("delete", "http://hl7.org/fhir/restful-interaction", "delete"),
    History_Instance("history-instance", "http://hl7.org/fhir/restful-interaction", "history-instance"),
    History_Type("history-type", "http://hl7.org/fhir/restful-interaction", "history-type"),
    Create("create", "http://hl7.org/fhir/restful-interaction", "create"),
    Search_Type("search-type", "http://hl7.org/fhir/restful-interaction", "search-type");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): TypeRestfulInteraction =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TypeRestfulInteraction")
    }
  }

  // A choice between a string and a Coding. Because the interface is sealed and has two data class
  // variants, a when over it is exhaustive with those two branches. The variant names shadow the
  // package's String and Coding inside this interface, so the wrapped types are written fully
  // qualified.
  @Serializable(with = CapabilityStatementVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : CapabilityStatement.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : CapabilityStatement.VersionAlgorithm

    /**
     * asString and asCoding return the matching variant or null, so asCoding() on a String variant
     * gives null. The return type String here is the nested variant, not a text type.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Builds the choice from two separate nullable inputs. The string input is checked first and
       * wins: if both are non-null the result is the String variant and the Coding is dropped, and
       * if neither is set the result is null. Being internal, it cannot be called from outside
       * this module.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): CapabilityStatement.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
