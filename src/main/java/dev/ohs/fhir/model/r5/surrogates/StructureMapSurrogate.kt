/*
 * Converts between the StructureMap model and a flat, serializable shape in which each primitive
 * is split into a raw value field and an underscore-prefixed Element field. toModel() rebuilds the
 * typed model from those pairs. The companion's fromModel() flattens a model back into pairs.
 * Across the round trip, empty lists on the model side become nulls on the surrogate side and back
 * again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapConstSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapStructureSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Each primitive property appears twice: the plain field holds the value and the underscore field
 * holds that value's Element, and the two are recombined by the typed `of` factories. List and
 * complex fields name their serializer per element, so the surrogate itself only describes the
 * flat shape.
 */
@Serializable
data class StructureMapSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = StructureMapVersionAlgorithmSerializer::class)
  var versionAlgorithm: StructureMap.VersionAlgorithm? = null,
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
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var structure:
    List<@Serializable(with = StructureMapStructureSerializer::class) StructureMap.Structure>? =
    null,
  var import: List<String?>? = null,
  var _import: List<Element?>? = null,
  var const: List<@Serializable(with = StructureMapConstSerializer::class) StructureMap.Const>? =
    null,
  var group: List<@Serializable(with = StructureMapGroupSerializer::class) StructureMap.Group>? =
    null,
) {
  // Builds the model by passing each value/Element pair through its type's `of` factory and
  // turning null lists into empty ones with orEmpty. The url and name results and the raw status
  // string are forced with !!, so a surrogate lacking any of them throws NullPointerException
  // here. The status is first mapped through PublicationStatus.fromCode. The date string is parsed
  // with FhirDateTime.fromString before being wrapped in DateTime.
  fun toModel(): StructureMap = StructureMap(
    id = this.id,
    meta = this.meta,
    implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
    language = Code.of(value = this.language, element = this._language),
    text = this.text,
    contained = this.contained.orEmpty(),
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    url = Uri.of(value = this.url, element = this._url)!!,
    identifier = this.identifier.orEmpty(),
    version = dev.ohs.fhir.model.r5.String.of(value = this.version, element = this._version),
    versionAlgorithm = this.versionAlgorithm,
    name = dev.ohs.fhir.model.r5.String.of(value = this.name, element = this._name)!!,
    title = dev.ohs.fhir.model.r5.String.of(value = this.title, element = this._title),
    status = Enumeration.of(value = PublicationStatus.fromCode(this.status!!), element =
      this._status),
    experimental = dev.ohs.fhir.model.r5.Boolean.of(value = this.experimental, element =
      this._experimental),
    date = DateTime.of(value = FhirDateTime.fromString(this.date), element = this._date),
    publisher = dev.ohs.fhir.model.r5.String.of(value = this.publisher, element = this._publisher),
    contact = this.contact.orEmpty(),
    description = Markdown.of(value = this.description, element = this._description),
    useContext = this.useContext.orEmpty(),
    jurisdiction = this.jurisdiction.orEmpty(),
    purpose = Markdown.of(value = this.purpose, element = this._purpose),
    copyright = Markdown.of(value = this.copyright, element = this._copyright),
    copyrightLabel = dev.ohs.fhir.model.r5.String.of(value = this.copyrightLabel, element =
      this._copyrightLabel),
    structure = this.structure.orEmpty(),
    // Values and their elements are paired by position; a missing side is padded with nulls
    import = if (this.import == null && this._import == null) {
      // With neither side present there are no imports. Otherwise the absent side is replaced by a
      // list of nulls as long as the present side; for example, import ["a","b"] with no _import
      // zips with [null, null] into two pairs. When both sides are present, zip stops at the
      // shorter list, so extra entries on the longer side are dropped. Each pair goes through
      // Canonical.of, and a null result there throws because of the !!.
      emptyList()
    } else {
      (this.import ?: List<String?>(this._import!!.size) { null })
        .zip(this._import ?: List<Element?>(this.import!!.size) { null })
        .map { (value, element) -> Canonical.of(value = value, element = element)!! }
        .toList()
    },
    const = this.const.orEmpty(),
    group = this.group.orEmpty(),
  )
  companion object {
    // Flattens the model by reading each primitive's value and toElement() into the matching pair
    // of fields. Empty lists are stored as null, and toModel's orEmpty restores them as empty
    // lists. The date is stored as its toString() text, which toModel parses again with
    // FhirDateTime.fromString. The status code is taken from the enumeration's value, and its
    // Element is kept separately. For imports, the value list is kept only if at least one value
    // is non-null, and the Element list likewise only if at least one element is non-null. Null
    // entries in a kept Element list become Element() so the list stays aligned with the values by
    // position; for example, elements [e1, null] become [e1, Element()].
    fun fromModel(model: StructureMap): StructureMapSurrogate = StructureMapSurrogate(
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
      identifier = model.identifier.takeIf { it.isNotEmpty() },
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
      contact = model.contact.takeIf { it.isNotEmpty() },
      description = model.description?.value,
      _description = model.description?.toElement(),
      useContext = model.useContext.takeIf { it.isNotEmpty() },
      jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
      purpose = model.purpose?.value,
      _purpose = model.purpose?.toElement(),
      copyright = model.copyright?.value,
      _copyright = model.copyright?.toElement(),
      copyrightLabel = model.copyrightLabel?.value,
      _copyrightLabel = model.copyrightLabel?.toElement(),
      structure = model.structure.takeIf { it.isNotEmpty() },
      import = model.import.map { it.value }.takeIf { it.any { it != null } },
      _import = model.import.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?:
      Element() },
      const = model.const.takeIf { it.isNotEmpty() },
      group = model.group.takeIf { it.isNotEmpty() },
    )
  }
}
