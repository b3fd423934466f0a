/*
 * Converts a MedicationRequest substitution between its model form and a serializable form, with
 * the required allowed value and the optional reason each handled by its own serializer. toModel
 * and fromModel mirror each other: the model keeps extension lists non-null, while this form uses
 * null where they are empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationRequest.Substitution
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestSubstitutionAllowedSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationRequestSubstitutionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(MedicationRequestSubstitutionAllowedSerializer::class)
  var allowed: Substitution.Allowed,
  @Serializable(CodeableConceptSerializer::class)
  var reason: CodeableConcept? = null,
) {

  /**
   * Null extension lists become empty lists, so the model never holds null there; id, allowed and
   * reason carry over unchanged.
   */
  fun toModel(): Substitution =
    Substitution(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      allowed = this.allowed,
      reason = this.reason,
    )

  companion object {

    // Empty lists become null, so a substitution without extensions maps to null here and returns
    // as empty lists through toModel.
    fun fromModel(model: Substitution) =
      MedicationRequestSubstitutionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        allowed = model.allowed,
        reason = model.reason,
      )
  }
}
