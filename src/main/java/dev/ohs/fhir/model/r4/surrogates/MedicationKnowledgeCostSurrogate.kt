/*
 * Converts a FHIR R4 MedicationKnowledge.Cost to and from a flat serializable form. fromModel
 * turns empty extension lists into null and splits source into its plain value and a separate
 * _source element. toModel reverses both steps.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * type and cost have no defaults, so decoding fails when either field is absent.
 */
@Serializable
data class MedicationKnowledgeCostSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var source: String? = null,
  var _source: Element? = null,
  @Serializable(with = MoneySerializer::class) var cost: Money,
) {
  companion object {
    /**
     * An empty extension list becomes null here, and toModel turns it back into an empty list, so
     * a round trip never yields null.
     */
    fun fromModel(model: MedicationKnowledge.Cost): MedicationKnowledgeCostSurrogate {
      return MedicationKnowledgeCostSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        source = model.source?.value,
        _source = model.source?.toElement(),
        cost = model.cost,
      )
    }
  }

  fun toModel(): MedicationKnowledge.Cost {
    // Null lists from decoding become empty lists, because the model's extension lists are
    // non-null.
    return MedicationKnowledge.Cost(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      source = dev.ohs.fhir.model.r4.String.of(source, _source),
      cost = cost,
    )
  }
}
