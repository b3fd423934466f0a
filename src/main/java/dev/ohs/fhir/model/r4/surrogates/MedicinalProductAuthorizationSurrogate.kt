/*
 * Converts a FHIR R4 MedicinalProductAuthorization between its domain model and a flat,
 * kotlinx-serializable surrogate shaped like the resource's JSON. Each primitive field is split
 * into a value string and an underscore-prefixed Element sibling, following the FHIR JSON
 * convention where the sibling carries the primitive's id and extensions. Complex fields pass
 * through unchanged, annotated with the serializer that encodes them. fromModel builds a surrogate
 * from a model before encoding, and toModel rebuilds the model after decoding, so the two must
 * stay field-for-field symmetric whenever a field is added or renamed.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationJurisdictionalAuthorizationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a JSON object missing any key still decodes.
 * The with-serializers placed on list type arguments apply to each element rather than to the list
 * itself.
 */
@Serializable
internal data class MedicinalProductAuthorizationSurrogate(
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
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  var country: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  var status: CodeableConcept? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  var restoreDate: String? = null,
  var _restoreDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var validityPeriod: Period? = null,
  @Serializable(with = PeriodSerializer::class)
  var dataExclusivityPeriod: Period? = null,
  var dateOfFirstAuthorization: String? = null,
  var _dateOfFirstAuthorization: Element? = null,
  var internationalBirthDate: String? = null,
  var _internationalBirthDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var legalBasis: CodeableConcept? = null,
  var jurisdictionalAuthorization:
    List<
      @Serializable(with = MedicinalProductAuthorizationJurisdictionalAuthorizationSerializer::class)
      MedicinalProductAuthorization.JurisdictionalAuthorization
    >? =
    null,
  @Serializable(with = ReferenceSerializer::class)
  var holder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var regulator: Reference? = null,
  @Serializable(with = MedicinalProductAuthorizationProcedureSerializer::class)
  var procedure: MedicinalProductAuthorization.Procedure? = null,
) {
  // Rebuilds the model by recombining each value/element pair through Uri.of, Code.of or
  // DateTime.of, with date strings first parsed by FhirDateTime.fromString. Every absent list
  // becomes an empty list, because the model's list properties hold non-null lists. For example, a
  // decoded object with both "statusDate" and "_statusDate" yields a single DateTime that holds
  // the parsed value together with the element's data.
  fun toModel() =
    MedicinalProductAuthorization(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      subject = subject,
      country = country.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      status = status,
      statusDate =
        DateTime.of(
          value = FhirDateTime.fromString(statusDate),
          element = _statusDate,
        ),
      restoreDate =
        DateTime.of(
          value = FhirDateTime.fromString(restoreDate),
          element = _restoreDate,
        ),
      validityPeriod = validityPeriod,
      dataExclusivityPeriod = dataExclusivityPeriod,
      dateOfFirstAuthorization =
        DateTime.of(
          value = FhirDateTime.fromString(dateOfFirstAuthorization),
          element = _dateOfFirstAuthorization,
        ),
      internationalBirthDate =
        DateTime.of(
          value = FhirDateTime.fromString(internationalBirthDate),
          element = _internationalBirthDate,
        ),
      legalBasis = legalBasis,
      jurisdictionalAuthorization = jurisdictionalAuthorization.orEmpty(),
      holder = holder,
      regulator = regulator,
      procedure = procedure,
    )

  // Holds the factory for the encoding direction, so it can be called on the class before any
  // surrogate exists.
  companion object {
    // Flattens the model for encoding: each primitive's value goes to the plain property (dates
    // via toString) and its toElement result goes to the underscore sibling, while empty lists
    // become null. The list mapping round-trips: an empty identifier list becomes null here, and
    // toModel's orEmpty turns it back into an empty list, so empty and absent lists are treated
    // alike.
    fun fromModel(model: MedicinalProductAuthorization) =
      MedicinalProductAuthorizationSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        identifier = model.identifier.takeUnless { it.isEmpty() },
        subject = model.subject,
        country = model.country.takeUnless { it.isEmpty() },
        jurisdiction = model.jurisdiction.takeUnless { it.isEmpty() },
        status = model.status,
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        restoreDate = model.restoreDate?.value?.toString(),
        _restoreDate = model.restoreDate?.toElement(),
        validityPeriod = model.validityPeriod,
        dataExclusivityPeriod = model.dataExclusivityPeriod,
        dateOfFirstAuthorization = model.dateOfFirstAuthorization?.value?.toString(),
        _dateOfFirstAuthorization = model.dateOfFirstAuthorization?.toElement(),
        internationalBirthDate = model.internationalBirthDate?.value?.toString(),
        _internationalBirthDate = model.internationalBirthDate?.toElement(),
        legalBasis = model.legalBasis,
        jurisdictionalAuthorization = model.jurisdictionalAuthorization.takeUnless { it.isEmpty() },
        holder = model.holder,
        regulator = model.regulator,
        procedure = model.procedure,
      )
  }
}
