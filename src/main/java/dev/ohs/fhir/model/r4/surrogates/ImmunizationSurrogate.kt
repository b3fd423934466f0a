/*
 * Holds the wire shape of an Immunization resource and converts it to and from the Immunization
 * model. Decoding builds an ImmunizationSurrogate from serialized data, and toModel then merges
 * each primitive value with its underscore-prefixed Element sibling into one typed model value.
 * Encoding goes the other way: fromModel splits each model primitive back into a raw value plus
 * its Element, and the plugin-generated serializer writes the result. Nested complex types are
 * passed through unchanged; each is encoded by the serializer named in its @Serializable(with = …)
 * annotation.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationEducationSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationProtocolAppliedSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationReactionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable flat mirror of Immunization in which each primitive appears twice: a raw value
 * field (String? or Boolean?) and an `_name` field of type dev.ohs.fhir.model.r4.Element for that
 * primitive's own metadata. The model's Boolean, String and Element types are written fully
 * qualified because unqualified Boolean and String here mean the Kotlin types. vaccineCode,
 * patient and occurrence have no default, so decoding fails with a missing-field error if any of
 * them is absent. All other fields default to null.
 */
@Serializable
data class ImmunizationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: dev.ohs.fhir.model.r4.Element? = null,
  var language: String? = null,
  var _language: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var statusReason: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var vaccineCode: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ImmunizationOccurrenceSerializer::class) var occurrence: Immunization.Occurrence,
  var recorded: String? = null,
  var _recorded: dev.ohs.fhir.model.r4.Element? = null,
  var primarySource: Boolean? = null,
  var _primarySource: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var reportOrigin: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var manufacturer: Reference? = null,
  var lotNumber: String? = null,
  var _lotNumber: dev.ohs.fhir.model.r4.Element? = null,
  var expirationDate: String? = null,
  var _expirationDate: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var site: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var route: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var doseQuantity: Quantity? = null,
  var performer: List<@Serializable(with = ImmunizationPerformerSerializer::class) Immunization.Performer>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var isSubpotent: Boolean? = null,
  var _isSubpotent: dev.ohs.fhir.model.r4.Element? = null,
  var subpotentReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var education: List<@Serializable(with = ImmunizationEducationSerializer::class) Immunization.Education>? = null,
  var programEligibility: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var fundingSource: CodeableConcept? = null,
  var reaction: List<@Serializable(with = ImmunizationReactionSerializer::class) Immunization.Reaction>? = null,
  var protocolApplied: List<@Serializable(with = ImmunizationProtocolAppliedSerializer::class) Immunization.ProtocolApplied>? = null,
) {

  // Builds the model from this surrogate; every field is either copied as is or rebuilt from a
  // value/Element pair.
  fun toModel(): Immunization {
    // Each null list becomes emptyList(), so the model's list fields are never null. Each
    // primitive is rebuilt by passing its value and its `_` Element together to a factory such as
    // Uri.of or Code.of. recorded and expirationDate are first parsed from text by
    // FhirDateTime.fromString and FhirDate.fromString. status uses `!!`, so a surrogate with no
    // status throws NullPointerException here, even if `_status` is set. A non-null status is
    // mapped to its enum constant by ImmunizationStatusCodes.fromCode.
    return Immunization(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(Immunization.ImmunizationStatusCodes.fromCode(status!!), _status),
      statusReason = statusReason,
      vaccineCode = vaccineCode,
      patient = patient,
      encounter = encounter,
      occurrence = occurrence,
      recorded = DateTime.of(FhirDateTime.fromString(recorded), _recorded),
      primarySource = dev.ohs.fhir.model.r4.Boolean.of(primarySource, _primarySource),
      reportOrigin = reportOrigin,
      location = location,
      manufacturer = manufacturer,
      lotNumber = dev.ohs.fhir.model.r4.String.of(lotNumber, _lotNumber),
      expirationDate = Date.of(FhirDate.fromString(expirationDate), _expirationDate),
      site = site,
      route = route,
      doseQuantity = doseQuantity,
      performer = performer ?: emptyList(),
      note = note ?: emptyList(),
      reasonCode = reasonCode ?: emptyList(),
      reasonReference = reasonReference ?: emptyList(),
      isSubpotent = dev.ohs.fhir.model.r4.Boolean.of(isSubpotent, _isSubpotent),
      subpotentReason = subpotentReason ?: emptyList(),
      education = education ?: emptyList(),
      programEligibility = programEligibility ?: emptyList(),
      fundingSource = fundingSource,
      reaction = reaction ?: emptyList(),
      protocolApplied = protocolApplied ?: emptyList(),
    )
  }

  // Holds the model-to-surrogate direction, so callers can convert without an existing surrogate
  // instance.
  companion object {
    /**
     * Inverse of toModel. Each model primitive is split into its value and its toElement() result;
     * complex fields are copied by reference.
     */
    fun fromModel(model: Immunization): ImmunizationSurrogate {
      // Empty lists become null through ifEmpty { null }, so they match the null default and are
      // left out by a serializer that skips defaults. A round trip keeps them equal: for example,
      // extension = [] becomes null here, and toModel turns it back into emptyList(). Optional
      // primitives use `?.`, so a missing model value leaves both the value and its `_` field
      // null. status is read without `?.` on model.status, because the model always holds a status
      // wrapper, though that wrapper's value can still be null. Dates are written back to text
      // with toString() for toModel to parse again.
      return ImmunizationSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        vaccineCode = model.vaccineCode,
        patient = model.patient,
        encounter = model.encounter,
        occurrence = model.occurrence,
        recorded = model.recorded?.value?.toString(),
        _recorded = model.recorded?.toElement(),
        primarySource = model.primarySource?.value,
        _primarySource = model.primarySource?.toElement(),
        reportOrigin = model.reportOrigin,
        location = model.location,
        manufacturer = model.manufacturer,
        lotNumber = model.lotNumber?.value,
        _lotNumber = model.lotNumber?.toElement(),
        expirationDate = model.expirationDate?.value?.toString(),
        _expirationDate = model.expirationDate?.toElement(),
        site = model.site,
        route = model.route,
        doseQuantity = model.doseQuantity,
        performer = model.performer.ifEmpty { null },
        note = model.note.ifEmpty { null },
        reasonCode = model.reasonCode.ifEmpty { null },
        reasonReference = model.reasonReference.ifEmpty { null },
        isSubpotent = model.isSubpotent?.value,
        _isSubpotent = model.isSubpotent?.toElement(),
        subpotentReason = model.subpotentReason.ifEmpty { null },
        education = model.education.ifEmpty { null },
        programEligibility = model.programEligibility.ifEmpty { null },
        fundingSource = model.fundingSource,
        reaction = model.reaction.ifEmpty { null },
        protocolApplied = model.protocolApplied.ifEmpty { null },
      )
    }
  }
}
