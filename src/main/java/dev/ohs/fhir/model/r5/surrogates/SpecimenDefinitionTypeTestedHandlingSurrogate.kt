/*
 * Converts a SpecimenDefinition.TypeTested.Handling model to and from a flat form that
 * kotlinx.serialization can handle. fromModel flattens the model into this surrogate, and toModel
 * rebuilds it. The markdown instruction travels as two parts: a plain value string and a separate
 * _instruction element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Nested types are encoded by the serializers named on each field, and _instruction holds the
 * element part of instruction.
 */
@Serializable
data class SpecimenDefinitionTypeTestedHandlingSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var temperatureQualifier: CodeableConcept? = null,
    @Serializable(with = RangeSerializer::class)
    var temperatureRange: Range? = null,
    @Serializable(with = DurationSerializer::class)
    var maxDuration: Duration? = null,
    var instruction: String? = null,
    var _instruction: Element? = null,
) {
  /**
   * The model's extension lists are non-null, so a null list here becomes an empty list.
   * Markdown.of joins instruction and _instruction back into one value.
   */
  fun toModel(): SpecimenDefinition.TypeTested.Handling {
    return SpecimenDefinition.TypeTested.Handling(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        temperatureQualifier = temperatureQualifier,
        temperatureRange = temperatureRange,
        maxDuration = maxDuration,
        instruction = Markdown.of(instruction, _instruction),
    )
  }

  companion object {
    /**
     * Empty extension lists become null, matching the surrogate's defaults for absent fields. A
     * null instruction sets both instruction and _instruction to null.
     */
    fun fromModel(model: SpecimenDefinition.TypeTested.Handling): SpecimenDefinitionTypeTestedHandlingSurrogate {
      return SpecimenDefinitionTypeTestedHandlingSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          temperatureQualifier = model.temperatureQualifier,
          temperatureRange = model.temperatureRange,
          maxDuration = model.maxDuration,
          instruction = model.instruction?.value,
          _instruction = model.instruction?.toElement(),
      )
    }
  }
}
