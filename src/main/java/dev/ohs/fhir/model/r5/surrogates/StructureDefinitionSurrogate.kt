/*
 * Converts between the StructureDefinition model and a flat serializable shape in which each
 * primitive field is split into a raw value property and an underscore-prefixed Element property.
 * fromModel pulls each value and its Element out of the model's wrapper types, and toModel
 * recombines each pair through the matching of factory. Empty lists become null in fromModel, and
 * null lists become empty lists in toModel, so empty collections are left out of the serialized
 * form. Coded fields travel as plain code strings and are turned back into enum values only in
 * toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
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
import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.FHIRVersion
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the input decodes cleanly; missing
 * required fields only surface later, when toModel runs.
 */
@Serializable
data class StructureDefinitionSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var versionAlgorithm: StructureDefinition.VersionAlgorithm? = null,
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
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var keyword: List<Coding>? = null,
  var fhirVersion: String? = null,
  var _fhirVersion: Element? = null,
  var mapping: List<StructureDefinition.Mapping>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var `abstract`: Boolean? = null,
  var _abstract: Element? = null,
  var context: List<StructureDefinition.Context>? = null,
  var contextInvariant: List<String?>? = null,
  var _contextInvariant: List<Element?>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var baseDefinition: String? = null,
  var _baseDefinition: Element? = null,
  var derivation: String? = null,
  var _derivation: Element? = null,
  var snapshot: StructureDefinition.Snapshot? = null,
  var differential: StructureDefinition.Differential? = null,
) {
  // Rebuilds the model from the flat properties. It throws NullPointerException when status or
  // kind is null, and when the of call for url, name, abstract or type returns null, so a
  // surrogate must carry those fields before it is converted.
  fun toModel(): StructureDefinition {
    // Null lists become empty lists here. In contextInvariant, when only one side is present the
    // other is padded with nulls to the same length: values null and elements [e1, e2] gives pairs
    // (null, e1) and (null, e2). If both sides are present with different lengths, zip stops at
    // the shorter one.
    return StructureDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      url = Uri.of(url, _url)!!,
      identifier = identifier ?: listOf(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      status =
        Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact ?: listOf(),
      description = Markdown.of(description, _description),
      useContext = useContext ?: listOf(),
      jurisdiction = jurisdiction ?: listOf(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      keyword = keyword ?: listOf(),
      fhirVersion =
        fhirVersion?.let { Enumeration.of(FHIRVersion.fromCode(it), _fhirVersion) },
      mapping = mapping ?: listOf(),
      kind =
        Enumeration.of(StructureDefinition.StructureDefinitionKind.fromCode(kind!!), _kind),
      `abstract` = dev.ohs.fhir.model.r5.Boolean.of(`abstract`, _abstract)!!,
      context = context ?: listOf(),
      contextInvariant =
        if (contextInvariant == null && _contextInvariant == null) listOf()
        else
          // Pairs each value with its element, padding the missing side with nulls.
          (contextInvariant ?: List(_contextInvariant!!.size) { null })
            .zip(_contextInvariant ?: List(contextInvariant!!.size) { null })
            .map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! }
            .toList(),
      type = Uri.of(type, _type)!!,
      baseDefinition = Canonical.of(baseDefinition, _baseDefinition),
      derivation =
        derivation?.let {
          // As with fhirVersion, fromCode runs only when a code string is present; if only
          // _derivation is set, it is dropped and the field stays null.
          Enumeration.of(StructureDefinition.TypeDerivationRule.fromCode(it), _derivation)
        },
      snapshot = snapshot,
      differential = differential,
    )
  }

  // Holds the reverse conversion, so callers can build a surrogate from a model without an
  // existing instance.
  companion object {
    /**
     * Flattens a model into its surrogate. Together with toModel, it forms the pair of conversions
     * a serializer for StructureDefinition can delegate to.
     */
    fun fromModel(model: StructureDefinition): StructureDefinitionSurrogate {
      val id = model.id
      val meta = model.meta
      // Optional fields use safe calls, so an absent field leaves both the value and its Element
      // null.
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val text = model.text
      // ifEmpty turns an empty list into null so the property is left out when serialized; toModel
      // turns null back into an empty list.
      val contained = model.contained.ifEmpty { null }
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // url is non-null in the model, so no safe call is needed; the same holds for name, status,
      // kind, abstract and type below.
      val url = model.url.value
      val _url = model.url.toElement()
      val identifier = model.identifier.ifEmpty { null }
      val version = model.version?.value
      val _version = model.version?.toElement()
      val versionAlgorithm = model.versionAlgorithm
      val name = model.name.value
      val _name = model.name.toElement()
      val title = model.title?.value
      val _title = model.title?.toElement()
      // Stores only the enum's code string; toModel maps it back with PublicationStatus.fromCode.
      val status = model.status.value?.code
      val _status = model.status.toElement()
      val experimental = model.experimental?.value
      val _experimental = model.experimental?.toElement()
      // The date is kept as its string form, which toModel parses again with
      // FhirDateTime.fromString.
      val date = model.date?.value?.toString()
      val _date = model.date?.toElement()
      val publisher = model.publisher?.value
      val _publisher = model.publisher?.toElement()
      val contact = model.contact.ifEmpty { null }
      val description = model.description?.value
      val _description = model.description?.toElement()
      val useContext = model.useContext.ifEmpty { null }
      val jurisdiction = model.jurisdiction.ifEmpty { null }
      val purpose = model.purpose?.value
      val _purpose = model.purpose?.toElement()
      val copyright = model.copyright?.value
      val _copyright = model.copyright?.toElement()
      val copyrightLabel = model.copyrightLabel?.value
      val _copyrightLabel = model.copyrightLabel?.toElement()
      val keyword = model.keyword.ifEmpty { null }
      // fhirVersion is optional, so both the code and the Element stay null when the model has
      // none.
      val fhirVersion = model.fhirVersion?.value?.code
      val _fhirVersion = model.fhirVersion?.toElement()
      val mapping = model.mapping.ifEmpty { null }
      val kind = model.kind.value?.code
      val _kind = model.kind.toElement()
      // Backticks are needed because abstract is a Kotlin keyword.
      val `abstract` = model.`abstract`.value
      val _abstract = model.`abstract`.toElement()
      val context = model.context.ifEmpty { null }
      // Keeps one value per entry so positions line up with _contextInvariant. The list becomes
      // null only when every value is null: [null, "x"] is kept as is, while [null, null] becomes
      // null.
      val contextInvariant: List<String?>? =
        model.contextInvariant
          .map { it.value }
          .let { if (it.all { it == null }) null else it }
      // Collapses to null when no entry has an Element. Otherwise, null entries are replaced with
      // an empty Element() so the list keeps its length and its indices match the value list:
      // elements [null, e] become [Element(), e].
      val _contextInvariant: List<Element?>? =
        model.contextInvariant
          .map { it.toElement() }
          .let { if (it.all { it == null }) null else it }
          .let { it?.map { if (it == null) Element() else it } }
      // type is required by toModel, which applies !! to the result of Uri.of.
      val type = model.type.value
      val _type = model.type.toElement()
      val baseDefinition = model.baseDefinition?.value
      val _baseDefinition = model.baseDefinition?.toElement()
      // Like fhirVersion, derivation is optional, and toModel converts it only when this code is
      // present.
      val derivation = model.derivation?.value?.code
      val _derivation = model.derivation?.toElement()
      // snapshot and differential are nested types that are passed through unchanged; their own
      // serialization handles them.
      val snapshot = model.snapshot
      val differential = model.differential

      // Copies each value and Element pair into the matching constructor argument; any property
      // left null is omitted by the serializer or defaulted on decode.
      return StructureDefinitionSurrogate(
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
        keyword = keyword,
        fhirVersion = fhirVersion,
        _fhirVersion = _fhirVersion,
        mapping = mapping,
        kind = kind,
        _kind = _kind,
        `abstract` = `abstract`,
        _abstract = _abstract,
        context = context,
        contextInvariant = contextInvariant,
        _contextInvariant = _contextInvariant,
        type = type,
        _type = _type,
        baseDefinition = baseDefinition,
        _baseDefinition = _baseDefinition,
        derivation = derivation,
        _derivation = _derivation,
        snapshot = snapshot,
        differential = differential,
      )
    }
  }
}
