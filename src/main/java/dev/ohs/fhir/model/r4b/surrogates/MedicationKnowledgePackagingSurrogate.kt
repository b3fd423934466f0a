/*
 * Converts a medication packaging entry between its serializable surrogate form and the
 * MedicationKnowledge.Packaging model. The surrogate keeps every field nullable with null defaults
 * for kotlinx.serialization. toModel and fromModel translate between null and empty extension
 * lists so that the two forms line up.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Information that only applies to packages (not products).
 */
@Serializable
public data class MedicationKnowledgePackagingSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var quantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
) {
  /**
   * Null extension lists become empty lists because the model's lists are non-null. id, type and
   * quantity are copied as they are, so a null stays null.
   */
  public fun toModel(): MedicationKnowledge.Packaging =
    MedicationKnowledge.Packaging(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      quantity = quantity,
    )
  public companion object {
    // Empty lists become null, the constructor default, so an empty list and an absent one end up
    // the same. Converting back through toModel then yields an empty list again.
    public fun fromModel(model: MedicationKnowledge.Packaging): MedicationKnowledgePackagingSurrogate =
      MedicationKnowledgePackagingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        quantity = model.quantity,
      )
  }
}
