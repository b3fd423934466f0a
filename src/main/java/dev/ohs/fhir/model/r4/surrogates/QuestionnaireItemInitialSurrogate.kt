/*
 * Converts Questionnaire.Item.Initial to and from a flat serializable form. fromModel copies the
 * model's fields in, turning empty extension lists into null, and toModel rebuilds the model,
 * turning null lists back into empty ones.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemInitialValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class QuestionnaireItemInitialSurrogate(
  public var id: String? = null,
  public var extension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
  public var modifierExtension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
  @Serializable(with = QuestionnaireItemInitialValueSerializer::class)
  public var `value`: Questionnaire.Item.Initial.Value
) {
  public companion object {
    public fun fromModel(model: Questionnaire.Item.Initial): QuestionnaireItemInitialSurrogate {
      val id = model.id
      // Empty lists are stored as null so they are omitted when serialized
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      // The value is non-nullable in both the model and the surrogate, so it passes through
      // unchanged and always appears in the serialized form.
      val value = model.value
      return QuestionnaireItemInitialSurrogate(id, extension, modifierExtension, value)
    }
  }

  /**
   * orEmpty undoes fromModel's null mapping, so a model with empty extension lists comes back with
   * empty lists after a round trip.
   */
  public fun toModel(): Questionnaire.Item.Initial = Questionnaire.Item.Initial(
    id = this.id,
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    `value` = this.`value`
  )
}
