/*
 * Converts one stratum of a measure report group stratifier between its model and its serializable
 * form. The value and measureScore choices each go to their own serializer, as do the component
 * and population lists. This class therefore only passes objects through and switches between null
 * and empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumComponentSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumMeasureScoreSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumPopulationSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumValueSerializer
import kotlinx.serialization.Serializable

/**
 * value and measureScore are single nullable objects here; which type each one holds is left to
 * the serializer named in its annotation.
 */
@Serializable
internal data class MeasureReportGroupStratifierStratumSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MeasureReportGroupStratifierStratumValueSerializer::class) var value: MeasureReport.Group.Stratifier.Stratum.Value? = null,
  var component: List<@Serializable(with = MeasureReportGroupStratifierStratumComponentSerializer::class) MeasureReport.Group.Stratifier.Stratum.Component>? = null,
  var population: List<@Serializable(with = MeasureReportGroupStratifierStratumPopulationSerializer::class) MeasureReport.Group.Stratifier.Stratum.Population>? = null,
  @Serializable(with = MeasureReportGroupStratifierStratumMeasureScoreSerializer::class) var measureScore: MeasureReport.Group.Stratifier.Stratum.MeasureScore? = null,
) {
  /**
   * component, population and both extension lists become empty lists when absent, while value and
   * measureScore stay null.
   */
  fun toModel(): MeasureReport.Group.Stratifier.Stratum =
    MeasureReport.Group.Stratifier.Stratum(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      value = value,
      component = component.orEmpty(),
      population = population.orEmpty(),
      measureScore = measureScore,
    )

  companion object {
    // Empty lists are stored as null, the reverse of toModel, so a round trip leaves them empty
    // again.
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum): MeasureReportGroupStratifierStratumSurrogate =
      MeasureReportGroupStratifierStratumSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
        component = model.component.ifEmpty { null },
        population = model.population.ifEmpty { null },
        measureScore = model.measureScore,
      )
  }
}
