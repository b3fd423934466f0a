/*
 * Holds a CompartmentDefinition in a flat shape that kotlinx.serialization can read and write.
 * Each primitive field is split in two: a plain value and an underscore-named Element that carries
 * the rest of that primitive. fromModel flattens a model into this class, and toModel rebuilds the
 * model from it. Empty model lists become null here, and null lists become empty lists on the way
 * back, so an absent array and an empty one end up as the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CompartmentDefinition
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CompartmentDefinitionResourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder can fill only the keys that are present. Rules
 * about which fields are required are enforced later, in toModel, not at decode time.
 */
@Serializable
public data class CompartmentDefinitionSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var experimental: Boolean? = null,
  public var _experimental: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? =
    null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? =
    null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var search: Boolean? = null,
  public var _search: Element? = null,
  public var resource:
    List<
      @Serializable(with = CompartmentDefinitionResourceSerializer::class)
      CompartmentDefinition.Resource
    >? =
    null,
) {
  // Pairs each value with its Element through the wrapper type's of factory. The !! on url, name,
  // status, code and search throws NullPointerException when the result is null. For status and
  // code, a missing string fails even if the matching Element is set, because the !! comes before
  // fromCode. Dates are parsed through FhirDateTime.fromString before wrapping. Any error that
  // parsing or fromCode raises on an unknown code or a malformed date passes straight out of this
  // call.
  public fun toModel(): CompartmentDefinition = CompartmentDefinition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: listOf(),
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    url = Uri.of(url, _url)!!,
    version = dev.ohs.fhir.model.r4b.String.of(version, _version),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
    contact = contact ?: listOf(),
    description = Markdown.of(description, _description),
    useContext = useContext ?: listOf(),
    purpose = Markdown.of(purpose, _purpose),
    code = Enumeration.of(CompartmentDefinition.CompartmentType.fromCode(code!!), _code),
    search = dev.ohs.fhir.model.r4b.Boolean.of(search, _search)!!,
    resource = resource ?: listOf(),
  )

  // Holds the model-to-surrogate direction, so it can run without an existing surrogate.
  public companion object {
    // Does the reverse of toModel field by field. Each wrapper gives value for the plain field and
    // toElement() for the underscore field. Enumerations write their code string, and dates write
    // their toString form. takeIf turns an empty list into null, for example a model with no
    // contact entries yields contact = null.
    public fun fromModel(model: CompartmentDefinition): CompartmentDefinitionSurrogate =
      CompartmentDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        url = model.url.value,
        _url = model.url.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name.value,
        _name = model.name.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        search = model.search.value,
        _search = model.search.toElement(),
        resource = model.resource.takeIf { it.isNotEmpty() },
      )
  }
}
