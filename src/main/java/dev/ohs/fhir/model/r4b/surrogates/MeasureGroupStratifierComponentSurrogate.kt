/*
 * Converts a Measure group stratifier component between its model class and a flat shape that
 * kotlinx serialization reads and writes. toModel builds the model from the surrogate, and
 * fromModel builds the surrogate from the model. The description value and its sibling element
 * _description are kept as separate fields here and merged into one primitive in toModel. Null
 * extension lists become empty in toModel, and empty ones become null in fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * criteria has no default, so it must always be given when the surrogate is built.
 */
@Serializable
data class MeasureGroupStratifierComponentSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  @Serializable(CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,

  var description: String? = null,

  var _description: Element? = null,

  @Serializable(ExpressionSerializer::class)
  var criteria: Expression,
) {
  fun toModel(): Measure.Group.Stratifier.Component {
    return Measure.Group.Stratifier.Component(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      criteria = criteria,
    )
  }
  
  companion object {
    /**
     * In fromModel, description's value and element are split back into description and
     * _description, and both stay null when the model has no description.
     */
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
