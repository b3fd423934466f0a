/*
 * Converts a medication packaging entry between the model type and a flat serializable form with
 * the same five fields. toModel fills absent lists with empty ones, and fromModel does the
 * reverse, so lists round-trip by content.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any property absent from the input decodes as null.
 */
@Serializable
public data class MedicationKnowledgePackagingSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var cost: List<MedicationKnowledge.Cost>? = null,
  var packagedProduct: Reference? = null,
) {
  /**
   * A missing cost decodes to null and becomes an empty list here, while id and packagedProduct
   * pass through unchanged, even when null.
   */
  public fun toModel(): MedicationKnowledge.Packaging = MedicationKnowledge.Packaging(
      id = id,
      extension = extension ?: listOf<Extension>(),
      modifierExtension = modifierExtension ?: listOf<Extension>(),
      cost = cost ?: listOf<MedicationKnowledge.Cost>(),
      packagedProduct = packagedProduct,
    )

  /**
   * A model with an empty cost list gives cost = null here, which toModel maps back to an empty
   * list.
   */
  public companion object {
    // Empty lists are stored as null so they are left out when serialized.
    public fun fromModel(model: MedicationKnowledge.Packaging):
        MedicationKnowledgePackagingSurrogate = MedicationKnowledgePackagingSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      cost = model.cost.ifEmpty { null },
      packagedProduct = model.packagedProduct,
    )
  }
}
