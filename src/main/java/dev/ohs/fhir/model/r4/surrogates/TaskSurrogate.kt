/*
 * Converts a FHIR R4 Task between its domain model and a flat, serialisable form shaped like the
 * JSON object. Decoding builds a TaskSurrogate from JSON and then calls toModel. Encoding calls
 * fromModel and then serialises the surrogate. Each primitive field is carried as a plain value
 * plus an underscore-prefixed Element sibling that holds the primitive's id and extensions.
 * fromModel splits the two halves apart and toModel joins them again. Lists are null in the
 * surrogate when empty and empty in the model when absent, so both directions treat that case the
 * same way.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.TaskInputSerializer
import dev.ohs.fhir.model.r4.serializers.TaskOutputSerializer
import dev.ohs.fhir.model.r4.serializers.TaskRestrictionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TaskSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var instantiatesCanonical: String? = null,
  var _instantiatesCanonical: Element? = null,
  var instantiatesUri: String? = null,
  var _instantiatesUri: Element? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var groupIdentifier: Identifier? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReason: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var businessStatus: CodeableConcept? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var focus: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var `for`: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = PeriodSerializer::class)
  var executionPeriod: Period? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  var lastModified: String? = null,
  var _lastModified: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requester: Reference? = null,
  var performerType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var owner: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var reasonCode: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var reasonReference: Reference? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = TaskRestrictionSerializer::class)
  var restriction: Task.Restriction? = null,
  var input: List<@Serializable(with = TaskInputSerializer::class) Task.Input>? = null,
  var output: List<@Serializable(with = TaskOutputSerializer::class) Task.Output>? = null,
) {
  // Rebuilds the model by joining each value with its underscore Element through that type's of
  // factory, for example Uri.of(implicitRules, _implicitRules). Absent lists become empty lists
  // through orEmpty. status and intent are required: a missing status or intent string throws
  // NullPointerException at !! before fromCode is reached. priority is wrapped in let, so with no
  // priority string the result has no priority even when _priority was present. description goes
  // through the fully qualified r4 String so it does not clash with kotlin.String. Both timestamps
  // are parsed by FhirDateTime.fromString before DateTime.of pairs them with their elements.
  fun toModel(): Task =
    Task(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      instantiatesCanonical = Canonical.of(instantiatesCanonical, _instantiatesCanonical),
      instantiatesUri = Uri.of(instantiatesUri, _instantiatesUri),
      basedOn = basedOn.orEmpty(),
      groupIdentifier = groupIdentifier,
      partOf = partOf.orEmpty(),
      status = Enumeration.of(Task.TaskStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      businessStatus = businessStatus,
      intent = Enumeration.of(Task.TaskIntent.fromCode(intent!!), _intent),
      priority = priority?.let { Enumeration.of(Task.TaskPriority.fromCode(it), _priority) },
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      focus = focus,
      `for` = `for`,
      encounter = encounter,
      executionPeriod = executionPeriod,
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      lastModified = DateTime.of(FhirDateTime.fromString(lastModified), _lastModified),
      requester = requester,
      performerType = performerType.orEmpty(),
      owner = owner,
      location = location,
      reasonCode = reasonCode,
      reasonReference = reasonReference,
      insurance = insurance.orEmpty(),
      note = note.orEmpty(),
      relevantHistory = relevantHistory.orEmpty(),
      restriction = restriction,
      input = input.orEmpty(),
      output = output.orEmpty(),
    )

  companion object {
    // Splits each model primitive into its raw value and its Element through value and toElement.
    // Optional primitives use ?., so an absent field leaves both halves null. An enumeration
    // contributes its code string to status, intent or priority and its toElement result to the
    // matching underscore field. Lists go through takeIf { it.isNotEmpty() }: a Task with no notes
    // gives note = null, which toModel turns back into an empty list. authoredOn and lastModified
    // are stored as the toString of their FhirDateTime values.
    fun fromModel(model: Task): TaskSurrogate =
      TaskSurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        instantiatesCanonical = model.instantiatesCanonical?.value,
        _instantiatesCanonical = model.instantiatesCanonical?.toElement(),
        instantiatesUri = model.instantiatesUri?.value,
        _instantiatesUri = model.instantiatesUri?.toElement(),
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        groupIdentifier = model.groupIdentifier,
        partOf = model.partOf.takeIf { it.isNotEmpty() },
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
        `for` = model.`for`,
        encounter = model.encounter,
        executionPeriod = model.executionPeriod,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        lastModified = model.lastModified?.value?.toString(),
        _lastModified = model.lastModified?.toElement(),
        requester = model.requester,
        performerType = model.performerType.takeIf { it.isNotEmpty() },
        owner = model.owner,
        location = model.location,
        reasonCode = model.reasonCode,
        reasonReference = model.reasonReference,
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        relevantHistory = model.relevantHistory.takeIf { it.isNotEmpty() },
        restriction = model.restriction,
        input = model.input.takeIf { it.isNotEmpty() },
        output = model.output.takeIf { it.isNotEmpty() },
      )
  }
}
