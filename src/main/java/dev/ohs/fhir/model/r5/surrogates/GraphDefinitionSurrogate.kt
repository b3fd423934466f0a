/*
 * Converts a GraphDefinition resource between its domain model and a flat shape that
 * kotlinx.serialization can handle, mirroring FHIR JSON. In that shape each primitive is split
 * into a bare value field and an underscore-prefixed Element field holding its id and extensions.
 * Decoding yields a GraphDefinitionSurrogate, and toModel rebuilds the typed model from each
 * value/Element pair; encoding goes the other way through fromModel. Nested types such as nodes,
 * links, contacts and the version algorithm are not flattened here but handed to their own
 * serializers through annotations. The two conversions treat an empty list and a missing list
 * alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionLinkSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionNodeSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var that defaults to null, so a JSON object missing any key still
 * decodes, and this class checks nothing. Primitive properties come in pairs such as url and _url.
 * Each list property names a serializer for its elements through a type-use annotation.
 */
@Serializable
public data class GraphDefinitionSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  @Serializable(with = GraphDefinitionVersionAlgorithmSerializer::class)
  public var versionAlgorithm: GraphDefinition.VersionAlgorithm? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var experimental: Boolean? = null,
  public var _experimental: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  public var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var copyrightLabel: String? = null,
  public var _copyrightLabel: Element? = null,
  public var start: String? = null,
  public var _start: Element? = null,
  public var node: List<@Serializable(with = GraphDefinitionNodeSerializer::class) GraphDefinition.Node>? = null,
  public var link: List<@Serializable(with = GraphDefinitionLinkSerializer::class) GraphDefinition.Link>? = null,
) {
  // Builds the model by joining each value with its sibling Element through the target type's of
  // factory, and replaces every null list with an empty one so each list argument is non-null. Two
  // fields are mandatory. name is forced with !! on the result of String.of. status is forced with
  // !! before PublicationStatus.fromCode looks up its code, so input without a status string
  // throws NullPointerException even when _status is present. The date string goes through
  // FhirDateTime.fromString before it is wrapped.
  public fun toModel(): GraphDefinition {
    // The String and Boolean wrappers are written with full package paths because the bare names
    // would resolve to kotlin.String and kotlin.Boolean, which the surrogate's own fields use.
    return GraphDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      status = status!!.let { Enumeration.of(PublicationStatus.fromCode(it), _status) },
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      start = Id.of(start, _start),
      node = node.orEmpty(),
      link = link.orEmpty(),
    )
  }

  // Holds fromModel, the encoding counterpart of toModel.
  public companion object {
    /**
     * Splits every typed primitive back into its raw value and its toElement() form, and maps each
     * empty list to null. For example, a model with an empty identifier list yields identifier =
     * null, which toModel turns back into an empty list, so absent and empty round-trip the same
     * way. Optional primitives are read with safe calls, while name and status are read without
     * them because the model types them as non-null. status still gives null when its enumeration
     * value is null, and the date is written with toString on its stored value.
     */
    public fun fromModel(model: GraphDefinition): GraphDefinitionSurrogate {
      // _status is taken from model.status.toElement() whether or not the status value is null, so
      // the Element side does not depend on the code being present.
      return GraphDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = if (model.contained.isEmpty()) null else model.contained,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = if (model.identifier.isEmpty()) null else model.identifier,
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name.value,
        _name = model.name.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = if (model.contact.isEmpty()) null else model.contact,
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = if (model.useContext.isEmpty()) null else model.useContext,
        jurisdiction = if (model.jurisdiction.isEmpty()) null else model.jurisdiction,
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        start = model.start?.value,
        _start = model.start?.toElement(),
        node = if (model.node.isEmpty()) null else model.node,
        link = if (model.link.isEmpty()) null else model.link,
      )
    }
  }
}
