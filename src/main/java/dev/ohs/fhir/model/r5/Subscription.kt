/*
 * Holds a subscription resource as an immutable value and pairs it with a mutable Builder for
 * editing. toBuilder turns each nested element that has a builder into one and copies every list
 * into a new mutable list. The Builder's build reverses this: it builds each nested builder and
 * copies the lists back, so the value and the builder never share a list. The three fields without
 * defaults (status, topic, channelType) are the Builder's constructor arguments, so a builder
 * cannot exist without them. Coded fields hold enums whose fromCode turns a wire code back into an
 * entry and whose toString gives the code.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SubscriptionFilterBySerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionParameterSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization goes through the named custom serializer rather than a generated one. id is a
 * plain kotlin.String, while name and reason use this package's String type, which has its own
 * Builder.
 */
@Serializable(with = SubscriptionSerializer::class)
data class Subscription(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val name: String? = null,
  val status: Enumeration<Subscription.SubscriptionStatusCodes>,
  val topic: Canonical,
  val contact: List<ContactPoint> = emptyList(),
  val end: Instant? = null,
  val managingEntity: Reference? = null,
  val reason: String? = null,
  val filterBy: List<Subscription.FilterBy> = emptyList(),
  val channelType: Coding,
  val endpoint: Url? = null,
  val parameter: List<Subscription.Parameter> = emptyList(),
  val heartbeatPeriod: UnsignedInt? = null,
  val timeout: UnsignedInt? = null,
  val contentType: Code? = null,
  val content: Enumeration<Subscription.SubscriptionPayloadContent>? = null,
  val maxCount: PositiveInt? = null,
) : DomainResource() {
  /**
   * Null optional fields stay null through the safe calls. status and content are Enumeration
   * values passed through unchanged. filterBy and parameter get new lists holding the same element
   * objects, because those elements are turned into no builder here. Every other list is mapped
   * element by element to builders.
   */
  override fun toBuilder(): Builder =
    Builder(status, topic.toBuilder(), channelType.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // map followed by toMutableList gives the builder its own list, so adding to or removing
      // from it leaves this resource's contained list untouched.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.end = end?.toBuilder()
      it.managingEntity = managingEntity?.toBuilder()
      it.reason = reason?.toBuilder()
      // The list is new, but its FilterBy items are the same instances. Changing one means
      // replacing it in the list, for example with copy().
      it.filterBy = filterBy.toMutableList()
      it.endpoint = endpoint?.toBuilder()
      it.parameter = parameter.toMutableList()
      it.heartbeatPeriod = heartbeatPeriod?.toBuilder()
      it.timeout = timeout?.toBuilder()
      it.contentType = contentType?.toBuilder()
      it.content = content
      it.maxCount = maxCount?.toBuilder()
    }

  /**
   * Mutable counterpart of Subscription. The required fields come in through the constructor and
   * can be reassigned later; all other fields start as null or an empty list. Each build call
   * makes a new Subscription from the builder's state at that moment.
   */
  class Builder(
    var status: Enumeration<Subscription.SubscriptionStatusCodes>,
    var topic: Canonical.Builder,
    var channelType: Coding.Builder,
  ) : DomainResource.Builder() {
    /**
     * Plain kotlin.String with no builder, so toBuilder and build copy it directly.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var name: String.Builder? = null
    var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    var end: Instant.Builder? = null
    var managingEntity: Reference.Builder? = null
    var reason: String.Builder? = null
    var filterBy: MutableList<Subscription.FilterBy> = mutableListOf()
    var endpoint: Url.Builder? = null
    var parameter: MutableList<Subscription.Parameter> = mutableListOf()
    var heartbeatPeriod: UnsignedInt.Builder? = null
    var timeout: UnsignedInt.Builder? = null
    var contentType: Code.Builder? = null
    var content: Enumeration<Subscription.SubscriptionPayloadContent>? = null
    var maxCount: PositiveInt.Builder? = null

    /**
     * Nested builders are built at call time, so later changes to a nested builder do not reach
     * the returned resource. toList gives filterBy and parameter copies, so later edits to the
     * builder's lists do not leak into the result.
     */
    override fun build(): Subscription =
      Subscription(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        name = name?.build(),
        status = status,
        topic = topic.build(),
        contact = contact.map { it.build() },
        end = end?.build(),
        managingEntity = managingEntity?.build(),
        reason = reason?.build(),
        filterBy = filterBy.toList(),
        channelType = channelType.build(),
        endpoint = endpoint?.build(),
        parameter = parameter.toList(),
        heartbeatPeriod = heartbeatPeriod?.build(),
        timeout = timeout?.build(),
        contentType = contentType?.build(),
        content = content,
        maxCount = maxCount?.build(),
      )
  }

  /**
   * One filter on a subscription. filterParameter and value are required, while comparator and
   * modifier hold at most one code each and are null when unset. It has no builder; change it with
   * the data class copy().
   */
  @Serializable(with = SubscriptionFilterBySerializer::class)
  data class FilterBy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val resourceType: Uri? = null,
    val filterParameter: String,
    val comparator: Enumeration<Subscription.SearchComparator>? = null,
    val modifier: Enumeration<Subscription.SearchModifierCode>? = null,
    val value: String,
  ) : BackboneElement()

  /**
   * Name/value pair; both parts are required and have no defaults.
   */
  @Serializable(with = SubscriptionParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val value: String,
  ) : BackboneElement()

  /**
   * Each entry carries its wire code, its code system and a display label. The entry names here
   * differ from the codes only in letter case.
   */
  enum class SearchComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Eq("eq", "http://hl7.org/fhir/search-comparator", "Equals"),
    Ne("ne", "http://hl7.org/fhir/search-comparator", "Not Equals"),
    Gt("gt", "http://hl7.org/fhir/search-comparator", "Greater Than"),
    Lt("lt", "http://hl7.org/fhir/search-comparator", "Less Than"),
    Ge("ge", "http://hl7.org/fhir/search-comparator", "Greater or Equals"),
    Le("le", "http://hl7.org/fhir/search-comparator", "Less of Equal"),
    Sa("sa", "http://hl7.org/fhir/search-comparator", "Starts After"),
    Eb("eb", "http://hl7.org/fhir/search-comparator", "Ends Before"),
    Ap("ap", "http://hl7.org/fhir/search-comparator", "Approximately");

    /**
     * Returning the code means string templates emit the wire code: "$x" for Ge gives "ge", not
     * "Ge".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries for an exact, case-sensitive match on code. "ge" returns Ge, while "GE",
       * "Ge" or an empty string throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): SearchComparator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchComparator")
    }
  }

  enum class SearchModifierCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Missing("missing", "http://hl7.org/fhir/search-modifier-code", "Missing"),
    Exact("exact", "http://hl7.org/fhir/search-modifier-code", "Exact"),
    Contains("contains", "http://hl7.org/fhir/search-modifier-code", "Contains"),
    Not("not", "http://hl7.org/fhir/search-modifier-code", "Not"),
    Text("text", "http://hl7.org/fhir/search-modifier-code", "Text"),
    In("in", "http://hl7.org/fhir/search-modifier-code", "In"),
    /**
     * Entry names use an underscore where the code has a hyphen: Not_In has code "not-in".
     * fromCode accepts only the code, so fromCode("Not_In") throws.
     */
    Not_In("not-in", "http://hl7.org/fhir/search-modifier-code", "Not In"),
    Below("below", "http://hl7.org/fhir/search-modifier-code", "Below"),
    Above("above", "http://hl7.org/fhir/search-modifier-code", "Above"),
    Type("type", "http://hl7.org/fhir/search-modifier-code", "Type"),
    Identifier("identifier", "http://hl7.org/fhir/search-modifier-code", "Identifier"),
    Of_Type("of-type", "http://hl7.org/fhir/search-modifier-code", "Of Type"),
    Code_Text("code-text", "http://hl7.org/fhir/search-modifier-code", "Code Text"),
    Text_Advanced("text-advanced", "http://hl7.org/fhir/search-modifier-code", "Text Advanced"),
    Iterate("iterate", "http://hl7.org/fhir/search-modifier-code", "Iterate");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): SearchModifierCode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchModifierCode")
    }
  }

  /**
   * Three payload levels; Subscription.content is optional and stays null when unset.
   */
  enum class SubscriptionPayloadContent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Empty("empty", "http://hl7.org/fhir/subscription-payload-content", "Empty"),
    Id_Only("id-only", "http://hl7.org/fhir/subscription-payload-content", "Id-only"),
    Full_Resource("full-resource", "http://hl7.org/fhir/subscription-payload-content", "Full-resource");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): SubscriptionPayloadContent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SubscriptionPayloadContent")
    }
  }

  /**
   * Status values for Subscription.status, the one coded field there that is required.
   */
  enum class SubscriptionStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Requested("requested", "http://hl7.org/fhir/subscription-status", "Requested"),
    Active("active", "http://hl7.org/fhir/subscription-status", "Active"),
    Error("error", "http://hl7.org/fhir/subscription-status", "Error"),
    Off("off", "http://hl7.org/fhir/subscription-status", "Off"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/subscription-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule as the other enums: "entered-in-error" returns Entered_In_Error, and the
       * entry name itself is rejected.
       */
      fun fromCode(code: kotlin.String): SubscriptionStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SubscriptionStatusCodes")
    }
  }
}
