/*
 * Converts a MessageDefinition resource to and from a flat, serializable form that follows the
 * FHIR JSON layout, where a primitive's value and its id/extensions travel as separate properties
 * (`name` and `_name`). `fromModel` splits each typed primitive into its raw value and its
 * `Element`, turns empty lists into null and stores codes as strings. `toModel` goes the other
 * way, joining each value/element pair through the primitive type's `of` factory and turning
 * absent lists back into empty ones. The two methods share no state; each call builds a new
 * object.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionAllowedResponseSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionEventSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionFocusSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer

import kotlinx.serialization.Serializable

/**
 * Every field but `event` defaults to null, so decoding fails only when `event` is missing. Each
 * underscore-prefixed field holds the `Element` that belongs to the unprefixed value of the same
 * name, and for the list pairs `replaces`/`_replaces` and `parent`/`_parent` the entries match up
 * by index.
 */
@Serializable
public data class MessageDefinitionSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: dev.ohs.fhir.model.r5.Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: dev.ohs.fhir.model.r5.Element? = null,
  public var language: String? = null,
  public var _language: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: dev.ohs.fhir.model.r5.Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var url: String? = null,
  public var _url: dev.ohs.fhir.model.r5.Element? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var version: String? = null,
  public var _version: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = MessageDefinitionVersionAlgorithmSerializer::class)
  public var versionAlgorithm: MessageDefinition.VersionAlgorithm? = null,
  public var name: String? = null,
  public var _name: dev.ohs.fhir.model.r5.Element? = null,
  public var title: String? = null,
  public var _title: dev.ohs.fhir.model.r5.Element? = null,
  public var replaces: List<String?>? = null,
  public var _replaces: List<dev.ohs.fhir.model.r5.Element?>? = null,
  public var status: String? = null,
  public var _status: dev.ohs.fhir.model.r5.Element? = null,
  public var experimental: Boolean? = null,
  public var _experimental: dev.ohs.fhir.model.r5.Element? = null,
  public var date: String? = null,
  public var _date: dev.ohs.fhir.model.r5.Element? = null,
  public var publisher: String? = null,
  public var _publisher: dev.ohs.fhir.model.r5.Element? = null,
  public var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var description: String? = null,
  public var _description: dev.ohs.fhir.model.r5.Element? = null,
  public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  public var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: dev.ohs.fhir.model.r5.Element? = null,
  public var copyright: String? = null,
  public var _copyright: dev.ohs.fhir.model.r5.Element? = null,
  public var copyrightLabel: String? = null,
  public var _copyrightLabel: dev.ohs.fhir.model.r5.Element? = null,
  public var base: String? = null,
  public var _base: dev.ohs.fhir.model.r5.Element? = null,
  public var parent: List<String?>? = null,
  public var _parent: List<dev.ohs.fhir.model.r5.Element?>? = null,
  @Serializable(with = MessageDefinitionEventSerializer::class)
  public var event: MessageDefinition.Event,
  public var category: String? = null,
  public var _category: dev.ohs.fhir.model.r5.Element? = null,
  public var focus: List<@Serializable(with = MessageDefinitionFocusSerializer::class) MessageDefinition.Focus>? = null,
  public var responseRequired: String? = null,
  public var _responseRequired: dev.ohs.fhir.model.r5.Element? = null,
  public var allowedResponse: List<@Serializable(with = MessageDefinitionAllowedResponseSerializer::class) MessageDefinition.AllowedResponse>? = null,
  public var graph: String? = null,
  public var _graph: dev.ohs.fhir.model.r5.Element? = null,
) {
  // Builds the model field by field: plain fields are copied, absent lists become empty lists, and
  // each primitive comes from its value and its underscore element. `status` must be non-null, or
  // the `!!` throws a NullPointerException. The `!!` on `date` also throws if `DateTime.of`
  // returns null.
  public fun toModel(): MessageDefinition {
    val id = this.id
    val meta = this.meta
    val implicitRules = dev.ohs.fhir.model.r5.Uri.of(this.implicitRules, this._implicitRules)
    val language = dev.ohs.fhir.model.r5.Code.of(this.language, this._language)
    val text = this.text
    // Null here means the list was absent or was emptied by `fromModel`, so the model always
    // receives a non-null list.
    val contained = this.contained ?: emptyList()
    val extension = this.extension ?: emptyList()
    val modifierExtension = this.modifierExtension ?: emptyList()
    val url = dev.ohs.fhir.model.r5.Uri.of(this.url, this._url)
    val identifier = this.identifier ?: emptyList()
    val version = dev.ohs.fhir.model.r5.String.of(this.version, this._version)
    val versionAlgorithm = this.versionAlgorithm
    val name = dev.ohs.fhir.model.r5.String.of(this.name, this._name)
    val title = dev.ohs.fhir.model.r5.String.of(this.title, this._title)
    // When one list is missing it is replaced by nulls of the other's length. For example,
    // replaces = ["a", "b"] and _replaces = null become the pairs ("a", null) and ("b", null).
    // When both lists are present, `zip` stops at the shorter one, so with 3 values and 2 elements
    // only 2 canonicals are produced.
    val replaces = if (this.replaces == null && this._replaces == null) {
      emptyList()
    } else {
      // A missing value or element list is filled with nulls to the size of the other list
      (this.replaces ?: List(this._replaces!!.size) { null })
        .zip(this._replaces ?: List(this.replaces!!.size) { null })
        .map { (value, element) ->
          dev.ohs.fhir.model.r5.Canonical.of(value, element)!!
        }
        .toList()
    }
    // Unlike `category` and `responseRequired`, status has no null branch: the code string is
    // asserted present before `fromCode` converts it.
    val status = dev.ohs.fhir.model.r5.Enumeration.of(dev.ohs.fhir.model.r5.terminologies.PublicationStatus.fromCode(this.status!!), this._status)
    val experimental = dev.ohs.fhir.model.r5.Boolean.of(this.experimental, this._experimental)
    // `date` is stored as a string and parsed back here. It must produce a non-null DateTime,
    // because the model takes `date` as required.
    val date = dev.ohs.fhir.model.r5.DateTime.of(dev.ohs.fhir.model.r5.FhirDateTime.fromString(this.date), this._date)!!
    val publisher = dev.ohs.fhir.model.r5.String.of(this.publisher, this._publisher)
    val contact = this.contact ?: emptyList()
    val description = dev.ohs.fhir.model.r5.Markdown.of(this.description, this._description)
    val useContext = this.useContext ?: emptyList()
    val jurisdiction = this.jurisdiction ?: emptyList()
    val purpose = dev.ohs.fhir.model.r5.Markdown.of(this.purpose, this._purpose)
    val copyright = dev.ohs.fhir.model.r5.Markdown.of(this.copyright, this._copyright)
    val copyrightLabel = dev.ohs.fhir.model.r5.String.of(this.copyrightLabel, this._copyrightLabel)
    val base = dev.ohs.fhir.model.r5.Canonical.of(this.base, this._base)
    // Same value/element pairing as `replaces`, with the same padding and `zip` length rules.
    val parent = if (this.parent == null && this._parent == null) {
      emptyList()
    } else {
      // A missing value or element list is filled with nulls to the size of the other list
      (this.parent ?: List(this._parent!!.size) { null })
        .zip(this._parent ?: List(this.parent!!.size) { null })
        .map { (value, element) ->
          dev.ohs.fhir.model.r5.Canonical.of(value, element)!!
        }
        .toList()
    }
    // `event` is non-nullable in the surrogate, so it is passed on without a check.
    val event = this.event
    // A `_category` element with no category code is dropped, because the element is only read
    // when the code is present.
    val category = if (this.category == null) {
      null
    } else {
      dev.ohs.fhir.model.r5.Enumeration.of(MessageDefinition.MessageSignificanceCategory.fromCode(this.category!!), this._category)
    }
    val focus = this.focus ?: emptyList()
    // Follows the same rule as `category`: without a code string, `_responseRequired` is ignored
    // and the field stays null.
    val responseRequired = if (this.responseRequired == null) {
      null
    } else {
      dev.ohs.fhir.model.r5.Enumeration.of(MessageDefinition.MessageheaderResponseRequest.fromCode(this.responseRequired!!), this._responseRequired)
    }
    val allowedResponse = this.allowedResponse ?: emptyList()
    val graph = dev.ohs.fhir.model.r5.Canonical.of(this.graph, this._graph)
    // Values are passed by name. The surrogate's `_x` fields do not appear here because they were
    // already merged into the typed primitives above.
    return MessageDefinition(
      id = id,
      meta = meta,
      implicitRules = implicitRules,
      language = language,
      text = text,
      contained = contained,
      extension = extension,
      modifierExtension = modifierExtension,
      url = url,
      identifier = identifier,
      version = version,
      versionAlgorithm = versionAlgorithm,
      name = name,
      title = title,
      replaces = replaces,
      status = status,
      experimental = experimental,
      date = date,
      publisher = publisher,
      contact = contact,
      description = description,
      useContext = useContext,
      jurisdiction = jurisdiction,
      purpose = purpose,
      copyright = copyright,
      copyrightLabel = copyrightLabel,
      base = base,
      parent = parent,
      event = event,
      category = category,
      focus = focus,
      responseRequired = responseRequired,
      allowedResponse = allowedResponse,
      graph = graph,
    )
  }

  public companion object {
    /**
     * Splits each typed primitive into `.value` and `.toElement()`, so that `toModel` can put the
     * pair back together. Lists that are empty in the model become null here, which is the same
     * default that `toModel` turns back into an empty list.
     */
    public fun fromModel(model: MessageDefinition): MessageDefinitionSurrogate {
      val id = model.id
      val meta = model.meta
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val text = model.text
      // `takeIf` returns null for an empty list, so an empty `contained` and an absent one end up
      // the same in the surrogate.
      val contained = model.contained.takeIf { it.isNotEmpty() }
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val url = model.url?.value
      val _url = model.url?.toElement()
      val identifier = model.identifier.takeIf { it.isNotEmpty() }
      val version = model.version?.value
      val _version = model.version?.toElement()
      val versionAlgorithm = model.versionAlgorithm
      val name = model.name?.value
      val _name = model.name?.toElement()
      val title = model.title?.value
      val _title = model.title?.toElement()
      // The value list is kept only if at least one entry has a value. For example, values [null,
      // null] become null for the whole list, while ["a", null] is kept as it is, so each position
      // still lines up with the element list.
      val replaces = model.replaces.map {
        it.value
      }.let { list ->
        if (list.any { it != null }) list else null
      }
      // The element list is likewise null unless some entry has an element. Once kept, null
      // entries are replaced with an empty `Element()`. For example, [null, E] becomes [Element(),
      // E], and `toModel` later pairs the first value with that empty element.
      val _replaces = model.replaces.map {
        it.toElement()
      }.let { list ->
        if (list.any { it != null }) list else null
      }?.map {
        it ?: Element()
      }
      // `status` is non-null in the model, so only its enum value may be missing. A missing value
      // gives a null code, which `toModel` would reject at its `status!!`.
      val status = model.status.value?.code
      val _status = model.status.toElement()
      val experimental = model.experimental?.value
      val _experimental = model.experimental?.toElement()
      // The date is written with `toString()`, and `toModel` reads it back with
      // `FhirDateTime.fromString`.
      val date = model.date.value?.toString()
      val _date = model.date.toElement()
      val publisher = model.publisher?.value
      val _publisher = model.publisher?.toElement()
      val contact = model.contact.takeIf { it.isNotEmpty() }
      val description = model.description?.value
      val _description = model.description?.toElement()
      val useContext = model.useContext.takeIf { it.isNotEmpty() }
      val jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() }
      val purpose = model.purpose?.value
      val _purpose = model.purpose?.toElement()
      val copyright = model.copyright?.value
      val _copyright = model.copyright?.toElement()
      val copyrightLabel = model.copyrightLabel?.value
      val _copyrightLabel = model.copyrightLabel?.toElement()
      val base = model.base?.value
      val _base = model.base?.toElement()
      // Follows the same rule as `replaces`: the list of canonical values is kept only if at least
      // one is non-null.
      val parent = model.parent.map {
        it.value
      }.let { list ->
        if (list.any { it != null }) list else null
      }
      // Follows the same rule as `_replaces`: the list is kept only if some entry has an element,
      // and its null entries become empty `Element()` objects so positions stay aligned with
      // `parent`.
      val _parent = model.parent.map {
        it.toElement()
      }.let { list ->
        if (list.any { it != null }) list else null
      }?.map {
        it ?: Element()
      }
      val event = model.event
      // Only the code string of the enum is stored, and `toModel` turns it back with
      // `MessageSignificanceCategory.fromCode`.
      val category = model.category?.value?.code
      val _category = model.category?.toElement()
      val focus = model.focus.takeIf { it.isNotEmpty() }
      // Stored as a code string, just like `category`, and restored in `toModel` through
      // `MessageheaderResponseRequest.fromCode`.
      val responseRequired = model.responseRequired?.value?.code
      val _responseRequired = model.responseRequired?.toElement()
      val allowedResponse = model.allowedResponse.takeIf { it.isNotEmpty() }
      val graph = model.graph?.value
      val _graph = model.graph?.toElement()
      // Both halves of every primitive are passed, so a primitive that has only an element (id or
      // extensions but no value) still keeps its element.
      return MessageDefinitionSurrogate(
        id = id,
        meta = meta,
        implicitRules = implicitRules,
        _implicitRules = _implicitRules,
        language = language,
        _language = _language,
        text = text,
        contained = contained,
        extension = extension,
        modifierExtension = modifierExtension,
        url = url,
        _url = _url,
        identifier = identifier,
        version = version,
        _version = _version,
        versionAlgorithm = versionAlgorithm,
        name = name,
        _name = _name,
        title = title,
        _title = _title,
        replaces = replaces,
        _replaces = _replaces,
        status = status,
        _status = _status,
        experimental = experimental,
        _experimental = _experimental,
        date = date,
        _date = _date,
        publisher = publisher,
        _publisher = _publisher,
        contact = contact,
        description = description,
        _description = _description,
        useContext = useContext,
        jurisdiction = jurisdiction,
        purpose = purpose,
        _purpose = _purpose,
        copyright = copyright,
        _copyright = _copyright,
        copyrightLabel = copyrightLabel,
        _copyrightLabel = _copyrightLabel,
        base = base,
        _base = _base,
        parent = parent,
        _parent = _parent,
        event = event,
        category = category,
        _category = _category,
        focus = focus,
        responseRequired = responseRequired,
        _responseRequired = _responseRequired,
        allowedResponse = allowedResponse,
        graph = graph,
        _graph = _graph,
      )
    }
  }
}
