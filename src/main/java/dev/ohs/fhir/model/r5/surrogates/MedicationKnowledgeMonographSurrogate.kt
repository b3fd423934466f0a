/*
 * Mirrors MedicationKnowledge.Monograph in a form kotlinx.serialization can handle, and converts
 * between the two. Extension lists are nullable here but not in the model, so an empty list and a
 * missing list map to the same model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeMonographSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var source: Reference? = null,
) {
  /**
   * Null extension lists become empty lists. Type and source pass through unchanged, including
   * null.
   */
  fun toModel(): MedicationKnowledge.Monograph = MedicationKnowledge.Monograph(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    type = type,
    source = source,
  )

  companion object {
    // takeIf returns null for an empty list, so a model with no extensions yields null fields
    // rather than []. toModel restores [].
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
