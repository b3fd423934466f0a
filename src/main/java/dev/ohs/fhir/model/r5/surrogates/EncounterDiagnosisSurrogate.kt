/*
 * Converts an Encounter diagnosis between its model and a serializable form. toModel turns null
 * lists into empty ones, and fromModel turns empty lists into null, so empty collections are left
 * out when encoded.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EncounterDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var condition: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var use: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Every property is optional, so an empty JSON object yields a Diagnosis with a null id and four
   * empty lists.
   */
  fun toModel(): Encounter.Diagnosis =
    Encounter.Diagnosis(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      condition = condition.orEmpty(),
      use = use.orEmpty(),
    )

  companion object {
    // ifEmpty { null } reverses toModel's orEmpty, so a Diagnosis with empty lists comes back with
    // the same empty lists after a round trip.
    fun fromModel(model: Encounter.Diagnosis): EncounterDiagnosisSurrogate =
      EncounterDiagnosisSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        use = model.use.ifEmpty { null },
      )
  }
}
