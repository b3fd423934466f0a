/*
 * Converts between the Encounter.Admission model and a kotlinx-serializable form of it, so the
 * model can be encoded and decoded through this class. fromModel builds the surrogate from a
 * model, and toModel rebuilds the model after decoding. Every field is copied across unchanged
 * except the two extension lists, whose empty and null forms are swapped at the boundary.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any element absent from the input still decodes without
 * error.
 */
@Serializable
data class EncounterAdmissionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var preAdmissionIdentifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class)
  var origin: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var admitSource: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var reAdmission: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var destination: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var dischargeDisposition: CodeableConcept? = null,
) {
  fun toModel(): Encounter.Admission {
    // Missing extension lists become empty lists, because the model holds them as non-null lists;
    // all other fields pass through as they are.
    return Encounter.Admission(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      preAdmissionIdentifier = preAdmissionIdentifier,
      origin = origin,
      admitSource = admitSource,
      reAdmission = reAdmission,
      destination = destination,
      dischargeDisposition = dischargeDisposition,
    )
  }

  companion object {
    fun fromModel(model: Encounter.Admission): EncounterAdmissionSurrogate {
      // Empty lists are stored as null, so an admission with no extensions encodes like one where
      // the element is absent. An empty list therefore becomes null here and empty again in
      // toModel.
      return EncounterAdmissionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        preAdmissionIdentifier = model.preAdmissionIdentifier,
        origin = model.origin,
        admitSource = model.admitSource,
        reAdmission = model.reAdmission,
        destination = model.destination,
        dischargeDisposition = model.dischargeDisposition,
      )
    }
  }
}
