/*
 * Maps a plan-definition action participant between its model and a flat serializable form. The
 * type enumeration travels as its code string plus an Element. toModel turns the code back into
 * ActionParticipantType with fromCode and rejoins it with the Element through Enumeration.of. role
 * and the two extension lists pass through unchanged, apart from switching between null and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var role: CodeableConcept? = null,
) {
  /**
   * type!! throws NullPointerException when the decoded data has no type string, even if _type is
   * present, so a participant must carry a type code to be rebuilt; extension lists default to
   * empty.
   */
  fun toModel(): PlanDefinition.Action.Participant =
    PlanDefinition.Action.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = Enumeration.of(PlanDefinition.ActionParticipantType.fromCode(type!!), _type),
      role = role,
    )

  companion object {
    // model.type is read without a null check, so only its value is optional. Empty extension
    // lists are stored as null.
    fun fromModel(model: PlanDefinition.Action.Participant): PlanDefinitionActionParticipantSurrogate =
      PlanDefinitionActionParticipantSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        role = model.role,
      )
  }
}
