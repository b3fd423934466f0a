/*
 * Converts a MeasureReport.Group.Stratifier.Stratum between the domain model and its serializable
 * surrogate. It holds no primitive fields, so no value and Element pairs are split or joined.
 * value, measureScore and the nested component and population entries pass through as objects,
 * each written and read by the serializer named on its field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierStratumComponentSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierStratumPopulationSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a stratum may be decoded from input that carries none of them.
 */
@Serializable
internal data class MeasureReportGroupStratifierStratumSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var `value`: CodeableConcept? = null,
  var component: List<@Serializable(with = MeasureReportGroupStratifierStratumComponentSerializer::class) MeasureReport.Group.Stratifier.Stratum.Component>? = null,
  var population: List<@Serializable(with = MeasureReportGroupStratifierStratumPopulationSerializer::class) MeasureReport.Group.Stratifier.Stratum.Population>? = null,
  @Serializable(with = QuantitySerializer::class)
  var measureScore: Quantity? = null,
) {
  /**
   * Every null list becomes an empty list, so the model's lists are never null after conversion,
   * whatever the input omitted.
   */
  fun toModel(): MeasureReport.Group.Stratifier.Stratum =
    MeasureReport.Group.Stratifier.Stratum(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      `value` = `value`,
      component = component.orEmpty(),
      population = population.orEmpty(),
      measureScore = measureScore,
    )

  companion object {
    // Each empty list is stored as null, so a stratum with no components and no populations yields
    // null for both fields, and toModel restores them as empty lists.
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum): MeasureReportGroupStratifierStratumSurrogate =
      MeasureReportGroupStratifierStratumSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        `value` = model.`value`,
        component = model.component.takeIf { it.isNotEmpty() },
        population = model.population.takeIf { it.isNotEmpty() },
        measureScore = model.measureScore,
      )
  }
}
