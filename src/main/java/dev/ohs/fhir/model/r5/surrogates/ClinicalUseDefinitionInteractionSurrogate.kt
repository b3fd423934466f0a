/*
 * Converts between ClinicalUseDefinition.Interaction and a flat serializable form. toModel turns
 * missing lists into empty lists, and fromModel turns empty lists back into null, so an empty list
 * and an absent field round-trip alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ClinicalUseDefinitionInteractionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var interactant: List<ClinicalUseDefinition.Interaction.Interactant>? = null,
  var type: CodeableConcept? = null,
  var effect: CodeableReference? = null,
  var incidence: CodeableConcept? = null,
  var management: List<CodeableConcept>? = null,
) {
  /**
   * Arguments are positional, so their order must match the Interaction constructor's parameter
   * order.
   */
  fun toModel(): ClinicalUseDefinition.Interaction {
    return ClinicalUseDefinition.Interaction(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      interactant ?: emptyList(),
      type,
      effect,
      incidence,
      management ?: emptyList()
    )
  }

  companion object {
    fun fromModel(
      model: ClinicalUseDefinition.Interaction,
    ): ClinicalUseDefinitionInteractionSurrogate {
      // takeIf turns an empty list into null, the same value a field gets when it is absent from
      // the input.
      return ClinicalUseDefinitionInteractionSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.interactant.takeIf { it.isNotEmpty() },
        model.type,
        model.effect,
        model.incidence,
        model.management.takeIf { it.isNotEmpty() },
      )
    }
  }
}
