/*
 * Converts between the OperationDefinition model and a flat serializable form in which each
 * primitive field is split into a raw value and a sibling underscore-prefixed Element for that
 * primitive's extra data. fromModel flattens a model: it turns empty lists into null and splits
 * each wrapper into its value and toElement(). toModel rebuilds each wrapper from its value and
 * element pair and turns null lists back into empty ones. The two conversions share no state
 * beyond the surrogate's own mutable properties, so the serializer can fill a surrogate first and
 * convert it afterwards.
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
import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding accepts any subset of fields and
 * required fields are checked only later, in toModel. A repeated primitive such as resource uses
 * two lists, resource and _resource, whose positions correspond one to one.
 */
@Serializable
internal data class OperationDefinitionSurrogate(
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
  var versionAlgorithm: OperationDefinition.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var kind: String? = null,
  var _kind: Element? = null,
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
  var affectsState: Boolean? = null,
  var _affectsState: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var base: String? = null,
  var _base: Element? = null,
  var resource: List<String?>? = null,
  var _resource: List<Element?>? = null,
  var system: Boolean? = null,
  var _system: Element? = null,
  var type: Boolean? = null,
  var _type: Element? = null,
  var instance: Boolean? = null,
  var _instance: Element? = null,
  var inputProfile: String? = null,
  var _inputProfile: Element? = null,
  var outputProfile: String? = null,
  var _outputProfile: Element? = null,
  var parameter: List<OperationDefinition.Parameter>? = null,
  var overload: List<OperationDefinition.Overload>? = null,
) {
  // Builds the model by passing each value and its element to the target type's of factory. Name,
  // status, kind, code, system, type and instance are dereferenced with !!, so a surrogate missing
  // any of them throws NullPointerException here instead of producing a partial model. For status
  // and kind, the raw code string must be non-null before fromCode is even called. In resource,
  // zip stops at the shorter list, and every entry still needs a code because of value!!. For
  // example, codes ["x","y"] with no _resource give two enumerations with null elements, while
  // _resource alone, with no codes, throws.
  fun toModel(): OperationDefinition =
    OperationDefinition(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      url = Uri.of(this.url, this._url),
      identifier = this.identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(this.version, this._version),
      versionAlgorithm = this.versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(this.name, this._name)!!,
      title = dev.ohs.fhir.model.r5.String.of(this.title, this._title),
      status = Enumeration.of(PublicationStatus.fromCode(this.status!!), this._status),
      kind = Enumeration.of(OperationDefinition.OperationKind.fromCode(this.kind!!), this._kind),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(this.experimental, this._experimental),
      date = DateTime.of(FhirDateTime.fromString(this.date), this._date),
      publisher = dev.ohs.fhir.model.r5.String.of(this.publisher, this._publisher),
      contact = this.contact.orEmpty(),
      description = Markdown.of(this.description, this._description),
      useContext = this.useContext.orEmpty(),
      jurisdiction = this.jurisdiction.orEmpty(),
      purpose = Markdown.of(this.purpose, this._purpose),
      copyright = Markdown.of(this.copyright, this._copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(this.copyrightLabel, this._copyrightLabel),
      affectsState = dev.ohs.fhir.model.r5.Boolean.of(this.affectsState, this._affectsState),
      code = Code.of(this.code, this._code)!!,
      comment = Markdown.of(this.comment, this._comment),
      base = Canonical.of(this.base, this._base),
      // Values and their elements are held in parallel lists; a missing list is padded with nulls.
      resource =
        if (
          this.resource == null &&
            this._resource == null
        )
          listOf()
        else
          (this.resource
              ?: List(this._resource!!.size) { null as String? })
            .zip(
              this._resource
                ?: List(this.resource!!.size) { null as Element? },
            )
            .map { (value, element) ->
              Enumeration.of(
                OperationDefinition.VersionIndependentResourceTypesAll.fromCode(value!!),
                element,
              )
            }
            .toList(),
      `system` = dev.ohs.fhir.model.r5.Boolean.of(this.`system`, this._system)!!,
      type = dev.ohs.fhir.model.r5.Boolean.of(this.type, this._type)!!,
      instance = dev.ohs.fhir.model.r5.Boolean.of(this.instance, this._instance)!!,
      inputProfile = Canonical.of(this.inputProfile, this._inputProfile),
      outputProfile = Canonical.of(this.outputProfile, this._outputProfile),
      parameter = this.parameter.orEmpty(),
      overload = this.overload.orEmpty(),
    )

  // Holds the reverse conversion, so a surrogate can be built from a model without an existing
  // instance.
  companion object {
    // Flattens a model. Optional wrappers are read with ?. and required ones directly, and
    // enumerations are stored as their code strings. The resource code list is kept only when some
    // code is non-null, and the element list only when some toElement() result is non-null. In
    // that case null positions become empty Element() placeholders so indices stay aligned with
    // the codes: elements [null, e] become [Element(), e].
    fun fromModel(model: OperationDefinition): OperationDefinitionSurrogate =
      OperationDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained =
          model.contained.takeUnless {
            // takeUnless yields null for an empty list, so an empty contained list is stored as
            // absent. Because toModel applies orEmpty, empty and missing lists cannot be told
            // apart after a round trip.
            it.isEmpty()
          },
        extension =
          model.extension.takeUnless {
            it.isEmpty()
          },
        modifierExtension =
          model.modifierExtension.takeUnless {
            it.isEmpty()
          },
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier =
          model.identifier.takeUnless {
            // identifier is handled the same way; only its emptiness is checked, and its items are
            // stored unchanged as model objects.
            it.isEmpty()
          },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name.value,
        _name = model.name.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact =
          model.contact.takeUnless {
            // contact lists keep their ContactDetail items as they are; only an empty list is
            // turned into null.
            it.isEmpty()
          },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext =
          model.useContext.takeUnless {
            it.isEmpty()
          },
        jurisdiction =
          model.jurisdiction.takeUnless {
            // jurisdiction follows the same empty-to-null rule, so an empty list of concepts
            // round-trips as an empty list.
            it.isEmpty()
          },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        affectsState = model.affectsState?.value,
        _affectsState = model.affectsState?.toElement(),
        code = model.code.value,
        _code = model.code.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        base = model.base?.value,
        _base = model.base?.toElement(),
        resource =
          model.resource
            .map { it.value?.code }
            .toList()
            .takeIf { list -> list.any { it != null } },
        _resource =
          model.resource
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        `system` = model.`system`.value,
        _system = model.`system`.toElement(),
        type = model.type.value,
        _type = model.type.toElement(),
        instance = model.instance.value,
        _instance = model.instance.toElement(),
        inputProfile = model.inputProfile?.value,
        _inputProfile = model.inputProfile?.toElement(),
        outputProfile = model.outputProfile?.value,
        _outputProfile = model.outputProfile?.toElement(),
        parameter =
          model.parameter.takeUnless {
            // parameter items stay OperationDefinition.Parameter model objects and are not
            // flattened into value and element pairs here. Only the empty-list case changes.
            it.isEmpty()
          },
        overload =
          model.overload.takeUnless {
            // overload is the last list to get the empty-to-null rule. After this, every list
            // property of the surrogate is either null or non-empty, except that resource and
            // _resource may hold null entries.
            it.isEmpty()
          },
      )
  }
}
