/*
 * Converts a monograph entry of a medication knowledge record between the model and a surrogate
 * for kotlinx.serialization. type and source are optional and pass through unchanged, while the
 * extension lists switch between null and empty at the boundary.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeMonographSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var source: Reference? = null,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds a null list.
   */
  fun toModel(): MedicationKnowledge.Monograph =
    MedicationKnowledge.Monograph(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      source = source,
    )

  companion object {
    // Empty extension lists become null, so a round trip keeps list contents but cannot tell an
    // empty list from a missing one.
    fun fromModel(model: MedicationKnowledge.Monograph): MedicationKnowledgeMonographSurrogate =
      MedicationKnowledgeMonographSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        source = model.source,
      )
  }
}
