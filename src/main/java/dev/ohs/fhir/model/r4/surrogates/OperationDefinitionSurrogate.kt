/*
 * Converts an OperationDefinition between its domain model and a flat serializable shape in which
 * every primitive is split into a raw value and a separate Element stored under the same name with
 * a leading underscore, as in FHIR JSON. toModel joins each value/element pair back into a typed
 * wrapper through that wrapper's of factory and turns absent lists into empty ones. fromModel, in
 * the companion, does the reverse and turns empty lists into null. Only the surrogate carries
 * @Serializable, so the model reaches the serializer through these two conversions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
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
import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so any JSON field may be missing on decode;
 * required fields are checked only when toModel runs. Nested parameter and overload entries keep
 * the model's own types, so only this resource's own primitives are split into value and
 * underscore pairs.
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
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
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
  var parameter: List<OperationDefinition.Parameter>? = null,
  var overload: List<OperationDefinition.Overload>? = null,
) {
  // Builds the model by passing each value and its Element to the matching wrapper's of factory,
  // and date is first parsed with FhirDateTime.fromString. name, code, system, type and instance
  // are required: their of result is asserted with !!, and status and kind need a non-null raw
  // code before fromCode runs. If any of these is missing, NullPointerException is thrown and no
  // partial model is returned. Lists that are null become empty lists.
  fun toModel(): OperationDefinition =
    OperationDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url),
      version = dev.ohs.fhir.model.r4.String.of(value = version, element = _version),
      name = dev.ohs.fhir.model.r4.String.of(value = name, element = _name)!!,
      title = dev.ohs.fhir.model.r4.String.of(value = title, element = _title),
      status = Enumeration.of(value = PublicationStatus.fromCode(status!!), element = _status),
      kind = Enumeration.of(value = OperationDefinition.OperationKind.fromCode(kind!!), element = _kind),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(value = experimental, element = _experimental),
      date = DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      publisher = dev.ohs.fhir.model.r4.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      affectsState = dev.ohs.fhir.model.r4.Boolean.of(value = affectsState, element = _affectsState),
      code = Code.of(value = code, element = _code)!!,
      comment = Markdown.of(value = comment, element = _comment),
      base = Canonical.of(value = base, element = _base),
      resource =
        if (resource == null && _resource == null) {
          // With neither array present, the model gets an empty list, matching how the other lists
          // are handled. Otherwise zip pairs the two by index and stops at the shorter list, and
          // any index whose code is null throws at value!!. For example, resource = [Patient,
          // Observation] with no _resource pads the elements to [null, null] and yields two
          // enumerations without elements.
          listOf()
        } else {
          // Pad the missing side with nulls so values and elements line up by index
          (resource ?: List(_resource!!.size) { null })
            .zip(_resource ?: List(resource!!.size) { null })
            .map { (value, element) ->
              Enumeration.of(value = ResourceType.fromCode(value!!), element = element)
            }
            .toList()
        },
      system = dev.ohs.fhir.model.r4.Boolean.of(value = system, element = _system)!!,
      type = dev.ohs.fhir.model.r4.Boolean.of(value = type, element = _type)!!,
      instance = dev.ohs.fhir.model.r4.Boolean.of(value = instance, element = _instance)!!,
      inputProfile = Canonical.of(value = inputProfile, element = _inputProfile),
      outputProfile = Canonical.of(value = outputProfile, element = _outputProfile),
      parameter = parameter.orEmpty(),
      overload = overload.orEmpty(),
    )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  companion object {
    // Splits each wrapper into its value and toElement() result; for optional fields both halves
    // stay null when the wrapper is absent. Empty lists become null rather than empty arrays. For
    // resource, the code list is kept only if at least one code is non-null, and the element list
    // is kept only if at least one entry has a non-null element. Null entries are then replaced
    // with an empty Element() so positions stay aligned: two entries where only the second has an
    // element give _resource = [Element(), thatElement]. If all entries lack elements, _resource
    // is null, which toModel pads back with nulls.
    fun fromModel(model: OperationDefinition) =
      OperationDefinitionSurrogate(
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
        resource = model.resource.map { it.value?.code }.toList().takeIf { it.any { i -> i != null } },
        _resource =
          model.resource
            .map { it.toElement() }
            .takeIf { it.any { i -> i != null } }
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
