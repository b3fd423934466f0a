/*
 * Converts an Encounter.Hospitalization to and from a flat form that kotlinx.serialization can
 * encode, with each nested element type handled by its named serializer. fromModel stores empty
 * lists as null, and toModel turns null lists back into empty ones. As a result, a round trip
 * keeps all values, but an empty list and an absent list end up the same.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks a key leaves that property null
 * instead of failing.
 */
@Serializable
internal data class EncounterHospitalizationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(IdentifierSerializer::class) var preAdmissionIdentifier: Identifier? = null,
  @Serializable(ReferenceSerializer::class) var origin: Reference? = null,
  @Serializable(CodeableConceptSerializer::class) var admitSource: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var reAdmission: CodeableConcept? = null,
  var dietPreference: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialCourtesy: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialArrangement: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ReferenceSerializer::class) var destination: Reference? = null,
  @Serializable(CodeableConceptSerializer::class) var dischargeDisposition: CodeableConcept? = null,
) {
  /**
   * Arguments are passed by position, so reordering fields here or in the model's constructor
   * could silently swap same-typed values such as admitSource and reAdmission.
   */
  fun toModel(): Encounter.Hospitalization =
    Encounter.Hospitalization(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      preAdmissionIdentifier,
      origin,
      admitSource,
      reAdmission,
      dietPreference.orEmpty(),
      specialCourtesy.orEmpty(),
      specialArrangement.orEmpty(),
      destination,
      dischargeDisposition,
    )

  companion object {
    // For example, a model with dietPreference = emptyList() gives a surrogate with dietPreference
    // null, and toModel restores emptyList().
    fun fromModel(model: Encounter.Hospitalization): EncounterHospitalizationSurrogate =
      EncounterHospitalizationSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.preAdmissionIdentifier,
        model.origin,
        model.admitSource,
        model.reAdmission,
        model.dietPreference.ifEmpty { null },
        model.specialCourtesy.ifEmpty { null },
        model.specialArrangement.ifEmpty { null },
        model.destination,
        model.dischargeDisposition,
      )
  }
}
