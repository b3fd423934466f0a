/*
 * Converts a StructureDefinition between its domain model and a flat, serializable shape where
 * each primitive value and its element (id and extensions) are stored as sibling properties.
 * Decoding fills this surrogate, and toModel then rebuilds the typed model by pairing each value
 * with its underscore-prefixed element and applying the !! checks on required fields. Encoding
 * runs the other way through fromModel, which splits each typed primitive back into a raw value
 * and an element. Empty lists become null in fromModel and null lists become empty in toModel, so
 * both directions agree on how an absent list is represented.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionContextSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionDifferentialSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionMappingSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionSnapshotSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [StructureDefinition]: each primitive value and its element
 * (id and extensions) are kept as separate properties.
 */
@Serializable
public data class StructureDefinitionSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var version: String? = null,
  public var _version: Element? = null,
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
  public var contact:
    List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? =
    null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext:
    List<@Serializable(with = UsageContextSerializer::class) UsageContext>? =
    null,
  public var jurisdiction:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var keyword: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  public var fhirVersion: String? = null,
  public var _fhirVersion: Element? = null,
  public var mapping:
    List<@Serializable(with = StructureDefinitionMappingSerializer::class) StructureDefinition.Mapping>? =
    null,
  public var kind: String? = null,
  public var _kind: Element? = null,
  public var `abstract`: Boolean? = null,
  public var _abstract: Element? = null,
  public var context:
    List<@Serializable(with = StructureDefinitionContextSerializer::class) StructureDefinition.Context>? =
    null,
  public var contextInvariant: List<String?>? = null,
  public var _contextInvariant: List<Element?>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var baseDefinition: String? = null,
  public var _baseDefinition: Element? = null,
  public var derivation: String? = null,
  public var _derivation: Element? = null,
  @Serializable(with = StructureDefinitionSnapshotSerializer::class)
  public var snapshot: StructureDefinition.Snapshot? = null,
  @Serializable(with = StructureDefinitionDifferentialSerializer::class)
  public var differential: StructureDefinition.Differential? = null,
) {
  // Builds the model in one pass, reading each property once into a local and passing all of them
  // to the StructureDefinition constructor. Every required field (url, name, status, kind,
  // abstract, type) is forced with !!, so a surrogate missing any of them throws
  // NullPointerException here instead of yielding a partial model. Optional fields are left
  // nullable, and list fields default to empty lists.
  public fun toModel(): StructureDefinition {
    val logicalId = id
    val resourceMeta = meta
    // Each primitive is rebuilt by handing its raw value and its sibling element to the target
    // type's of factory, so an extension or id on the JSON primitive stays attached to the value.
    val resourceImplicitRules = Uri.of(implicitRules, _implicitRules)
    val resourceLanguage = Code.of(language, _language)
    val resourceText = text
    // A null list means the property was absent; it becomes an empty list because the model's list
    // properties are read without null checks, for example model.contained.ifEmpty in fromModel.
    val resourceContained = contained ?: listOf()
    val resourceExtension = extension ?: listOf()
    val resourceModifierExtension = modifierExtension ?: listOf()
    // url is required: the !! turns a null result from Uri.of into a NullPointerException, which
    // aborts the whole conversion.
    val domainResourceUrl = Uri.of(url, _url)!!
    val domainResourceIdentifier = identifier ?: listOf()
    // version is optional, so a null result is kept rather than forced.
    val domainResourceVersion = dev.ohs.fhir.model.r4b.String.of(version, _version)
    // name is required and is forced the same way as url.
    val domainResourceName = dev.ohs.fhir.model.r4b.String.of(name, _name)!!
    val domainResourceTitle = dev.ohs.fhir.model.r4b.String.of(title, _title)
    // this.status!! fails before fromCode is reached when the status code is absent, even if
    // _status holds an element; the parsed code is then wrapped together with its element.
    val domainResourceStatus =
      Enumeration.of(PublicationStatus.fromCode(this.status!!), _status)
    val domainResourceExperimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental)
    // The date string is parsed by FhirDateTime.fromString first, and the parsed value is then
    // paired with _date.
    val domainResourceDate =
      DateTime.of(FhirDateTime.fromString(date), _date)
    val domainResourcePublisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher)
    val domainResourceContact = contact ?: listOf()
    val domainResourceDescription = Markdown.of(description, _description)
    val domainResourceUseContext = useContext ?: listOf()
    val domainResourceJurisdiction = jurisdiction ?: listOf()
    val domainResourcePurpose = Markdown.of(purpose, _purpose)
    val domainResourceCopyright = Markdown.of(copyright, _copyright)
    val domainResourceKeyword = keyword ?: listOf()
    // run executes only when fhirVersion is non-null, so the result is null whenever the code is
    // absent, and in that case _fhirVersion is never read.
    val domainResourceFhirVersion =
      fhirVersion?.run { Enumeration.of(FHIRVersion.fromCode(this), _fhirVersion) }
    val domainResourceMapping = mapping ?: listOf()
    // kind is required: kind!! throws on a missing code before the enumeration is built.
    val domainResourceKind =
      Enumeration.of(StructureDefinition.StructureDefinitionKind.fromCode(this.kind!!), _kind)
    // abstract is required; the !! applies to the result of Boolean.of, so a null result there
    // fails the conversion.
    val domainResourceAbstract =
      dev.ohs.fhir.model.r4b.Boolean.of(`abstract`, _abstract)!!
    // context falls back to an empty list. In the contextInvariant block that follows, when both
    // lists are present zip keeps only the shorter length, so values ["x","y"] with elements [e1]
    // give one entry, and each pair is forced with !!.
    val domainResourceContext = context ?: listOf()
    // Values and elements are paired by position; a missing side is padded with nulls.
    val domainResourceContextInvariant =
      if (contextInvariant == null && _contextInvariant == null) listOf()
      else {
        (contextInvariant ?: _contextInvariant!!.map { null })
          .zip(_contextInvariant ?: contextInvariant!!.map { null })
          .map { (value, element) -> dev.ohs.fhir.model.r4b.String.of(value, element)!! }
          .toList()
      }
    // type is required and is forced like url.
    val domainResourceType = Uri.of(type, _type)!!
    // baseDefinition is optional and is typed as Canonical rather than Uri.
    val domainResourceBaseDefinition = Canonical.of(baseDefinition, _baseDefinition)
    // Like fhirVersion, derivation is parsed only when its code is present; otherwise the result
    // is null and _derivation is ignored.
    val domainResourceDerivation =
      derivation?.run {
        Enumeration.of(StructureDefinition.TypeDerivationRule.fromCode(this), _derivation)
      }
    // snapshot and differential are already model types, decoded by their own serializers, so they
    // pass through unchanged.
    val domainResourceSnapshot = snapshot
    val domainResourceDifferential = differential
    // Named arguments tie each local to its constructor parameter, so the order of the locals
    // above has no effect on the result.
    return StructureDefinition(
      id = logicalId,
      meta = resourceMeta,
      implicitRules = resourceImplicitRules,
      language = resourceLanguage,
      text = resourceText,
      contained = resourceContained,
      extension = resourceExtension,
      modifierExtension = resourceModifierExtension,
      url = domainResourceUrl,
      identifier = domainResourceIdentifier,
      version = domainResourceVersion,
      name = domainResourceName,
      title = domainResourceTitle,
      status = domainResourceStatus,
      experimental = domainResourceExperimental,
      date = domainResourceDate,
      publisher = domainResourcePublisher,
      contact = domainResourceContact,
      description = domainResourceDescription,
      useContext = domainResourceUseContext,
      jurisdiction = domainResourceJurisdiction,
      purpose = domainResourcePurpose,
      copyright = domainResourceCopyright,
      keyword = domainResourceKeyword,
      fhirVersion = domainResourceFhirVersion,
      mapping = domainResourceMapping,
      kind = domainResourceKind,
      `abstract` = domainResourceAbstract,
      context = domainResourceContext,
      contextInvariant = domainResourceContextInvariant,
      type = domainResourceType,
      baseDefinition = domainResourceBaseDefinition,
      derivation = domainResourceDerivation,
      snapshot = domainResourceSnapshot,
      differential = domainResourceDifferential,
    )
  }

  // The companion holds the inverse conversion, so callers can build a surrogate without an
  // instance.
  public companion object {
    /**
     * Splits each typed primitive into value and toElement(); an optional primitive that is null
     * yields null for both. Required fields such as url and name are read without safe calls,
     * since the model holds them as non-null. Enumerations are written as their code strings.
     * Lists use ifEmpty { null } so an empty model list is stored as null. For contextInvariant,
     * the values list is kept only if at least one value is non-null. The elements list is kept
     * only if at least one item has an element, and in that list null gaps are filled with
     * Element() so positions stay aligned. For example, two invariants where only the second
     * carries an extension give _contextInvariant = [Element(), e2].
     */
    public fun fromModel(model: StructureDefinition): StructureDefinitionSurrogate =
      StructureDefinitionSurrogate(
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
        identifier = model.identifier.ifEmpty { null },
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
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        keyword = model.keyword.ifEmpty { null },
        fhirVersion = model.fhirVersion?.value?.code,
        _fhirVersion = model.fhirVersion?.toElement(),
        mapping = model.mapping.ifEmpty { null },
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        `abstract` = model.`abstract`.value,
        _abstract = model.`abstract`.toElement(),
        context = model.context.ifEmpty { null },
        contextInvariant =
          model.contextInvariant
            .map { it.value }
            .toList()
            .takeIf { it.any { null != it } },
        _contextInvariant =
          model.contextInvariant
            .map { it.toElement() }
            .takeIf { it.any { null != it } }
            ?.map { it ?: Element() }
            ?.toList(),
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
