/*
 * Maps a MedicationAdministration.Performer to and from a flat shape that kotlinx.serialization
 * can encode, with the listed serializers for its nested types. fromModel builds the surrogate
 * before encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field but actor has a default, so decoding fails only when actor is absent.
 */
@Serializable
data class MedicationAdministrationPerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var actor: CodeableReference,
) {
  /**
   * Null extension lists become empty lists, so a decoded surrogate that lacks them still yields a
   * model with non-null lists.
   */
  fun toModel() =
    MedicationAdministration.Performer(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      function = this.function,
      actor = this.actor,
    )

  companion object {
    // Empty lists become null, so an empty list and a missing one give the same surrogate; the
    // other fields pass through unchanged.
    fun fromModel(model: MedicationAdministration.Performer) =
      MedicationAdministrationPerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
  }
}
