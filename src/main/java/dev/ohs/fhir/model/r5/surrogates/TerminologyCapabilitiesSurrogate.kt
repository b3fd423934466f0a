/*
 * Converts a terminology capability statement between its typed model form and a flat serializable
 * shape. Each primitive model field is split into a raw value and a matching underscore-prefixed
 * Element that holds its id and extensions, as in the FHIR JSON layout. Nested backbone parts keep
 * their model types and are encoded by dedicated serializers named in the annotations. Data enters
 * as JSON into the surrogate and reaches the model through toModel; fromModel builds a surrogate
 * from a model on the way out.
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
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesClosureSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesCodeSystemSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesExpansionSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesImplementationSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesSoftwareSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesTranslationSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesValidateCodeSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an absent JSON key simply leaves it null and any
 * subset of keys decodes. A value field and its underscore partner, such as status and _status,
 * are filled and read together, and either may be present without the other. Lists are null rather
 * than empty when absent; the two conversion methods translate between that and the model's
 * non-null lists.
 */
@Serializable
public data class TerminologyCapabilitiesSurrogate(
  // Common domain resource fields
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,

  // Common metadata fields
  public var url: String? = null,
  public var _url: Element? = null,
  public var identifier: List<Identifier>? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  @Serializable(TerminologyCapabilitiesVersionAlgorithmSerializer::class)
  public var versionAlgorithm: TerminologyCapabilities.VersionAlgorithm? = null,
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
  public var contact: List<ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<UsageContext>? = null,
  public var jurisdiction: List<CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var copyrightLabel: String? = null,
  public var _copyrightLabel: Element? = null,
  public var kind: String? = null,
  public var _kind: Element? = null,
  @Serializable(TerminologyCapabilitiesSoftwareSerializer::class)
  public var software: TerminologyCapabilities.Software? = null,
  @Serializable(TerminologyCapabilitiesImplementationSerializer::class)
  public var implementation: TerminologyCapabilities.Implementation? = null,
  public var lockedDate: Boolean? = null,
  public var _lockedDate: Element? = null,
  public var codeSystem: List<@Serializable(TerminologyCapabilitiesCodeSystemSerializer::class) TerminologyCapabilities.CodeSystem>? = null,
  @Serializable(TerminologyCapabilitiesExpansionSerializer::class)
  public var expansion: TerminologyCapabilities.Expansion? = null,
  public var codeSearch: String? = null,
  public var _codeSearch: Element? = null,
  @Serializable(TerminologyCapabilitiesValidateCodeSerializer::class)
  public var validateCode: TerminologyCapabilities.ValidateCode? = null,
  @Serializable(TerminologyCapabilitiesTranslationSerializer::class)
  public var translation: TerminologyCapabilities.Translation? = null,
  @Serializable(TerminologyCapabilitiesClosureSerializer::class)
  public var closure: TerminologyCapabilities.Closure? = null,
) {
  // Rebuilds the model by pairing each raw value with its Element through the type's of factory,
  // and turns null lists into empty ones with orEmpty. status and kind must be non-null, or the !!
  // throws NullPointerException before any code lookup; a code such as "draft" is mapped through
  // PublicationStatus.fromCode before being wrapped with _status. The date is parsed by
  // FhirDateTime.fromString, and the result of DateTime.of must be non-null or its !! throws.
  // codeSearch is converted only when its value is present, so a _codeSearch element that arrives
  // without a value is not carried into the model. Backbone parts such as software and closure
  // pass through unchanged.
  public fun toModel(): TerminologyCapabilities = TerminologyCapabilities(
    // Common domain resource fields
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),

    // Common metadata fields
    url = Uri.of(url, _url),
    identifier = identifier.orEmpty(),
    version = dev.ohs.fhir.model.r5.String.of(version, _version),
    versionAlgorithm = versionAlgorithm,
    name = dev.ohs.fhir.model.r5.String.of(name, _name),
    title = dev.ohs.fhir.model.r5.String.of(title, _title),
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
    date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
    publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
    contact = contact.orEmpty(),
    description = Markdown.of(description, _description),
    useContext = useContext.orEmpty(),
    jurisdiction = jurisdiction.orEmpty(),
    purpose = Markdown.of(purpose, _purpose),
    copyright = Markdown.of(copyright, _copyright),
    copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
    kind = Enumeration.of(TerminologyCapabilities.CapabilityStatementKind.fromCode(kind!!), _kind),
    software = software,
    implementation = implementation,
    lockedDate = dev.ohs.fhir.model.r5.Boolean.of(lockedDate, _lockedDate),
    codeSystem = codeSystem.orEmpty(),
    expansion = expansion,
    codeSearch = codeSearch?.let { Enumeration.of(TerminologyCapabilities.CodeSearchSupport.fromCode(it), _codeSearch) },
    validateCode = validateCode,
    translation = translation,
    closure = closure,
  )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  public companion object {
    // Reverses toModel by splitting each typed primitive into its raw value and its toElement
    // result, and reading enumeration fields through value?.code. Optional primitives such as url
    // use ?. so a missing model field yields null in both halves. status, date and kind are read
    // without a safe call on the field itself, though their inner values may still be null. Lists
    // go through takeIf { it.isNotEmpty() }, so an empty list becomes null; for example, an empty
    // extension list turns into a null extension here and back into an empty list in toModel,
    // which keeps the round trip stable. The date is written back through toString on its value.
    public fun fromModel(model: TerminologyCapabilities): TerminologyCapabilitiesSurrogate = TerminologyCapabilitiesSurrogate(
      // Common domain resource fields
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

      // Common metadata fields
      url = model.url?.value,
      _url = model.url?.toElement(),
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      version = model.version?.value,
      _version = model.version?.toElement(),
      versionAlgorithm = model.versionAlgorithm,
      name = model.name?.value,
      _name = model.name?.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      experimental = model.experimental?.value,
      _experimental = model.experimental?.toElement(),
      date = model.date.value?.toString(),
      _date = model.date.toElement(),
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
      kind = model.kind.value?.code,
      _kind = model.kind.toElement(),
      software = model.software,
      implementation = model.implementation,
      lockedDate = model.lockedDate?.value,
      _lockedDate = model.lockedDate?.toElement(),
      codeSystem = model.codeSystem.takeIf { it.isNotEmpty() },
      expansion = model.expansion,
      codeSearch = model.codeSearch?.value?.code,
      _codeSearch = model.codeSearch?.toElement(),
      validateCode = model.validateCode,
      translation = model.translation,
      closure = model.closure,
    )
  }
}
