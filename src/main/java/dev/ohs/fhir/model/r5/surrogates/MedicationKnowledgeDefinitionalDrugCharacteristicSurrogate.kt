/*
 * Converts a MedicationKnowledge drug characteristic between its domain model and a flat
 * kotlinx.serialization form, with each nested type encoded by the serializer named on its field.
 * toModel and fromModel convert in opposite directions, and empty extension lists in the model
 * correspond to null here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalDrugCharacteristicValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeDefinitionalDrugCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

// Fields specific to DrugCharacteristic

var type: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
var value: @Serializable(MedicationKnowledgeDefinitionalDrugCharacteristicValueSerializer::class) MedicationKnowledge.Definitional.DrugCharacteristic.Value? = null) {

  /**
   * Missing extension lists become empty lists, so the model never holds null for them, while id,
   * type and value pass through unchanged.
   */
  fun toModel(): MedicationKnowledge.Definitional.DrugCharacteristic {
    return MedicationKnowledge.Definitional.DrugCharacteristic(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),

      // MedicationKnowledge.Definitional.DrugCharacteristic specific fields

type = type,
value = value)
  }

  companion object {
    /**
     * Reverses toModel: a model with no modifier extensions yields modifierExtension = null, which
     * toModel turns back into an empty list.
     */
    fun fromModel(model: MedicationKnowledge.Definitional.DrugCharacteristic):
        MedicationKnowledgeDefinitionalDrugCharacteristicSurrogate {
      return MedicationKnowledgeDefinitionalDrugCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },

        // MedicationKnowledge.Definitional.DrugCharacteristic specific fields

type = model.type,
value = model.value)
    }
  }
}
