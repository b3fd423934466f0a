/*
 * Converts a Transport model to and from a flat shape that kotlinx.serialization can encode as
 * FHIR JSON. Each primitive field is split into a plain value property and an underscore-prefixed
 * Element sibling. The caller decodes JSON into TransportSurrogate and then calls toModel, or
 * calls fromModel on a Transport and then encodes the result. Complex children such as Reference,
 * Identifier and Transport.Input keep their model types and are handled by the serializers named
 * in the field annotations. Lists are stored as nullable here but are never null in the model, and
 * the two methods convert between those forms.
 */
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
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.TransportInputSerializer
import dev.ohs.fhir.model.r5.serializers.TransportOutputSerializer
import dev.ohs.fhir.model.r5.serializers.TransportRestrictionSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names match the JSON keys. The Kotlin keyword `for` gets an explicit SerialName so the
 * key stays "for". Every property except requestedLocation and currentLocation has a null default.
 * Those two have no default, so kotlinx.serialization rejects input that lacks either key with a
 * missing-field error before toModel can run. A primitive such as status is carried as a pair:
 * status holds the raw code string, and _status holds the remaining Element data for that
 * primitive.
 */
@Serializable
public data class TransportSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var instantiatesCanonical: String? = null,
  public var _instantiatesCanonical: Element? = null,
  public var instantiatesUri: String? = null,
  public var _instantiatesUri: Element? = null,
  public var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class)
  public var groupIdentifier: Identifier? = null,
  public var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var statusReason: CodeableConcept? = null,
  public var intent: String? = null,
  public var _intent: Element? = null,
  public var priority: String? = null,
  public var _priority: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class) public var focus: Reference? = null,
  @SerialName("for") @Serializable(with = ReferenceSerializer::class) public var `for`: Reference? =
    null,
  @Serializable(with = ReferenceSerializer::class) public var encounter: Reference? = null,
  public var completionTime: String? = null,
  public var _completionTime: Element? = null,
  public var authoredOn: String? = null,
  public var _authoredOn: Element? = null,
  public var lastModified: String? = null,
  public var _lastModified: Element? = null,
  @Serializable(with = ReferenceSerializer::class) public var requester: Reference? = null,
  public var performerType:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) public var owner: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) public var location: Reference? = null,
  public var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  public var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? =
    null,
  @Serializable(with = TransportRestrictionSerializer::class)
  public var restriction: Transport.Restriction? = null,
  public var input: List<@Serializable(with = TransportInputSerializer::class) Transport.Input>? =
    null,
  public var output: List<@Serializable(with = TransportOutputSerializer::class) Transport.Output>? =
    null,
  @Serializable(with = ReferenceSerializer::class)
  public var requestedLocation: Reference,
  @Serializable(with = ReferenceSerializer::class)
  public var currentLocation: Reference,
  @Serializable(with = CodeableReferenceSerializer::class)
  public var reason: CodeableReference? = null,
  @Serializable(with = ReferenceSerializer::class) public var history: Reference? = null,
) {
  // Rebuilds the model by merging each value with its underscore sibling through the matching
  // type's of factory, for example Uri.of(implicitRules, _implicitRules). Missing lists become
  // empty lists through orEmpty. Coded fields are parsed with fromCode on their enum. status and
  // priority are converted only when their code string is present. intent has no such guard, so a
  // surrogate with intent null throws NullPointerException at the !!. Date-time strings are parsed
  // with FhirDateTime.fromString before being wrapped. description names the model String type in
  // full because the plain String here is kotlin.String.
  public fun toModel(): Transport = Transport(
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
    status = status?.let { Enumeration.of(Transport.TransportStatus.fromCode(it), _status) },
    statusReason = statusReason,
    intent = Enumeration.of(Transport.TransportIntent.fromCode(intent!!), _intent),
    priority = priority?.let { Enumeration.of(Transport.RequestPriority.fromCode(it), _priority) },
    code = code,
    description = dev.ohs.fhir.model.r5.String.of(description, _description),
    focus = focus,
    `for` = `for`,
    encounter = encounter,
    completionTime = DateTime.of(FhirDateTime.fromString(completionTime), _completionTime),
    authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
    lastModified = DateTime.of(FhirDateTime.fromString(lastModified), _lastModified),
    requester = requester,
    performerType = performerType.orEmpty(),
    owner = owner,
    location = location,
    insurance = insurance.orEmpty(),
    note = note.orEmpty(),
    relevantHistory = relevantHistory.orEmpty(),
    restriction = restriction,
    input = input.orEmpty(),
    output = output.orEmpty(),
    requestedLocation = requestedLocation,
    currentLocation = currentLocation,
    reason = reason,
    history = history,
  )

  // Holds the conversion from the model, so a surrogate can be built without a decoded JSON
  // instance.
  public companion object {
    // Reverses toModel field by field. Each primitive is split into its raw value (value,
    // value?.code for enums, value?.toString() for date-times) and toElement() for the underscore
    // sibling. Both halves are null when the model field is null. intent is read without a null
    // check on the wrapper because the model treats it as present; only its code may be null. Each
    // empty list becomes null, so the list fields keep their null default. For example, an empty
    // note stays null here, turns back into an empty list through orEmpty in toModel, and returns
    // to null on the next fromModel. requestedLocation and currentLocation are copied straight
    // through because the surrogate requires both.
    public fun fromModel(model: Transport): TransportSurrogate = TransportSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = if (model.contained.isEmpty()) null else model.contained,
      extension = if (model.extension.isEmpty()) null else model.extension,
      modifierExtension = if (model.modifierExtension.isEmpty()) null else
        model.modifierExtension,
      identifier = if (model.identifier.isEmpty()) null else model.identifier,
      instantiatesCanonical = model.instantiatesCanonical?.value,
      _instantiatesCanonical = model.instantiatesCanonical?.toElement(),
      instantiatesUri = model.instantiatesUri?.value,
      _instantiatesUri = model.instantiatesUri?.toElement(),
      basedOn = if (model.basedOn.isEmpty()) null else model.basedOn,
      groupIdentifier = model.groupIdentifier,
      partOf = if (model.partOf.isEmpty()) null else model.partOf,
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      statusReason = model.statusReason,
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
      completionTime = model.completionTime?.value?.toString(),
      _completionTime = model.completionTime?.toElement(),
      authoredOn = model.authoredOn?.value?.toString(),
      _authoredOn = model.authoredOn?.toElement(),
      lastModified = model.lastModified?.value?.toString(),
      _lastModified = model.lastModified?.toElement(),
      requester = model.requester,
      performerType = if (model.performerType.isEmpty()) null else model.performerType,
      owner = model.owner,
      location = model.location,
      insurance = if (model.insurance.isEmpty()) null else model.insurance,
      note = if (model.note.isEmpty()) null else model.note,
      relevantHistory = if (model.relevantHistory.isEmpty()) null else model.relevantHistory,
      restriction = model.restriction,
      input = if (model.input.isEmpty()) null else model.input,
      output = if (model.output.isEmpty()) null else model.output,
      requestedLocation = model.requestedLocation,
      currentLocation = model.currentLocation,
      reason = model.reason,
      history = model.history,
    )
  }
}
