/*
 * Converts a Measure.Group to and from a flat, serializable form. toModel fills absent lists with
 * empty lists and rebuilds description from its plain value plus its separate _description
 * element. fromModel reverses this.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Measure.Group
import dev.ohs.fhir.model.r4b.String as R4bString
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureGroupPopulationSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureGroupStratifierSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element and code is encoded with its named custom serializer.
 */
@Serializable
internal data class MeasureGroupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var population: List<@Serializable(with = MeasureGroupPopulationSerializer::class) Group.Population>? =
    null,
  var stratifier: List<@Serializable(with = MeasureGroupStratifierSerializer::class) Group.Stratifier>? =
    null,
) {
  /**
   * R4bString.of combines the string value with its companion element into one description.
   */
  fun toModel(): Group =
    Group(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      description = R4bString.of(description, _description),
      population = population ?: listOf(),
      stratifier = stratifier ?: listOf(),
    )

  companion object {
    // Empty lists become null. So an empty extension list is stored as null, and toModel turns it
    // back into an empty list.
    fun fromModel(model: Group): MeasureGroupSurrogate =
      with(model) {
        // The description is split in two: its value goes into description and toElement() goes
        // into _description.
        MeasureGroupSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          code = code,
          description = description?.value,
          _description = description?.toElement(),
          population = population.ifEmpty { null },
          stratifier = stratifier.ifEmpty { null },
        )
      }
  }
}
