/*
 * Converts a MedicationAdministration resource to and from a flat form that kotlinx.serialization
 * can encode. Each primitive field is split into a raw value plus an underscore-prefixed Element
 * sibling, and the two are joined again when the model is rebuilt. Lists are nullable here but
 * non-null in the model, and each direction maps between null and empty. toModel builds the typed
 * resource from decoded data, and the companion's fromModel flattens a resource before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationDosageSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationOccurenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Parameters with a null default are optional when decoding, but medication, subject and occurence
 * have no default, so input lacking any of them cannot be decoded. The type annotations inside
 * List<...> pick a serializer for each element rather than for the list. The pairs
 * implicitRules/_implicitRules, language/_language, status/_status, recorded/_recorded and
 * isSubPotent/_isSubPotent hold one model primitive each.
 */
@Serializable
internal data class MedicationAdministrationSurrogate(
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
  var statusReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var medication: CodeableReference,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = MedicationAdministrationOccurenceSerializer::class) var occurence: MedicationAdministration.Occurence,
  var recorded: String? = null,
  var _recorded: Element? = null,
  var isSubPotent: Boolean? = null,
  var _isSubPotent: Element? = null,
  var subPotentReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var performer: List<@Serializable(with = MedicationAdministrationPerformerSerializer::class) MedicationAdministration.Performer>? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = ReferenceSerializer::class) var request: Reference? = null,
  var device: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = MedicationAdministrationDosageSerializer::class) var dosage: MedicationAdministration.Dosage? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {
  // Each value/Element pair is passed to the matching of factory, which rebuilds one typed
  // primitive. Every nullable list goes through orEmpty, so an absent list becomes an empty list
  // in the model. Status is required on this path: a null status throws at the !! before fromCode
  // is called, even when _status is present.
  fun toModel(): MedicationAdministration {
    // isSubPotent is built with the fully qualified model Boolean because the bare name Boolean in
    // this file means kotlin.Boolean, the type of the isSubPotent field. The recorded string is
    // parsed by FhirDateTime.fromString before being paired with _recorded.
    return MedicationAdministration(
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
      status =
        Enumeration.of(
          MedicationAdministration.MedicationAdministrationStatusCodes.fromCode(status!!),
          _status,
        ),
      statusReason = statusReason.orEmpty(),
      category = category.orEmpty(),
      medication = medication,
      subject = subject,
      encounter = encounter,
      supportingInformation = supportingInformation.orEmpty(),
      occurence = occurence,
      recorded = DateTime.of(FhirDateTime.fromString(recorded), _recorded),
      isSubPotent = dev.ohs.fhir.model.r5.Boolean.of(isSubPotent, _isSubPotent),
      subPotentReason = subPotentReason.orEmpty(),
      performer = performer.orEmpty(),
      reason = reason.orEmpty(),
      request = request,
      device = device.orEmpty(),
      note = note.orEmpty(),
      dosage = dosage,
      eventHistory = eventHistory.orEmpty(),
    )
  }

  // fromModel sits in the companion so callers can build a surrogate from a resource without an
  // instance in hand.
  companion object {
    /**
     * This is the reverse of toModel. Each typed primitive is split into its value and its
     * toElement() result, and empty lists become null through ifEmpty. For example, a resource
     * with an empty note list gives note = null here, and toModel turns that back into an empty
     * list, so the round trip keeps it. status is read as status.value?.code, so only its inner
     * value may be null, while recorded is turned into a string with toString.
     */
    fun fromModel(model: MedicationAdministration): MedicationAdministrationSurrogate {
      // Inside with(model), names on the right of each argument resolve to the model's properties,
      // and the names on the left are the surrogate's constructor parameters.
      return with(model) {
        MedicationAdministrationSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.ifEmpty { null },
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          identifier = identifier.ifEmpty { null },
          basedOn = basedOn.ifEmpty { null },
          partOf = partOf.ifEmpty { null },
          status = status.value?.code,
          _status = status.toElement(),
          statusReason = statusReason.ifEmpty { null },
          category = category.ifEmpty { null },
          medication = medication,
          subject = subject,
          encounter = encounter,
          supportingInformation = supportingInformation.ifEmpty { null },
          occurence = occurence,
          recorded = recorded?.value?.toString(),
          _recorded = recorded?.toElement(),
          isSubPotent = isSubPotent?.value,
          _isSubPotent = isSubPotent?.toElement(),
          subPotentReason = subPotentReason.ifEmpty { null },
          performer = performer.ifEmpty { null },
          reason = reason.ifEmpty { null },
          request = request,
          device = device.ifEmpty { null },
          note = note.ifEmpty { null },
          dosage = dosage,
          eventHistory = eventHistory.ifEmpty { null },
        )
      }
    }
  }
}
