/*
 * Converts a TerminologyCapabilities resource to and from a flat shape that kotlinx.serialization
 * can read and write directly. Each primitive field is held twice: once as its raw value and once
 * as an underscore-named Element that carries its id and extensions. Complex children are handed
 * to their own serializers. toModel folds each pair back into a typed wrapper and turns absent
 * lists into empty ones, and fromModel splits the wrappers apart and turns empty lists into null.
 * The two methods mirror each other field by field, so adding a field needs matching changes in
 * the constructor and in both methods.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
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
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesClosureSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesCodeSystemSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesExpansionSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesImplementationSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesSoftwareSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesTranslationSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesValidateCodeSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

@Serializable
public data class TerminologyCapabilitiesSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
  Extension>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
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
  public var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? =
          null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? =
          null,
  public var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class)
  CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var kind: String? = null,
  public var _kind: Element? = null,
  @Serializable(with = TerminologyCapabilitiesSoftwareSerializer::class)
  public var software: TerminologyCapabilities.Software? = null,
  @Serializable(with = TerminologyCapabilitiesImplementationSerializer::class)
  public var implementation: TerminologyCapabilities.Implementation? = null,
  public var lockedDate: Boolean? = null,
  public var _lockedDate: Element? = null,
  public var codeSystem: List<@Serializable(with = TerminologyCapabilitiesCodeSystemSerializer::class)
  TerminologyCapabilities.CodeSystem>? = null,
  @Serializable(with = TerminologyCapabilitiesExpansionSerializer::class)
  public var expansion: TerminologyCapabilities.Expansion? = null,
  public var codeSearch: String? = null,
  public var _codeSearch: Element? = null,
  @Serializable(with = TerminologyCapabilitiesValidateCodeSerializer::class)
  public var validateCode: TerminologyCapabilities.ValidateCode? = null,
  @Serializable(with = TerminologyCapabilitiesTranslationSerializer::class)
  public var translation: TerminologyCapabilities.Translation? = null,
  @Serializable(with = TerminologyCapabilitiesClosureSerializer::class)
  public var closure: TerminologyCapabilities.Closure? = null,
) {

  // Builds the model by pairing each raw value with its underscore Element through the wrapper's
  // of factory. Absent lists become empty, so the resulting model never holds a null list. status,
  // kind and date are required. status!! and kind!! throw NullPointerException when the code is
  // missing, and the trailing !! on date throws when DateTime.of yields null. An unrecognised code
  // string goes straight to fromCode, so the outcome is whatever that lookup does.
  public fun toModel(): TerminologyCapabilities {
    // The fully qualified dev.ohs.fhir.model.r4b.String and Boolean are needed because the simple
    // names here resolve to kotlin.String and kotlin.Boolean, which the surrogate's own properties
    // use. Unlike status and kind, codeSearch is optional. Its let runs only when the code is
    // present, so fromCode never receives null.
    return TerminologyCapabilities(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    url = Uri.of(url, _url),
    version = dev.ohs.fhir.model.r4b.String.of(version, _version),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    title = dev.ohs.fhir.model.r4b.String.of(title, _title),
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
    date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
    publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
    contact = contact ?: emptyList(),
    description = Markdown.of(description, _description),
    useContext = useContext ?: emptyList(),
    jurisdiction = jurisdiction ?: emptyList(),
    purpose = Markdown.of(purpose, _purpose),
    copyright = Markdown.of(copyright, _copyright),
    kind = Enumeration.of(TerminologyCapabilities.CapabilityStatementKind.fromCode(kind!!), _kind),
    software = software,
    implementation = implementation,
    lockedDate = dev.ohs.fhir.model.r4b.Boolean.of(lockedDate, _lockedDate),
    codeSystem = codeSystem ?: emptyList(),
    expansion = expansion,
    codeSearch = codeSearch?.let { Enumeration.of(TerminologyCapabilities.CodeSearchSupport.fromCode(it), _codeSearch) },
    validateCode = validateCode,
    translation = translation,
    closure = closure
    )
  }

  // Holds the reverse conversion so it can be called without a surrogate instance.
  public companion object {
    /**
     * Splits each wrapper into its value and its toElement(); for optional wrappers, the safe call
     * leaves both halves null when the field is absent. status, kind and date are read without a
     * safe call because the model holds them non-null, but their value can still be null, which
     * gives a null code beside a present Element. takeIf turns an empty list into null. For
     * example, a model with zero contacts yields contact = null, which toModel turns back into an
     * empty list, while a list of two contacts passes through unchanged. The date is written as
     * text with toString and read back by FhirDateTime.fromString in toModel.
     */
    public fun fromModel(model: TerminologyCapabilities): TerminologyCapabilitiesSurrogate =
        TerminologyCapabilitiesSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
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
        closure = model.closure
    )
  }
}
