/*
 * Gives a Questionnaire item's initial entry a flat shape that kotlinx can serialize, writes its
 * value through its own serializer, and converts between that shape and the model in both
 * directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemInitialValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireItemInitialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = QuestionnaireItemInitialValueSerializer::class)
  var value: Questionnaire.Item.Initial.Value,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds null there; id and value
   * pass through unchanged.
   */
  fun toModel(): Questionnaire.Item.Initial =
    Questionnaire.Item.Initial(
      this.id,
      this.extension ?: emptyList(),
      this.modifierExtension ?: emptyList(),
      this.value,
    )

  companion object {
    // Empty lists become null, so an empty list and a missing one serialize the same way; toModel
    // turns them back into empty lists.
    fun fromModel(model: Questionnaire.Item.Initial): QuestionnaireItemInitialSurrogate =
      QuestionnaireItemInitialSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.value,
      )
  }
}
