package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupStratifierStratumComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupStratifierStratumPopulationSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a field missing from the input decodes as null. Each nested
 * element uses its named serializer.
 */
@Serializable
data class MeasureReportGroupStratifierStratumSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var value: CodeableConcept? = null,
  var component: List<@Serializable(with = MeasureReportGroupStratifierStratumComponentSerializer::class) MeasureReport.Group.Stratifier.Stratum.Component>? = null,
  var population: List<@Serializable(with = MeasureReportGroupStratifierStratumPopulationSerializer::class) MeasureReport.Group.Stratifier.Stratum.Population>? = null,
  @Serializable(with = QuantitySerializer::class) var measureScore: Quantity? = null
) {

  /**
   * If "population" is absent, the null becomes emptyList(). Id, value and measureScore pass
   * through unchanged, even when null.
   */
  fun toModel(): MeasureReport.Group.Stratifier.Stratum =
    MeasureReport.Group.Stratifier.Stratum(
      id=this.id,
      extension= this.extension ?: emptyList(),
      modifierExtension= this.modifierExtension ?: emptyList(),
      value = this.value,
      component= this.component ?: emptyList(),
      population= this.population ?: emptyList(),
      measureScore = this.measureScore
    )

  companion object {
    // takeIf turns an empty list into null and passes a non-empty list through as the same list.
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum) = MeasureReportGroupStratifierStratumSurrogate(
      id=model.id,
      extension=model.extension.takeIf { it.isNotEmpty() },
      modifierExtension=model.modifierExtension.takeIf { it.isNotEmpty() },
      value = model.value,
      component=model.component.takeIf { it.isNotEmpty() },
      population=model.population.takeIf { it.isNotEmpty() },
      measureScore = model.measureScore
    )
  }
}
