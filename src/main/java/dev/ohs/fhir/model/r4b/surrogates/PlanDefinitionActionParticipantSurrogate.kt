/*
 * Converts a plan definition action participant between its model form and a flat serializable
 * shape: empty extension lists become null, and the type enumeration splits into a plain code
 * string plus a separate element holding its extras; toModel reverses these steps.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var role: CodeableConcept? = null
) {
  /**
   * A null type fails at the non-null assertion before fromCode runs, so type is required; missing
   * extension lists come back as empty lists.
   */
  fun toModel() =
    PlanDefinition.Action.Participant(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type =
        Enumeration.of(
          PlanDefinition.ActionParticipantType.fromCode(type!!),
          _type,
        ),
      role = role
    )

  companion object {
    // ifEmpty maps an empty list to null, so an empty list and an absent one yield the same
    // surrogate.
    fun fromModel(model: PlanDefinition.Action.Participant) =
      PlanDefinitionActionParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        role = model.role
      )
  }
}
