/*
 * Holds a Measure group stratifier component in a flat serializable shape and converts it to and
 * from the model class. The description is kept as a plain value plus a separate _description
 * element: toModel joins the two, and fromModel splits them apart again.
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
 * criteria is the only property without a default, so decoding needs it.
 */
@Serializable
internal data class MeasureGroupStratifierComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ExpressionSerializer::class) var criteria: Expression
) {
  /**
   * orEmpty turns absent lists into empty ones, so the model's lists are never null.
   */
  fun toModel(): Measure.Group.Stratifier.Component =
    Measure.Group.Stratifier.Component(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      criteria = criteria,
    )

  companion object {
    // ifEmpty { null } stores empty model lists as null, which toModel turns back into empty
    // lists.
    fun fromModel(model: Measure.Group.Stratifier.Component): MeasureGroupStratifierComponentSurrogate {
      return MeasureGroupStratifierComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
      )
    }
  }
}
