package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * A set of suggested actions to be taken, including order requests, care plans,
 * and recommendations for other general care items.
 */
@Serializable
public data class ConditionDefinitionPlanSurrogate(
  /** Internal ID of the Element */
  public var id: String? = null,
  /** Additional Extensions */
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Additional Modifier Extensions */
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  /** Role of the action to be taken */
  public var role: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  /** Definition of activity to be taken */
  public var reference: @Serializable(with = ReferenceSerializer::class) Reference,
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null lists. Reference has
   * no default, so input without it cannot build this surrogate.
   */
  public fun toModel(): ConditionDefinition.Plan =
    ConditionDefinition.Plan(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      role = this.role,
      reference = this.reference,
    )

  public companion object {
    // Empty lists become null, which is the default, so an empty list and a missing one are stored
    // alike. toModel turns both back into empty lists, so the round trip keeps the model
    // unchanged.
    public fun fromModel(model: ConditionDefinition.Plan): ConditionDefinitionPlanSurrogate =
      ConditionDefinitionPlanSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        role = model.role,
        reference = model.reference,
      )
  }
}
