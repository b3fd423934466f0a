/*
 * Converts a MedicationKnowledge.DrugCharacteristic to and from a flat kotlinx-serializable form,
 * attaching the named serializers to the extensions, type and value. fromModel stores empty
 * extension lists as null. toModel turns null back into empty lists, so empty and absent
 * extensions come back the same after a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeDrugCharacteristicValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeDrugCharacteristicSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  @Serializable(with = MedicationKnowledgeDrugCharacteristicValueSerializer::class)
  public var `value`: MedicationKnowledge.DrugCharacteristic.`Value`? = null,
) {
  public companion object {
    public fun fromModel(model: MedicationKnowledge.DrugCharacteristic): MedicationKnowledgeDrugCharacteristicSurrogate = MedicationKnowledgeDrugCharacteristicSurrogate(
      model.id,
      model.extension.takeIf { it.isNotEmpty() },
      model.modifierExtension.takeIf { it.isNotEmpty() },
      model.type,
      model.`value`,
    )
  }

  public fun toModel(): MedicationKnowledge.DrugCharacteristic = MedicationKnowledge.DrugCharacteristic(
    id,
    extension ?: listOf(),
    modifierExtension ?: listOf(),
    type,
    `value`,
  )
}
