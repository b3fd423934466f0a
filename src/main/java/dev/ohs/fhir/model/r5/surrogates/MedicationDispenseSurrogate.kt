/*
 * Converts a MedicationDispense between the typed model and a flat record laid out like FHIR JSON,
 * with each primitive split into a value field and an underscore-prefixed Element field. Decoding
 * fills MedicationDispenseSurrogate, and toModel rebuilds the typed resource. Encoding goes
 * through fromModel first. References, dosages, quantities and the performer and substitution
 * backbones pass through unchanged, and the serializer named on each field encodes them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MedicationDispense
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationDispensePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationDispenseSubstitutionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * medication and subject are the only properties without a default, so input lacking either key
 * fails to decode with MissingFieldException from kotlinx.serialization. status is nullable here
 * even though toModel requires it. The four time fields, statusChanged, recorded, whenPrepared and
 * whenHandedOver, are kept as raw strings and parsed only in toModel. Each List type names its
 * element serializer inline, so Reference items use ReferenceSerializer, Dosage items use
 * DosageSerializer and performers use MedicationDispensePerformerSerializer.
 */
@Serializable
internal data class MedicationDispenseSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var notPerformedReason: CodeableReference? = null,
  var statusChanged: String? = null,
  var _statusChanged: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var medication: CodeableReference,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var performer: List<@Serializable(with = MedicationDispensePerformerSerializer::class) MedicationDispense.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var authorizingPrescription: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = QuantitySerializer::class) var daysSupply: Quantity? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  var whenPrepared: String? = null,
  var _whenPrepared: Element? = null,
  var whenHandedOver: String? = null,
  var _whenHandedOver: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var destination: Reference? = null,
  var receiver: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var renderedDosageInstruction: String? = null,
  var _renderedDosageInstruction: Element? = null,
  var dosageInstruction: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  @Serializable(with = MedicationDispenseSubstitutionSerializer::class) var substitution: MedicationDispense.Substitution? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Builds the MedicationDispense by pairing each primitive with its Element through Uri.of,
  // Code.of, DateTime.of and Markdown.of, and by replacing each null list with an empty one.
  // status is required: when it is absent, !! throws NullPointerException before
  // MedicationDispenseStatus.fromCode is called, even if _status is present. The four time strings
  // go through FhirDateTime.fromString before they are wrapped, so date parsing happens here on
  // the decoded surrogate rather than during JSON decoding. medication, subject and the other
  // complex values reach the model unchanged.
  fun toModel(): MedicationDispense =
    MedicationDispense(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(MedicationDispense.MedicationDispenseStatus.fromCode(status!!), _status),
      notPerformedReason = notPerformedReason,
      statusChanged = DateTime.of(FhirDateTime.fromString(statusChanged), _statusChanged),
      category = category.orEmpty(),
      medication = medication,
      subject = subject,
      encounter = encounter,
      supportingInformation = supportingInformation.orEmpty(),
      performer = performer.orEmpty(),
      location = location,
      authorizingPrescription = authorizingPrescription.orEmpty(),
      type = type,
      quantity = quantity,
      daysSupply = daysSupply,
      recorded = DateTime.of(FhirDateTime.fromString(recorded), _recorded),
      whenPrepared = DateTime.of(FhirDateTime.fromString(whenPrepared), _whenPrepared),
      whenHandedOver = DateTime.of(FhirDateTime.fromString(whenHandedOver), _whenHandedOver),
      destination = destination,
      receiver = receiver.orEmpty(),
      note = note.orEmpty(),
      renderedDosageInstruction = Markdown.of(renderedDosageInstruction, _renderedDosageInstruction),
      dosageInstruction = dosageInstruction.orEmpty(),
      substitution = substitution,
      eventHistory = eventHistory.orEmpty(),
    )

  // Lets the reverse direction be called on the class itself, as
  // MedicationDispenseSurrogate.fromModel(model).
  companion object {
    // Splits each model primitive into its raw value and its toElement(), using ?. so that an
    // absent optional primitive leaves both fields null. status is a non-null model property, so
    // only its inner value is read with ?., and a status without a value gives a null status
    // string next to _status. Time values are written as the toString() of the parsed date-time.
    // Each list goes through ifEmpty { null }. For example, an empty note list is null here and
    // comes back from toModel as an empty list.
    fun fromModel(model: MedicationDispense): MedicationDispenseSurrogate =
      MedicationDispenseSurrogate(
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
        basedOn = model.basedOn.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        notPerformedReason = model.notPerformedReason,
        statusChanged = model.statusChanged?.value?.toString(),
        _statusChanged = model.statusChanged?.toElement(),
        category = model.category.ifEmpty { null },
        medication = model.medication,
        subject = model.subject,
        encounter = model.encounter,
        supportingInformation = model.supportingInformation.ifEmpty { null },
        performer = model.performer.ifEmpty { null },
        location = model.location,
        authorizingPrescription = model.authorizingPrescription.ifEmpty { null },
        type = model.type,
        quantity = model.quantity,
        daysSupply = model.daysSupply,
        recorded = model.recorded?.value?.toString(),
        _recorded = model.recorded?.toElement(),
        whenPrepared = model.whenPrepared?.value?.toString(),
        _whenPrepared = model.whenPrepared?.toElement(),
        whenHandedOver = model.whenHandedOver?.value?.toString(),
        _whenHandedOver = model.whenHandedOver?.toElement(),
        destination = model.destination,
        receiver = model.receiver.ifEmpty { null },
        note = model.note.ifEmpty { null },
        renderedDosageInstruction = model.renderedDosageInstruction?.value,
        _renderedDosageInstruction = model.renderedDosageInstruction?.toElement(),
        dosageInstruction = model.dosageInstruction.ifEmpty { null },
        substitution = model.substitution,
        eventHistory = model.eventHistory.ifEmpty { null },
      )
  }
}
