package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.TaskInputSerializer
import dev.ohs.fhir.model.r5.serializers.TaskOutputSerializer
import dev.ohs.fhir.model.r5.serializers.TaskPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.TaskRestrictionSerializer
import kotlinx.serialization.Serializable

/**
 * A task to be performed.
 */
@Serializable
internal data class TaskSurrogate(
  /**
   * The logical id of the resource, as used in the URL for the resource. Once assigned, this value never changes.
   */
  var id: String? = null,

  /**
   * The metadata about the resource. This is content that is maintained by the infrastructure. Changes to the content might not always be associated with version changes to the resource.
   */
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,

  /**
   * A reference to a set of rules that were followed when the resource was constructed, and which must be understood when processing the content. Often, this is a reference to an implementation guide that defines the special rules along with other profiles etc.
   */
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,

  /**
   * The base language in which the resource is written.
   */
  var language: String? = null,
  var _language: Element? = null,

  /**
   * A human-readable narrative that contains a summary of the resource and can be used to represent the content of the resource to a human. The narrative need not encode all the structured data, but is required to contain sufficient detail to make it "clinically safe" for a human to just read the narrative. Resource definitions may define what content should be represented in the narrative to ensure clinical safety.
   */
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,

  /**
   * These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.
   */
  var contained: List<Resource>? = null,

  /**
   * May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
   */
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /**
   * May be used to represent additional information that is not part of the basic definition of the resource and that modifies the understanding of the element that contains it and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
   */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /**
   * The business identifier for this task.
   */
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,

  /**
   * The URL pointing to a FHIR-defined protocol, guideline, orderset or other definition that is adhered to in whole or in part by this Task.
   */
  var instantiatesCanonical: String? = null,
  var _instantiatesCanonical: Element? = null,

  /**
   * The URL pointing to an externally maintained protocol, guideline, orderset or other definition that is adhered to in whole or in part by this Task.
   */
  var instantiatesUri: String? = null,
  var _instantiatesUri: Element? = null,

  /**
   * BasedOn refers to a higher-level authorization that triggered the creation of the task.  It references a "request" resource such as a ServiceRequest, MedicationRequest, ServiceRequest, CarePlan, etc.  which is distinct from the "request" resource the task is seeking to fulfill.  This latter resource has to be referenced in the focus attribute (see workflow notes).
   */
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,

  /**
   * An identifier that links together multiple tasks and other requests that were created in the same context.
   */
  @Serializable(with = IdentifierSerializer::class)
  var groupIdentifier: Identifier? = null,

  /**
   * Task that this particular task is part of.
   */
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,

  /**
   * The current status of the task.
   */
  var status: String? = null,
  var _status: Element? = null,

  /**
   * An explanation as to why this task is held, failed, was refused, etc.
   */
  @Serializable(with = CodeableReferenceSerializer::class)
  var statusReason: CodeableReference? = null,

  /**
   * Contains business-specific nuances of the business state.
   */
  @Serializable(with = CodeableConceptSerializer::class)
  var businessStatus: CodeableConcept? = null,

  /**
   * Indicates the "level" of actionability associated with the Task.  I.e. Is this a proposed task, a planned task, an actionable task, etc.
   */
  var intent: String? = null,
  var _intent: Element? = null,

  /**
   * Indicates how quickly the Task should be addressed with respect to other requests.
   */
  var priority: String? = null,
  var _priority: Element? = null,

  /**
   * If true indicates that the Task is asking for the specified action to  *not* occur.
   */
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,

  /**
   * A name or code (or both) briefly describing what the task involves.
   */
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,

  /**
   * A free-text description of what is to be performed.
   */
  var description: String? = null,
  var _description: Element? = null,

  /**
   * A reference to a resource that is the focus or subject of the task. This could easily be a reference to something implied elsewhere, such as Task.basedOn.focus or Task.partOf.focus.
   */
  @Serializable(with = ReferenceSerializer::class)
  var focus: Reference? = null,

  /**
   * The entity who benefits from the performance of the service specified in the task (e.g., the patient, a specimen).
   */
  @Serializable(with = ReferenceSerializer::class)
  var `for`: Reference? = null,

  /**
   * The healthcare event during which this task originated.
   */
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,

  /**
   * Indicates the start and/or end of the period when the intent was requested (i.e. the request/order period).
   */
  @Serializable(with = PeriodSerializer::class)
  var requestedPeriod: Period? = null,

  /**
   * Indicates the start and/or end of the period when the Task was performed.
   */
  @Serializable(with = PeriodSerializer::class)
  var executionPeriod: Period? = null,

  /**
   * The date and time this task was created.
   */
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,

  /**
   * The date and time of last modification to this task.
   */
  var lastModified: String? = null,
  var _lastModified: Element? = null,

  /**
   * The creator of the task.
   */
  @Serializable(with = ReferenceSerializer::class)
  var requester: Reference? = null,

  /**
   * Indicates the kind of performer that they need to perform it (code, etc.), or the specific performer actor (Practitioner, PractitionerRole, Organization, CareTeam, Patient, Device, DeviceDefinition, RelatedPerson, HealthcareService, CodeableReference, etc.) who needs to perform it.
   */
  var requestedPerformer: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,

  /**
   * Individual organization or Device request has been assigned to.
   */
  @Serializable(with = ReferenceSerializer::class)
  var owner: Reference? = null,

  /**
   * The entity who performed the requested task.
   */
  var performer: List<@Serializable(with = TaskPerformerSerializer::class) Task.Performer>? = null,

  /**
   * Principal physical location where the request is fulfilled.
   */
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,

  /**
   * A resource reference indicating why this task was created.
   */
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,

  /**
   * Insurance plans, coverage extensions, pre-authorizations and/or pre-determinations that may be required for delivering the requested service.
   */
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,

  /**
   * Free-text information captured about the task as it progresses.
   */
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,

  /**
   * Links to Provenance records for past versions of this Task that identify key state transitions or updates that are likely to be relevant to a user looking at the current version of the task.
   */
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,

  /**
   * If the Task.focus is a request resource and the task is seeking fulfillment (i.e. is asking for the request to be actioned), this element identifies any limitations on what parts of the referenced request should be actioned.
   */
  @Serializable(with = TaskRestrictionSerializer::class)
  var restriction: Task.Restriction? = null,

  /**
   * Additional information that may be needed in the execution of the task.
   */
  var input: List<@Serializable(with = TaskInputSerializer::class) Task.Input>? = null,

  /**
   * Outputs produced by the Task.
   */
  var output: List<@Serializable(with = TaskOutputSerializer::class) Task.Output>? = null,
) {
  // Converts the wire shape back into a Task. status and intent are dereferenced with !!, so a
  // document without a "status" or "intent" string throws NullPointerException here, even when
  // "_status" or "_intent" is present. Every other field may be absent. Null lists become empty
  // lists, so a Task built here never holds null for a repeating element. Each primitive is
  // rebuilt from its value plus its underscore-prefixed Element, which in FHIR JSON carries that
  // primitive's id and extensions. For example, "language": "en" with "_language": {"id": "l1"}
  // yields one Code holding both.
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
      status = status!!.run {
        // The code string is handed to fromCode unchanged, and _status is attached to the same
        // Enumeration so its id and extensions stay with the status. For example, "status":
        // "draft" with "_status": {"id": "s1"} gives one enumeration holding the draft code and
        // that Element.
        Enumeration.of(
          value = Task.TaskStatus.fromCode(this),
          element = _status,
        )
      },
      statusReason = statusReason,
      businessStatus = businessStatus,
      intent = intent!!.run {
        // Same pattern as status: intent is required, so the !! runs before fromCode and a missing
        // "intent" fails the whole conversion rather than producing a Task without one.
        Enumeration.of(
          value = Task.TaskIntent.fromCode(this),
          element = _intent,
        )
      },
      priority = priority?.run {
        // priority is optional. When the "priority" string is absent the result is null and
        // _priority is dropped even if it was present, since run is skipped along with the Element
        // lookup inside it.
        Enumeration.of(
          value = Task.RequestPriority.fromCode(this),
          element = _priority,
        )
      },
      doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(
        value = doNotPerform,
        element = _doNotPerform,
      ),
      code = code,
      description = dev.ohs.fhir.model.r5.String.of(
        value = description,
        element = _description,
      ),
      focus = focus,
      `for` = `for`,
      encounter = encounter,
      requestedPeriod = requestedPeriod,
      executionPeriod = executionPeriod,
      authoredOn = DateTime.of(
        value = FhirDateTime.fromString(authoredOn),
        element = _authoredOn,
      ),
      lastModified = DateTime.of(
        value = FhirDateTime.fromString(lastModified),
        element = _lastModified,
      ),
      requester = requester,
      requestedPerformer = requestedPerformer.orEmpty(),
      owner = owner,
      performer = performer.orEmpty(),
      location = location,
      reason = reason.orEmpty(),
      insurance = insurance.orEmpty(),
      note = note.orEmpty(),
      relevantHistory = relevantHistory.orEmpty(),
      restriction = restriction,
      input = input.orEmpty(),
      output = output.orEmpty(),
    )

  // Holds the Task-to-surrogate direction so it can be called without an existing surrogate
  // instance.
  companion object {
    // Inverse of toModel. Each empty list becomes null through ifEmpty, so an empty repeating
    // element and a missing one give the same surrogate, and toModel turns both back into an empty
    // list. Each primitive is split into its raw value and, through toElement, the Element that
    // goes in the underscore-prefixed field. status and intent are read without a null check on
    // the wrapper because Task holds them as non-null, but their value is nullable, so the status
    // or intent string can come out null while _status or _intent is set. Dates are written as
    // text with toString on the held value, and authoredOn and lastModified are read back in
    // toModel through FhirDateTime.fromString.
    fun fromModel(model: Task): TaskSurrogate = TaskSurrogate(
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
      doNotPerform = model.doNotPerform?.value,
      _doNotPerform = model.doNotPerform?.toElement(),
      code = model.code,
      description = model.description?.value,
      _description = model.description?.toElement(),
      focus = model.focus,
      `for` = model.`for`,
      encounter = model.encounter,
      requestedPeriod = model.requestedPeriod,
      executionPeriod = model.executionPeriod,
      authoredOn = model.authoredOn?.value?.toString(),
      _authoredOn = model.authoredOn?.toElement(),
      lastModified = model.lastModified?.value?.toString(),
      _lastModified = model.lastModified?.toElement(),
      requester = model.requester,
      requestedPerformer = model.requestedPerformer.ifEmpty { null },
      owner = model.owner,
      performer = model.performer.ifEmpty { null },
      location = model.location,
      reason = model.reason.ifEmpty { null },
      insurance = model.insurance.ifEmpty { null },
      note = model.note.ifEmpty { null },
      relevantHistory = model.relevantHistory.ifEmpty { null },
      restriction = model.restriction,
      input = model.input.ifEmpty { null },
      output = model.output.ifEmpty { null },

      )
  }
}
