/*
 * Converts an Immunization resource to and from a flat shape that kotlinx.serialization can encode
 * and decode directly. Each primitive-wrapped model field is split into a plain value field and an
 * underscore-prefixed Element field, which carries whatever toElement() returns from the wrapper.
 * Nested complex values are passed through unchanged and handled by the serializers named in the
 * type annotations. fromModel flattens a model into this surrogate, and toModel rebuilds the model
 * from it, so any field added to Immunization has to be wired into the constructor, fromModel and
 * toModel together.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationEducationSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationPerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationProtocolAppliedSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationReactionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only vaccineCode, patient and occurrence have no default, so they are the only properties that
 * cannot be left out when an instance is decoded or constructed. The status field is nullable
 * here, yet toModel requires it to be set. Each pair such as lotNumber and _lotNumber holds one
 * model field: the bare value and its Element side.
 */
@Serializable
internal data class ImmunizationSurrogate(
    var id: String? = null,
    var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var statusReason: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var vaccineCode: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
    var patient: @Serializable(with = ReferenceSerializer::class) Reference,
    var encounter: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var occurrence: @Serializable(with = ImmunizationOccurrenceSerializer::class) Immunization.Occurrence,
    var recorded: String? = null,
    var _recorded: Element? = null,
    var primarySource: Boolean? = null,
    var _primarySource: Element? = null,
    var reportOrigin: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var location: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var manufacturer: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var lotNumber: String? = null,
    var _lotNumber: Element? = null,
    var expirationDate: String? = null,
    var _expirationDate: Element? = null,
    var site: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var route: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var doseQuantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
    var performer: List<@Serializable(with = ImmunizationPerformerSerializer::class) Immunization.Performer>? = null,
    var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
    var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var isSubpotent: Boolean? = null,
    var _isSubpotent: Element? = null,
    var subpotentReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var education: List<@Serializable(with = ImmunizationEducationSerializer::class) Immunization.Education>? = null,
    var programEligibility: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var fundingSource: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var reaction: List<@Serializable(with = ImmunizationReactionSerializer::class) Immunization.Reaction>? = null,
    var protocolApplied: List<@Serializable(with = ImmunizationProtocolAppliedSerializer::class) Immunization.ProtocolApplied>? = null,
) {
  companion object {
    /**
     * Reads every model field once and never changes the model. Optional wrappers go through ?.,
     * so an absent wrapper leaves both the value field and its underscore field null. status is
     * read without ?., so _status is always filled from model.status.toElement(), even when its
     * value is null. recorded and expirationDate are stored as text via toString(). toModel parses
     * them back with FhirDateTime.fromString and FhirDate.fromString, so a round trip depends on
     * those parsers accepting that text.
     */
    fun fromModel(model: Immunization): ImmunizationSurrogate {
      // Each list passes through ifEmpty { null }, so an empty model list and a missing one give
      // the same null surrogate field. For example, a model with no notes yields note = null, and
      // toModel turns that back into an empty list.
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
  // Reverses fromModel by joining each value field with its underscore Element through the
  // wrapper's of(value, element) factory. Null list fields become empty lists, because the model
  // expects non-null lists. Complex fields are handed back as they are. Boolean and String are
  // written with their full package name because the bare names would resolve to Kotlin's built-in
  // types rather than the model wrappers.
  fun toModel(): Immunization {
    // status is unwrapped with !!, so calling toModel on a surrogate whose status is null throws a
    // NullPointerException before any model is built. The code string is looked up through
    // ImmunizationStatusCodes.fromCode and then paired with _status. The two date fields are
    // parsed from text before wrapping, so their conversion runs at this point, not during
    // decoding.
    return Immunization(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status =
        Enumeration.of(
          Immunization.ImmunizationStatusCodes.fromCode(status!!),
          _status,
        ),
      statusReason = statusReason,
      vaccineCode = vaccineCode,
      patient = patient,
      encounter = encounter,
      occurrence = occurrence,
      recorded = DateTime.of(FhirDateTime.fromString(recorded), _recorded),
      primarySource = dev.ohs.fhir.model.r4b.Boolean.of(primarySource, _primarySource),
      reportOrigin = reportOrigin,
      location = location,
      manufacturer = manufacturer,
      lotNumber = dev.ohs.fhir.model.r4b.String.of(lotNumber, _lotNumber),
      expirationDate = Date.of(FhirDate.fromString(expirationDate), _expirationDate),
      site = site,
      route = route,
      doseQuantity = doseQuantity,
      performer = performer ?: listOf(),
      note = note ?: listOf(),
      reasonCode = reasonCode ?: listOf(),
      reasonReference = reasonReference ?: listOf(),
      isSubpotent = dev.ohs.fhir.model.r4b.Boolean.of(isSubpotent, _isSubpotent),
      subpotentReason = subpotentReason ?: listOf(),
      education = education ?: listOf(),
      programEligibility = programEligibility ?: listOf(),
      fundingSource = fundingSource,
      reaction = reaction ?: listOf(),
      protocolApplied = protocolApplied ?: listOf(),
    )
  }
}
