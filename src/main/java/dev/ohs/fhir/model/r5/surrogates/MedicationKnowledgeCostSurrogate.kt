/*
 * Converts a medication knowledge cost entry to and from a flat form that kotlinx.serialization
 * can encode. The source string is split into a plain value and a separate element, and optional
 * lists are held as nullable fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeCostCostSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeCostSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var effectiveDate: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  var source: String? = null,
  var _source: Element? = null,
  @Serializable(with = MedicationKnowledgeCostCostSerializer::class)
  var cost: MedicationKnowledge.Cost.Cost_2,
) {
  /**
   * Null lists become empty lists, and source is rebuilt by passing both the raw value and its
   * _source element to String.of.
   */
  public fun toModel(): MedicationKnowledge.Cost = MedicationKnowledge.Cost(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    effectiveDate = effectiveDate ?: emptyList(),
    type = type,
    source = dev.ohs.fhir.model.r5.String.of(source, _source),
    cost = cost,
  )

  public companion object {
    // Empty lists turn into null here, so an entry with no extensions stores null and toModel
    // turns it back into an empty list; a null source leaves both source and _source null.
    public fun fromModel(model: MedicationKnowledge.Cost): MedicationKnowledgeCostSurrogate = with(model) {
      MedicationKnowledgeCostSurrogate(
        id = id,
        extension = extension.takeIf { it.isNotEmpty() },
        modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
        effectiveDate = effectiveDate.takeIf { it.isNotEmpty() },
        type = type,
        source = source?.value,
        _source = source?.toElement(),
        cost = cost,
      )
    }
  }
}
