/*
 * Converts FHIR R4B Task resources to and from a flat form that kotlinx.serialization can read and
 * write. TaskSurrogate holds every Task field in that shape. Each primitive is split into a raw
 * string plus an underscore-named Element that carries the primitive's id and extensions. Every
 * repeating field is a nullable list. Decoding fills a TaskSurrogate from JSON and then calls
 * toModel to build the typed Task, while encoding goes the other way through fromModel. The two
 * directions mirror each other except for lists, where null on this side and an empty list on the
 * model side mean the same thing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Task
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskInputSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskOutputSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskRestrictionSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskSurrogate(
  var id: String? = null,
  var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var instantiatesCanonical: String? = null,
  var _instantiatesCanonical: Element? = null,
  var instantiatesUri: String? = null,
  var _instantiatesUri: Element? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var groupIdentifier: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var businessStatus: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var code: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var focus: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  @SerialName("for") var for_: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var encounter: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var executionPeriod: @Serializable(with = PeriodSerializer::class) Period? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  var lastModified: String? = null,
  var _lastModified: Element? = null,
  var requester: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var performerType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var owner: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var location: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var reasonCode: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var reasonReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var restriction: @Serializable(with = TaskRestrictionSerializer::class) Task.Restriction? = null,
  var input: List<@Serializable(with = TaskInputSerializer::class) Task.Input>? = null,
  var output: List<@Serializable(with = TaskOutputSerializer::class) Task.Output>? = null,
) {
  // Builds the typed Task by pairing each raw string with its Element through the matching
  // primitive type's of factory. Absent lists become empty lists, so the model never holds a null
  // collection. status and intent are required: the !! makes a surrogate missing either one throw
  // NullPointerException before Task is built. priority is wrapped only when its code string is
  // present, so an _priority Element with no priority code gives a null priority. authoredOn and
  // lastModified are parsed with FhirDateTime.fromString before being paired with their Elements.
  // For example, status = "requested" with _status carrying an id becomes one Enumeration holding
  // TaskStatus.fromCode("requested") together with that Element.
  fun toModel(): Task =
    Task(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      instantiatesCanonical = Canonical.of(value = instantiatesCanonical, element = _instantiatesCanonical),
      instantiatesUri = Uri.of(value = instantiatesUri, element = _instantiatesUri),
      basedOn = basedOn ?: emptyList(),
      groupIdentifier = groupIdentifier,
      partOf = partOf ?: emptyList(),
      status = Enumeration.of(
        value = (
          Task.TaskStatus.fromCode(
            code = status!!
          )
          ),
        element = _status
      ),
      statusReason = statusReason,
      businessStatus = businessStatus,
      intent = Enumeration.of(value = (Task.TaskIntent.fromCode(code = intent!!)), element = _intent),
      priority = priority?.let { Enumeration.of(value = Task.RequestPriority.fromCode(code = it), element = _priority) },
      code = code,
      description = dev.ohs.fhir.model.r4b.String.of(value = description, element = _description),
      focus = focus,
      `for` = `for_`,
      encounter = encounter,
      executionPeriod = executionPeriod,
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      lastModified = DateTime.of(FhirDateTime.fromString(lastModified), _lastModified),
      requester = requester,
      performerType = performerType ?: emptyList(),
      owner = owner,
      location = location,
      reasonCode = reasonCode,
      reasonReference = reasonReference,
      insurance = insurance ?: emptyList(),
      note = note ?: emptyList(),
      relevantHistory = relevantHistory ?: emptyList(),
      restriction = restriction,
      input = input ?: emptyList(),
      output = output ?: emptyList()
    )

  // Puts the encoding-side factory where callers can reach it through the class itself, without
  // needing an existing surrogate instance.
  companion object {
    // Splits each typed primitive back into its raw value and its Element through toElement, and
    // reads each enumeration through its code, so the surrogate stores the string that is written
    // to JSON. Empty model lists become null through ifEmpty, which toModel reverses. A Task with
    // note = emptyList() gives note = null here and emptyList() again after toModel. status and
    // intent are read with no null-safe call on the wrapper because the model types them as
    // non-null, but their code is still null when the Enumeration holds no value. Dates are turned
    // back into strings with toString on the FhirDateTime value.
    fun fromModel(model: Task): TaskSurrogate =
      TaskSurrogate(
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
        identifier = model.identifier.ifEmpty { null },
        instantiatesCanonical = model.instantiatesCanonical?.value,
        _instantiatesCanonical = model.instantiatesCanonical?.toElement(),
        instantiatesUri = model.instantiatesUri?.value,
        _instantiatesUri = model.instantiatesUri?.toElement(),
        basedOn = model.basedOn.ifEmpty { null },
        groupIdentifier = model.groupIdentifier,
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        businessStatus = model.businessStatus,
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        focus = model.focus,
        `for_` = model.`for`,
        encounter = model.encounter,
        executionPeriod = model.executionPeriod,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        lastModified = model.lastModified?.value?.toString(),
        _lastModified = model.lastModified?.toElement(),
        requester = model.requester,
        performerType = model.performerType.ifEmpty { null },
        owner = model.owner,
        location = model.location,
        reasonCode = model.reasonCode,
        reasonReference = model.reasonReference,
        insurance = model.insurance.ifEmpty { null },
        note = model.note.ifEmpty { null },
        relevantHistory = model.relevantHistory.ifEmpty { null },
        restriction = model.restriction,
        input = model.input.ifEmpty { null },
        output = model.output.ifEmpty { null }
      )
  }
}
