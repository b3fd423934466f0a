/*
 * Converts the StructureDefinition resource to and from a flat serializable form that follows FHIR
 * JSON, splitting each primitive into a value property and an underscore-prefixed Element.
 * fromModel flattens the model, writes enums as code strings and turns empty lists into null.
 * toModel parses those strings back into PublicationStatus, FHIRVersion, StructureDefinitionKind
 * and TypeDerivationRule enumerations, rebuilds typed primitives with the of factories and
 * restores empty lists. snapshot, differential, mapping and context are handed to their own
 * serializers, so this class handles only the top-level fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionContextSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionDifferentialSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionMappingSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionSnapshotSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureDefinitionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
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
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var keyword: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var fhirVersion: String? = null,
  var _fhirVersion: Element? = null,
  var mapping: List<@Serializable(with = StructureDefinitionMappingSerializer::class) StructureDefinition.Mapping>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var abstract: Boolean? = null,
  var _abstract: Element? = null,
  var context: List<@Serializable(with = StructureDefinitionContextSerializer::class) StructureDefinition.Context>? = null,
  var contextInvariant: List<String?>? = null,
  var _contextInvariant: List<Element?>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var baseDefinition: String? = null,
  var _baseDefinition: Element? = null,
  var derivation: String? = null,
  var _derivation: Element? = null,
  @Serializable(with = StructureDefinitionSnapshotSerializer::class)
  var snapshot: StructureDefinition.Snapshot? = null,
  @Serializable(with = StructureDefinitionDifferentialSerializer::class)
  var differential: StructureDefinition.Differential? = null,
) {
  // Six fields are enforced with !!. A null status or kind string throws NullPointerException
  // before fromCode runs, and url, name, abstract and type throw if their of call returns null.
  // fhirVersion and derivation go through let, so an absent code yields null. For
  // contextInvariant, two null lists give an empty list; otherwise the missing side is padded with
  // nulls and the two are zipped. Example: values null and elements [e1, e2] pad to [null, null],
  // giving String.of(null, e1) and String.of(null, e2), and mapNotNull drops any null result.
  fun toModel(): StructureDefinition =
    StructureDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url)!!,
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      keyword = keyword.orEmpty(),
      fhirVersion = fhirVersion?.let { Enumeration.of(FHIRVersion.fromCode(it), _fhirVersion) },
      mapping = mapping.orEmpty(),
      kind = Enumeration.of(StructureDefinition.StructureDefinitionKind.fromCode(kind!!), _kind),
      abstract = dev.ohs.fhir.model.r4.Boolean.of(abstract, _abstract)!!,
      context = context.orEmpty(),
      contextInvariant = if (contextInvariant == null && _contextInvariant == null) emptyList() else (contextInvariant ?: List(_contextInvariant!!.size) { null }).zip(_contextInvariant ?: List(contextInvariant!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      type = Uri.of(type, _type)!!,
      baseDefinition = Canonical.of(baseDefinition, _baseDefinition),
      derivation = derivation?.let { Enumeration.of(StructureDefinition.TypeDerivationRule.fromCode(it), _derivation) },
      snapshot = snapshot,
      differential = differential,
    )

  companion object {
    // url, name, abstract and type are read without safe calls because the model holds them as
    // non-null. The optional primitives use ?. so an absent one leaves both of its surrogate
    // fields null. For contextInvariant, a value list and an Element list are built by index from
    // the same source, and each becomes null when every entry is null, which keeps positions
    // aligned for the zip in toModel. Example: three invariants with values "a", "b" and "c" and a
    // null toElement give ["a", "b", "c"] and a null Element list.
    fun fromModel(model: StructureDefinition): StructureDefinitionSurrogate =
      StructureDefinitionSurrogate(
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
        keyword = model.keyword.takeIf { it.isNotEmpty() },
        fhirVersion = model.fhirVersion?.value?.code,
        _fhirVersion = model.fhirVersion?.toElement(),
        mapping = model.mapping.takeIf { it.isNotEmpty() },
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        abstract = model.abstract.value,
        _abstract = model.abstract.toElement(),
        context = model.context.takeIf { it.isNotEmpty() },
        contextInvariant = model.contextInvariant.map { it.value }.takeIf { it.any { v -> v != null } },
        _contextInvariant = model.contextInvariant.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        type = model.type.value,
        _type = model.type.toElement(),
        baseDefinition = model.baseDefinition?.value,
        _baseDefinition = model.baseDefinition?.toElement(),
        derivation = model.derivation?.value?.code,
        _derivation = model.derivation?.toElement(),
        snapshot = model.snapshot,
        differential = model.differential,
      )
  }
}
