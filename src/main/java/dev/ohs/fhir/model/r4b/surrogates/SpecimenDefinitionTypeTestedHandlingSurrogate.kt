/*
 * Serializable mirror of the handling block of a tested specimen type, used as the wire shape
 * between JSON and the model class. Decoding fills this class and toModel builds the model, while
 * encoding goes through fromModel. Lists here are nullable but not in the model, and the
 * instruction string is split into its value and a separate _instruction element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenDefinitionTypeTestedHandlingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var temperatureQualifier: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var temperatureRange: @Serializable(with = RangeSerializer::class) Range? = null,
  var maxDuration: @Serializable(with = DurationSerializer::class) Duration? = null,
  var instruction: String? = null,
  var _instruction: Element? = null
) {
  /**
   * Null lists become empty lists, and String.of rebuilds instruction from both its value and its
   * _instruction element.
   */
  fun toModel() =
    SpecimenDefinition.TypeTested.Handling(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      temperatureQualifier = temperatureQualifier,
      temperatureRange = temperatureRange,
      maxDuration = maxDuration,
      instruction = dev.ohs.fhir.model.r4b.String.of(instruction, _instruction)
    )

  companion object {
    // Empty extension lists map to null, and a null instruction leaves both instruction and
    // _instruction null.
    fun fromModel(model: SpecimenDefinition.TypeTested.Handling) =
      SpecimenDefinitionTypeTestedHandlingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        temperatureQualifier = model.temperatureQualifier,
        temperatureRange = model.temperatureRange,
        maxDuration = model.maxDuration,
        instruction = model.instruction?.value,
        _instruction = model.instruction?.toElement()
      )
  }
}
