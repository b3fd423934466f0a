/*
 * Converts an ActivityDefinition.DynamicValue to and from a flat serializable form in which the
 * path is split into its raw value (path) and its element data (_path). toModel rebuilds the model
 * and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except expression has a default, so decoding succeeds without them; expression has
 * no default and must be present.
 */
@Serializable
internal data class ActivityDefinitionDynamicValueSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var path: String? = null,
    var _path: Element? = null,
    @Serializable(with = ExpressionSerializer::class) var expression: Expression,
) {
  /**
   * A null extension list becomes an empty list. The !! throws if String.of returns null for the
   * given path and _path pair.
   */
  fun toModel(): ActivityDefinition.DynamicValue =
      ActivityDefinition.DynamicValue(
          id = this.id,
          extension = this.extension ?: listOf(),
          modifierExtension = this.modifierExtension ?: listOf(),
          path = dev.ohs.fhir.model.r4b.String.of(path, _path)!!,
          expression = expression,
      )

  companion object {
    // Empty lists are stored as null, so toModel turns them back into empty lists and a round trip
    // keeps them equal.
    fun fromModel(model: ActivityDefinition.DynamicValue): ActivityDefinitionDynamicValueSurrogate =
        ActivityDefinitionDynamicValueSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            path = model.path.value,
            _path = model.path.toElement(),
            expression = model.expression,
        )
  }
}
