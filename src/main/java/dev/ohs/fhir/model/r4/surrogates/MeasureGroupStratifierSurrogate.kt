/*
 * Holds a Measure group stratifier in a flat form for kotlinx.serialization and converts it to and
 * from the model type. toModel fills in empty lists for null ones and rebuilds the description
 * from its value and its separate element. fromModel reverses this.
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
import dev.ohs.fhir.model.r4.serializers.MeasureGroupStratifierComponentSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element and nested type is encoded with the serializer named in its annotation. The
 * description value and its element data travel as the separate description and _description
 * fields.
 */
@Serializable
data class MeasureGroupStratifierSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ExpressionSerializer::class) var criteria: Expression? = null,
  var component: List<@Serializable(with = MeasureGroupStratifierComponentSerializer::class)
  Measure.Group.Stratifier.Component>? =
    null,
) {
  /**
   * The null lists decoded from input become empty lists. String.of joins description and
   * _description back into one model value.
   */
  fun toModel(): Measure.Group.Stratifier =
    Measure.Group.Stratifier(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      criteria = criteria,
      component = component ?: emptyList(),
    )

  companion object {
    // takeIf turns an empty list into null, so an extension of [] becomes null here and [] again
    // after toModel.
    fun fromModel(model: Measure.Group.Stratifier): MeasureGroupStratifierSurrogate =
      MeasureGroupStratifierSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
        component = model.component.takeIf { it.isNotEmpty() },
      )
  }
}
