/*
 * Converts a MedicationRequest model to and from a flat surrogate that kotlinx.serialization can
 * encode. fromModel splits each primitive wrapper into a raw value plus an underscore-prefixed
 * Element, and turns every empty list into null. toModel reverses this: it rebuilds each wrapper
 * through its type's of factory and turns null lists back into empty ones. Nested values such as
 * Reference, CodeableConcept and the MedicationRequest choice and backbone types are written by
 * the serializers named in the annotations. This class only moves values between the two shapes.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DosageSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestDispenseRequestSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestReportedSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestSubstitutionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default except medication and subject, which have no default, so
 * kotlinx.serialization rejects input that lacks either one. Paired properties such as status and
 * _status carry a primitive's value and its Element separately, and either half may be present
 * without the other. A list is null rather than empty when the model had no entries. The repeating
 * primitives instantiatesCanonical and instantiatesUri each use two parallel lists, where an index
 * holds null on whichever side that entry lacks.
 */
@Serializable
internal data class MedicationRequestSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReason: CodeableConcept? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = MedicationRequestReportedSerializer::class)
  var reported: MedicationRequest.Reported? = null,
  @Serializable(with = MedicationRequestMedicationSerializer::class)
  var medication: MedicationRequest.Medication,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requester: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var performer: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var performerType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var recorder: Reference? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var groupIdentifier: Identifier? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var courseOfTherapyType: CodeableConcept? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var dosageInstruction: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  @Serializable(with = MedicationRequestDispenseRequestSerializer::class)
  var dispenseRequest: MedicationRequest.DispenseRequest? = null,
  @Serializable(with = MedicationRequestSubstitutionSerializer::class)
  var substitution: MedicationRequest.Substitution? = null,
  @Serializable(with = ReferenceSerializer::class)
  var priorPrescription: Reference? = null,
  var detectedIssue: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Rebuilds the model by joining each value and Element pair with the wrapper's of factory and
  // replacing null lists with empty ones. status and intent are asserted with !!, so a surrogate
  // missing either one throws a NullPointerException before fromCode runs. priority is looked up
  // only when present and otherwise stays null. For the repeating primitives, a missing list is
  // filled with nulls to the other list's length, zip stops at the shorter list, and mapNotNull
  // drops pairs for which of returns null. For example, values ["x", null] with no element list
  // become the pairs ("x", null) and (null, null).
  fun toModel(): MedicationRequest =
    MedicationRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(MedicationRequest.MedicationRequestStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      intent = Enumeration.of(MedicationRequest.MedicationRequestIntent.fromCode(intent!!), _intent),
      category = category.orEmpty(),
      priority = priority?.let { Enumeration.of(MedicationRequest.MedicationRequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r4.Boolean.of(doNotPerform, _doNotPerform),
      reported = reported,
      medication = medication,
      subject = subject,
      encounter = encounter,
      supportingInformation = supportingInformation.orEmpty(),
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      requester = requester,
      performer = performer,
      performerType = performerType,
      recorder = recorder,
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList() else (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) emptyList() else (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      basedOn = basedOn.orEmpty(),
      groupIdentifier = groupIdentifier,
      courseOfTherapyType = courseOfTherapyType,
      insurance = insurance.orEmpty(),
      note = note.orEmpty(),
      dosageInstruction = dosageInstruction.orEmpty(),
      dispenseRequest = dispenseRequest,
      substitution = substitution,
      priorPrescription = priorPrescription,
      detectedIssue = detectedIssue.orEmpty(),
      eventHistory = eventHistory.orEmpty(),
    )

  // Holds the model-to-surrogate direction so a surrogate can be built without an existing
  // instance. toModel is its inverse, except that an empty list comes back empty after passing
  // through null.
  companion object {
    // Splits each wrapper into value and toElement(), and uses takeIf to map every empty list to
    // null, so empty and absent lists share one form. status and intent are dereferenced without
    // ?., so the model type holds them as non-null; their strings come from the enum's code.
    // authoredOn is written with toString of the stored date-time. For instantiatesCanonical and
    // instantiatesUri, both lists keep the model's length and are kept only if at least one entry
    // is non-null. This way, values [v, null] keep their null slot and still line up index by
    // index with the element list.
    fun fromModel(model: MedicationRequest): MedicationRequestSurrogate =
      MedicationRequestSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        reported = model.reported,
        medication = model.medication,
        subject = model.subject,
        encounter = model.encounter,
        supportingInformation = model.supportingInformation.takeIf { it.isNotEmpty() },
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        performer = model.performer,
        performerType = model.performerType,
        recorder = model.recorder,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        groupIdentifier = model.groupIdentifier,
        courseOfTherapyType = model.courseOfTherapyType,
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        dosageInstruction = model.dosageInstruction.takeIf { it.isNotEmpty() },
        dispenseRequest = model.dispenseRequest,
        substitution = model.substitution,
        priorPrescription = model.priorPrescription,
        detectedIssue = model.detectedIssue.takeIf { it.isNotEmpty() },
        eventHistory = model.eventHistory.takeIf { it.isNotEmpty() },
      )
  }
}
