/*
 * Flattens the substitution entry of medication regulatory data into a serializable shape, where
 * the allowed flag is held as a raw value plus a separate `_allowed` Element. `toModel` and
 * `fromModel` convert in opposite directions, so a model survives a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeRegulatorySubstitutionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept,
  var allowed: Boolean? = null,
  var _allowed: Element? = null,
) {

  /**
   * Missing extension lists become empty lists. `Boolean.of` merges `allowed` with `_allowed`, and
   * `!!` throws if it returns null, so conversion fails rather than building a substitution
   * without `allowed`.
   */
  fun toModel() =
    MedicationKnowledge.Regulatory.Substitution(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      allowed = dev.ohs.fhir.model.r5.Boolean.of(allowed, _allowed)!!,
    )

  companion object {
    // Empty extension lists are stored as null, matching their defaults. `allowed` is split into
    // its plain value and its Element part.
    fun fromModel(model: MedicationKnowledge.Regulatory.Substitution) =
      MedicationKnowledgeRegulatorySubstitutionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        allowed = model.allowed.value,
        _allowed = model.allowed.toElement(),
      )
  }
}
