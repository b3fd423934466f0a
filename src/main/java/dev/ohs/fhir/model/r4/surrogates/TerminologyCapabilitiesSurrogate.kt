/*
 * Converts a TerminologyCapabilities resource to and from a flat, serializable shape that mirrors
 * FHIR JSON. In that shape each primitive is split into a raw value property and an
 * underscore-prefixed Element that carries its id and extensions. On decoding, the serializer
 * fills this surrogate from JSON, and toModel then rebuilds typed primitives, enumerations and
 * non-null lists. Encoding runs the other way through fromModel before the serializer writes the
 * result. Backbone parts and complex types are not split; the serializers named in the annotations
 * handle them. A field added or renamed here has to appear in the constructor, in toModel and in
 * fromModel, or it is dropped in one direction of the round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesClosureSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesCodeSystemSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesExpansionSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesImplementationSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesSoftwareSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesTranslationSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesValidateCodeSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any JSON key may be absent during decoding, and the class
 * does no checks of its own. The with= annotations placed on list element types apply the named
 * serializer to each entry, not to the list as a whole.
 */
@Serializable
data class TerminologyCapabilitiesSurrogate(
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
  var jurisdiction:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  @Serializable(with = TerminologyCapabilitiesSoftwareSerializer::class)
  var software: TerminologyCapabilities.Software? = null,
  @Serializable(with = TerminologyCapabilitiesImplementationSerializer::class)
  var implementation: TerminologyCapabilities.Implementation? = null,
  var lockedDate: Boolean? = null,
  var _lockedDate: Element? = null,
  var codeSystem:
    List<
      @Serializable(with = TerminologyCapabilitiesCodeSystemSerializer::class)
      TerminologyCapabilities.CodeSystem
    >? =
    null,
  @Serializable(with = TerminologyCapabilitiesExpansionSerializer::class)
  var expansion: TerminologyCapabilities.Expansion? = null,
  var codeSearch: String? = null,
  var _codeSearch: Element? = null,
  @Serializable(with = TerminologyCapabilitiesValidateCodeSerializer::class)
  var validateCode: TerminologyCapabilities.ValidateCode? = null,
  @Serializable(with = TerminologyCapabilitiesTranslationSerializer::class)
  var translation: TerminologyCapabilities.Translation? = null,
  @Serializable(with = TerminologyCapabilitiesClosureSerializer::class)
  var closure: TerminologyCapabilities.Closure? = null,
) {
  // Rebuilds the model by pairing each raw value with its underscore Element through the wrapper
  // type's of factory, for example Uri.of(url, _url). Lists that are absent become empty lists.
  // Status and kind are required here: if either string is null, the !! throws a
  // NullPointerException, and any other string goes to that enum's fromCode. The DateTime.of
  // result is also asserted non-null, so the conversion fails whenever that factory returns null
  // for the given date and element.
  fun toModel() =
    TerminologyCapabilities(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      `extension` = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      url = Uri.of(this.url, this._url),
      version = dev.ohs.fhir.model.r4.String.of(this.version, this._version),
      name = dev.ohs.fhir.model.r4.String.of(this.name, this._name),
      title = dev.ohs.fhir.model.r4.String.of(this.title, this._title),
      status =
        Enumeration.of(PublicationStatus.fromCode(this.status!!), this._status),
      experimental =
        dev.ohs.fhir.model.r4.Boolean.of(this.experimental, this._experimental),
      date = DateTime.of(FhirDateTime.fromString(this.date), this._date)!!,
      publisher = dev.ohs.fhir.model.r4.String.of(this.publisher, this._publisher),
      contact = this.contact.orEmpty(),
      description = Markdown.of(this.description, this._description),
      useContext = this.useContext.orEmpty(),
      jurisdiction = this.jurisdiction.orEmpty(),
      purpose = Markdown.of(this.purpose, this._purpose),
      copyright = Markdown.of(this.copyright, this._copyright),
      kind =
        Enumeration.of(
          TerminologyCapabilities.CapabilityStatementKind.fromCode(this.kind!!),
          this._kind
        ),
      software = this.software,
      implementation = this.implementation,
      lockedDate = dev.ohs.fhir.model.r4.Boolean.of(this.lockedDate, this._lockedDate),
      codeSystem = this.codeSystem.orEmpty(),
      expansion = this.expansion,
      codeSearch =
        this.codeSearch?.let {
          // codeSearch is optional, so the enum is looked up only when a string is present. When
          // codeSearch is null, the whole field is null, and a _codeSearch element on its own is
          // not carried into the model.
          Enumeration.of(
            TerminologyCapabilities.CodeSearchSupport.fromCode(it),
            this._codeSearch
          )
        },
      validateCode = this.validateCode,
      translation = this.translation,
      closure = this.closure,
    )

  companion object {
    // Splits each typed primitive back into its raw value and its Element via value and toElement,
    // and turns empty lists into null. For example, a model with contact = emptyList() yields
    // contact = null here and emptyList() again after toModel. Optional primitives are read with
    // ?., while status, date and kind are read without it because the model holds them as non-null
    // wrappers. Their inner value may still be null, which gives a null string beside an element.
    fun fromModel(model: TerminologyCapabilities): TerminologyCapabilitiesSurrogate {
      // meta, text, contained resources and backbone parts such as software and closure are passed
      // across as the same references, as in toModel. codeSearch needs two safe calls because both
      // the wrapper and its enum value can be null, and the string written is the enum's code,
      // which fromCode reads back in toModel.
      return TerminologyCapabilitiesSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        `extension` = model.extension.takeIf { it.isNotEmpty() },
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
        closure = model.closure,
      )
    }
  }
}
