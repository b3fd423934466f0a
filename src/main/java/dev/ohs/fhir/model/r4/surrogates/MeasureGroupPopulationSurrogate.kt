/*
 * Moves a Measure.Group.Population between the domain model and a serializable form shaped like
 * FHIR JSON. toModel rebuilds the model after decoding, and fromModel flattens it for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * criteria has no default, so decoding fails if it is missing. The remaining fields are optional,
 * and description is carried apart from its _description Element in the FHIR JSON manner.
 */
@Serializable
internal data class MeasureGroupPopulationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  var criteria: Expression,
) {
  /**
   * description is joined with _description through the model's String type, named by its full
   * path to keep it apart from kotlin.String.
   */
  fun toModel(): Measure.Group.Population =
    Measure.Group.Population(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      criteria = criteria,
    )

  companion object {
    // Empty extension lists are stored as null, and toModel turns them back into empty lists, so
    // an empty list survives a round trip.
    fun fromModel(model: Measure.Group.Population): MeasureGroupPopulationSurrogate =
      MeasureGroupPopulationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
      )
  }
}
