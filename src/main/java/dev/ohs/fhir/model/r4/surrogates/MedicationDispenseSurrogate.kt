/*
 * Converts between the MedicationDispense model and a flat, serializable shape that mirrors its
 * JSON form. For decoding, kotlinx.serialization fills MedicationDispenseSurrogate and toModel
 * then builds the model. For encoding, fromModel flattens a model into a surrogate that is then
 * serialized. Each primitive field is split into two properties: a plain value (a String) and an
 * underscore-prefixed Element for the primitive's own id and extensions, which the model joins
 * back into one wrapper object. Nested complex types are not converted here; their per-field
 * serializers do that.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DosageSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispenseMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispensePerformerSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispenseStatusReasonSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispenseSubstitutionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationDispenseSurrogate(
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
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = MedicationDispenseStatusReasonSerializer::class)
  var statusReason: MedicationDispense.StatusReason? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = MedicationDispenseMedicationSerializer::class)
  var medication: MedicationDispense.Medication,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var context: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var performer: List<@Serializable(with = MedicationDispensePerformerSerializer::class) MedicationDispense.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var authorizingPrescription: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var daysSupply: Quantity? = null,
  var whenPrepared: String? = null,
  var _whenPrepared: Element? = null,
  var whenHandedOver: String? = null,
  var _whenHandedOver: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var destination: Reference? = null,
  var receiver: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var dosageInstruction: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  @Serializable(with = MedicationDispenseSubstitutionSerializer::class)
  var substitution: MedicationDispense.Substitution? = null,
  var detectedIssue: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {

  // Rebuilds the model field by field. Each value/element pair is passed together to a wrapper
  // factory, so an Element carrying extensions is kept with its value. Every absent list becomes
  // an empty list, so the model never gets a null list. Status is required here: status!! throws
  // NullPointerException when the JSON had no status string, even if _status was present. For
  // example, status "completed" with an extension in _status becomes
  // Enumeration.of(fromCode("completed"), thatElement). The whenPrepared and whenHandedOver
  // strings are parsed by FhirDateTime.fromString before wrapping.
  fun toModel() : MedicationDispense = MedicationDispense(
    id = id,
    meta = meta,
    implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
    language = Code.of(value = language, element = _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    partOf = partOf ?: emptyList(),
    status = Enumeration.of(value = MedicationDispense.MedicationDispenseStatusCodes.fromCode(status!!), element = _status),
    statusReason = statusReason,
    category = category,
    medication = medication,
    subject = subject,
    context = context,
    supportingInformation = supportingInformation ?: emptyList(),
    performer = performer ?: emptyList(),
    location = location,
    authorizingPrescription = authorizingPrescription ?: emptyList(),
    type = type,
    quantity = quantity,
    daysSupply = daysSupply,
    whenPrepared = DateTime.of(value = FhirDateTime.fromString(whenPrepared), element = _whenPrepared),
    whenHandedOver = DateTime.of(value = FhirDateTime.fromString(whenHandedOver), element = _whenHandedOver),
    destination = destination,
    receiver = receiver ?: emptyList(),
    note = note ?: emptyList(),
    dosageInstruction = dosageInstruction ?: emptyList(),
    substitution = substitution,
    detectedIssue = detectedIssue ?: emptyList(),
    eventHistory = eventHistory ?: emptyList()
  )

  // Holds the model-to-surrogate direction. It sits next to toModel so that the two mappings can
  // be checked against each other field by field.
  companion object {
    // Does the reverse of toModel. Each wrapper is split back into its raw value (value, the
    // enum's code, or the date-time's toString text) and its toElement() part. Every empty list is
    // replaced with null, so toModel turns it back into an empty list. For example, a model with
    // partOf = [] gives partOf = null here and partOf = [] again after toModel. The model's status
    // is read without a null check, but its value may be null, and a null value leaves status null
    // with only _status set. Complex fields such as meta, medication and substitution are passed
    // through unchanged as the same objects.
    fun fromModel(model : MedicationDispense) : MedicationDispenseSurrogate = MedicationDispenseSurrogate(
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
      partOf = model.partOf.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusReason = model.statusReason,
      category = model.category,
      medication = model.medication,
      subject = model.subject,
      context = model.context,
      supportingInformation = model.supportingInformation.ifEmpty { null },
      performer = model.performer.ifEmpty { null },
      location = model.location,
      authorizingPrescription = model.authorizingPrescription.ifEmpty { null },
      type = model.type,
      quantity = model.quantity,
      daysSupply = model.daysSupply,
      whenPrepared = model.whenPrepared?.value?.toString(),
      _whenPrepared = model.whenPrepared?.toElement(),
      whenHandedOver = model.whenHandedOver?.value?.toString(),
      _whenHandedOver = model.whenHandedOver?.toElement(),
      destination = model.destination,
      receiver = model.receiver.ifEmpty { null },
      note = model.note.ifEmpty { null },
      dosageInstruction = model.dosageInstruction.ifEmpty { null },
      substitution = model.substitution,
      detectedIssue = model.detectedIssue.ifEmpty { null },
      eventHistory = model.eventHistory.ifEmpty { null }
    )
  }

}
