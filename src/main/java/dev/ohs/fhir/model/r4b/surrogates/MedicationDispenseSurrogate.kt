/*
 * Converts a MedicationDispense to and from a flat shape that kotlinx.serialization can encode and
 * decode. fromModel flattens the model into the surrogate, and toModel rebuilds it, so the two
 * calls are used as a pair around encoding. Each primitive-typed field (implicitRules, language,
 * status, whenPrepared, whenHandedOver) is split into a raw string plus an underscore-prefixed
 * Element, which the matching of(...) factory later recombines. Complex nested values go through
 * the serializer named in their @Serializable(with = ...) annotation. List fields are nullable
 * here but non-null on the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseMedicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispensePerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseStatusReasonSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseSubstitutionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every property has a null default except medication, so decoding input that lacks medication
 * fails in kotlinx.serialization rather than producing a surrogate. Both fromModel and toModel
 * pass arguments by position, not by name. Reordering parameters here or in MedicationDispense can
 * silently swap same-typed values, such as subject and context, or whenPrepared and
 * whenHandedOver, without a compile error.
 */
@Serializable
data class MedicationDispenseSurrogate(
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
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = MedicationDispenseStatusReasonSerializer::class)
  var statusReason: MedicationDispense.StatusReason? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(with = MedicationDispenseMedicationSerializer::class)
  var medication: MedicationDispense.Medication,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var context: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var performer:
    List<@Serializable(with = MedicationDispensePerformerSerializer::class) MedicationDispense.Performer>? =
    null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var authorizingPrescription: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = QuantitySerializer::class) var daysSupply: Quantity? = null,
  var whenPrepared: String? = null,
  var _whenPrepared: Element? = null,
  var whenHandedOver: String? = null,
  var _whenHandedOver: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var destination: Reference? = null,
  var receiver: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var dosageInstruction: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  @Serializable(with = MedicationDispenseSubstitutionSerializer::class)
  var substitution: MedicationDispense.Substitution? = null,
  var detectedIssue: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {
  // Rebuilds the model by pairing each raw value with its underscore Element through Uri.of,
  // Code.of, Enumeration.of and DateTime.of, and by passing complex fields through unchanged. Each
  // null list becomes an empty list, so a surrogate with note = null yields a model whose note is
  // listOf(). status is required here: status!! throws a NullPointerException when status is null,
  // even if _status holds an Element. The code string is resolved through
  // MedicationDispenseStatusCodes.fromCode before it is wrapped.
  fun toModel(): MedicationDispense =
    MedicationDispense(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained ?: listOf(),
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      identifier ?: listOf(),
      partOf ?: listOf(),
      Enumeration.of(
        MedicationDispense.MedicationDispenseStatusCodes.fromCode(status!!),
        _status,
      ),
      statusReason,
      category,
      medication,
      subject,
      context,
      supportingInformation ?: listOf(),
      performer ?: listOf(),
      location,
      authorizingPrescription ?: listOf(),
      type,
      quantity,
      daysSupply,
      DateTime.of(FhirDateTime.fromString(whenPrepared), _whenPrepared),
      DateTime.of(FhirDateTime.fromString(whenHandedOver), _whenHandedOver),
      destination,
      receiver ?: listOf(),
      note ?: listOf(),
      dosageInstruction ?: listOf(),
      substitution,
      detectedIssue ?: listOf(),
      eventHistory ?: listOf(),
    )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate.
  companion object {
    // Flattens the model, turning every empty list into null through takeIf { it.isNotEmpty() } so
    // that it matches the property's null default. toModel turns that null back into an empty
    // list, so a model with note = emptyList() round-trips to an empty list. An absent optional
    // primitive, such as implicitRules == null, leaves both its string and its Element null. Dates
    // are written as value?.toString(), which toModel parses again with FhirDateTime.fromString.
    // If model.status holds no value, status becomes null here, and a later toModel call on this
    // surrogate then throws.
    fun fromModel(model: MedicationDispense) =
      MedicationDispenseSurrogate(
        model.id,
        model.meta,
        model.implicitRules?.value,
        model.implicitRules?.toElement(),
        model.language?.value,
        model.language?.toElement(),
        model.text,
        model.contained.takeIf { it.isNotEmpty() },
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.identifier.takeIf { it.isNotEmpty() },
        model.partOf.takeIf { it.isNotEmpty() },
        model.status.value?.code,
        model.status.toElement(),
        model.statusReason,
        model.category,
        model.medication,
        model.subject,
        model.context,
        model.supportingInformation.takeIf { it.isNotEmpty() },
        model.performer.takeIf { it.isNotEmpty() },
        model.location,
        model.authorizingPrescription.takeIf { it.isNotEmpty() },
        model.type,
        model.quantity,
        model.daysSupply,
        model.whenPrepared?.value?.toString(),
        model.whenPrepared?.toElement(),
        model.whenHandedOver?.value?.toString(),
        model.whenHandedOver?.toElement(),
        model.destination,
        model.receiver.takeIf { it.isNotEmpty() },
        model.note.takeIf { it.isNotEmpty() },
        model.dosageInstruction.takeIf { it.isNotEmpty() },
        model.substitution,
        model.detectedIssue.takeIf { it.isNotEmpty() },
        model.eventHistory.takeIf { it.isNotEmpty() },
      )
  }
}
