/*
 * Converts a specimen definition's handling element between its model type and a flat serializable
 * form, in both directions. The primitive instruction is carried as two fields: its plain text,
 * and an Element holding its own id and extensions. toModel rebuilds the combined value from those
 * two fields, and fromModel splits it apart again. Extension lists are null in this form but never
 * null in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any key missing from the input decodes as null. Nested types are
 * bound to their serializers explicitly.
 */
@Serializable
public data class SpecimenDefinitionTypeTestedHandlingSurrogate(
  var id: kotlin.String? = null,
  var extension: List<
    @Serializable(
      with = ExtensionSerializer::class,
    )
    Extension
  >? = null,
  var modifierExtension: List<
    @Serializable(
      with = ExtensionSerializer::class,
    )
    Extension
  >? = null,
  @Serializable(
    with = CodeableConceptSerializer::class,
  )
  var temperatureQualifier: CodeableConcept? = null,
  @Serializable(
    with = RangeSerializer::class,
  )
  var temperatureRange: Range? = null,
  @Serializable(
    with = DurationSerializer::class,
  )
  var maxDuration: Duration? = null,
  var instruction: kotlin.String? = null,
  var _instruction: Element? = null,
) {
  /**
   * Null extension lists become empty lists. String.of merges the instruction text with
   * _instruction into one model value.
   */
  public fun toModel(): SpecimenDefinition.TypeTested.Handling =
    SpecimenDefinition.TypeTested.Handling(
      id = id, extension = extension.orEmpty(), modifierExtension =
      modifierExtension.orEmpty(),
      temperatureQualifier = temperatureQualifier, temperatureRange = temperatureRange,
      maxDuration = maxDuration, instruction =
      dev.ohs.fhir.model.r4.String.of(instruction, _instruction))

  public companion object {
    // Empty extension lists become null, which reverses orEmpty in toModel. A null instruction
    // leaves both instruction and _instruction null.
    public fun fromModel(model: SpecimenDefinition.TypeTested.Handling):
        SpecimenDefinitionTypeTestedHandlingSurrogate =
      SpecimenDefinitionTypeTestedHandlingSurrogate(id = model.id, extension =
        model.extension.ifEmpty { null }, modifierExtension = model.modifierExtension.ifEmpty {
      null }, temperatureQualifier = model.temperatureQualifier, temperatureRange =
        model.temperatureRange, maxDuration = model.maxDuration, instruction =
        model.instruction?.value, _instruction = model.instruction?.toElement())
  }
}
