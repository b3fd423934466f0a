/*
 * Bridges the CompartmentDefinition model and its JSON shape through a flat, serializable
 * surrogate class. Following the FHIR JSON convention, each primitive is split into a plain value
 * field and an underscore-prefixed Element sibling that carries that primitive's id and
 * extensions. On decoding, kotlinx.serialization fills the surrogate and toModel merges each
 * value/Element pair back into one typed model field. On encoding, fromModel splits the model the
 * other way and the surrogate is then serialized. Nested complex types are handed to their own
 * serializers through the annotations, so this class only reshapes fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CompartmentDefinition
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CompartmentDefinitionResourceSerializer
import dev.ohs.fhir.model.r5.serializers.CompartmentDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any JSON key may be missing when decoding. Required fields
 * are checked only later, in toModel, not while decoding.
 */
@Serializable
internal data class CompartmentDefinitionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = CompartmentDefinitionVersionAlgorithmSerializer::class)
  var versionAlgorithm: CompartmentDefinition.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var search: Boolean? = null,
  var _search: Element? = null,
  var resource:
    List<@Serializable(with = CompartmentDefinitionResourceSerializer::class) CompartmentDefinition.Resource>? =
    null,
) {
  // Each pair goes through that type's of factory with both the value and its Element, so a
  // primitive that has only extensions and no value can still be represented. Nullable lists
  // become empty lists through orEmpty, which means the model never holds a null list.
  fun toModel(): CompartmentDefinition {
    // A missing status or code string throws NullPointerException from the !! before fromCode
    // runs, even when _status or _code is present. The !! on url, name and search throws whenever
    // the matching of call returns null. The date string is passed to FhirDateTime.fromString
    // unchanged, including when it is null.
    return CompartmentDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url)!!,
      version =
        dev.ohs.fhir.model.r5.String.of(
          value = version,
          element = _version,
        ),
      versionAlgorithm = versionAlgorithm,
      name =
        dev.ohs.fhir.model.r5.String.of(
          value = name,
          element = _name,
        )!!,
      title =
        dev.ohs.fhir.model.r5.String.of(
          value = title,
          element = _title,
        ),
      status =
        Enumeration.of(
          value =
            PublicationStatus.fromCode(code = status!!),
          element = _status,
        ),
      experimental =
        dev.ohs.fhir.model.r5.Boolean.of(
          value = experimental,
          element = _experimental,
        ),
      date =
        DateTime.of(
          value = FhirDateTime.fromString(string = date),
          element = _date,
        ),
      publisher =
        dev.ohs.fhir.model.r5.String.of(
          value = publisher,
          element = _publisher,
        ),
      contact = contact.orEmpty(),
      description =
        Markdown.of(
          value = description,
          element = _description,
        ),
      useContext = useContext.orEmpty(),
      purpose =
        Markdown.of(
          value = purpose,
          element = _purpose,
        ),
      code =
        Enumeration.of(
          value =
            CompartmentDefinition.CompartmentType.fromCode(
              code = code!!,
            ),
          element = _code,
        ),
      search =
        dev.ohs.fhir.model.r5.Boolean.of(
          value = search,
          element = _search,
        )!!,
      resource = resource.orEmpty(),
    )
  }

  // The companion holds the factory for the encoding direction, so callers can build a surrogate
  // from a model without an instance.
  companion object {
    /**
     * This is the inverse of toModel and must stay field-for-field in step with it. A field added
     * to one side but not the other is silently lost in a round trip.
     */
    fun fromModel(model: CompartmentDefinition): CompartmentDefinitionSurrogate {
      // ifEmpty { null } turns empty lists into null. For example, a model with no contacts gets
      // contact = null here, and toModel's orEmpty turns that back into an empty list, so the
      // round trip keeps the model unchanged. status and code store only the enum's code string,
      // read as value?.code, so an Enumeration with a null value gives null here, and toModel
      // would then throw. The date is written with toString and read back with
      // FhirDateTime.fromString, so those two must agree on the text format.
      return CompartmentDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        url = model.url.value,
        _url = model.url.toElement(),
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
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        search = model.search.value,
        _search = model.search.toElement(),
        resource = model.resource.ifEmpty { null },
      )
    }
  }
}
