/*
 * Converts a Population model to and from a flat, serializable form, using the file-wide
 * serializers named here for extensions, age and codeable concepts. fromModel turns empty
 * extension lists into null, and toModel turns null back into empty lists, so a round trip keeps
 * the same data.
 */
@file:UseSerializers(
  ExtensionSerializer::class,
  PopulationAgeSerializer::class,
  CodeableConceptSerializer::class,
)

package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Population
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PopulationAgeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every field defaults to null, so decoding still succeeds when any key is missing from the input.
 */
@Serializable
data class PopulationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var age: Population.Age? = null,
  var gender: CodeableConcept? = null,
  var race: CodeableConcept? = null,
  var physiologicalCondition: CodeableConcept? = null,
) {
  fun toModel(): Population {
    // Arguments are passed by position, so their order must match the Population constructor.
    return Population(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      age,
      gender,
      race,
      physiologicalCondition,
    )
  }

  companion object {
    fun fromModel(model: Population): PopulationSurrogate {
      val id: String? = model.id
      // ifEmpty yields null only for an empty list, so listOf() becomes null while a one-element
      // list passes through unchanged.
      val extension: List<Extension>? = model.extension.ifEmpty { null }
      val modifierExtension: List<Extension>? = model.modifierExtension.ifEmpty { null }
      val age = model.age
      val gender: CodeableConcept? = model.gender
      val race: CodeableConcept? = model.race
      val physiologicalCondition: CodeableConcept? = model.physiologicalCondition

      return PopulationSurrogate(
        id,
        extension,
        modifierExtension,
        age,
        gender,
        race,
        physiologicalCondition,
      )
    }
  }
}
