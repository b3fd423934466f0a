/*
 * Mirrors ClinicalUseDefinition.Interaction as a kotlinx.serialization data class and converts
 * between the two. Each list element and nested value is annotated with its own serializer, so
 * encoding hands those parts off to it. fromModel builds the surrogate and toModel rebuilds the
 * model, with null and empty lists mapping onto each other, so a round trip keeps every field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionInteractionInteractantSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/*
  Serializable surrogate for ClinicalUseDefinition.Interaction; empty lists are stored as null.
*/
@Serializable
public data class ClinicalUseDefinitionInteractionSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    public var interactant:
        List<
            @Serializable(ClinicalUseDefinitionInteractionInteractantSerializer::class)
            ClinicalUseDefinition.Interaction.Interactant
        >? =
        null,
    public var type: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
    public var effect: @Serializable(CodeableReferenceSerializer::class) CodeableReference? = null,
    public var incidence: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
    public var management: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Replaces each missing list with an empty one, so the model never gets a null list; a surrogate
   * with management = null yields an Interaction with an empty management list. Single values such
   * as type and effect pass through unchanged, null included.
   */
  public fun toModel(): ClinicalUseDefinition.Interaction =
      ClinicalUseDefinition.Interaction(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          interactant = interactant.orEmpty(),
          type = type,
          effect = effect,
          incidence = incidence,
          management = management.orEmpty(),
      )

  public companion object {
    // takeIf returns the list only when it is non-empty, so zero interactants gives interactant =
    // null while a one-element list is kept as is; id, type, effect and incidence are copied
    // directly.
    public fun fromModel(model: ClinicalUseDefinition.Interaction):
        ClinicalUseDefinitionInteractionSurrogate =
        ClinicalUseDefinitionInteractionSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            interactant = model.interactant.takeIf { it.isNotEmpty() },
            type = model.type,
            effect = model.effect,
            incidence = model.incidence,
            management = model.management.takeIf { it.isNotEmpty() },
        )
  }
}
