/*
 * Converts a DeviceDispense resource to and from a flat serializable form. fromModel splits each
 * primitive into a raw value and an underscore-named Element, writes the status as its code,
 * writes dates as strings, and stores empty lists as null. toModel reverses each step: it wraps
 * values back into Uri, Code, Enumeration, DateTime and Markdown, and turns null lists into empty
 * ones. Complex fields such as references and concepts pass through unchanged and are encoded by
 * the serializers named on their properties.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DeviceDispense
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDispensePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * device and subject have no default, so kotlinx.serialization fails decoding when either is
 * missing. status is nullable here, but toModel requires it. Each pair such as preparedDate and
 * _preparedDate holds a raw value and an Element for its id and extensions, in the FHIR JSON
 * underscore style. contained uses the default polymorphic handling for Resource, not a named
 * serializer.
 */
@Serializable
internal data class DeviceDispenseSurrogate(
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
  @Serializable(with = CodeableReferenceSerializer::class) var statusReason: CodeableReference? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var device: CodeableReference,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var receiver: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var performer: List<@Serializable(with = DeviceDispensePerformerSerializer::class) DeviceDispense.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  var preparedDate: String? = null,
  var _preparedDate: Element? = null,
  var whenHandedOver: String? = null,
  var _whenHandedOver: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var destination: Reference? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var usageInstruction: String? = null,
  var _usageInstruction: Element? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // implicitRules, language and usageInstruction are rebuilt by pairing each value with its
  // Element in Uri.of, Code.of and Markdown.of. The status code goes through
  // DeviceDispenseStatus.fromCode, and a null status makes the !! throw before that. preparedDate
  // and whenHandedOver are parsed from their strings by FhirDateTime.fromString and joined to
  // their Elements. Every list field goes through orEmpty, so an absent list becomes an empty
  // list.
  fun toModel(): DeviceDispense =
    DeviceDispense(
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
      status = Enumeration.of(DeviceDispense.DeviceDispenseStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      category = category.orEmpty(),
      device = device,
      subject = subject,
      receiver = receiver,
      encounter = encounter,
      supportingInformation = supportingInformation.orEmpty(),
      performer = performer.orEmpty(),
      location = location,
      type = type,
      quantity = quantity,
      preparedDate = DateTime.of(FhirDateTime.fromString(preparedDate), _preparedDate),
      whenHandedOver = DateTime.of(FhirDateTime.fromString(whenHandedOver), _whenHandedOver),
      destination = destination,
      note = note.orEmpty(),
      usageInstruction = Markdown.of(usageInstruction, _usageInstruction),
      eventHistory = eventHistory.orEmpty(),
    )

  companion object {
    // The status is written as the code of its enumeration value, together with its Element. Dates
    // are written through toString on the FhirDateTime, which gives the string that toModel later
    // parses. Each list goes through ifEmpty { null }, so an empty list is stored as null and
    // comes back empty from toModel.
    fun fromModel(model: DeviceDispense): DeviceDispenseSurrogate =
      DeviceDispenseSurrogate(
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
        statusReason = model.statusReason,
        category = model.category.ifEmpty { null },
        device = model.device,
        subject = model.subject,
        receiver = model.receiver,
        encounter = model.encounter,
        supportingInformation = model.supportingInformation.ifEmpty { null },
        performer = model.performer.ifEmpty { null },
        location = model.location,
        type = model.type,
        quantity = model.quantity,
        preparedDate = model.preparedDate?.value?.toString(),
        _preparedDate = model.preparedDate?.toElement(),
        whenHandedOver = model.whenHandedOver?.value?.toString(),
        _whenHandedOver = model.whenHandedOver?.toElement(),
        destination = model.destination,
        note = model.note.ifEmpty { null },
        usageInstruction = model.usageInstruction?.value,
        _usageInstruction = model.usageInstruction?.toElement(),
        eventHistory = model.eventHistory.ifEmpty { null },
      )
  }
}
