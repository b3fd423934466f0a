/*
 * Converts MedicationKnowledge.Cost to and from a flat form that kotlinx.serialization can encode,
 * using the named serializers for extensions, concepts and money. toModel fills defaults and
 * rebuilds the source primitive. fromModel reverses both steps.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * The source primitive is split into its value and a sibling _source element, following the FHIR
 * JSON convention for primitive values and their extensions.
 */
@Serializable
public data class MedicationKnowledgeCostSurrogate(
  var id: String? = null, 
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
  public var source: String? = null,
  public var _source: Element? = null,
  public var cost: @Serializable(with = MoneySerializer::class) Money
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists.
   */
  public fun toModel(): MedicationKnowledge.Cost {
    return MedicationKnowledge.Cost (
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      source = dev.ohs.fhir.model.r4b.String.of(source, _source),
      cost = cost,
    )
  }

  public companion object {
    /**
     * Empty lists turn back into null. A null source leaves both source and _source null.
     */
    public fun fromModel(model: MedicationKnowledge.Cost): MedicationKnowledgeCostSurrogate =
      MedicationKnowledgeCostSurrogate(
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
