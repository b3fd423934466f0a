/*
 * Maps Questionnaire.Item.Initial to and from a serializable form with matching fields, using
 * toModel and fromModel as the two directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemInitialValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class QuestionnaireItemInitialSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuestionnaireItemInitialValueSerializer::class)
  public var `value`: Questionnaire.Item.Initial.Value,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
   */
  public fun toModel(): Questionnaire.Item.Initial = Questionnaire.Item.Initial(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    `value` = `value`,
  )

  public companion object {
    public fun fromModel(model: Questionnaire.Item.Initial) = QuestionnaireItemInitialSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      `value` = model.`value`,
    )
  }
}
