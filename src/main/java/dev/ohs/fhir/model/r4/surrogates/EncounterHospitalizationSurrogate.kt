/*
 * Maps an Encounter.Hospitalization model to and from a flat, serializable form for
 * kotlinx.serialization, field by field. Every field is nullable and defaults to null, so a
 * decoded input may leave out any key. The list fields differ between the two forms: toModel turns
 * a null list into an empty one, and fromModel turns an empty list back into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each single-valued field, and each element of each list, is encoded and decoded by the
 * serializer named in its own annotation.
 */
@Serializable
internal data class EncounterHospitalizationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class) var preAdmissionIdentifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class) var origin: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var admitSource: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var reAdmission: CodeableConcept? = null,
  var dietPreference: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialCourtesy: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialArrangement: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var destination: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var dischargeDisposition: CodeableConcept? = null,
) {
  /**
   * Passes scalar fields through unchanged, so a null stays null. Each of the five list fields
   * goes through orEmpty, so a missing list such as dietPreference = null becomes an empty list.
   */
  fun toModel(): Encounter.Hospitalization =
    Encounter.Hospitalization(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      preAdmissionIdentifier = preAdmissionIdentifier,
      origin = origin,
      admitSource = admitSource,
      reAdmission = reAdmission,
      dietPreference = dietPreference.orEmpty(),
      specialCourtesy = specialCourtesy.orEmpty(),
      specialArrangement = specialArrangement.orEmpty(),
      destination = destination,
      dischargeDisposition = dischargeDisposition,
    )

  /**
   * Lets callers build the serializable form from the type itself, with no instance needed.
   */
  companion object {
    // takeIf returns null for an empty list and keeps any non-empty list. An empty specialCourtesy
    // becomes null here, and toModel turns it back into an empty list.
    fun fromModel(model: Encounter.Hospitalization): EncounterHospitalizationSurrogate =
      EncounterHospitalizationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        preAdmissionIdentifier = model.preAdmissionIdentifier,
        origin = model.origin,
        admitSource = model.admitSource,
        reAdmission = model.reAdmission,
        dietPreference = model.dietPreference.takeIf { it.isNotEmpty() },
        specialCourtesy = model.specialCourtesy.takeIf { it.isNotEmpty() },
        specialArrangement = model.specialArrangement.takeIf { it.isNotEmpty() },
        destination = model.destination,
        dischargeDisposition = model.dischargeDisposition,
      )
  }
}
