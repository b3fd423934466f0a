/*
 * Converts a plan definition action participant between its FHIR model form and a flat
 * serializable surrogate. In the surrogate, each primitive field (actorId, type, typeCanonical) is
 * split into a raw value and an underscore-prefixed `Element` that carries that value's id and
 * extensions. `toModel` joins each pair back together, and `fromModel` splits them apart. Complex
 * fields pass through unchanged and are encoded by their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.String as R5String
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The participant type is held as its plain code string. `toModel` only calls `fromCode` when that
 * string is non-null, so an absent type yields a null `type` rather than a lookup.
 */
@Serializable
internal data class PlanDefinitionActionParticipantSurrogate(
  val id: String? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val actorId: String? = null,
  val _actorId: Element? = null,
  val type: String? = null,
  val _type: Element? = null,
  val typeCanonical: String? = null,
  val _typeCanonical: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  val typeReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val role: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val function: CodeableConcept? = null,
) {
  // Converts this surrogate into the FHIR model object, combining primitive values with their
  // optional `Element` siblings.
  fun toModel(): PlanDefinition.Action.Participant =
    PlanDefinition.Action.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      actorId = R5String.of(actorId, _actorId),
      type = type?.let { Enumeration.of(PlanDefinition.ActionParticipantType.fromCode(it), _type) },
      typeCanonical = Canonical.of(typeCanonical, _typeCanonical),
      typeReference = typeReference,
      role = role,
      function = function,
    )

  /**
   * Empty extension lists become null here, and `toModel` turns null back into an empty list. For
   * example, a model with no extensions round-trips to `extension = null` and back to an empty
   * list.
   */
  companion object {
    // Converts a FHIR model object into its surrogate, extracting the code value from typed
    // codes and optional `Element` siblings from `toElement()`.
    fun fromModel(model: PlanDefinition.Action.Participant) =
      PlanDefinitionActionParticipantSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        actorId = model.actorId?.value,
        _actorId = model.actorId?.toElement(),
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        typeCanonical = model.typeCanonical?.value,
        _typeCanonical = model.typeCanonical?.toElement(),
        typeReference = model.typeReference,
        role = model.role,
        function = model.function,
      )
  }
}
