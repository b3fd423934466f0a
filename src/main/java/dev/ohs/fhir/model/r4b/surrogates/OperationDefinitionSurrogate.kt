/*
 * Converts between the OperationDefinition model and a flat, serializable surrogate that follows
 * the FHIR JSON layout, where each primitive is split into a plain value property and an
 * underscore-prefixed Element property carrying its id and extensions. fromModel breaks each typed
 * primitive into that value/Element pair and turns empty lists into null. toModel joins each pair
 * back into a typed primitive through the matching of factory and turns null lists into empty
 * ones. Serialization code works only with the surrogate, and the model is rebuilt from it
 * afterwards, so a change to one direction usually needs the same change in the other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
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
import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionOverloadSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any subset may be present after decoding;
 * properties the model requires are only checked when toModel runs. Nested types such as meta,
 * text, extensions, contacts, parameters and overloads use their own serializers through the with
 * annotations.
 */
@Serializable
data class OperationDefinitionSurrogate(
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
  var kind: String? = null,
  var _kind: Element? = null,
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
  var parameter: List<@Serializable(with = OperationDefinitionParameterSerializer::class) OperationDefinition.Parameter>? = null,
  var overload: List<@Serializable(with = OperationDefinitionOverloadSerializer::class) OperationDefinition.Overload>? = null
) {
  // Builds the model by passing each value and its underscore Element to the factory for the FHIR
  // type, such as Uri, Code, Markdown or Canonical. For lists it uses orEmpty, so a list that is
  // absent from the input becomes an empty list on the model. Any of the non-null assertions below
  // throws a NullPointerException when a required part is missing, so this call can fail on input
  // that decoded without error.
  fun toModel(): OperationDefinition {
    // status and kind are asserted before fromCode runs, so a missing code fails here whether or
    // not an _status or _kind element exists. The assertions on name, code, system, type and
    // instance apply to the result of the of call rather than to the raw value.
    return OperationDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      status =
        Enumeration.of(
          PublicationStatus.fromCode(status!!),
          _status,
        ),
      kind =
        Enumeration.of(
          OperationDefinition.OperationKind.fromCode(kind!!),
          _kind,
        ),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      affectsState = dev.ohs.fhir.model.r4b.Boolean.of(affectsState, _affectsState),
      code = Code.of(code, _code)!!,
      comment = Markdown.of(comment, _comment),
      base = Canonical.of(base, _base),
      resource =
        if (resource == null && _resource == null) emptyList()
        else {
          // Pad the missing side with nulls so values and elements pair up by index.
          val resourceValues = resource ?: List(_resource!!.size) { null }
          // When both lists are present, neither one is padded and the two lists are used exactly
          // as decoded.
          val resourceElements = _resource ?: List(resource!!.size) { null }
          // zip stops at the shorter list, so with 3 codes and 2 elements only 2 resource entries
          // are built. Example: resource = ["Patient", "Observation"] with _resource absent gives
          // the elements [null, null] and two enumerations with no element. An index where the
          // code is null makes p!! throw, even if that index has an element.
          resourceValues
            .zip(resourceElements)
            .map { (p, _p) -> Enumeration.of(ResourceType.fromCode(p!!), _p) }
            .toList()
        },
      system = dev.ohs.fhir.model.r4b.Boolean.of(system, _system)!!,
      type = dev.ohs.fhir.model.r4b.Boolean.of(type, _type)!!,
      instance = dev.ohs.fhir.model.r4b.Boolean.of(instance, _instance)!!,
      inputProfile = Canonical.of(inputProfile, _inputProfile),
      outputProfile = Canonical.of(outputProfile, _outputProfile),
      parameter = parameter.orEmpty(),
      overload = overload.orEmpty(),
    )
  }

  // Holds the opposite conversion, from the model to a surrogate, so that encoding has the shape
  // the serializer expects.
  companion object {
    /**
     * Splits each primitive into value and toElement(). Optional primitives give nulls through ?.
     * and required ones such as name, code, status, kind, system, type and instance are read
     * directly. Lists that are empty on the model become null. For resource, the list of codes is
     * dropped when every code is null, and an empty model list also gives null because all is true
     * on an empty list. The list of elements is dropped when every element is null. Otherwise each
     * null element is replaced with a blank Element(), so the positions still match the codes
     * list. Example: elements [null, e] become [Element(), e]. The date is written as text with
     * toString, and toModel reads it back with FhirDateTime.fromString.
     */
    fun fromModel(model: OperationDefinition): OperationDefinitionSurrogate {
      return OperationDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        url = model.url?.value,
        _url = model.url?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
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
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        affectsState = model.affectsState?.value,
        _affectsState = model.affectsState?.toElement(),
        code = model.code.value,
        _code = model.code.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        base = model.base?.value,
        _base = model.base?.toElement(),
        resource =
          model.resource.map { it.value?.code }.toList().takeUnless { it.all { it == null } },
        _resource =
          model.resource.map { it.toElement() }.takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        system = model.system.value,
        _system = model.system.toElement(),
        type = model.type.value,
        _type = model.type.toElement(),
        instance = model.instance.value,
        _instance = model.instance.toElement(),
        inputProfile = model.inputProfile?.value,
        _inputProfile = model.inputProfile?.toElement(),
        outputProfile = model.outputProfile?.value,
        _outputProfile = model.outputProfile?.toElement(),
        parameter = model.parameter.ifEmpty { null },
        overload = model.overload.ifEmpty { null },
      )
    }
  }
}
