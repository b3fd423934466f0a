/*
 * Models a capability statement resource as a tree of immutable data classes, with nested backbone
 * element types for the software, implementation, REST, messaging and document sections, and with
 * enums for the coded values those sections carry. Each data class is paired with a mutable
 * Builder. toBuilder walks the immutable tree and turns every nested element and list into
 * builders. Builder.build walks back down and calls build on each child, so edits happen on
 * builders and a new value is made at the end. Fields with no default value become Builder
 * constructor parameters, and every other field starts as null or as an empty list. Each enum maps
 * its code string both ways through toString and fromCode, and JSON form is delegated to the
 * serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementDocumentSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementImplementationSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementMessagingEndpointSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementMessagingSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementMessagingSupportedMessageSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestInteractionSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceInteractionSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceSearchParamSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestResourceSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestSecuritySerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementSoftwareSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A statement of system capabilities. */
@SerialName("CapabilityStatement")
@Serializable(with = CapabilityStatementSerializer::class)
data class CapabilityStatement(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<dev.ohs.fhir.model.r4b.Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val kind: Enumeration<CapabilityStatement.CapabilityStatementKind>,
  val instantiates: List<Canonical> = emptyList(),
  val imports: List<Canonical> = emptyList(),
  val software: CapabilityStatement.Software? = null,
  val implementation: CapabilityStatement.Implementation? = null,
  val fhirVersion: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRVersion>,
  val format: List<Code> = emptyList(),
  val patchFormat: List<Code> = emptyList(),
  val implementationGuide: List<Canonical> = emptyList(),
  val rest: List<CapabilityStatement.Rest> = emptyList(),
  val messaging: List<CapabilityStatement.Messaging> = emptyList(),
  val document: List<CapabilityStatement.Document> = emptyList(),
) : DomainResource() {
  // Fields with no default go into the Builder constructor. The three Enumeration values are
  // passed as they are, while date becomes a DateTime.Builder. Every other field is then set
  // inside also: single values through ?.toBuilder so that null stays null, and lists through map
  // so that each element becomes its own builder in a fresh MutableList. A property added to the
  // data class needs a matching line here and in Builder.build, or its value is lost on a round
  // trip through the builder.
  override fun toBuilder(): Builder = Builder(status, date.toBuilder(), kind, fhirVersion).also { b ->
    b.id = id
    // meta, implicitRules, language and text are optional, so a null here leaves the builder field
    // at its null default rather than creating an empty builder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained entry is converted through the general Resource.toBuilder, so the list holds
    // Resource.Builder values whatever concrete resource each entry is.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // modifierExtension is copied exactly like extension; the builder keeps the two lists
    // separate, and build maps each back to its own property.
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    // version, name, title and publisher use the model's own String type, which has a Builder,
    // unlike id, which is a plain kotlin.String copied without conversion.
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    // experimental is the model's Boolean type rather than kotlin.Boolean, which is why it
    // converts to a Boolean.Builder here.
    b.experimental = experimental?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    // instantiates and imports are both lists of Canonical values; each element gets its own
    // Canonical.Builder in a new list, so adding to the builder's list never alters this object's
    // list.
    b.instantiates = instantiates.map { it.toBuilder() }.toMutableList()
    b.imports = imports.map { it.toBuilder() }.toMutableList()
    // software and implementation are single optional sections; when present, each is turned into
    // its nested Builder by the toBuilder methods further down in this class.
    b.software = software?.toBuilder()
    b.implementation = implementation?.toBuilder()
    // format and patchFormat are lists of Code values, converted element by element just like the
    // other list fields.
    b.format = format.map { it.toBuilder() }.toMutableList()
    b.patchFormat = patchFormat.map { it.toBuilder() }.toMutableList()
    b.implementationGuide = implementationGuide.map { it.toBuilder() }.toMutableList()
    // rest, messaging and document are lists of nested sections; each element's toBuilder in turn
    // converts its own children, so the whole subtree becomes builders.
    b.rest = rest.map { it.toBuilder() }.toMutableList()
    b.messaging = messaging.map { it.toBuilder() }.toMutableList()
    b.document = document.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of CapabilityStatement. The four constructor parameters are the data class
  // fields that have no defaults, so a builder cannot be created without them. All other
  // properties start as null or as an empty list and may be set in any order before build. The
  // properties are open vars, so a subclass may override any of them.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var date: DateTime.Builder,
    open var kind: Enumeration<CapabilityStatement.CapabilityStatementKind>,
    open var fhirVersion: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRVersion>,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String and is handed to the data class unchanged by build.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * List properties start as empty mutable lists, so build can map over them without null
     * checks; an empty list builds to an empty list, which matches the data class default.
     */
    open var contained: MutableList<dev.ohs.fhir.model.r4b.Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Optional single properties hold builders or null; build calls ?.build on each, so a property
     * left null gives null in the built value.
     */
    open var url: Uri.Builder? = null
    /**
     * Uses the model's String.Builder, not a kotlin.String, so these values are built like any
     * other element.
     */
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var instantiates: MutableList<Canonical.Builder> = mutableListOf()
    open var imports: MutableList<Canonical.Builder> = mutableListOf()
    /**
     * Holds nested section builders; setting this to a Software.Builder and calling build on the
     * outer builder builds the section too.
     */
    open var software: CapabilityStatement.Software.Builder? = null
    open var implementation: CapabilityStatement.Implementation.Builder? = null
    open var format: MutableList<Code.Builder> = mutableListOf()
    open var patchFormat: MutableList<Code.Builder> = mutableListOf()
    open var implementationGuide: MutableList<Canonical.Builder> = mutableListOf()
    /**
     * Each list holds the nested section builders. Appending an element, for example a
     * Rest.Builder created with a mode, adds one more section to the built statement.
     */
    open var rest: MutableList<CapabilityStatement.Rest.Builder> = mutableListOf()
    open var messaging: MutableList<CapabilityStatement.Messaging.Builder> = mutableListOf()
    open var document: MutableList<CapabilityStatement.Document.Builder> = mutableListOf()

    /**
     * Makes a new CapabilityStatement by calling build on every nested builder. Nullable builders
     * give null through ?.build, and each list maps to a new read-only List. status, kind and
     * fhirVersion are Enumeration values held directly and passed through unchanged. The builder
     * keeps its state after build, so it can be changed and built again.
     */
    override fun build(): CapabilityStatement = CapabilityStatement(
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

  // Coded kind of capability statement. Each constant carries its wire code, the code system URI
  // and a display text, and the kind field holds one of them wrapped in an Enumeration.
  enum class CapabilityStatementKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * The constant name differs from the code only in case here: Instance has the code "instance",
     * and only the code is used for lookup.
     */
    Instance("instance", "http://hl7.org/fhir/capability-statement-kind", "Instance"),
    Capability("capability", "http://hl7.org/fhir/capability-statement-kind", "Capability"),
    Requirements("requirements", "http://hl7.org/fhir/capability-statement-kind", "Requirements"),
    ;

    /**
     * Returns the code rather than the constant name, so string templates and logs show
     * "capability" instead of "Capability".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the code. For example, fromCode("requirements") gives
       * Requirements, while fromCode("Requirements") or an empty string reaches the else branch
       * and throws IllegalArgumentException naming the bad code.
       */
      fun fromCode(code: kotlin.String): CapabilityStatementKind =
        when (code) {
          "instance" -> Instance
          "capability" -> Capability
          "requirements" -> Requirements
          else -> throw IllegalArgumentException("Unknown code $code for enum CapabilityStatementKind")
        }
    }
  }

  // Coded level of conditional delete support, used by Rest.Resource.conditionalDelete.
  enum class ConditionalDeleteStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * A hyphen in a code becomes an underscore in the constant name: "not-supported" maps to
     * Not_Supported. The display text differs from the code, as with Single, whose display is
     * "Single Deletes Supported".
     */
    Not_Supported("not-supported", "http://hl7.org/fhir/conditional-delete-status", "Not Supported"),
    Single("single", "http://hl7.org/fhir/conditional-delete-status", "Single Deletes Supported"),
    Multiple("multiple", "http://hl7.org/fhir/conditional-delete-status", "Multiple Deletes Supported"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode inverts the codes exactly, so fromCode("multiple") gives Multiple, and the
       * constant name "Not_Supported" is not accepted as a code and throws.
       */
      fun fromCode(code: kotlin.String): ConditionalDeleteStatus =
        when (code) {
          "not-supported" -> Not_Supported
          "single" -> Single
          "multiple" -> Multiple
          else -> throw IllegalArgumentException("Unknown code $code for enum ConditionalDeleteStatus")
        }
    }
  }

  // Coded level of conditional read support, used by Rest.Resource.conditionalRead; it has four
  // constants, unlike the three of the delete status.
  enum class ConditionalReadStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Not_Supported("not-supported", "http://hl7.org/fhir/conditional-read-status", "Not Supported"),
    /**
     * The display texts name request headers, while the code stays lowercase: code
     * "modified-since" has the display "If-Modified-Since".
     */
    Modified_Since("modified-since", "http://hl7.org/fhir/conditional-read-status", "If-Modified-Since"),
    Not_Match("not-match", "http://hl7.org/fhir/conditional-read-status", "If-None-Match"),
    Full_Support("full-support", "http://hl7.org/fhir/conditional-read-status", "Full Support"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Unknown codes, including display texts such as "If-None-Match", throw
       * IllegalArgumentException; only "not-match" yields Not_Match.
       */
      fun fromCode(code: kotlin.String): ConditionalReadStatus =
        when (code) {
          "not-supported" -> Not_Supported
          "modified-since" -> Modified_Since
          "not-match" -> Not_Match
          "full-support" -> Full_Support
          else -> throw IllegalArgumentException("Unknown code $code for enum ConditionalReadStatus")
        }
    }
  }

  // One document section. mode and profile have no defaults, so the Builder takes them in its
  // constructor, and only documentation plus the common element fields are optional.
  @Serializable(with = CapabilityStatementDocumentSerializer::class)
  data class Document(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val mode: Enumeration<CapabilityStatement.DocumentMode>,
    val documentation: Markdown? = null,
    val profile: Canonical,
  ) : BackboneElement() {
    /**
     * mode is passed as the same Enumeration, while profile becomes a Canonical.Builder; the
     * remaining fields are copied into the new builder inside also.
     */
    open fun toBuilder(): Builder = Builder(mode, profile.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation?.toBuilder()
    }

    /**
     * Builder for a document section, created with its mode and profile builder; the other
     * properties default to null or empty lists.
     */
    open class Builder(
      open var mode: Enumeration<CapabilityStatement.DocumentMode>,
      open var profile: Canonical.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var documentation: Markdown.Builder? = null

      /**
       * Builds profile and documentation from their builders and passes mode through unchanged.
       */
      open fun build(): CapabilityStatement.Document = CapabilityStatement.Document(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        mode = mode,
        documentation = documentation?.build(),
        profile = profile.build(),
      )
    }
  }

  // Coded role for a document section, used by Document.mode.
  enum class DocumentMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Producer("producer", "http://hl7.org/fhir/document-mode", "Producer"),
    Consumer("consumer", "http://hl7.org/fhir/document-mode", "Consumer"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("producer") gives Producer; any other string except "consumer" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DocumentMode =
        when (code) {
          "producer" -> Producer
          "consumer" -> Consumer
          else -> throw IllegalArgumentException("Unknown code $code for enum DocumentMode")
        }
    }
  }

  // Coded role for a supported message, used by Messaging.SupportedMessage.mode.
  enum class EventCapabilityMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Sender("sender", "http://hl7.org/fhir/event-capability-mode", "Sender"),
    Receiver("receiver", "http://hl7.org/fhir/event-capability-mode", "Receiver"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The match is exact: "sender" gives Sender, while "Sender" throws.
       */
      fun fromCode(code: kotlin.String): EventCapabilityMode =
        when (code) {
          "sender" -> Sender
          "receiver" -> Receiver
          else -> throw IllegalArgumentException("Unknown code $code for enum EventCapabilityMode")
        }
    }
  }

  // Implementation section. description is required and uses the model's String type, while url
  // and custodian are optional.
  @Serializable(with = CapabilityStatementImplementationSerializer::class)
  data class Implementation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String,
    val url: Url? = null,
    val custodian: Reference? = null,
  ) : BackboneElement() {
    /**
     * The Builder constructor receives description as a String.Builder; url and custodian are
     * copied only when present.
     */
    open fun toBuilder(): Builder = Builder(description.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.url = url?.toBuilder()
      b.custodian = custodian?.toBuilder()
    }

    /**
     * Builder for an implementation section; it cannot be created without a description builder.
     */
    open class Builder(
      open var description: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var url: Url.Builder? = null
      open var custodian: Reference.Builder? = null

      /**
       * build on description is always called, while url and custodian go through ?.build, so they
       * stay null if never set.
       */
      open fun build(): CapabilityStatement.Implementation = CapabilityStatement.Implementation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description.build(),
        url = url?.build(),
        custodian = custodian?.build(),
      )
    }
  }

  // Messaging section. It has no field without a default, so its Builder has a no-argument
  // constructor, and an empty section builds with all lists empty and all optional fields null.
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
     * Converts endpoint and supportedMessage element by element through their own toBuilder
     * methods, defined in the nested classes below.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
      b.reliableCache = reliableCache?.toBuilder()
      b.documentation = documentation?.toBuilder()
      b.supportedMessage = supportedMessage.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Builder for a messaging section; all properties may be left at their defaults.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var endpoint: MutableList<CapabilityStatement.Messaging.Endpoint.Builder> = mutableListOf()
      open var reliableCache: UnsignedInt.Builder? = null
      open var documentation: Markdown.Builder? = null
      open var supportedMessage: MutableList<CapabilityStatement.Messaging.SupportedMessage.Builder> = mutableListOf()

      /**
       * Each nested list maps to a new List of built elements; reliableCache stays null unless a
       * builder was set.
       */
      open fun build(): CapabilityStatement.Messaging = CapabilityStatement.Messaging(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        endpoint = endpoint.map { it.build() },
        reliableCache = reliableCache?.build(),
        documentation = documentation?.build(),
        supportedMessage = supportedMessage.map { it.build() },
      )
    }

    /**
     * Messaging endpoint. protocol is a Coding and address a Url, and both are required, so they
     * are the Builder's constructor parameters.
     */
    @Serializable(with = CapabilityStatementMessagingEndpointSerializer::class)
    data class Endpoint(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val protocol: Coding,
      val address: Url,
    ) : BackboneElement() {
      /**
       * Both required fields are converted to builders for the constructor, so only the common
       * element fields are left to copy afterwards.
       */
      open fun toBuilder(): Builder = Builder(protocol.toBuilder(), address.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var protocol: Coding.Builder,
        open var address: Url.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds protocol and address; no field is optional apart from id and the extension lists.
         */
        open fun build(): CapabilityStatement.Messaging.Endpoint = CapabilityStatement.Messaging.Endpoint(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          protocol = protocol.build(),
          address = address.build(),
        )
      }
    }

    /**
     * One supported message, pairing an EventCapabilityMode with a required Canonical definition.
     */
    @Serializable(with = CapabilityStatementMessagingSupportedMessageSerializer::class)
    data class SupportedMessage(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val mode: Enumeration<CapabilityStatement.EventCapabilityMode>,
      val definition: Canonical,
    ) : BackboneElement() {
      /**
       * mode passes through unchanged while definition is converted to a Canonical.Builder.
       */
      open fun toBuilder(): Builder = Builder(mode, definition.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var mode: Enumeration<CapabilityStatement.EventCapabilityMode>,
        open var definition: Canonical.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Rebuilds definition and reuses the mode Enumeration held by the builder.
         */
        open fun build(): CapabilityStatement.Messaging.SupportedMessage = CapabilityStatement.Messaging.SupportedMessage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          mode = mode,
          definition = definition.build(),
        )
      }
    }
  }

  // Coded reference handling policy. Rest.Resource stores a list of these, so one resource can
  // declare several policies at once.
  enum class ReferenceHandlingPolicy(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Literal("literal", "http://hl7.org/fhir/reference-handling-policy", "Literal References"),
    Logical("logical", "http://hl7.org/fhir/reference-handling-policy", "Logical References"),
    Resolves("resolves", "http://hl7.org/fhir/reference-handling-policy", "Resolves References"),
    /**
     * As elsewhere, the display text differs from the code: Enforced has the code "enforced" and
     * the display "Reference Integrity Enforced".
     */
    Enforced("enforced", "http://hl7.org/fhir/reference-handling-policy", "Reference Integrity Enforced"),
    Local("local", "http://hl7.org/fhir/reference-handling-policy", "Local References Only"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Of the five constants, only their exact codes match; for example "local" gives Local, and
       * any other string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ReferenceHandlingPolicy =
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

  // Coded version handling policy, used by Rest.Resource.versioning.
  enum class ResourceVersionPolicy(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    No_Version("no-version", "http://hl7.org/fhir/versioning-policy", "No VersionId Support"),
    Versioned("versioned", "http://hl7.org/fhir/versioning-policy", "Versioned"),
    Versioned_Update("versioned-update", "http://hl7.org/fhir/versioning-policy", "VersionId tracked fully"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "versioned" and "versioned-update" are separate codes, and since the match is on the whole
       * string, neither is taken as the other.
       */
      fun fromCode(code: kotlin.String): ResourceVersionPolicy =
        when (code) {
          "no-version" -> No_Version
          "versioned" -> Versioned
          "versioned-update" -> Versioned_Update
          else -> throw IllegalArgumentException("Unknown code $code for enum ResourceVersionPolicy")
        }
    }
  }

  // One REST section. mode is required. searchParam and operation reuse the Resource.SearchParam
  // and Resource.Operation types, so the same classes and builders describe them both here and
  // within each resource. interaction, by contrast, uses Rest.Interaction, which holds a
  // SystemRestfulInteraction code rather than a TypeRestfulInteraction code.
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
     * Only mode goes into the constructor; security, the nested lists and compartment are copied
     * inside also.
     */
    open fun toBuilder(): Builder = Builder(mode).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation?.toBuilder()
      b.security = security?.toBuilder()
      b.resource = resource.map { it.toBuilder() }.toMutableList()
      b.interaction = interaction.map { it.toBuilder() }.toMutableList()
      b.searchParam = searchParam.map { it.toBuilder() }.toMutableList()
      b.operation = operation.map { it.toBuilder() }.toMutableList()
      b.compartment = compartment.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Builder for a REST section; it needs only the mode Enumeration to be created.
     */
    open class Builder(
      open var mode: Enumeration<CapabilityStatement.RestfulCapabilityMode>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var documentation: Markdown.Builder? = null
      open var security: CapabilityStatement.Rest.Security.Builder? = null
      open var resource: MutableList<CapabilityStatement.Rest.Resource.Builder> = mutableListOf()
      open var interaction: MutableList<CapabilityStatement.Rest.Interaction.Builder> = mutableListOf()
      open var searchParam: MutableList<CapabilityStatement.Rest.Resource.SearchParam.Builder> = mutableListOf()
      open var operation: MutableList<CapabilityStatement.Rest.Resource.Operation.Builder> = mutableListOf()
      open var compartment: MutableList<Canonical.Builder> = mutableListOf()

      /**
       * Builds security only when it is set and maps each nested list to built elements, passing
       * mode through.
       */
      open fun build(): CapabilityStatement.Rest = CapabilityStatement.Rest(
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

    /**
     * Interaction at the REST section level, with a code from SystemRestfulInteraction.
     */
    @Serializable(with = CapabilityStatementRestInteractionSerializer::class)
    data class Interaction(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Enumeration<CapabilityStatement.SystemRestfulInteraction>,
      val documentation: Markdown? = null,
    ) : BackboneElement() {
      /**
       * code is an Enumeration and passes straight into the Builder constructor without
       * conversion.
       */
      open fun toBuilder(): Builder = Builder(code).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.documentation = documentation?.toBuilder()
      }

      open class Builder(
        open var code: Enumeration<CapabilityStatement.SystemRestfulInteraction>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var documentation: Markdown.Builder? = null

        /**
         * Builds documentation if present and reuses the builder's code.
         */
        open fun build(): CapabilityStatement.Rest.Interaction = CapabilityStatement.Rest.Interaction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code,
          documentation = documentation?.build(),
        )
      }
    }

    /**
     * One resource entry. type is required, and three of its coded fields, versioning,
     * conditionalRead and conditionalDelete, are nullable Enumerations rather than elements with
     * builders. referencePolicy is a list of Enumerations, and searchInclude and searchRevInclude
     * are lists of the model's String type.
     */
    @Serializable(with = CapabilityStatementRestResourceSerializer::class)
    data class Resource(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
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
      val conditionalDelete: Enumeration<CapabilityStatement.ConditionalDeleteStatus>? = null,
      val referencePolicy: List<Enumeration<CapabilityStatement.ReferenceHandlingPolicy>> = emptyList(),
      val searchInclude: List<String> = emptyList(),
      val searchRevInclude: List<String> = emptyList(),
      val searchParam: List<CapabilityStatement.Rest.Resource.SearchParam> = emptyList(),
      val operation: List<CapabilityStatement.Rest.Resource.Operation> = emptyList(),
    ) : BackboneElement() {
      /**
       * Enumeration fields are assigned directly instead of converted, since the builder holds
       * them in the same form.
       */
      open fun toBuilder(): Builder = Builder(type).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.profile = profile?.toBuilder()
        b.supportedProfile = supportedProfile.map { it.toBuilder() }.toMutableList()
        b.documentation = documentation?.toBuilder()
        b.interaction = interaction.map { it.toBuilder() }.toMutableList()
        b.versioning = versioning
        b.readHistory = readHistory?.toBuilder()
        b.updateCreate = updateCreate?.toBuilder()
        b.conditionalCreate = conditionalCreate?.toBuilder()
        b.conditionalRead = conditionalRead
        b.conditionalUpdate = conditionalUpdate?.toBuilder()
        b.conditionalDelete = conditionalDelete
        // referencePolicy has no element builders, so toMutableList only copies the list. The
        // Enumeration elements themselves are the same objects as in this value.
        b.referencePolicy = referencePolicy.toMutableList()
        // Each include string becomes its own String.Builder, in the same way as the other element
        // lists.
        b.searchInclude = searchInclude.map { it.toBuilder() }.toMutableList()
        b.searchRevInclude = searchRevInclude.map { it.toBuilder() }.toMutableList()
        b.searchParam = searchParam.map { it.toBuilder() }.toMutableList()
        b.operation = operation.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Builder for a resource entry; the resource type is its only constructor parameter.
       */
      open class Builder(
        open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var profile: Canonical.Builder? = null
        open var supportedProfile: MutableList<Canonical.Builder> = mutableListOf()
        open var documentation: Markdown.Builder? = null
        open var interaction: MutableList<CapabilityStatement.Rest.Resource.Interaction.Builder> = mutableListOf()
        /**
         * Nullable Enumeration properties stay null until set, and build passes them through
         * unchanged.
         */
        open var versioning: Enumeration<CapabilityStatement.ResourceVersionPolicy>? = null
        open var readHistory: Boolean.Builder? = null
        open var updateCreate: Boolean.Builder? = null
        open var conditionalCreate: Boolean.Builder? = null
        open var conditionalRead: Enumeration<CapabilityStatement.ConditionalReadStatus>? = null
        open var conditionalUpdate: Boolean.Builder? = null
        open var conditionalDelete: Enumeration<CapabilityStatement.ConditionalDeleteStatus>? = null
        /**
         * Holds Enumeration values directly, not builders; build copies the list with toList.
         */
        open var referencePolicy: MutableList<Enumeration<CapabilityStatement.ReferenceHandlingPolicy>> = mutableListOf()
        open var searchInclude: MutableList<String.Builder> = mutableListOf()
        open var searchRevInclude: MutableList<String.Builder> = mutableListOf()
        open var searchParam: MutableList<CapabilityStatement.Rest.Resource.SearchParam.Builder> = mutableListOf()
        open var operation: MutableList<CapabilityStatement.Rest.Resource.Operation.Builder> = mutableListOf()

        /**
         * Mirrors toBuilder in reverse. Element builders are built, Enumerations pass through, and
         * referencePolicy.toList() makes a new read-only list, so later changes to the builder's
         * list do not show in the built resource.
         */
        open fun build(): CapabilityStatement.Rest.Resource = CapabilityStatement.Rest.Resource(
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
          referencePolicy = referencePolicy.toList(),
          searchInclude = searchInclude.map { it.build() },
          searchRevInclude = searchRevInclude.map { it.build() },
          searchParam = searchParam.map { it.build() },
          operation = operation.map { it.build() },
        )
      }

      /**
       * Interaction on one resource type, with a code from TypeRestfulInteraction.
       */
      @Serializable(with = CapabilityStatementRestResourceInteractionSerializer::class)
      data class Interaction(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Enumeration<CapabilityStatement.TypeRestfulInteraction>,
        val documentation: Markdown? = null,
      ) : BackboneElement() {
        /**
         * The Enumeration code is handed to the Builder constructor; only documentation needs
         * conversion.
         */
        open fun toBuilder(): Builder = Builder(code).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.documentation = documentation?.toBuilder()
        }

        open class Builder(
          open var code: Enumeration<CapabilityStatement.TypeRestfulInteraction>,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var documentation: Markdown.Builder? = null

          /**
           * Reuses the builder's code and builds documentation when it is set.
           */
          open fun build(): CapabilityStatement.Rest.Resource.Interaction = CapabilityStatement.Rest.Resource.Interaction(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code,
            documentation = documentation?.build(),
          )
        }
      }

      /**
       * Named operation on a resource or REST section. name and definition are both required, so
       * both are Builder constructor parameters.
       */
      @Serializable(with = CapabilityStatementRestResourceOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: String,
        val definition: Canonical,
        val documentation: Markdown? = null,
      ) : BackboneElement() {
        /**
         * name becomes a String.Builder and definition a Canonical.Builder; only documentation is
         * optional.
         */
        open fun toBuilder(): Builder = Builder(name.toBuilder(), definition.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.documentation = documentation?.toBuilder()
        }

        open class Builder(
          open var name: String.Builder,
          open var definition: Canonical.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var documentation: Markdown.Builder? = null

          /**
           * Builds name, definition and, if present, documentation.
           */
          open fun build(): CapabilityStatement.Rest.Resource.Operation = CapabilityStatement.Rest.Resource.Operation(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            definition = definition.build(),
            documentation = documentation?.build(),
          )
        }
      }

      /**
       * Search parameter declaration. name and type are required, while definition is optional.
       */
      @Serializable(with = CapabilityStatementRestResourceSearchParamSerializer::class)
      data class SearchParam(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: String,
        val definition: Canonical? = null,
        val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.SearchParamType>,
        val documentation: Markdown? = null,
      ) : BackboneElement() {
        /**
         * The Builder constructor takes (name, type), which is not the order of the data class
         * fields, where definition sits between them; definition is set afterwards inside also.
         */
        open fun toBuilder(): Builder = Builder(name.toBuilder(), type).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.definition = definition?.toBuilder()
          b.documentation = documentation?.toBuilder()
        }

        /**
         * Builder for a search parameter; type is held as the Enumeration itself.
         */
        open class Builder(
          open var name: String.Builder,
          open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.SearchParamType>,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var definition: Canonical.Builder? = null
          open var documentation: Markdown.Builder? = null

          /**
           * Named arguments map each builder property to its field, so the constructor order
           * difference does not matter here.
           */
          open fun build(): CapabilityStatement.Rest.Resource.SearchParam = CapabilityStatement.Rest.Resource.SearchParam(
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
    }

    /**
     * Security part of a REST section. Every field is optional, so its Builder has a no-argument
     * constructor.
     */
    @Serializable(with = CapabilityStatementRestSecuritySerializer::class)
    data class Security(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val cors: Boolean? = null,
      val service: List<CodeableConcept> = emptyList(),
      val description: Markdown? = null,
    ) : BackboneElement() {
      /**
       * cors is the model's Boolean type and converts to a Boolean.Builder; service converts
       * element by element.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.cors = cors?.toBuilder()
        b.service = service.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var cors: Boolean.Builder? = null
        open var service: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var description: Markdown.Builder? = null

        /**
         * Fields that were never set build to null or to an empty list.
         */
        open fun build(): CapabilityStatement.Rest.Security = CapabilityStatement.Rest.Security(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          cors = cors?.build(),
          service = service.map { it.build() },
          description = description?.build(),
        )
      }
    }
  }

  // Coded REST mode, required on every Rest section.
  enum class RestfulCapabilityMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Client("client", "http://hl7.org/fhir/restful-capability-mode", "Client"),
    Server("server", "http://hl7.org/fhir/restful-capability-mode", "Server"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("server") gives Server; every other string except "client" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RestfulCapabilityMode =
        when (code) {
          "client" -> Client
          "server" -> Server
          else -> throw IllegalArgumentException("Unknown code $code for enum RestfulCapabilityMode")
        }
    }
  }

  // Software section. name is required, while version and releaseDate are optional, and
  // releaseDate uses the same DateTime type as the statement's date.
  @Serializable(with = CapabilityStatementSoftwareSerializer::class)
  data class Software(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val version: String? = null,
    val releaseDate: DateTime? = null,
  ) : BackboneElement() {
    /**
     * name goes into the Builder constructor as a String.Builder; version and releaseDate are
     * copied only when present.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.version = version?.toBuilder()
      b.releaseDate = releaseDate?.toBuilder()
    }

    open class Builder(
      open var name: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var version: String.Builder? = null
      open var releaseDate: DateTime.Builder? = null

      /**
       * Builds name always, and version and releaseDate through ?.build.
       */
      open fun build(): CapabilityStatement.Software = CapabilityStatement.Software(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        version = version?.build(),
        releaseDate = releaseDate?.build(),
      )
    }
  }

  // Interaction codes used at the REST section level by Rest.Interaction. Every constant here has
  // a null display.
  enum class SystemRestfulInteraction(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * All four constants share one system URI, and TypeRestfulInteraction uses the same URI, so
     * the code, not the system, tells the values apart.
     */
    Transaction("transaction", "http://hl7.org/fhir/restful-interaction", null),
    Batch("batch", "http://hl7.org/fhir/restful-interaction", null),
    Search_System("search-system", "http://hl7.org/fhir/restful-interaction", null),
    History_System("history-system", "http://hl7.org/fhir/restful-interaction", null),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * For example, "search-system" gives Search_System. "search-type" belongs to
       * TypeRestfulInteraction and throws here.
       */
      fun fromCode(code: kotlin.String): SystemRestfulInteraction =
        when (code) {
          "transaction" -> Transaction
          "batch" -> Batch
          "search-system" -> Search_System
          "history-system" -> History_System
          else -> throw IllegalArgumentException("Unknown code $code for enum SystemRestfulInteraction")
        }
    }
  }

  // Interaction codes for a single resource type, used by Rest.Resource.Interaction; it has nine
  // constants, all with a null display.
  enum class TypeRestfulInteraction(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Codes are lowercase and hyphenated, while constant names are capitalized with underscores,
     * for example "history-instance" and History_Instance.
     */
    Read("read", "http://hl7.org/fhir/restful-interaction", null),
    Vread("vread", "http://hl7.org/fhir/restful-interaction", null),
    Update("update", "http://hl7.org/fhir/restful-interaction", null),
    Patch("patch", "http://hl7.org/fhir/restful-interaction", null),
    Delete("delete", "http://hl7.org/fhir/restful-interaction", null),
    History_Instance("history-instance", "http://hl7.org/fhir/restful-interaction", null),
    History_Type("history-type", "http://hl7.org/fhir/restful-interaction", null),
    Create("create", "http://hl7.org/fhir/restful-interaction", null),
    Search_Type("search-type", "http://hl7.org/fhir/restful-interaction", null),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact lookup over the nine codes. "history-type" gives History_Type, while a system level
       * code such as "batch" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TypeRestfulInteraction =
        when (code) {
          "read" -> Read
          "vread" -> Vread
          "update" -> Update
          "patch" -> Patch
          "delete" -> Delete
          "history-instance" -> History_Instance
          "history-type" -> History_Type
          "create" -> Create
          "search-type" -> Search_Type
          else -> throw IllegalArgumentException("Unknown code $code for enum TypeRestfulInteraction")
        }
    }
  }
}
