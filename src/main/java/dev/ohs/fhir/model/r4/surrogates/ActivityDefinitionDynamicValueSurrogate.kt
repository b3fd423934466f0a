/*
 * Flat, serializable form of ActivityDefinition.DynamicValue. toModel and fromModel convert it to
 * and from the model, splitting the path primitive into a plain String and a _path Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionDynamicValueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  var expression: Expression,
) {
  /**
   * path is required on the model, so if String.of yields null, the !! throws a
   * NullPointerException and the dynamic value cannot be built. expression has no default and must
   * also be present in the input.
   */
  fun toModel(): ActivityDefinition.DynamicValue =
    ActivityDefinition.DynamicValue(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      path = dev.ohs.fhir.model.r4.String.of(path, _path)!!,
      expression = expression,
    )

  companion object {
    // model.path is read without a safe call, because the model field is non-null, so both path
    // and _path are always derived from it.
    fun fromModel(model: ActivityDefinition.DynamicValue): ActivityDefinitionDynamicValueSurrogate =
      ActivityDefinitionDynamicValueSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        path = model.path.value,
        _path = model.path.toElement(),
        expression = model.expression,
      )
  }
}
