/*
 * Converts a FHIR R4 Measure group to and from a flat serializable form, in both directions.
 * fromModel turns the model into this surrogate for encoding, and toModel rebuilds the model after
 * decoding. Each list field and the description are reshaped on the way, and the other fields are
 * copied as they are.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureGroupPopulationSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureGroupStratifierSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, and the description is split into its plain value
 * and a separate _description element.
 */
@Serializable
data class MeasureGroupSurrogate(
  var id: String? = null,
  var extension: List<
    @Serializable(
      with = ExtensionSerializer::class,
    ) Extension
  >? = null,
  var modifierExtension: List<
    @Serializable(
      with = ExtensionSerializer::class,
    ) Extension
  >? = null,
  var code: @Serializable(
    with = CodeableConceptSerializer::class,
  ) CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var population: List<
    @Serializable(
      with = MeasureGroupPopulationSerializer::class,
    ) Measure.Group.Population
  >? = null,
  var stratifier: List<
    @Serializable(
      with = MeasureGroupStratifierSerializer::class,
    ) Measure.Group.Stratifier
  >? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections, and String.of
   * rejoins description with _description.
   */
  fun toModel(): Measure.Group {
    return Measure.Group(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      population = population ?: emptyList(),
      stratifier = stratifier ?: emptyList(),
    )
  }

  companion object {
    /**
     * Empty lists become null, so a group with no extensions gets extension = null, and toModel
     * turns that back into an empty list.
     */
    fun fromModel(model: Measure.Group): MeasureGroupSurrogate {
      return MeasureGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        population = model.population.ifEmpty { null },
        stratifier = model.stratifier.ifEmpty { null },
      )
    }
  }
}
