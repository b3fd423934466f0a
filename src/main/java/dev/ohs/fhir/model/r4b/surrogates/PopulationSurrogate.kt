/*
 * Maps a FHIR `Population` to and from a flat, all-nullable form that kotlinx.serialization
 * encodes, with each nested field routed through its own named serializer. Conversion runs
 * `fromModel` before encoding and `toModel` after decoding, and the only change between the two
 * forms is how empty extension lists are stored.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Population
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PopulationAgeSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate representation of a `Population` FHIR element.
 *
 * Provides a flat data class for (de)serialization with helper functions to convert
 * between the surrogate and the `Population` model.
 */
@Serializable
data class PopulationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(PopulationAgeSerializer::class) var age: Population.Age? = null,
  @Serializable(CodeableConceptSerializer::class) var gender: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var race: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  var physiologicalCondition: CodeableConcept? = null,
) {
  companion object {
    /**
     * Both extension lists turn an empty list into null, so a model with no extensions yields
     * `extension = null`; every other field passes through unchanged.
     */
    fun fromModel(model: Population) =
      model.run {
        // Inside `run`, the bare names resolve to the model's properties.
        PopulationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          age = age,
          gender = gender,
          race = race,
          physiologicalCondition = physiologicalCondition,
        )
      }
  }

  /**
   * Absent extension lists come back as `emptyList()`, so an empty list survives a `fromModel`
   * then `toModel` round trip as empty.
   */
  fun toModel() =
    Population(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      age = age,
      gender = gender,
      race = race,
      physiologicalCondition = physiologicalCondition,
    )
}
