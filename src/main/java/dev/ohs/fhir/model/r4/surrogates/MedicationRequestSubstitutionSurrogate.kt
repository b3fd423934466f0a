/*
 * Holds a MedicationRequest substitution in a shape that kotlinx.serialization can encode and
 * decode, with custom serializers attached to the extension, allowed and reason fields. fromModel
 * builds this form before encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestSubstitutionAllowedSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [MedicationRequest.Substitution].
 *
 * Empty extension lists of the model are stored as null, and null lists are
 * turned back into empty ones by [toModel].
 */
@Serializable
data class MedicationRequestSubstitutionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MedicationRequestSubstitutionAllowedSerializer::class)
  var allowed: MedicationRequest.Substitution.Allowed,
  @Serializable(with = CodeableConceptSerializer::class)
  var reason: CodeableConcept? = null,
) {
  /**
   * Id, allowed and reason pass through unchanged. Because allowed has no default, decoding input
   * that lacks it fails before this method can run.
   */
  fun toModel(): MedicationRequest.Substitution {
    return MedicationRequest.Substitution(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      allowed = allowed,
      reason = reason,
    )
  }

  companion object {
    /**
     * An empty list becomes null here and comes back as an empty list from toModel, so a round
     * trip leaves the model's fields equal. A null reason stays null both ways.
     */
    fun fromModel(model: MedicationRequest.Substitution): MedicationRequestSubstitutionSurrogate {
      return MedicationRequestSubstitutionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        allowed = model.allowed,
        reason = model.reason,
      )
    }
  }
}
